/*
 * Shows a paged, searchable and sortable list of training records fetched from a remote training
 * API, with the sort option texts read from a locally stored label record. onCreateView wires up
 * the search box, the sort spinner, the ascending and descending toggles, pull-to-refresh and the
 * expand button. Each of these stores its value in the query, sortColumn or sortOrder fields and
 * calls loadTrainings, which resets paging, cancels the previous first-page request and enqueues a
 * new one. TrainingListCallback fills a fresh adapter with page 1 and, when more pages exist,
 * attaches a scroll listener that increments page and calls loadPage to append results. Error
 * bodies become dialog text through parseErrorMessages, which collects into the shared
 * errorBuilder field.
 */
package com.apps.HumanCloudz.review.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.TrainingListAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.training.model.ApiResponse;
import app.training.model.Training;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Of the listener interfaces, onCancel restarts the list from page one, onRefresh fetches the
 * current page number again and appends it, and onDateSet does nothing.
 */
public class TrainingListFragment extends Fragment implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {
    /**
     * Whether the see-more panel is open; it starts false and only the expand button changes it.
     */
    boolean expanded;
    private SearchView searchView;

    private RelativeLayout rootLayout;
    private Spinner sortSpinner;
    private LinearLayout descLayout;
    private LinearLayout ascLayout;
    private ImageView descIcon;
    private ImageView ascIcon;
    private TextView descLabel;
    private TextView ascLabel;
    RecyclerView recyclerView;
    ImageView noDataImage;
    ProgressBar progressBar;
    ProgressBar loadingBar;

    private CloudRecord labels;
    /**
     * Opened in onCreateView and closed in onDestroyView; labels is a managed object from this
     * instance, so the listeners read it only while the view exists.
     */
    private Realm realm;
    private AutoTransition transition;

    private ImageButton expandButton;
    private LinearLayout seeMoreLayout;

    private SharedPreferences prefs;

    private TrainingService api;

    /**
     * Read once from the "HCIPref" preferences under "api_token", or the empty string when absent,
     * and sent with every list request.
     */
    private String apiToken;
    /**
     * Shared list state, set by the listeners in onCreateView and read by every load: sortOrder is
     * "asc" or "desc", sortColumn is a server column name chosen by the spinner, and query is the
     * last submitted search text.
     */
    private String sortOrder;
    private String query;
    private String filter;
    private String sortColumn;

    LinearLayoutManager layoutManager;
    /**
     * Replaced on every non-empty first page; loadPage appends to whichever adapter is current at
     * the time its answer arrives.
     */
    TrainingListAdapter adapter;

    SwipeRefreshLayout refreshLayout;

    /**
     * Only first-page calls from loadTrainings are stored here; calls made by loadPage are not, so
     * loadTrainings cannot cancel them.
     */
    Call activeRequest;

    /**
     * One-based number of the page last requested; loadTrainings resets it to 1 and the scroll
     * listener increments it before each loadPage.
     */
    int page = 1;
    /**
     * Set true in loadNextPage and cleared when loadPage receives a body; the scroll listener
     * reads it through isLoading so that one scroll does not start a second request.
     */
    boolean loadingMore = false;
    /**
     * Becomes true when loadPage sees the current page equal the last page, which stops the scroll
     * listener; loadTrainings sets it back to false.
     */
    boolean lastPageReached = false;
    /**
     * Accumulator filled by parseErrorMessages and its recursive calls; the callback puts a new
     * builder here before each parse because the method only appends.
     */
    StringBuilder errorBuilder = new StringBuilder();

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_training_list, container, false);

        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        // With this flag a schema change wipes the local Realm file instead of failing to open it.
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());
        realm = Realm.getDefaultInstance();
        // The label record is the one stored with id 1; its getters supply the sort texts, and
        // each null getter falls back to the English text.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        // transition is created only on KitKat and newer, and every use of it below sits behind
        // the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        searchView = view.findViewById(R.id.sv_training);

        expandButton = view.findViewById(R.id.btn_training_expand);

        seeMoreLayout = view.findViewById(R.id.layout_see_more_training);

        sortSpinner = view.findViewById(R.id.sp_sort_by_training);

        rootLayout = view.findViewById(R.id.root_layout_training);

        // Sort option labels, falling back to English when no label is stored
        String sort_by = labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel();
        String sort_by_nama_training = labels.getTrainingNameLabel() == null ? "Training Name" : labels.getTrainingNameLabel();
        String sort_by_start_date = labels.getStartDateLabel() == null ? "Start Date" : labels.getStartDateLabel();
        String sort_by_end_date = labels.getEndDateLabel() == null ? "End Date" : labels.getEndDateLabel();
        String sort_by_training_method = labels.getTrainingMethodLabel() == null ? "Training Method" : labels.getTrainingMethodLabel();
        String sort_by_approve_status = labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel();

        // The order here is the order in which onItemSelected tests the labels, and each label
        // matches one server sort column there.
        String[] sort = new String[]{sort_by, sort_by_nama_training, sort_by_start_date, sort_by_end_date,
                sort_by_training_method, sort_by_approve_status};

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, sort);

        sortSpinner.setAdapter(spinnerAdapter);

        descLayout = view.findViewById(R.id.desc_action);
        ascLayout = view.findViewById(R.id.asc_action);
        descIcon = view.findViewById(R.id.iv_desc_icon);
        ascIcon = view.findViewById(R.id.iv_asc_icon);
        descLabel = view.findViewById(R.id.tv_desc_label);
        ascLabel = view.findViewById(R.id.tv_asc_label);

        noDataImage = view.findViewById(R.id.image_no_data_training);
        noDataImage.setVisibility(View.GONE);

        refreshLayout = view.findViewById(R.id.srl_history_training);
        recyclerView = view.findViewById(R.id.lv_training_training);
        progressBar = view.findViewById(R.id.pb_training);
        loadingBar = view.findViewById(R.id.loading_pb);

        api = TrainingFactory.create(getActivity());

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        // Defaults for the first load: no search text, newest records first by creation time.
        query = "";
        filter = "";
        sortColumn = "training.created_at";
        sortOrder = "desc";

        loadTrainings(query, filter, sortColumn, sortOrder);

        // Pull-to-refresh restarts from page one with the current search and sort fields, not with
        // the values of the previous request.
        refreshLayout.setOnRefreshListener(() -> loadTrainings(query, filter, sortColumn, sortOrder));

        // The same params object is changed in place and passed back; setLayoutParams is what
        // makes the view lay itself out again with the new height.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)seeMoreLayout.getLayoutParams();

        expandButton.setOnClickListener(button -> {
            if(!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The transition has to begin before the height changes so that the switch
                    // from 0 to WRAP_CONTENT animates over 200 ms.
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }

                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);

                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);

            } else if(expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }

                params.height = 0;
                seeMoreLayout.setLayoutParams(params);

                expanded = false;
                expandButton.setImageResource(R.drawable.ic_expand_more_black_18dp);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the box empties the stored query field and reloads. A submitted search
                // stores its text, so later sort and refresh loads keep it.
                if(newText.equals("")){
                    query = "";
                    loadTrainings(query, filter, sortColumn, sortOrder);
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // The parameter hides the field of the same name, so the field is assigned
                // explicitly; sort changes and refreshes then reuse this text.
                TrainingListFragment.this.query = query;
                loadTrainings(query, filter, sortColumn, sortOrder);

                return true;
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selection is matched by its shown text, and the same null fallback is
                // applied as when the array was built. If two stored labels are equal, the earlier
                // branch wins: with identical time-created and start-date texts, choosing start
                // date would sort by training.created_at. A Spinner also reports its initial
                // selection, which runs one more load with the default column.
                final String selectedLabel = sortSpinner.getSelectedItem().toString();
                if(selectedLabel.equals(labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel())) {
                    sortColumn = "training.created_at";
                    loadTrainings(query, filter, sortColumn, sortOrder);
                } else if(selectedLabel.equals(labels.getTrainingNameLabel() == null ? "Training Name" : labels.getTrainingNameLabel())) {
                    sortColumn = "training_name";
                    loadTrainings(query, filter, sortColumn, sortOrder);
                } else if(selectedLabel.equals(labels.getStartDateLabel() == null ? "Start Date" : labels.getStartDateLabel())) {
                    sortColumn = "start_date";
                    loadTrainings(query, filter, sortColumn, sortOrder);
                } else if(selectedLabel.equals(labels.getEndDateLabel() == null ? "End Date" : labels.getEndDateLabel())) {
                    sortColumn = "end_date";
                    loadTrainings(query, filter, sortColumn, sortOrder);
                } else if(selectedLabel.equals(labels.getTrainingMethodLabel() == null ? "Training Method" : labels.getTrainingMethodLabel())) {
                    sortColumn = "training_method_name";
                    loadTrainings(query, filter, sortColumn, sortOrder);
                } else if(selectedLabel.equals(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel())) {
                    sortColumn = "approve_status_name";
                    loadTrainings(query, filter, sortColumn, sortOrder);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Highlights the descending control (blue background, white icon and text), greys the
        // ascending one, then reloads from page one with sortOrder "desc".
        descLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "desc";

                // setBackground exists only from Jelly Bean, so older versions use
                // setBackgroundDrawable; the themed getDrawable overload requires Lollipop.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) descLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                else descLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getActivity().getApplicationContext().getTheme()));
                else descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) descLabel.setTextColor(getResources().getColor(R.color.putih));
                else descLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));

                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                else ascLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getActivity().getApplicationContext().getTheme()));
                else ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                else ascLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));

                loadTrainings(query, filter, sortColumn, sortOrder);

            }
        });

        // Mirror of the descending handler: highlights ascending, greys descending and reloads
        // with sortOrder "asc".
        ascLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "asc";

                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) descLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                else descLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getActivity().getApplicationContext().getTheme()));
                else descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                else descLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));

                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                else ascLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getActivity().getApplicationContext().getTheme()));
                else ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) ascLabel.setTextColor(getResources().getColor(R.color.putih));
                else ascLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));

                loadTrainings(query, filter, sortColumn, sortOrder);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here releases the instance opened in onCreateView; the next onCreateView opens a
        // new one.
        realm.close();
    }

    @Override
    public void onCancel() {
        // Restarts with a full first-page load using the current search and sort fields.
        loadTrainings(query, filter, sortColumn, sortOrder);
    }

    @Override
    public void onRefresh() {
        // Requests the page number currently in page again and appends its items to the existing
        // adapter, without resetting paging.
        loadPage(query, filter, sortColumn, sortOrder);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
    }

    /**
     * Collects the message and the field errors of an error response into errorBuilder.
     */
    public String parseErrorMessages(String json) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        try {
            // fields() walks only object members, so a root that is not an object adds nothing.
            // Worked case: {"message":"Invalid data","errors":{"name":["Required"]}} yields
            // "Invalid data" with its quotes, then a line break and "Required" with its quotes;
            // the callback strips the quotes afterwards.
            rootNode = mapper.readTree(json);
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while(fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value","parse: Key: "+ field.getKey() + "\tValue:" + field.getValue());

                /**
                 * Detect the message in the root key
                 */
                if(field.getKey().equals("message")){
                    // toString of a text node keeps its JSON quotes, so the appended text is
                    // quoted; the caller removes quote characters later.
                    errorBuilder.append(field.getValue().toString());
                }

                /**
                 * When needed to go deeper
                 */
                if (field.getKey().equals("errors")){

                    // The nested object is parsed again from its text. The return value is not
                    // needed because the recursion appends to the same errorBuilder.
                    parseErrorMessages(field.getValue().toString());

                }

                /**
                 * Getting the error messages
                 */
                if (field.getValue().toString().substring(0,1).equals("[")){
                    errorBuilder
                            .append(System.getProperty("line.separator"))
                            .append(field.getValue().toString()
                                    .replace("[","")
                                    .replace("]",""));
                }

            }

        } catch (IOException e) {

            // On a parse failure the text collected so far is still returned.
            e.printStackTrace();

        }
        return errorBuilder.toString();
    }

    /**
     * Holds the search and sort values of one first-page request, so the pages loaded by its
     * scroll listener keep those values even if the fields change later.
     */
    class TrainingListCallback implements Callback<ApiResponse> {
        final TrainingListFragment fragment;
        final String query;
        final String filter;
        final String sortColumn;
        final String sortOrder;

        TrainingListCallback(TrainingListFragment fragment, String query, String filter, String sortColumn, String sortOrder) {
            this.fragment = fragment;
            this.query = query;
            this.filter = filter;
            this.sortColumn = sortColumn;
            this.sortOrder = sortOrder;
        }

        @Override
        public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
            // Only the stored latest request is checked; a cancelled one skips all UI work, and
            // its raw response is closed in the else branch below.
            if(!activeRequest.isCanceled()){
                progressBar.setVisibility(View.GONE);
                loadingBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    List<Training> results = response.body().getResponses().getData();

                    if (results.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataImage.setVisibility(View.GONE);

                        // A new adapter per first page drops every item from earlier loads before
                        // page 1 is added.
                        adapter = new TrainingListAdapter(TrainingListFragment.this, fragment.getActivity(), fragment);

                        recyclerView.setAdapter(adapter);
                        adapter.addAll(results);

                        // page is 1 here because loadTrainings reset it. With lastPage 3 the
                        // load-more row is shown and the listener is attached; with lastPage 1 no
                        // listener is attached, so nothing further loads.
                        if(page < response.body().getResponses().getLastPage()) {
                            adapter.showLoadMore();

                            // Loads the following pages with this request's search and sort values
                            recyclerView.addOnScrollListener(new PagingScrollListener(layoutManager) {
                                @Override
                                public boolean isLastPage() {
                                    return lastPageReached;
                                }

                                @Override
                                public boolean isLoading() {
                                    return loadingMore;
                                }

                                @Override
                                protected void loadNextPage() {
                                    // loadingMore is set before the request so that isLoading
                                    // blocks another trigger until loadPage answers.
                                    loadingMore = true;
                                    page += 1;
                                    loadPage(query, filter, sortColumn, sortOrder);
                                }
                            });
                        }
                    }
                } else {
                    // 404, 429 and 500 get fixed warning texts; any other unsuccessful code has
                    // its error body parsed for messages.
                    switch (response.code()){
                        case 404:
                            AlertDialogs.showWarningDialog(fragment.getActivity(), "Url Not Found");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(fragment.getActivity(), "Too Many Attempts");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(fragment.getActivity(), "Server Error");
                            break;
                        default:
                            try {
                                errorBuilder = new StringBuilder();
                                // The error body must be a JSON object. Otherwise JSONException is
                                // caught and a fixed text is shown.
                                JSONObject errorJson = new JSONObject(response.errorBody().string());
                                // Braces and quotes are stripped from the collected text, so
                                // {"message":"Bad"} is shown as Bad.
                                String errorMessage = fragment.parseErrorMessages(errorJson.toString())
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(fragment.getActivity(), errorMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(fragment.getActivity(), "Server Error");
                            }
                            break;
                    }
                }

            } else {
                // Closing the raw response releases the connection of an answer that will not be
                // used.
                response.raw().close();
            }

        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            // Cancelled calls end here with no toast; any other failure hides the progress
            // indicators and is reported as having no internet access.
            if (call.isCanceled()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();

        }
    }

    // Loads the current page and appends it to the existing adapter
    final void loadPage(String query, String filter, String sortColumn, String sortOrder) {
        // Requests the page held in the page field with the given search and sort values; the
        // result goes to the current adapter instead of replacing it.
        api.getTrainingList(
                "GET",
                apiToken,
                String.valueOf(page),
                "training_code, training_name",
                query,
                "",
                "",
                sortColumn,
                sortOrder).enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // A missing body, for example from an error status, shows the server's
                        // status message in the load-more row and leaves the listed items as they
                        // are.
                        if (response.body() == null) {
                            adapter.setLoadMoreError(true, response.message());
                            return;
                        }
                        // The load-more row is removed before the new items are appended, and it
                        // is shown again below them only if more pages remain.
                        adapter.removeLoadMore();
                        adapter.reset();
                        loadingMore = false;

                        List<Training> results = response.body().getResponses().getData();
                        adapter.addAll(results);

                        // The page numbers are boxed values, so < unboxes them while equality uses
                        // equals. Example: page 2 of 3 shows load-more again, and page 3 of 3 sets
                        // lastPageReached, which stops the scroll listener.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                            adapter.showLoadMore();
                        } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                            lastPageReached = true;
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        t.printStackTrace();

                        adapter.setLoadMoreError(true, t.getMessage());
                    }
                });
    }

    private void loadTrainings(String query, String filter, String sortColumn, String sortOrder) {
        // Both indicators stay visible until TrainingListCallback answers, or until its failure
        // path for calls that were not cancelled.
        progressBar.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);

        // A new layout manager each load returns the list to the top, and the scroll listener
        // attached later is built with this manager.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        // Scroll listeners of earlier loads carry their old search, sort and layout manager.
        recyclerView.clearOnScrollListeners();

        // activeRequest is kept so the callback can tell whether the latest request was cancelled.
        // The previous first-page request is cancelled, so a late answer cannot replace this one.
        if (activeRequest != null) {
            activeRequest.cancel();
        }
        activeRequest = api.getTrainingList(
                "GET",
                apiToken,
                "1",
                "training_code, training_name",
                query,
                "",
                "",
                sortColumn,
                sortOrder);
        // Paging state is reset after the call is built; the call already asks for "1", and the
        // scroll listener counts on page starting at 1.
        page = 1;
        lastPageReached = false;
        // The callback gets this call's own values, not the fields, so a later change to the
        // fields does not alter how its pages are loaded.
        activeRequest.enqueue(new TrainingListCallback(this, query, filter, sortColumn, sortOrder));
    }

}
