/*
 * Shows a paged list of assessment reviews with free-text search, a sort-column spinner, ascending
 * and descending toggles, a date-range filter and a collapsible filter panel. Every filter change
 * goes through resetAndLoad, which requests page 1 and hands the reply to AssessmentCallback;
 * further pages come from AssessmentScrollListener calling loadAssessments, which appends to the
 * same adapter. The three classes share this fragment's currentPage, loading, reachedEnd, adapter
 * and request fields. Display texts come from a locally stored CloudRecord, with English defaults
 * wherever a label is null.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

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
import android.widget.Toast;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.assessments.AssessmentAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import api.assessment.AssessmentApi;
import api.assessment.AssessmentApiFactory;
import app.assessment.AssessmentResponse;
import app.assessment.AssessmentReview;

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

public class AssessmentFragment extends Fragment implements RefreshListener, DatePickerDialog.OnDateSetListener {
    /**
     * Replaced on every resetAndLoad, which also puts the list back at the top; a scroll listener
     * keeps the manager it was built with.
     */
    LinearLayoutManager layoutManager;
    /**
     * Created by AssessmentCallback for each non-empty first page; loadAssessments appends later
     * pages to it.
     */
    AssessmentAdapter adapter;
    /**
     * The most recent first-page call; AssessmentCallback checks whether it was cancelled before
     * touching the views.
     */
    Call<AssessmentResponse> request;
    ImageView emptyImage;
    AutoTransition transition;
    SharedPreferences preferences;
    /**
     * Accumulator for parseErrors; AssessmentCallback clears it before each parse.
     */
    StringBuilder errorMessages = new StringBuilder();

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;

    RelativeLayout rootLayout;
    SearchView searchView;

    private LinearLayout descAction;
    private LinearLayout ascAction;

    /**
     * loading is true while a later page is in flight and reachedEnd once the last page has
     * arrived; both are read by AssessmentScrollListener.
     */
    boolean loading = false;
    boolean reachedEnd = false;
    boolean expanded;

    Spinner sortSpinner;
    private TextView tvDescLabel, tvAscLabel;
    private ImageView ivDescIcon, ivAscIcon;

    LinearLayout seeMoreLayout;

    private CloudRecord labels;

    private ButtonBarLayout dateRangeButton;
    private ImageButton resetFilterButton;
    ImageButton expandButton;
    private TextView dateRangeLabel;
    private Realm realm;

    private String dateRangeText, startDateText, endDateText;
    private FragmentManager fragmentManager;
    private Date startDate, endDate;

    AssessmentApi apiClient;

    /**
     * 1-based number of the last page requested. The scroll listener raises it before
     * loadAssessments runs, and it is lowered again when that request fails or returns no body.
     */
    int currentPage = 1;

    String apiToken, sortColumn, sortOrder, searchQuery, dateFilter;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_assessment, container, false);
        // deleteRealmIfMigrationNeeded means a schema change discards the stored data instead of
        // migrating it. This instance stays open until onDestroyView.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);

        // labels is read below without a null check, so the stored CloudRecord must exist
        // before this view is created.
        labels = realmQuery.findFirst();

        descAction = rootView.findViewById(R.id.desc_action);
        ascAction = rootView.findViewById(R.id.asc_action);
        ivDescIcon = rootView.findViewById(R.id.iv_desc_icon);
        ivAscIcon = rootView.findViewById(R.id.iv_asc_icon);
        tvDescLabel = rootView.findViewById(R.id.tv_desc_label);
        tvAscLabel = rootView.findViewById(R.id.tv_asc_label);

        dateRangeButton = rootView.findViewById(R.id.btn_date_range_history);
        dateRangeLabel = rootView.findViewById(R.id.tv_date_range_history);
        dateRangeLabel.setText(labels.getDateRangeText() == null ? "Date Range" : labels.getDateRangeText());
        resetFilterButton = rootView.findViewById(R.id.btn_reset_filter);
        fragmentManager = getActivity().getFragmentManager();

        recyclerView = rootView.findViewById(R.id.rv_assessment);
        swipeRefresh = rootView.findViewById(R.id.srl_assessment);
        rootLayout = rootView.findViewById(R.id.root_layout_assessment);
        progressBar = rootView.findViewById(R.id.pb_assessment);
        progressBar.setVisibility(View.GONE);
        emptyImage = rootView.findViewById(R.id.image_no_data);

        // AutoTransition exists only from KitKat, so below that transition stays null; the expand
        // handler uses it only under the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        searchView = rootView.findViewById(R.id.sv_assessment);
        expandButton = rootView.findViewById(R.id.btn_assessment_expand);
        seeMoreLayout = rootView.findViewById(R.id.layout_see_more_assessment);
        sortSpinner = rootView.findViewById(R.id.sp_sort_by_assessment);

        TextView labelSort = rootView.findViewById(R.id.textView14);
        // The separator is appended differently: a null label gives "Sort : ", a stored label
        // gives that label plus " : ".
        labelSort.setText(labels.getSortLabel() == null ? "Sort : " : labels.getSortLabel() + " : ");

        // The selection listener matches these texts rather than positions, so it must use the
        // same label-or-default expressions; if two labels are equal, the earlier branch there
        // wins.
        String[] sortEntries = {
                labels.getCycleLabel() == null ? "Cycle" : labels.getCycleLabel(),
                labels.getTemplateLabel() == null ? "Template" : labels.getTemplateLabel(),
                labels.getReviewerLabel() == null ? "Reviewer" : labels.getReviewerLabel(),
                labels.getScoreLabel() == null ? "Score" : labels.getScoreLabel(),
                labels.getReviewStatusLabel() == null ? "Review Status" : labels.getReviewStatusLabel(),
                labels.getAssessmentStatusLabel() == null ? "Assessment Status" : labels.getAssessmentStatusLabel()
        };

        ArrayAdapter<String> sortFilterAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, sortEntries);
        sortSpinner.setAdapter(sortFilterAdapter);

        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An empty token is sent when none is stored.
        apiToken = preferences.getString("api_token", "");

        // created_at is not one of the spinner entries; the spinner's report of its initial
        // selection is skipped, so it stays until the user picks an entry.
        sortColumn = "created_at";
        searchQuery = "";
        dateFilter = "";
        sortOrder = "desc";

        apiClient = AssessmentApiFactory.create(getActivity());


        // Pulling to refresh re-runs page 1 with whatever filters are current.
        swipeRefresh.setOnRefreshListener(() -> resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder));

        resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);

        // The same params object is edited in place: height 0 collapses the panel and WRAP_CONTENT
        // opens it, with the delayed transition animating the change.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();
        expandButton.setOnClickListener(v -> {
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
                // Only clearing the text triggers a reload, dropping the search; other edits wait
                // for submit.
                if (newText.equals("")) {
                    searchQuery = "";
                    resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);

                // Returning false lets the SearchView also run its default submit action.
                return false;
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialSelectionSeen = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback only reports the spinner's initial selection.
                if (!initialSelectionSeen) {
                    initialSelectionSeen = true;
                    return;
                }
                // Each branch maps a displayed label back to the server-side sort column and
                // reloads from page 1 with the current order and filters.
                String selectedItem = sortSpinner.getSelectedItem().toString();

                if (selectedItem.equals(labels.getCycleLabel() == null ? "Cycle" : labels.getCycleLabel())) {
                    sortColumn = "cycle_name";
                    resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
                } else if (selectedItem.equals(labels.getTemplateLabel() == null ? "Template" : labels.getTemplateLabel())) {
                    sortColumn = "template_name";
                    resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
                } else if (selectedItem.equals(labels.getReviewerLabel() == null ? "Reviewer" : labels.getReviewerLabel())) {
                    sortColumn = "reviewer_name";
                    resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
                } else if (selectedItem.equals(labels.getScoreLabel() == null ? "Score" : labels.getScoreLabel())) {
                    sortColumn = "score";
                    resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
                } else if (selectedItem.equals(labels.getReviewStatusLabel() == null ? "Review Status" : labels.getReviewStatusLabel())) {
                    sortColumn = "review_status_name";
                    resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
                } else if (selectedItem.equals(labels.getAssessmentStatusLabel() == null ? "Assessment Status" : labels.getAssessmentStatusLabel())) {
                    sortColumn = "assessment_status_name";
                    resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Descending is highlighted with the blue shape and white icon and text, and ascending is
        // greyed. The older setBackgroundDrawable call and the theme-free getDrawable are used
        // only on API levels that lack the newer calls.
        descAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "desc";

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                }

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
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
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

                // Reloads from page 1 so the new order applies to the whole list and not only to
                // later pages.
                resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);

            }
        });

        // Mirror of the descending handler: ascending becomes blue and white, descending grey,
        // then page 1 is reloaded.
        ascAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortOrder = "asc";

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                } else {
                    descAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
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
                    ascAction.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                } else {
                    ascAction.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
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

                resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
            }
        });

        // Opens a range picker starting on today's date; because this fragment is passed as
        // listener, the chosen range arrives in onDateSet. The picker is shown through the
        // activity's platform FragmentManager.
        dateRangeButton.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    AssessmentFragment.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePickerDialog.show(fragmentManager, "TimePickerDialog");
        });

        // Clears only the date filter and restores the date label; search text and sort settings
        // are kept.
        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateRangeLabel.setText(labels.getDateRangeText() == null ? "Date Range" : labels.getDateRangeText());
                dateFilter = "";
                resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);

            }
        });

        return rootView;
    }

    /**
     * Walks the top-level fields of an error body and appends to errorMessages, recursing into an
     * "errors" object. A "message" value is appended as JSON text, quotes included, and each array
     * value goes on a new line with its brackets removed. The whole builder is returned, so the
     * caller must clear it first. Example: {"name":["required"]} appends a line separator and then
     * "required" with its quotes.
     */
    public String parseErrors(String errorBody) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(errorBody);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // The recursive call appends to the same builder; its return value is not needed.
                parseErrors(field.getValue().toString());
            }

            // Checks the first character of the value's JSON text, so only array values pass;
            // object and string values are skipped here.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorMessages.toString();
    }


    /**
     * Fetches the page in currentPage, already advanced by the scroll listener, with the same
     * field lists as resetAndLoad, and appends the result. loading is cleared in both outcomes so
     * scrolling can request again.
     */
    final void loadAssessments(String searchQuery, String dateRange, String sortColumn, String sortOrder) {
        apiClient.getAssessmentList(
                "GET",
                apiToken,
                String.valueOf(currentPage),
                "reviewer_name, cycle_name, review_status.param_name, assessment_status.param_name",
                searchQuery,
                "start_date, end_date",
                dateRange,
                sortColumn,
                sortOrder
        ).enqueue(new Callback<AssessmentResponse>() {
            @Override
            public void onResponse(Call<AssessmentResponse> call, Response<AssessmentResponse> response) {
                adapter.removeLoadingItem();
                adapter.release();
                loading = false;
                // A missing body, as with an error status, rolls currentPage back so the next
                // scroll asks for the same page again.
                if (response.body() == null) {
                    currentPage--;
                    return;
                }
                List<AssessmentReview> items = response.body().getResponses().getItems();
                adapter.addItems(items);

                // With lastPage 3, page 2 shows a new loading row and page 3 sets reachedEnd; a
                // current page above the last changes neither.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.showLoadingItem();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    reachedEnd = true;
                }
            }

            @Override
            public void onFailure(Call<AssessmentResponse> call, Throwable t) {
                adapter.removeLoadingItem();
                adapter.release();
                loading = false;
                // Rolls back the increment made by the scroll listener so the same page is
                // retried.
                currentPage--;
                // The fragment may already be detached when the failure arrives, so the toast
                // needs an activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Starts a fresh listing: a new layout manager resets scrolling, page "1" is requested, and
     * the call is kept in request for the cancellation check in AssessmentCallback.
     */
    private void resetAndLoad(String searchQuery, String dateRange, String sortColumn, String sortOrder) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);

        request = apiClient.getAssessmentList(
                "GET",
                apiToken,
                "1",
                "reviewer_name, cycle_name, review_status.param_name, assessment_status.param_name",
                searchQuery,
                "start_date, end_date",
                dateRange,
                sortColumn,
                sortOrder
        );

        // Set before enqueueing because AssessmentCallback compares currentPage with the last page
        // to decide whether more pages follow.
        currentPage = 1;
        reachedEnd = false;

        request.enqueue(new AssessmentCallback(this, searchQuery, dateRange, sortColumn, sortOrder));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance opened in onCreateView, one for each time the view is created.
        realm.close();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd,
                          int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker's month counts from 0, hence the +1. Parsing and then formatting pads single
        // digits, so month index 2 becomes "03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = sdf.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText = sdf.format(startDate);
        endDateText = sdf.format(endDate);

        // The filter sent to the server is both dates joined by " - ", the same text shown on the
        // label.
        dateRangeText = startDateText + " - " + endDateText;
        dateRangeLabel.setText(dateRangeText);

        dateFilter = dateRangeText;
        resetAndLoad(searchQuery, dateFilter, sortColumn, sortOrder);
    }

}
