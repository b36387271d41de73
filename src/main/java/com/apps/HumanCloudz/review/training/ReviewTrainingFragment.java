/*
 * Shows a list of training reviews with search, sort column, sort direction and date-range
 * filters, loading it page by page from a backend service. Each filter control stores its value in
 * a field and calls loadReviews with all four values. loadReviews resets paging, cancels the
 * previous request and enqueues a ReviewLoadCallback for page 1, which fills a new adapter and
 * sets up more-page scrolling. fetchReviews requests the page held in page and appends it to the
 * current adapter, and onRefresh reuses it for retry. Display labels come from a Realm record with
 * English defaults, and failed responses become dialog text through parseErrorMessage and the
 * shared errorBuilder.
 */
package com.apps.HumanCloudz.review.training;

import android.app.FragmentManager;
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

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.TrainingModule.TrainingReviewAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.training.review.ReviewAssignment;
import app.training.review.ReviewResponse;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewTrainingFragment extends Fragment implements
        DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {

    /**
     * Whether the extra filter panel is open; the expand button flips it and resizes the panel to
     * match.
     */
    boolean expanded;

    ImageView noDataImage;

    SwipeRefreshLayout swipeRefresh;

    RecyclerView recyclerView;

    TrainingReviewAdapter reviewAdapter;

    LinearLayoutManager layoutManager;

    /**
     * Page number that fetchReviews sends; loadReviews resets it to 1, and ReviewLoadCallback
     * compares it with the last page.
     */
    int page = 1;

    /**
     * Cleared by fetchReviews once a page with a body arrives.
     */
    boolean loading = false;

    /**
     * Reset by loadReviews; set by fetchReviews when the current page equals the last page.
     */
    boolean lastPage = false;

    /**
     * Text buffer that parseErrorMessage appends to through all its recursive calls.
     * ReviewLoadCallback replaces it before each parse, so text from an earlier error is not shown
     * again.
     */
    StringBuilder errorBuilder = new StringBuilder();

    /**
     * First-page request of the latest loadReviews. It is kept so the next load can cancel it, and
     * ReviewLoadCallback checks it for cancellation.
     */
    Call reviewCall;

    ProgressBar progressBar;

    private SearchView searchView;

    private ImageButton expandButton;
    private LinearLayout seeMoreLayout;
    private AutoTransition transition;
    private RelativeLayout rootLayout;

    private LinearLayout descAction, ascAction;
    private ImageView ivDescIcon, ivAscIcon;
    private TextView tvDescLabel, tvAscLabel;

    private ButtonBarLayout dateRangeButton;
    private TextView dateRangeText;
    private FragmentManager fragmentManager;
    /**
     * The chosen range ends, filled by onDateSet.
     */
    private Date startDate;
    private Date endDate;
    private String startDateText;
    private String endDateText;
    private String dateRange;

    private ImageButton resetButton;
    private Spinner sortSpinner;

    /**
     * Label record read from Realm; each getter supplies display text, with an English default
     * wherever it returns null.
     */
    private CloudRecord labels;
    /**
     * Opened in onCreateView and closed in onDestroyView.
     */
    private Realm realm;
    private SharedPreferences prefs;
    private TrainingService apiService;
    /**
     * Read from the HCIPref preferences, or an empty string when none is stored.
     */
    private String apiToken;
    /**
     * The current filters. Each control changes one of them and passes all four on, so the other
     * three carry over to the next load.
     */
    private String searchQuery;
    private String dateRangeFilter;
    private String sortColumn;
    private String sortOrder;

    /**
     * Inflates the layout, opens Realm, reads the labels, finds the views, sets the default
     * filters and attaches every listener. The defaults are an empty search and date, sorted by
     * training.created_at in descending order. No request is sent directly here; onResume makes
     * the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_training, container, false);

        // initialize Realm
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema change deletes the stored database instead of migrating it, which also removes
        // the label record.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // get label language
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        // The transition classes need API 19; on older devices the panel resizes without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        searchView = view.findViewById(R.id.sv_review);
        expandButton = view.findViewById(R.id.btn_review_expand);
        seeMoreLayout = view.findViewById(R.id.layout_see_more_review);
        sortSpinner = view.findViewById(R.id.sp_sort_by_review);
        rootLayout = view.findViewById(R.id.root_layout_review);

        // Spinner entries in a fixed order. The item listener maps them back to columns by
        // comparing these same texts, so both places must apply the same label-or-default rule.
        String[] categories = new String[]{
                (labels.getTimeCreatedLabel() == null) ? "Time Created" : labels.getTimeCreatedLabel(),
                (labels.getEmployeeCodeLabel() == null) ? "Employee Code" : labels.getEmployeeCodeLabel(),
                (labels.getEmployeeNameLabel() == null) ? "Employee Name" : labels.getEmployeeNameLabel(),
                (labels.getTrainingNameLabel() == null) ? "Training Name" : labels.getTrainingNameLabel(),
                (labels.getSubjectPathLabel() == null) ? "Subject Path" : labels.getSubjectPathLabel(),
                (labels.getQuestionLabel() == null) ? "Question" : labels.getQuestionLabel(),
                (labels.getStatusLabel() == null) ? "Status" : labels.getStatusLabel()
        };

        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, categories);
        sortSpinner.setAdapter(sortAdapter);

        descAction = view.findViewById(R.id.desc_action);
        ascAction = view.findViewById(R.id.asc_action);

        ivDescIcon = view.findViewById(R.id.iv_desc_icon);
        ivAscIcon = view.findViewById(R.id.iv_asc_icon);

        tvDescLabel = view.findViewById(R.id.tv_desc_label);
        tvAscLabel = view.findViewById(R.id.tv_asc_label);

        // initialize layout
        noDataImage = view.findViewById(R.id.image_no_data_review);
        swipeRefresh =  view.findViewById(R.id.srl_history_review);
        recyclerView =  view.findViewById(R.id.lv_review);
        progressBar = view.findViewById(R.id.pb_review);

        dateRangeButton = view.findViewById(R.id.btn_date_range_history);
        dateRangeText = view.findViewById(R.id.tv_date_range_history);
        dateRangeText.setText((labels.getDateRangeLabel() == null) ? "Date Range" : labels.getDateRangeLabel());
        resetButton = view.findViewById(R.id.btn_reset_filter);
        // The platform fragment manager is the one the date-range picker is shown with.
        fragmentManager = getActivity().getFragmentManager();

        apiService = TrainingFactory.create(getActivity());
        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        // Defaults are set before any listener is attached, so every load sends non-null filter
        // values.
        searchQuery = "";
        dateRangeFilter = "";
        sortColumn = "training.created_at";
        sortOrder = "desc";

        // Pull-to-refresh reloads from page 1 with the stored filters.
        swipeRefresh.setOnRefreshListener(() -> {
            loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
        });

        // The same params object serves both states: height 0 hides the panel and WRAP_CONTENT
        // shows it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();

        expandButton.setOnClickListener(button -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            } else if (expanded) {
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
                // Only clearing the text triggers a reload; typing sends no request. The cleared
                // text is stored in searchQuery before the reload.
                if (newText.equals("")) {
                    searchQuery = newText;
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query is stored in searchQuery. Later sort, date, reset and
                // refresh loads use the stored value.
                searchQuery = query;
                loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                return true;
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen text is compared with each label in turn and mapped to its server
                // column; for example, the Subject Path entry sends course_path_name. If two
                // labels share a text, the first branch wins, and a text that matches none sends
                // no request.
                String text = sortSpinner.getSelectedItem().toString();
                if (text.equals(labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel())) {
                    sortColumn = "training.created_at";
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                } else if (text.equals(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel())) {
                    sortColumn = "employee_code";
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                } else if (text.equals(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel())) {
                    sortColumn = "employee_name";
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                } else if (text.equals(labels.getTrainingNameLabel() == null ? "Training Name" : labels.getTrainingNameLabel())) {
                    sortColumn = "training_name";
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                } else if (text.equals(labels.getSubjectPathLabel() == null ? "Subject Path" : labels.getSubjectPathLabel())) {
                    sortColumn = "course_path_name";
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                } else if (text.equals(labels.getQuestionLabel() == null ? "Question" : labels.getQuestionLabel())) {
                    sortColumn = "training_template_question_name";
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                } else if (text.equals(labels.getStatusLabel() == null ? "Status" : labels.getStatusLabel())) {
                    sortColumn = "review_status_name";
                    loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sets descending order, gives the descending button the blue and white style and the
        // ascending one grey, then reloads.
        descAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sortOrder = "desc";

                // setBackground needs API 16; setBackgroundDrawable is used below that.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_desc_blue));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_desc_blue));
                }

                // The theme-aware getDrawable overload needs API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getActivity().getApplicationContext().getTheme()));
                } else {
                    ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tvDescLabel.setTextColor(getResources().getColor(R.color.putih));
                } else {
                    tvDescLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_asc_grey));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_asc_grey));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getActivity().getApplicationContext().getTheme()));
                } else {
                    ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tvAscLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                } else {
                    tvAscLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));
                }

                loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);

            }
        });

        // The same steps as the descending handler, with the two styles swapped and the order set
        // to asc.
        ascAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sortOrder = "asc";

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_desc_grey));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_desc_grey));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getActivity().getApplicationContext().getTheme()));
                } else {
                    ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tvDescLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                } else {
                    tvDescLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_asc_blue));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()),R.drawable.shape_asc_blue));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getActivity().getApplicationContext().getTheme()));
                } else {
                    ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tvAscLabel.setTextColor(getResources().getColor(R.color.putih));
                } else {
                    tvAscLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));
                }

                loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);

            }
        });

        // Opens a range picker set to today's date; onDateSet receives both ends of the chosen
        // range.
        dateRangeButton.setOnClickListener(button -> {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show(fragmentManager, "TimePickerDialog");
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the date filter and its label; search and sort stay as they are.
                dateRangeText.setText((labels.getDateRangeLabel() == null) ? "Date Range" : labels.getDateRangeLabel());
                dateRangeFilter = "";
                loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
            }
        });

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm instance that onCreateView opened, so each opened view has one matching
        // close.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1 with the current filters, including the
        // first display after onCreateView.
        loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
    }

    /**
     * Walks the top-level fields of a JSON error body. It appends the "message" value as JSON text
     * with its quotes kept, and recurses into "errors". Every array value is appended on a new
     * line with its brackets removed. The return value is the whole accumulated errorBuilder, not
     * just this call's part. Example: {"message":"Invalid","errors":{"name":["Required"]}} yields
     * "Invalid" and then "Required" on a new line, once the caller strips quotes and braces.
     */
    public String parseErrorMessage(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                JsonNode nodeValue = field.getValue();
                // The value goes in as JSON text, so a string keeps its quotes here.
                errorBuilder.append(nodeValue.toString());
            }

            if (field.getKey().equals("errors")) {
                JsonNode nodeValue = field.getValue();
                // The nested object is written back to text and walked by this same method, which
                // appends to the same errorBuilder; its return value is not needed here.
                parseErrorMessage(nodeValue.toString());
            }

            // A value counts as an array when its JSON text starts with a bracket. For example,
            // {"name":["Required","Too short"]} appends the text Required and Too short in quotes
            // with a comma between, and the caller later removes the quotes.
            if (field.getValue().toString().substring(0,1).equals("[")) {
                JsonNode nodeValue = field.getValue();
                String arrayText = nodeValue.toString().replace("[", "").replace("]", "");
                errorBuilder.append(System.getProperty("line.separator")).append(arrayText);
            }
        }

        return errorBuilder.toString();
    }

    /**
     * Requests the page held in page with the given filters and appends the answer to the current
     * reviewAdapter, instead of replacing it as loadReviews does. It needs the adapter that
     * ReviewLoadCallback creates after a non-empty first page. A missing body or a failure puts
     * the adapter into its retry state with the response or error message.
     */
    final void fetchReviews(String query, String date, String column, String order) {

        // The same arguments as in loadReviews, except that the page number comes from the page
        // field.
        apiService.getReviewList("GET", apiToken, String.valueOf(page), "training_code, training_name, course_path_name, employee_code, employee_name, training_template_question_name, course_path_name", query, "training_review.start_date", date, column, order).enqueue(new Callback<ReviewResponse>() {
            @Override
            public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                if (response.body() == null) {
                    reviewAdapter.setRetryState(true, response.message());
                    return;
                }

                // The load-more row is hidden before the items are added and shown again only when
                // more pages remain.
                reviewAdapter.hideLoadMore();
                reviewAdapter.refresh();
                loading = false;

                List<ReviewAssignment> items = response.body().getResponses().getData();
                reviewAdapter.addItems(items);

                // The page numbers are boxed values, so equality uses equals. For example, page 2
                // of 3 shows the load-more row again, and page 3 of 3 sets lastPage instead.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    reviewAdapter.showLoadMore();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }

            }

            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable t) {
                t.printStackTrace();
                reviewAdapter.setRetryState(true, t.getMessage());
            }
        });

    }

    /**
     * Starts a new first-page load with the given filters; its answer is handled by
     * ReviewLoadCallback, not by fetchReviews.
     */
    private void loadReviews(String query, String date, String column, String order) {

        progressBar.setVisibility(View.VISIBLE);

        // A new layout manager starts the list at the top, and ReviewLoadCallback hands this
        // instance to its scroll listener.
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.invalidate();

        recyclerView.setLayoutManager(layoutManager);
        // Scroll listeners of earlier loads carry their old search, date and sort.
        recyclerView.clearOnScrollListeners();

        // Paging starts over, so ReviewLoadCallback compares page 1 with the last page.
        page = 1;
        lastPage = false;

        // load data from backend
        // call reviews; the previous one is cancelled so a late answer cannot replace this one
        if (reviewCall != null) {
            reviewCall.cancel();
        }
        // The page argument is the literal 1, matching the reset of page above.
        reviewCall = apiService
                .getReviewList(
                        "GET", apiToken, "1", "training_code, training_name, course_path_name, employee_code, employee_name, training_template_question_name, course_path_name", query, "training_review.start_date", date, column, order
                );

        // get data
        reviewCall.enqueue(new ReviewLoadCallback(this, query, date, column, order));

    }

    /**
     * Turns the picker's two ends into yyyy-MM-dd text, stores the range as the date filter and
     * reloads.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart,
                          int dayStart, int yearEnd, int monthEnd, int dayEnd) {

        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd");

        try {
            // The picker counts months from 0, hence the added 1; month index 2 with day 5 is
            // built as 3-5.
            String dateStartString = yearStart + "-" + (monthStart + 1) + "-" + dayStart;
            startDate = dateFormat.parse(dateStartString);
            String dateEndString = yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd;
            endDate = dateFormat.parse(dateEndString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Formatting the parsed dates pads the month and day, so 3-5 comes out as 03-05.
        startDateText = dateFormat.format(startDate);
        endDateText = dateFormat.format(endDate);

        // The range text is "start - end" in yyyy-MM-dd and is sent as the date value for the
        // training_review.start_date column. It is stored in dateRangeFilter so later loads keep
        // it.
        dateRange = startDateText + " - " + endDateText;
        dateRangeText.setText(dateRange);
        dateRangeFilter = dateRange;

        loadReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);

    }

    /**
     * Required by CancelCallback; nothing is done here.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onRefresh() {
        // The retry tap asks again for the page that failed, with the current query.
        fetchReviews(searchQuery, dateRangeFilter, sortColumn, sortOrder);
    }
}
