/*
 * Shows a paged list of recruitment approval records with search, sort order, date-range filtering
 * and an approve-all action. Its labels come from a locally stored CloudRecord, with English
 * fallbacks. onCreate loads the labels and the API token, then loadRecruitments requests page 1
 * and hands the response to RecruitmentListCallback. That callback builds the adapter and attaches
 * RecruitmentPagingScrollListener, which advances currentPage and calls fetchPage to append later
 * pages to the same adapter. The helper classes read and write shared fields here: currentPage,
 * loadingMore, lastPageReached, pendingCall, progressDialog and errorBuilder. With an id_ref
 * extra, the list comes from getListApprovalByEvent and the first record's detail screen opens
 * under request code 1; an approval result from it reloads the list.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.recruitment.RecruitmentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.hr.model2.ApiResponse;
import app.hr.model2.RecruitmentEvent;
import app.recruitment2.RecruitmentApi;
import app.recruitment2.RecruitmentApiFactory;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecruitmentApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {

    SharedPreferences prefs;
    /**
     * Label record read from Realm with id 1; every getter result falls back to an English default
     * when null, but the record itself is dereferenced directly in onCreate and in the search
     * dialog, so it is expected to be stored.
     */
    CloudRecord labels;

    ImageView backButton, mainIcon, noDataImage, descIcon, ascIcon, clearSearchIcon;
    TextView moduleName, filterLabel, sortLabel, dateRangeLabel, dateRangeText, descLabel, ascLabel;
    TextInputEditText searchInput;
    Button submitButton, searchButton;
    Spinner filterSpinner, sortSpinner;
    LinearLayout descAction, ascAction;
    SwipeRefreshLayout refreshLayout;
    RecyclerView historyList;

    Realm realm;

    private RecruitmentApi requestService;
    ProgressDialog progressDialog;
    /**
     * Accumulator that collectErrorMessages appends to across its recursive calls; callers replace
     * it with a fresh StringBuilder before each parse, otherwise text from an earlier error would
     * be repeated.
     */
    StringBuilder errorBuilder = new StringBuilder();
    String selectedDateRange;
    String searchQuery, dateRangeFilter, sortField, sortOrder;
    /**
     * Text kept between openings of the search dialog so its input and date field can be refilled;
     * an empty string means there is nothing to restore. onDateSet sets pendingDateRange.
     */
    String pendingSearch = "", pendingDateRange = "";
    /**
     * Index into the six-entry sort spinner array, restored each time the dialog opens; 0 selects
     * the first entry.
     */
    int sortSelection = 0;
    String apiToken;

    RecruitmentApprovalAdapter adapter;

    /**
     * 1-based page number; loadRecruitments resets it to 1 and the paging scroll listener
     * increments it before calling fetchPage.
     */
    int currentPage = 1;

    /**
     * True while a next-page request started by the scroll listener is outstanding; fetchPage
     * clears it only on a successful response, and its failure paths leave it set.
     */
    boolean loadingMore = false;
    /**
     * Set by fetchPage once the returned current page equals the last page, cleared by
     * loadRecruitments, and reported by the scroll listener as isLastPage.
     */
    boolean lastPageReached = false;

    LinearLayoutManager layoutManager;

    /**
     * Value of the id_ref extra, or empty; a non-empty value selects the by-event endpoint and the
     * single-record behaviour in RecruitmentListCallback.
     */
    String recruitmentId = "";
    /**
     * Latest page-1 call; RecruitmentListCallback checks whether it was cancelled before touching
     * the UI.
     */
    Call pendingCall;
    /**
     * When true and recruitmentId is set, a successful non-empty load opens the first record's
     * detail screen.
     */
    boolean autoOpenDetail = true;

    /**
     * Creates a new non-cancelable dialog on every call and overwrites the field;
     * RecruitmentListCallback dismisses whichever dialog the field holds when its response
     * arrives.
     */
    private void showLoading(){
        progressDialog = new ProgressDialog(RecruitmentApprovalActivity.this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Re-requests currentPage using the activity's current filter fields, not the values captured
     * in RecruitmentListCallback; fetchPage appends the result to the existing adapter.
     */
    @Override
    public void onRefresh() {
        fetchPage(searchQuery, dateRangeFilter, sortField, sortOrder);
    }

    /**
     * Two-step flow: a confirmation dialog, then, on its positive button, a non-cancelable
     * progress dialog that stays up while approveAll runs with the stored token.
     */
    void showApproveDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(RecruitmentApprovalActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertBuilder.setMessage(labels.getConfirmMessage()==null ? "Are you sure ?" : labels.getConfirmMessage());
        alertBuilder.setPositiveButton(labels.getApproveLabel()==null ? "Approve" : labels.getApproveLabel(), (dialogInterface, i) -> {
            AlertDialog.Builder builderApprove = new AlertDialog.Builder(RecruitmentApprovalActivity.this);
            builderApprove.setCancelable(false);
            builderApprove.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));

            AlertDialog alertDialog = builderApprove.create();
            alertDialog.show();
            // Inside the lambda `this` still means the activity, so ApproveResponseCallback
            // receives the activity together with the progress dialog just shown.
            requestService.approveAll(apiToken).enqueue(new ApproveResponseCallback(this, alertDialog));
        });
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * Marks ascending as selected (blue shape, white icon, putih text) and descending as grey. The
     * six views it writes are bound only when the search dialog opens, so it must not run before
     * that. Each attribute branches on API level: setBackgroundDrawable below Jelly Bean, and the
     * theme-aware getDrawable from Lollipop on.
     */
    void highlightAscending() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(RecruitmentApprovalActivity.this, R.color.color_text_searc_grey));
        }

        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(RecruitmentApprovalActivity.this, R.color.putih));
        }
    }

    /**
     * Mirror image of highlightAscending: descending gets the blue shape, white icon and putih
     * text, and ascending turns grey, with the same dialog-binding precondition and API-level
     * branches.
     */
    void highlightDescending() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(RecruitmentApprovalActivity.this, R.color.putih));
        }

        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(RecruitmentApprovalActivity.this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if(sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(RecruitmentApprovalActivity.this, R.color.color_text_searc_grey));
        }
    }

    /**
     * Request code 1 is the one RecruitmentListCallback uses to open the detail screen. On
     * RESULT_OK with value_code "approve_success", page 1 is reloaded with the current filters and
     * recruitmentId; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1) {
            if(resultCode == RESULT_OK) {
                String value_code = data.getStringExtra("value_code");
                switch (value_code) {
                    case "approve_success":
                        loadRecruitments(searchQuery, dateRangeFilter, sortField, sortOrder, recruitmentId);

                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_approval);

        // Installs the default Realm configuration; deleteRealmIfMigrationNeeded drops the local
        // database on a schema change instead of migrating, so stored records such as these labels
        // are lost then.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = configBuilder.build();
        Realm.setDefaultConfiguration(config);

        // The instance stays open for the activity's lifetime because labels is a managed object
        // read later in dialogs; onDestroy closes it.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        requestService = RecruitmentApiFactory.create(RecruitmentApprovalActivity.this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Token sent with every list and approve request; empty when none was stored.
        apiToken = prefs.getString("api_token", "");

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

        backButton = findViewById(R.id.back_button);
        moduleName = findViewById(R.id.modul_name);
        submitButton = findViewById(R.id.btn_submit);
        // Approve All stays hidden until RecruitmentListCallback receives a non-empty list outside
        // single-record mode.
        submitButton.setVisibility(View.GONE);
        mainIcon = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);
        refreshLayout = findViewById(R.id.srl_history);

        moduleName.setText(labels.getModuleTitle() == null ? "Approval Recruitment" : labels.getModuleTitle());
        submitButton.setText(labels.getApproveAllLabel()==null ? "Approve All" : labels.getApproveAllLabel());

        // Initial filters are no search text, no date range, and created_at ascending; reloads,
        // swipe refresh and onRefresh read these same fields.
        searchQuery = "";
        dateRangeFilter = "";
        sortField = "created_at";
        sortOrder = "asc";

        // getStringExtra gives null when the extra is absent; it is normalized to "" because later
        // code tests the value with equals("").
        recruitmentId = getIntent().getStringExtra("id_ref") == null ? "" : getIntent().getStringExtra("id_ref");

        backButton.setOnClickListener(view -> {
            finish();
        });

        loadRecruitments(searchQuery, dateRangeFilter, sortField, sortOrder, recruitmentId);

        // Swipe refresh does a full page-1 reload, resetting paging state, rather than calling
        // onRefresh.
        refreshLayout.setOnRefreshListener(() -> loadRecruitments(searchQuery, dateRangeFilter, sortField, sortOrder, recruitmentId));

        submitButton.setOnClickListener(view -> showApproveDialog());

        // The search dialog is rebuilt on every tap, and the activity's widget fields are rebound
        // to the new dialog's views, so the highlight methods and listeners act on the copy
        // currently shown.
        mainIcon.setOnClickListener(view -> {

            Dialog dialogSearch = new Dialog(RecruitmentApprovalActivity.this);
            dialogSearch.setContentView(R.layout.search_modal_new);
            dialogSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel = dialogSearch.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialogSearch.findViewById(R.id.spin_filter);
            sortLabel = dialogSearch.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialogSearch.findViewById(R.id.spin_sort);
            descAction = dialogSearch.findViewById(R.id.desc_action);
            descIcon = dialogSearch.findViewById(R.id.iv_desc_icon);
            descLabel = dialogSearch.findViewById(R.id.tv_desc_label);
            ascIcon = dialogSearch.findViewById(R.id.iv_asc_icon);
            ascAction = dialogSearch.findViewById(R.id.asc_action);
            ascLabel = dialogSearch.findViewById(R.id.tv_asc_label);
            ImageButton ibASC_DESC = dialogSearch.findViewById(R.id.btn_sortby_asc_desc);

            dateRangeLabel = dialogSearch.findViewById(R.id.lang_date_range_tv);
            dateRangeText = dialogSearch.findViewById(R.id.txtdate_range);

            searchInput = dialogSearch.findViewById(R.id.txtsearch);
            clearSearchIcon = dialogSearch.findViewById(R.id.clear_search);

            searchButton = dialogSearch.findViewById(R.id.btnSearch);

            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchInput.setHint(labels.getSearchLabel()==null ? "Search" : labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel()==null ? "Search" : labels.getSearchLabel());
            descLabel.setText(labels.getDescendingLabel()==null ? "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel()==null ? "Ascending" : labels.getAscendingLabel());

            filterLabel.setText(labels.getFilterLabel()==null ? "Filter" : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel()==null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel()==null ? "Date Range" : labels.getDateRangeLabel());
            // ".." is appended only to a stored label; the fallback already contains it.
            dateRangeText.setText(labels.getDateRangeDefault()==null ? "Date.." : labels.getDateRangeDefault()+"..");

            // Six sort options in this order; sortSelection indexes this array, so reordering it
            // changes what a stored index selects.
            String[] itemsSort = new String[] {
                    labels.getEmployeeCodeLabel()==null ? "Employee Code" : labels.getEmployeeCodeLabel(),
                    labels.getEmployeeNameLabel()==null ? "Employee Name" : labels.getEmployeeNameLabel(),
                    labels.getDepartmentLabel()==null ? "Department" : labels.getDepartmentLabel(),
                    labels.getJobLevelLabel()==null ? "Job Level" : labels.getJobLevelLabel(),
                    labels.getStartDateLabel()==null ? "Start Date" : labels.getStartDateLabel(),
                    labels.getEndDateLabel()==null ? "End Date" : labels.getEndDateLabel()
            };

            ArrayAdapter<String> adapterSort = new ArrayAdapter<>(RecruitmentApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, itemsSort);
            sortSpinner.setAdapter(adapterSort);

            if(!pendingSearch.equals("")) {
                searchInput.setText(pendingSearch);
            }

            // Puts the last range picked in onDateSet back into the date field.
            if(!pendingDateRange.equals("")) {
                dateRangeText.setText(pendingDateRange);
                dateRangeFilter = "";
            }

            // Any sortOrder other than "desc" is shown as ascending.
            if(sortOrder.equals("desc")) {
                highlightDescending();
            } else {
                highlightAscending();
            }

            // Direction taps change sortOrder on the activity immediately, before the search
            // button is pressed, so a later swipe refresh already uses the new direction.
            descAction.setOnClickListener(v -> {
                sortOrder = "desc";
                highlightDescending();
            });

            ascAction.setOnClickListener(v -> {
                sortOrder = "asc";
                highlightAscending();
            });

            clearSearchIcon.setOnClickListener(new ApprovalFilterResetListener(this));

            sortSpinner.setSelection(sortSelection);
            sortSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

            dateRangeText.setOnClickListener(new DatePickerClickListener(this));

            searchButton.setOnClickListener(new SearchClickListener(this, dialogSearch));

            dialogSearch.show();

        });
    }

    /**
     * Walks the top-level fields of a JSON error body and appends three things to errorBuilder:
     * the raw JSON text of a "message" field, each array-valued field with its brackets removed on
     * a new line, and, recursively, the fields of an "errors" value. The text accumulates in the
     * shared builder, so the outermost call's return value holds everything, and the recursive
     * call's return is discarded.
     */
    public String collectErrorMessages(String s) throws IOException {
        JsonFactory jf = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jf);

        JsonNode rootNode = mapper.readTree(s);
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value","parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if(field.getKey().equals("message")){
                errorBuilder.append(field.getValue().toString());
            }
            if(field.getKey().equals("errors")){
                String errors = field.getValue().toString();
                collectErrorMessages(errors);
            }
            // Example: {"message":"Invalid","errors":{"email":["required"]}} appends "Invalid"
            // with its quotes, then recurses so ["required"] becomes a new line plus "required" in
            // quotes; the errors object starts with { and is not appended itself. Quotes and
            // braces are left for the caller to strip.
            String firstChar = field.getValue().toString().substring(0,1);
            if(firstChar.equals("[")){
                String error = field.getValue().toString().replace("[","").replace("]","");
                errorBuilder.append(System.getProperty("line.separator")).append(error);
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Requests currentPage, already advanced by the caller, with the given filters. It uses
     * getListApproval regardless of recruitmentId, and successful results are appended to the
     * existing adapter.
     */
    final void fetchPage(String searchQuery, String dateRangeFilter, String sortField, String sortOrder) {
        requestService.getListApproval(apiToken, "GET", String.valueOf(currentPage),"",
                searchQuery, "start_date, end_date", dateRangeFilter, sortField, sortOrder)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // An unsuccessful or empty response shows the adapter's retry prompt with
                        // the HTTP message and leaves loadingMore unchanged.
                        if(!response.isSuccessful() || response.body() == null) {
                            adapter.setTapToRetry(true, response.message());
                            return;
                        }
                        adapter.hideLoadMore();
                        adapter.onTapRetry();
                        loadingMore = false;

                        List<RecruitmentEvent> eventList = response.body().getResponses().getData();
                        adapter.addItems(eventList);
                        // getCurrentPage and getLastPage are compared numerically with < but with
                        // equals for equality. Example: page 2 of 3 shows the load-more row; page
                        // 3 of 3 sets lastPageReached, so the scroll listener's isLastPage returns
                        // true.
                        if(response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                            adapter.showLoadMore();
                        } else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())){
                            lastPageReached = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        t.printStackTrace();
                        adapter.setTapToRetry(true, t.getMessage());
                    }
                });
    }

    /**
     * Full reload from page 1. It shows the loading dialog, gives the list a new
     * LinearLayoutManager, and picks getListApprovalByEvent when idRef is non-empty or
     * getListApproval otherwise. It then resets the paging state and passes the filters to
     * RecruitmentListCallback so that later pages reuse them.
     */
    final void loadRecruitments(String searchQuery, String dateRangeFilter, String sortField, String sortOrder, String idRef) {
        showLoading();

        // This layout manager is also the one the scroll listener, attached in
        // RecruitmentListCallback, is constructed with.
        layoutManager = new LinearLayoutManager(RecruitmentApprovalActivity.this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);

        if(idRef.equals("")) {
            pendingCall = requestService.getListApproval(apiToken, "GET", "1", "",
                    searchQuery, "start_date, end_date", dateRangeFilter, sortField, sortOrder);
        } else {
            pendingCall = requestService.getListApprovalByEvent(apiToken, "GET", "1", "",
                    searchQuery, "start_date, end_date", dateRangeFilter, sortField, sortOrder, idRef);
        }

        // Reset before enqueueing so the callback compares page 1 against the last page.
        currentPage = 1;
        lastPageReached = false;
        pendingCall.enqueue(new RecruitmentListCallback(this, idRef, searchQuery, dateRangeFilter, sortField, sortOrder));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After closing, the managed labels object can no longer be read.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = format.parse(yearStart+"-"+(monthStart + 1)+"-"+dayStart);
            dateEnd = format.parse(yearEnd+"-"+(monthEnd + 1)+"-"+dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedDateRange = format.format(dateStart) + " - " + format.format(dateEnd);
        dateRangeText.setText(selectedDateRange);

        pendingDateRange = selectedDateRange;
    }
}
