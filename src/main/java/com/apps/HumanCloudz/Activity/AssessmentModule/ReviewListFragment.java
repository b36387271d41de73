/*
 * Shows a list of assessment reviews that can be searched, sorted and filtered by date range,
 * loaded page by page. reloadReviews restarts the list from page 1 with the current search, date
 * filter, sort field and order, and passes the reply to ReviewCallback. requestPage fetches later
 * pages when ReviewScrollListener reaches the end of the list. page, loading and lastPage are
 * shared between these three classes. Labels for the sort options and the date button come from
 * the Realm CloudRecord with id 1, with built-in text used wherever a label is null; the Realm
 * opened in onCreateView is closed in onDestroy.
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

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.assessments.ReviewAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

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

import api.assessment.AssessmentApi;
import api.assessment.AssessmentApiFactory;

import app.assessment2.AssessmentDetail;
import app.assessment2.AssessmentPageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also receives the chosen date range from the range picker, through onDateSet.
 */
public class ReviewListFragment extends Fragment implements RefreshListener, DatePickerDialog.OnDateSetListener {

    RecyclerView recyclerView;
    ReviewAdapter adapter;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefresh;
    RelativeLayout rootLayout;
    ProgressBar progressBar;
    /**
     * Collects error text across parseErrors and its recursive calls. ReviewCallback replaces it
     * before each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();
    String token;
    AssessmentApi api;
    SharedPreferences prefs;
    /**
     * The latest first-page call. Each reload replaces it, and ReviewCallback checks whether it
     * has been cancelled.
     */
    Call<AssessmentPageResponse> call;
    ImageView emptyView;
    /**
     * The 1-based number of the most recently requested page. It is reset to 1 on reload,
     * increased by the scroll listener before requestPage, and decreased again when that request
     * fails so the same number is asked for next time.
     */
    int page = 1;
    /**
     * True while a next-page request is in flight. The scroll listener reads it through isLoading,
     * and both requestPage callbacks clear it.
     */
    boolean loading = false;
    /**
     * Set once a next-page reply reports that its current page equals the last page; reloadReviews
     * clears it.
     */
    boolean lastPage = false;
    SearchView searchView;
    Spinner sortSpinner;

    /**
     * The current sort field, search text, date filter and order. The listeners below read these
     * whenever they reload.
     */
    private String sortField;
    private String searchQuery;
    private String dateFilter;
    private String sortOrder;

    private Date startDate, endDate;
    private String startDateText, endDateText, dateRangeText;

    private LinearLayout descLayout, ascLayout;
    private ImageView descIcon, ascIcon;
    private TextView descLabel, ascLabel, dateRangeLabel;
    private ButtonBarLayout dateRangeButton;
    private ImageButton resetFilterButton;

    ImageButton expandButton;
    LinearLayout seeMoreLayout;
    AutoTransition transition;
    /**
     * Whether the see-more panel is currently open; the expand button toggles it.
     */
    boolean expanded;
    private FragmentManager fragmentManager;

    private Realm realm;
    /**
     * The record with id 1, used as the source of every configurable label in this screen.
     */
    private CloudRecord cloudRecord;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);

        // Realm is set up and its default configuration installed each time the view is created.
        // deleteRealmIfMigrationNeeded discards stored data when the schema changes, instead of
        // migrating it.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        // Any instance opened by an earlier view creation is closed first, so only one is left
        // open for onDestroy to close.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        cloudRecord = query.findFirst();

        descLayout = view.findViewById(R.id.desc_action);
        ascLayout = view.findViewById(R.id.asc_action);
        descIcon = view.findViewById(R.id.iv_desc_icon);
        ascIcon = view.findViewById(R.id.iv_asc_icon);
        descLabel = view.findViewById(R.id.tv_desc_label);
        ascLabel = view.findViewById(R.id.tv_asc_label);
        dateRangeButton = view.findViewById(R.id.btn_date_range_history);
        dateRangeLabel = view.findViewById(R.id.tv_date_range_history);
        // A null label from the record falls back to the built-in text, the same pattern used for
        // every label below.
        dateRangeLabel.setText(cloudRecord.getDateRangeLabel() == null ? "Date Range" : cloudRecord.getDateRangeLabel());
        resetFilterButton = view.findViewById(R.id.btn_reset_filter);
        fragmentManager = getActivity().getFragmentManager();

        recyclerView = view.findViewById(R.id.rv_reviewer);
        swipeRefresh = view.findViewById(R.id.srl_reviewer);
        rootLayout = view.findViewById(R.id.root_layout_reviewer);
        progressBar = view.findViewById(R.id.pb_reviewer);
        progressBar.setVisibility(View.GONE);

        emptyView = view.findViewById(R.id.image_no_data);

        // android.transition classes such as AutoTransition need KITKAT. On older versions
        // transition stays null and the panel toggles without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transition = new AutoTransition();
            transition.setDuration(200);
        }

        searchView = view.findViewById(R.id.sv_reviewer);
        expandButton = view.findViewById(R.id.btn_reviewer_expand);
        seeMoreLayout = view.findViewById(R.id.layout_see_more_reviewer);
        sortSpinner = view.findViewById(R.id.sp_sort_by_reviewer);

        TextView textView14 = view.findViewById(R.id.textView14);
        // The record's sort label gets a trailing " : " separator, just like the fallback text.
        textView14.setText(cloudRecord.getSortLabel() == null ? "Sort : " : cloudRecord.getSortLabel()+" : ");
        String employeeCodeLabel = cloudRecord.getEmployeeCodeLabel() == null ? "Employee Code" : cloudRecord.getEmployeeCodeLabel();
        String employeeNameLabel = cloudRecord.getEmployeeNameLabel() == null ? "Employee Name" : cloudRecord.getEmployeeNameLabel();
        String cycleLabel = cloudRecord.getCycleLabel() == null ? "Cycle" : cloudRecord.getCycleLabel();
        String templateLabel = cloudRecord.getTemplateLabel() == null ? "Template" : cloudRecord.getTemplateLabel();
        String scoreLabel = cloudRecord.getScoreLabel() == null ? "Score" : cloudRecord.getScoreLabel();
        String reviewStatusLabel = cloudRecord.getReviewStatusLabel() == null ? "Review Status" : cloudRecord.getReviewStatusLabel();
        String assessmentStatusLabel = cloudRecord.getAssessmentStatusLabel() == null ? "Assessment Status" : cloudRecord.getAssessmentStatusLabel();
        // These seven entries fill the spinner. The selection listener matches the chosen text
        // against the same label-or-default expressions rather than by position.
        String[] sortParam = {employeeCodeLabel, employeeNameLabel, cycleLabel, templateLabel, scoreLabel, reviewStatusLabel, assessmentStatusLabel};
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, sortParam);
        sortSpinner.setAdapter(sortAdapter);

        prefs = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The saved API token, or an empty string if none is stored; it is sent with every list
        // request.
        token = prefs.getString("api_token", "");

        // Defaults for the first load: no search, no date filter, and newest assessments first by
        // creation time.
        sortField = "assessment.created_at";
        searchQuery = "";
        dateFilter = "";
        sortOrder = "desc";

        api = AssessmentApiFactory.create(getActivity());

        swipeRefresh.setOnRefreshListener(() -> {
            reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
        });

        // Initial load with the defaults above.
        reloadReviews(searchQuery, dateFilter, sortField, sortOrder);

        // One layout params object is changed in place: height 0 collapses the panel and
        // WRAP_CONTENT opens it.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seeMoreLayout.getLayoutParams();

        expandButton.setOnClickListener(button -> {
            if (!expanded) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The transition starts before the height changes, so the change animates over
                    // the 200 ms set above.
                    TransitionManager.beginDelayedTransition(rootLayout, transition);
                }
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                seeMoreLayout.setLayoutParams(params);
                expanded = true;
                expandButton.setImageResource(R.drawable.ic_expand_less_black_18dp);
            }
            else if (expanded) {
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
                // Clearing the search box reloads without a search. Typing other text starts no
                // request until it is submitted.
                if(newText.equals("")) {
                    searchQuery = "";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                // Returning false leaves the SearchView's default submit handling in place after
                // the reload is started.
                return false;
            }
        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner reports its initial selection through onItemSelected once it is laid out, so
            // that first call is skipped and does not trigger a reload.
            private boolean initialSelectionSeen = false;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The first callback only reports the spinner's initial selection.
                if (!initialSelectionSeen) {
                    initialSelectionSeen = true;
                    return;
                }
                // The selected text is mapped to a server sort field. For example, with a null
                // score label, "Score" maps to score. If two labels are equal, the first matching
                // branch wins.
                String sortBy = sortSpinner.getSelectedItem().toString();
                if(sortBy.equals(cloudRecord.getEmployeeCodeLabel() == null ? "Employee Code" : cloudRecord.getEmployeeCodeLabel())) {
                    sortField = "employee_code";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
                else if(sortBy.equals(cloudRecord.getEmployeeNameLabel() == null ? "Employee Name" : cloudRecord.getEmployeeNameLabel())) {
                    sortField = "employee_name";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
                else if(sortBy.equals(cloudRecord.getCycleLabel() == null ? "Cycle" : cloudRecord.getCycleLabel())) {
                    sortField = "cycle_name";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
                else if(sortBy.equals(cloudRecord.getTemplateLabel() == null ? "Template" : cloudRecord.getTemplateLabel())) {
                    sortField = "template_name";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
                else if(sortBy.equals(cloudRecord.getScoreLabel() == null ? "Score" : cloudRecord.getScoreLabel())) {
                    sortField = "score";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
                else if(sortBy.equals(cloudRecord.getReviewStatusLabel() == null ? "Review Status" : cloudRecord.getReviewStatusLabel())) {
                    sortField = "review_status_name";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
                else if(sortBy.equals(cloudRecord.getAssessmentStatusLabel() == null ? "Assessment Status" : cloudRecord.getAssessmentStatusLabel())) {
                    sortField = "assessment_status_name";
                    reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Highlights the descending button, greys the ascending one, then reloads in descending
        // order; the sort field is unchanged.
        descLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "desc";
                // setBackground exists from that level on, and
                // setBackgroundDrawable is used below it. The themed getDrawable needs LOLLIPOP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    descLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                }
                else {
                    descLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_blue));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getActivity().getApplicationContext().getTheme()));
                }
                else {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
                }
                // Text colours are chosen through the platform getColor below JELLY_BEAN and
                // through ContextCompat from there on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descLabel.setTextColor(getResources().getColor(R.color.putih));
                }
                else {
                    descLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ascLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                }
                else {
                    ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_grey));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getActivity().getApplicationContext().getTheme()));
                }
                else {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                }
                else {
                    ascLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));
                }

                reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
            }
        });

        // Mirrors the descending handler with the highlight swapped, then reloads in ascending
        // order.
        ascLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortOrder = "asc";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    descLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                }
                else {
                    descLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_desc_grey));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getActivity().getApplicationContext().getTheme()));
                }
                else {
                    descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
                }
                else {
                    descLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_text_searc_grey));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ascLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                }
                else {
                    ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.shape_asc_blue));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getActivity().getApplicationContext().getTheme()));
                }
                else {
                    ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ascLabel.setTextColor(getResources().getColor(R.color.putih));
                }
                else {
                    ascLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.putih));
                }

                reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
            }
        });

        // The range picker opens with both ends at today. Its result arrives in onDateSet, and it
        // is shown through the platform FragmentManager stored above.
        dateRangeButton.setOnClickListener(button -> {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    ReviewListFragment.this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            dpd.show(fragmentManager, "TimePickerDialog");
        });

        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the date filter is cleared; the search text and sort settings stay as they
                // are.
                dateRangeLabel.setText(cloudRecord.getDateRangeLabel() == null ? "Date Range" : cloudRecord.getDateRangeLabel());
                dateFilter = "";
                reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads page 1 with whatever filters are current.
        reloadReviews(searchQuery, dateFilter, sortField, sortOrder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreateView.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Walks the top-level fields of an error JSON and appends readable text to the shared
     * errorBuilder. A message field is added as it is. An errors field is parsed recursively, and
     * the value that call returns is ignored because it writes into the same builder. Any value
     * whose text starts with "[" is added on a new line with its brackets removed. For example,
     * {"message":"Invalid","errors":{"name":["Required"]}} produces "Invalid" followed by a line
     * with "Required", still quoted. Malformed JSON makes readTree throw an IOException, which
     * ReviewCallback catches.
     */
    public String parseErrors(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper parser = new ObjectMapper(factory);
        JsonNode node = parser.readTree(json);
        String key = null;
        Iterator<Map.Entry<String, JsonNode>> iterator = node.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> subMap = iterator.next();
            key = subMap.getKey();
            // Every key and value is logged at error level while it is walked.
            Log.e("Value", "parse: Key: " + key + "\tValue:" + subMap.getValue());
            if (key.equals("message")) {
                errorBuilder.append( subMap.getValue().toString() );
            }
            if (key.equals("errors")) {
                parseErrors( subMap.getValue().toString() );
            }
            // The first character of the value's JSON text marks an array; object values such as
            // errors start with "{" and are not appended here.
            if( subMap.getValue().toString().substring( 0,1).equals("[") ) {
                errorBuilder.append( System.getProperty("line.separator") ).append( subMap.getValue().toString() .replace("[", "") .replace("]", "") );
            }
        }
        return errorBuilder.toString();
    }

    // Loads the current page and appends its items to the existing adapter
    final void requestPage(final String searchQuery, final String dateFilter, final String sortField, final String sortOrder){
        // Requests page number page, which the scroll listener has already increased. The column
        // lists are fixed strings, and only the filters vary.
        api.getReviewList("GET", token, String.valueOf(page), "employee_code, employee_name, cycle_name, review_status.param_name, assessment_status.param_name", searchQuery, "start_date, end_date", dateFilter, sortField, sortOrder)
                .enqueue(new Callback<AssessmentPageResponse>() {
            @Override
            public void onResponse(final Call<AssessmentPageResponse> call, Response<AssessmentPageResponse> response) {
                // The loading row is removed and loading cleared before the reply is checked, so a
                // failed or empty reply still lets scrolling try again.
                adapter.release();
                adapter.removeLoadingItem();
                loading = false;
                if (!response.isSuccessful() || response.body() == null) {
                    // Undoes the scroll listener's increase so the next attempt asks for the same
                    // page.
                    page--;
                    return;
                }
                List<AssessmentDetail> items = response.body().getResponses().getData();
                adapter.addItems(items);
                // For example, current page 2 of 3 adds a new loading row, while page 3 of 3 sets
                // lastPage so no further pages are requested.
                if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.showLoadingItem();
                }
                else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }
            }

            @Override
            public void onFailure(Call<AssessmentPageResponse> call, Throwable t) {
                adapter.release();
                adapter.removeLoadingItem();
                loading = false;
                // A transport failure is treated like an unsuccessful reply: the page number is
                // taken back.
                page--;
            }
        });
    }

    void reloadReviews(final String searchQuery, final String dateFilter, final String sortField, final String sortOrder) {
        // Each reload gets a fresh layout manager, which ReviewCallback passes to any new scroll
        // listener.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        // The first page is requested by the literal "1". The call is kept so ReviewCallback can
        // check whether it was cancelled.
        call = api.getReviewList("GET", token, "1", "employee_code, employee_name, cycle_name, review_status.param_name, assessment_status.param_name", searchQuery, "start_date, end_date", dateFilter, sortField, sortOrder);
        // The paging state is reset before enqueueing, so ReviewCallback sees page 1 and lastPage
        // cleared when it compares against the last page.
        page = 1;
        lastPage = false;
        call.enqueue(new ReviewCallback(ReviewListFragment.this, searchQuery, dateFilter, sortField, sortOrder));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // The picker's months are 0-based, hence the + 1. Parsing and then formatting pads single
        // digits, so month 0 and day 5 become 01 and 05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = sdf.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = sdf.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startDateText = sdf.format(startDate);
        endDateText = sdf.format(endDate);
        dateRangeText = startDateText + " - " + endDateText;
        // The same "start - end" text is stored as the filter, shown on the button and sent to the
        // server.
        dateFilter = dateRangeText;
        dateRangeLabel.setText(dateRangeText);
        // Reloads with the fragment's current search and sort fields and the new range.
        reloadReviews(this.searchQuery, dateRangeText, this.sortField, this.sortOrder);
    }
}
