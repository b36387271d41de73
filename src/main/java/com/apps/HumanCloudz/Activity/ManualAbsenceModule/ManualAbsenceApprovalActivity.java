/*
 * Shows attendance records awaiting approval, with search, sort order, date range, swipe refresh,
 * paging and an Approve All action. onCreate reads labels from Realm and the token from shared
 * preferences, then calls fetchApprovals. fetchApprovals resets paging and hands the page-one
 * reply to ApprovalListCallback, which installs a PaginationScrollListener whose loadNextPage
 * bumps currentPage and calls loadPage to append that page. The query state lives in
 * package-visible fields that the search dialog, callbacks and listeners all read and write. With
 * an id_ref extra, every request goes to the by-id endpoint and the details screen opens for the
 * match.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.HrApiFactory;
import api.HrService;

import app.model.ApiResponse;
import app.model.Attendance;

import com.apps.HumanCloudz.adapter.AttendanceApprovalAdapter2;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both RefreshListener and CancelCallback re-request currentPage through loadPage, which appends
 * to the existing list, while swipe-to-refresh and returning from an approval restart at page one.
 */
public class ManualAbsenceApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {

    TextView filterLabel;
    Spinner filterSpinner;
    TextView sortLabel;
    Spinner sortSpinner;
    TextView dateRangeLabel;
    TextView dateRangeText;
    TextInputEditText searchEditText;
    ImageView clearSearchIcon;
    Button searchButton;
    LinearLayout descAction;
    LinearLayout ascAction;
    ImageView descIcon;
    ImageView ascIcon;
    TextView descLabel;
    TextView ascLabel;
    ImageView backButton;
    ImageView searchIcon;
    ImageView noDataImage;
    Button approveAllButton;
    TextView titleText;
    SwipeRefreshLayout refreshLayout;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    private HrService apiService;
    SharedPreferences preferences;
    String apiToken;
    CloudRecord labels;
    Realm realm;
    ProgressDialog progressDialog;
    String filterValue;
    String dateFilter;
    String sortColumn;
    String sortOrder;
    String dateRangeValue;
    /**
     * The page-one call is stored here, and ApprovalListCallback checks its cancelled state before
     * touching any view. loadPage uses a local variable of the same name, so paging calls never
     * replace this field.
     */
    Call pendingCall;
    /**
     * Shared accumulator for collectMessages. A caller must reset it before each parse, or
     * messages from earlier errors come back with the new ones.
     */
    StringBuilder errorMessages = new StringBuilder();

    /**
     * One-based number of the page last requested. fetchApprovals sets it to 1, and loadNextPage
     * increments it before loadPage sends it.
     */
    int currentPage = 1;
    /**
     * loadingMore is set by the scroll listener and cleared by any loadPage reply. allLoaded
     * becomes true once a reply's current page equals its last page, and fetchApprovals clears it
     * again.
     */
    boolean loadingMore = false;
    boolean allLoaded = false;

    /**
     * The search dialog reads these when it opens so it can show its previous text, date range and
     * sort position.
     */
    String searchText = "";
    String savedDateRange = "";
    int sortSelection = 0;

    AttendanceApprovalAdapter2 listAdapter;
    /**
     * An empty string means list mode. Any other value comes from the id_ref extra and routes
     * every request to getAttendanceApprovalByIdFilter.
     */
    String referenceId = "";

    boolean showDetails = true;

    /**
     * Each call creates a new non-cancelable dialog and overwrites the field, so the callbacks
     * dismiss only the most recent one.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onRefresh() {
        loadPage(filterValue, dateFilter, sortColumn, sortOrder, referenceId);
    }

    /**
     * Approval takes two steps: a confirmation dialog, then a non-cancelable progress dialog while
     * approveAllAttendance runs. Inside the lambda, this is still the activity, and it goes to
     * ApproveCallback together with that progress dialog. A label missing from Realm falls back to
     * English text.
     */
    void showApproveDialog() {
        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(ManualAbsenceApprovalActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        confirmBuilder.setMessage((labels.getLabelAreYouSure() == null) ? "Are you sure ?" : labels.getLabelAreYouSure());
        confirmBuilder.setPositiveButton((labels.getLabelApprove() == null) ? "Approve" : labels.getLabelApprove(), (dialog, which) -> {

            AlertDialog.Builder approvingBuilder = new AlertDialog.Builder(ManualAbsenceApprovalActivity.this);
            approvingBuilder.setCancelable(false);
            approvingBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress,null));

            AlertDialog approvingDialog = approvingBuilder.create();
            approvingDialog.show();

            apiService.approveAllAttendance(apiToken)
                    .enqueue(new ApproveCallback(this,approvingDialog));

        });
        // display dialog
        confirmBuilder.create().show();
    }

    /**
     * Colours the sort toggle in the search dialog: ascending in blue with a white icon and label,
     * descending in grey. It uses views bound when that dialog is built, so it may run only after
     * the dialog exists. Each step picks a call by SDK level: setBackgroundDrawable below Jelly
     * Bean, and the themed getDrawable from Lollipop on.
     */
    void highlightAscending(){

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_desc_grey));
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        else
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {

            descLabel.setTextColor(ContextCompat.getColor(ManualAbsenceApprovalActivity.this, R.color.color_text_searc_grey));
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_asc_blue));
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        else
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {

            ascLabel.setTextColor(ContextCompat.getColor(ManualAbsenceApprovalActivity.this, R.color.putih));
        }
    }

    /**
     * The mirror of highlightAscending: descending in blue with white icon and label, ascending in
     * grey, with the same SDK-level branching.
     */
    void highlightDescending(){

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_desc_blue));
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        else
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {

            descLabel.setTextColor(ContextCompat.getColor(ManualAbsenceApprovalActivity.this, R.color.putih));
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(ManualAbsenceApprovalActivity.this, R.drawable.shape_asc_grey));
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        else
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {

            ascLabel.setTextColor(ContextCompat.getColor(ManualAbsenceApprovalActivity.this, R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the details screen started by ApprovalListCallback. Only a RESULT_OK
        // whose value_code is approve_success reloads the list from page one.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String value_code = data.getStringExtra("value_code");

                switch (value_code){
                    case "approve_success":
                        fetchApprovals(filterValue, dateFilter, sortColumn, sortOrder, referenceId);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_absence_approval);

        // Realm has to be initialised before the configuration is built.
        // deleteRealmIfMigrationNeeded wipes the local database on a schema change instead of
        // migrating it, so cached labels can disappear and the English defaults apply.
        Realm.init(this);

        // realm connector
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        // Labels come from the CloudRecord row with id 1. Without that row an empty record stands
        // in, so every label takes its English default.
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        labels = realmQuery.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }

        apiService = HrApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

        // A missing token becomes an empty string and is sent as-is with every request.
        apiToken = preferences.getString("api_token", "");

        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        int thisMonth = calendar.get(Calendar.MONTH);
        int thisDay = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        backButton = (ImageView) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.textView11);
        searchIcon = (ImageView) findViewById(R.id.main_item_ic);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        approveAllButton = (Button) findViewById(R.id.btn_submit);
        approveAllButton.setVisibility(View.GONE);
        historyList = (RecyclerView) findViewById(R.id.lv_history);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_history);

        titleText.setText((labels.getLabelApprovalAttendance() == null) ? "Approval Attendance" : labels.getLabelApprovalAttendance());
        approveAllButton.setText((labels.getLabelApproveAll() == null) ? "Approve All" : labels.getLabelApproveAll());
        // The default query has no filter and no date range, with the newest created records
        // first.
        filterValue = "";
        dateFilter = "";
        sortColumn = "attendance.created_at";
        sortOrder = "desc";

        Intent getIntent = getIntent();

        referenceId = getIntent.getStringExtra("id_ref");
        // A missing id_ref becomes an empty string so that later equals("") checks never see null.
        if (referenceId == null) {
            referenceId = "";
        }


        // Each tap builds a new search dialog and rebinds the dialog view fields, so the highlight
        // methods and onDateSet always act on the latest dialog. The filter spinner is hidden,
        // leaving sort column, order, date range and search text.
        searchIcon.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);

            /** Setting dialogview */
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));

            filterLabel = (TextView) dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = (Spinner) dialog.findViewById(R.id.spin_filter);
            sortLabel = (TextView) dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = (Spinner) dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = (TextView) dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = (TextView) dialog.findViewById(R.id.txtdate_range);
            searchEditText = (TextInputEditText) dialog.findViewById(R.id.txtsearch);
            clearSearchIcon = (ImageView) dialog.findViewById(R.id.clear_search);
            searchButton = (Button) dialog.findViewById(R.id.btnSearch);
            descAction = (LinearLayout) dialog.findViewById(R.id.desc_action);
            ascAction = (LinearLayout) dialog.findViewById(R.id.asc_action);
            descIcon = (ImageView) dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = (ImageView) dialog.findViewById(R.id.iv_asc_icon);
            descLabel = (TextView) dialog.findViewById(R.id.tv_desc_label);
            ascLabel = (TextView) dialog.findViewById(R.id.tv_asc_label);

            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);

            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);

            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchEditText.setHint((labels.getLabelSearch() == null) ? "Search" : labels.getLabelSearch());
            searchButton.setText((labels.getLabelSearch() == null) ? "Search" : labels.getLabelSearch());

            descLabel.setText((labels.getLabelDescending() == null) ? "Descending" : labels.getLabelDescending());
            ascLabel.setText((labels.getLabelAscending() == null) ? "Ascending" : labels.getLabelAscending());

            filterLabel.setText((labels.getLabelFilter() == null) ? "Filter" : labels.getLabelFilter());
            sortLabel.setText((labels.getLabelSort() == null) ? "Sort" : labels.getLabelSort());
            dateRangeLabel.setText((labels.getLabelDateRange() == null) ? "Date Range" : labels.getLabelDateRange());
            dateRangeText.setText((labels.getLabelDate() == null) ? "Date.." : labels.getLabelDate() + "..");

            // sortSelection restores the spinner position by index, so reordering these nine
            // entries changes which label a stored position selects.
            String[] sortValues = new String[9];

            sortValues[0] = (labels.getLabelTimeCreated() == null) ? "Time Created" : labels.getLabelTimeCreated();
            sortValues[1] = (labels.getLabelEmployeeCode() == null) ? "Employee Code" : labels.getLabelEmployeeCode();
            sortValues[2] = (labels.getLabelEmployeeName() == null) ? "Employee Name" : labels.getLabelEmployeeName();
            sortValues[3] = (labels.getLabelDepartment() == null) ? "Department" : labels.getLabelDepartment();
            sortValues[4] = (labels.getLabelJobLevel() == null) ? "Job Level" : labels.getLabelJobLevel();
            sortValues[5] = (labels.getLabelAttendanceDate() == null) ? "Attendance Date" : labels.getLabelAttendanceDate();
            sortValues[6] = (labels.getLabelCheckIn() == null) ? "Check In" : labels.getLabelCheckIn();
            sortValues[7] = (labels.getLabelCheckOut() == null) ? "Check Out" : labels.getLabelCheckOut();
            sortValues[8] = (labels.getLabelAttendanceDescription() == null) ? "Attendance Description" : labels.getLabelAttendanceDescription();


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sortValues);
            sortSpinner.setAdapter(adapter);

            if (!searchText.equals("")) {
                searchEditText.setText(searchText);
            }

            if (!savedDateRange.equals("")) {
                dateRangeText.setText(savedDateRange);
                dateFilter = "";
            }

            // The toggle starts from the current sortOrder. A tap writes sortOrder at once, before
            // the dialog is submitted, but the list changes only when a new fetch runs.
            if(sortOrder.equals("desc")){

                highlightDescending();
            } else {
                highlightAscending();
            }

            descAction.setOnClickListener(view -> {
                sortOrder = "desc";
                highlightDescending();
            });

            ascAction.setOnClickListener(view -> {
                sortOrder = "asc";
                highlightAscending();
            });

            clearSearchIcon.setOnClickListener(new ManualAbsenceResetListener(this));
            sortSpinner.setSelection(sortSelection);
            sortSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

            dateRangeText.setOnClickListener(new DatePickerClickListener(this));
            searchButton.setOnClickListener(new SubmitClickListener(this, dialog));
            dialog.show();

        });

        backButton.setOnClickListener(v -> finish());

        // The first load goes through fetchApprovals so that the adapter, layout manager and
        // scroll listener are all created.
        fetchApprovals(filterValue, dateFilter, sortColumn, sortOrder, referenceId);

        // Swipe-to-refresh restarts at page one with whatever query values are current.
        refreshLayout.setOnRefreshListener(()-> fetchApprovals(filterValue, dateFilter, sortColumn, sortOrder, referenceId));

        approveAllButton.setOnClickListener(v-> showApproveDialog());
    }

    @Override
    public void onCancel() {
        // Like onRefresh, this re-requests currentPage and appends the result to the current
        // adapter.
        loadPage(filterValue, dateFilter, sortColumn, sortOrder, referenceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Realm instances must be closed on the thread that opened them, so the instance taken in
        // onCreate is released here.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Fetches currentPage for pages after the first and appends it to listAdapter, which
     * ApprovalListCallback must already have created. The searched column list and the
     * attendance_date argument are fixed; only the filter, range, sort and id change. Both
     * endpoints get the same arguments, plus the id for the by-id endpoint.
     */
    final void loadPage(String filter, String dateRange, String sortBy, String sort, String idReference) {

        // This local hides the pendingCall field, so paging requests are not tracked there and do
        // not affect the cancellation check in ApprovalListCallback.
        Call<ApiResponse> pendingCall;
        if (idReference.equals("")) {
            pendingCall = apiService.getAttendanceApprovalList(
                    "GET",
                    apiToken,
                    String.valueOf(currentPage),
                    "employee.employee_code, employee.employee_name, department.department_name, attendance.attendance_description, job_level.level_name",
                    filter,
                    "attendance_date",
                    dateRange,
                    sortBy,
                    sort);
        } else {
            pendingCall = apiService.getAttendanceApprovalByIdFilter(
                    "GET",
                    apiToken,
                    String.valueOf(currentPage),
                            "employee.employee_code, employee.employee_name, department.department_name, attendance.attendance_description, job_level.level_name",
                    filter,
                    "attendance_date",
                    dateRange,
                    sortBy,
                    sort,
                    idReference
            );
        }
        pendingCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Every reply removes the load-more row and clears loadingMore, so the scroll
                // listener may ask for the next page again.
                listAdapter.hideLoadMore();
                listAdapter.onLoadFinished();
                loadingMore = false;

                // On an error status or an empty body, the HTTP reason phrase goes into the
                // adapter's progress row. currentPage stays at the page that was requested.
                if (!response.isSuccessful() || response.body() == null) {
                    listAdapter.setProgressVisible(true, response.message());
                    return;
                }

                List<Attendance> incomingList = response.body().getResponses().getData();
                listAdapter.addItems(incomingList);

                // Paging state comes from the server's reply. For example, page 2 of 3 shows
                // load-more again, and page 3 of 3 sets allLoaded so the scroll listener stops.
                // Equality is tested with equals because the page values are objects, not
                // primitives.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    listAdapter.showLoadMore();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    allLoaded = true;
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                t.printStackTrace();
                // Transport errors put the throwable's message into the adapter's progress row.
                listAdapter.setProgressVisible(true, t.getMessage());
            }
        });
    }

    /**
     * Restarts the list at page one. It shows the blocking progress dialog and gives the
     * RecyclerView a new LinearLayoutManager, which the callback passes to
     * PaginationScrollListener. It stores the call in pendingCall and resets currentPage and
     * allLoaded before enqueuing. ApprovalListCallback receives copies of the query so later pages
     * reuse them.
     */
    final void fetchApprovals(String filter, String dateRange, String sortBy, String sort, String idReference) {

        showProgressDialog();

        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);

        if (idReference.equals("")) {
            pendingCall = apiService.getAttendanceApprovalList(
                    "GET",
                    apiToken,
                    "1",
                    "employee.employee_code, employee.employee_name, department.department_name, attendance.attendance_description, job_level.level_name",
                    filter,
                    "attendance_date",
                    dateRange,
                    sortBy,
                    sort
            );
        } else {
            pendingCall = apiService.getAttendanceApprovalByIdFilter(
                    "GET",
                    apiToken,
                    "1",
                    "employee.employee_code, employee.employee_name, department.department_name, attendance.attendance_description, job_level.level_name",
                    filter,
                    "attendance_date",
                    dateRange,
                    sortBy,
                    sort,
                    idReference
            );
        }

        // The reset must happen before the reply arrives, because ApprovalListCallback compares
        // currentPage with lastPage to decide on paging.
        currentPage = 1;
        allLoaded = false;

        pendingCall.enqueue(new ApprovalListCallback(this, idReference, filter, dateRange, sortBy, sort));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStart = null;
        Date dateEnd = null;

        try {
            // monthOfYear is zero-based, hence the +1. Parsing and reformatting pads the numbers:
            // monthOfYear 0 and dayOfMonth 5 are written as 1 and 5 and come back as 01 and 05.
            dateStart = dateFormatter.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            dateEnd = dateFormatter.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The range is stored as start, space-dash-space, end in yyyy-MM-dd. savedDateRange keeps
        // it so the search dialog can show it again.
        dateRangeValue = dateFormatter.format(dateStart) + " - " + dateFormatter.format(dateEnd);

        dateRangeText.setText(dateRangeValue);
        savedDateRange = dateRangeValue;
    }

    /**
     * Walks the top-level fields of a JSON error body and appends to the shared errorMessages
     * builder. A message field adds its raw JSON text, an errors field is parsed recursively, and
     * any array value adds a line separator plus its text without brackets. It returns the whole
     * builder, including earlier appends. For example, {"errors":{"date":["required"]}} recurses,
     * adds a newline and "required" with its quotes, and the caller strips the quotes.
     */
    public String collectMessages(String message) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(message);

        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {

                errorMessages.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // nested error object: collect its messages as well
                collectMessages(field.getValue().toString());
            }

            // Arrays are recognised by the first character of the value's JSON text, which only an
            // array starts with [.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(
                        field.getValue().toString().replace("[", "").replace("]", "")
                );
            }
        }
        return errorMessages.toString();
    }
}
