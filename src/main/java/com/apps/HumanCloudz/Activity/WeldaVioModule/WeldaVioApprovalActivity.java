/*
 * Shows a paged, searchable list of shift switch requests awaiting approval, and lets the user
 * approve them one at a time or all at once. onCreate loads display labels from a stored
 * CloudRecord, falling back to English defaults, reads the API token from shared preferences, and
 * calls refreshApprovals. refreshApprovals resets paging and enqueues page 1 with a
 * ShiftLoadCallback; later pages arrive through fetchApprovals, which ShiftScrollPager triggers.
 * The search dialog edits the activity's search, date and sort fields. An id_ref intent extra
 * narrows every query to one record through the filtered endpoint.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.history.WeldaVioApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.model.CloudRecord;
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

import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;
import app.v2.ShiftChangeRequest;
import app.v2.ShiftChangeRequestPageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are package-private so that ShiftLoadCallback and ShiftScrollPager can read and change
 * them.
 */
public class WeldaVioApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {

    SwipeRefreshLayout swipeRefresh;
    /**
     * The current query values, passed unchanged to every refresh and page fetch.
     */
    String searchQuery;
    String dateRange;
    String sortColumn;
    String sortOrder;
    /**
     * A 1-based page index; it is reset to 1 on refresh and incremented by ShiftScrollPager before
     * each further fetch.
     */
    int pageNumber = 1;
    /**
     * True from the moment a next page is requested until a response with a body arrives.
     */
    boolean isLoading = false;
    /**
     * Set when a page response reports its current page equal to the last page, and cleared on
     * each refresh.
     */
    boolean isLastPage = false;
    ImageView mainItemIcon;
    LinearLayoutManager layoutManager;
    ImageView backButton;
    TextView titleText;
    RecyclerView recyclerView;
    WeldaVioApprovalAdapter adapter;
    WeldaVioApi apiService;
    SharedPreferences preferences;
    String apiToken;
    ProgressDialog progressDialog;
    /**
     * Written by onDateSet with the formatted range text.
     */
    String selectedDateRange;
    ImageView noDataImage;
    Button btnApproveAll;
    TextInputEditText etSearch;
    ImageView clearSearch;
    TextView tvFilter, tvSort, tvDateRangeLabel, tvDateRange;
    Spinner spinFilter, spinSort;
    Button btnSearch;
    LinearLayout descAction, ascAction;
    ImageView ivDescIcon, ivAscIcon;
    TextView tvDescLabel, tvAscLabel;
    /**
     * The source of the screen's labels; wherever one of its getters returns null, an English
     * default is used instead.
     */
    CloudRecord cloudRecord;
    Realm realm;

    /**
     * Accumulates text across recursive parseErrorMessages calls, so callers reset it before each
     * parse.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * The latest first-page request; ShiftLoadCallback checks whether it was cancelled before
     * handling a reply.
     */
    Call call;

    /**
     * The last search text and date range the user entered, used to prefill the search dialog; an
     * empty string means nothing was entered.
     */
    String searchInput = "", dateRangeInput = "";
    /**
     * An index into the sort choices array built in the search dialog, where 0 is the time-created
     * entry.
     */
    int sortPosition = 0;
    /**
     * An empty string selects the full list; otherwise the filtered endpoint is called with this
     * id.
     */
    String idRef = "";

    /**
     * Lets ShiftLoadCallback open the first record's details after a load in single-record mode.
     */
    boolean autoOpenDetail = true;

    /**
     * Creates a new non-cancelable progress dialog on each call and stores it in progressDialog,
     * which ShiftLoadCallback dismisses when the reply arrives.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Asks for confirmation first; on approval it shows a non-cancelable progress dialog and sends
     * the approve-all request, whose callback receives that dialog.
     */
    void showApproveAllDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(WeldaVioApprovalActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(cloudRecord.getAreYouSureLabel() == null?"Are you sure ?":cloudRecord.getAreYouSureLabel());
        builder.setPositiveButton(cloudRecord.getApproveLabel() == null?"Approve":cloudRecord.getApproveLabel(), (dialog, which) -> {
            AlertDialog.Builder approvingBuilder = new AlertDialog.Builder(WeldaVioApprovalActivity.this);
            approvingBuilder.setCancelable(false);
            approvingBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
            AlertDialog alertDialog = approvingBuilder.create();
            alertDialog.show();

            // Inside the lambda, this still refers to the activity, because lambdas do not rebind
            // this.
            apiService.approveAllSwitches(apiToken).enqueue(new ApproveAllCallback(this, alertDialog));
        });
        builder.create().show();
    }


    /**
     * Styles the sort toggle with ascending highlighted: descending gets the grey shape, icon and
     * text colour, while ascending gets the blue shape, white icon and putih text colour. Each SDK
     * check picks the setter that the running API level offers. It changes looks only; the caller
     * sets sortOrder.
     */
    void selectAscending() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvDescLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            tvDescLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvAscLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            tvAscLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * The same as selectAscending with the roles swapped, so descending gets the blue shape and
     * white icon and ascending turns grey.
     */
    void selectDescending() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvDescLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            tvDescLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvAscLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            tvAscLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String resultValue = data.getStringExtra("value_code");
                switch (resultValue) {
                    case "approve_success":
                        refreshApprovals(searchQuery, dateRange, sortColumn, sortOrder, idRef);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_switch_approval);
        // The default Realm config deletes the database instead of migrating when the schema has
        // changed, so stored labels can be lost after such a change.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // The labels record is looked up by id 1; if it is absent, a new CloudRecord is used
        // instead, so the label getters below have an object to call.
        RealmQuery<CloudRecord> record_list_query = realm.where(CloudRecord.class);
        record_list_query.equalTo("id", 1);
        cloudRecord = record_list_query.findFirst();
        if (cloudRecord == null) {
            cloudRecord = new CloudRecord();
        }

        apiService = WeldaVioApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token becomes an empty string, which is still sent with each request.
        apiToken = preferences.getString("api_token", "");

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        backButton = (ImageView) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.textView11);
        mainItemIcon = (ImageView) findViewById(R.id.main_item_ic);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);

        btnApproveAll = (Button) findViewById(R.id.btn_submit);
        // Stays hidden until a non-empty full list loads.
        btnApproveAll.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_history);

        titleText.setText(cloudRecord.getApprovalWeldaVioLabel() ==null?"Approval Shift Switch":cloudRecord.getApprovalWeldaVioLabel());
        btnApproveAll.setText(cloudRecord.getApproveAllLabel() ==null?"Approve All":cloudRecord.getApproveAllLabel());

        searchQuery = "";
        dateRange = "";
        // The default sort shows the newest created requests first.
        sortColumn = "shift_switch_request.created_at";
        sortOrder = "desc";

        // The id_ref from the launching intent fixes the mode for the whole screen, and every
        // refresh and pager fetch reuses it.
        idRef = getIntent().getStringExtra("id_ref");

        backButton.setOnClickListener(v -> finish());

        // The first load runs here. Pull-to-refresh repeats it with whatever query values the
        // fields hold at that moment, because the lambda reads them when it runs.
        refreshApprovals(searchQuery, dateRange, sortColumn, sortOrder, idRef);
        swipeRefresh.setOnRefreshListener(() -> refreshApprovals(searchQuery, dateRange, sortColumn, sortOrder, idRef));
        btnApproveAll.setOnClickListener(v -> showApproveAllDialog());

        // The search dialog is rebuilt on each tap, and its views are stored in activity fields so
        // selectAscending, selectDescending and onDateSet can reach them.
        mainItemIcon.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(WeldaVioApprovalActivity.this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            tvFilter = (TextView) dialog.findViewById(R.id.lang_filter_tv);
            spinFilter = (Spinner) dialog.findViewById(R.id.spin_filter);
            tvSort = (TextView) dialog.findViewById(R.id.lang_sort_tv);
            spinSort = (Spinner) dialog.findViewById(R.id.spin_sort);
            tvDateRangeLabel = (TextView)dialog.findViewById(R.id.lang_date_range_tv);
            tvDateRange = (TextView)dialog.findViewById(R.id.txtdate_range);
            etSearch = (TextInputEditText)dialog.findViewById(R.id.txtsearch);
            clearSearch = (ImageView)dialog.findViewById(R.id.clear_search);
            btnSearch = (Button)dialog.findViewById(R.id.btnSearch);

            //sort
            descAction = (LinearLayout) dialog.findViewById(R.id.desc_action);
            ascAction = (LinearLayout) dialog.findViewById(R.id.asc_action);
            ivDescIcon = (ImageView) dialog.findViewById(R.id.iv_desc_icon);
            ivAscIcon = (ImageView) dialog.findViewById(R.id.iv_asc_icon);
            tvDescLabel = (TextView) dialog.findViewById(R.id.tv_desc_label);
            tvAscLabel = (TextView) dialog.findViewById(R.id.tv_asc_label);

            // The filter row is hidden on this screen, leaving only sort and date range.
            tvFilter.setVisibility(View.GONE);
            spinFilter.setVisibility(View.GONE);
            tvSort.setVisibility(View.VISIBLE);
            spinSort.setVisibility(View.VISIBLE);
            tvDateRangeLabel.setVisibility(View.VISIBLE);
            tvDateRange.setVisibility(View.VISIBLE);

            etSearch.setHint(cloudRecord.getSearchLabel() ==null? "Search" :cloudRecord.getSearchLabel());
            btnSearch.setText(cloudRecord.getSearchLabel() != null ? cloudRecord.getSearchLabel() : "Search");

            tvDescLabel.setText(cloudRecord.getDescendingLabel() == null ? "Descending" : cloudRecord.getDescendingLabel());
            tvAscLabel.setText(cloudRecord.getAscendingLabel() == null ? "Ascending" : cloudRecord.getAscendingLabel());

            tvFilter.setText(cloudRecord.getFilterLabel() == null ? "Filter" : cloudRecord.getFilterLabel());
            tvSort.setText(cloudRecord.getSortLabel() == null ? "Sort" : cloudRecord.getSortLabel());
            tvDateRangeLabel.setText(cloudRecord.getDateRangeLabel() == null ? "Date Range" : cloudRecord.getDateRangeLabel());
            // When a stored label exists, two dots are appended to it, matching the default text.
            tvDateRange.setText(cloudRecord.getDateLabel() == null ? "Date.." : cloudRecord.getDateLabel() + "..");

            // Display order of the sort choices. sortPosition is an index into this array.
            String[] sortList = {cloudRecord.getTimeCreatedLabel() ==null? "Time Created" :cloudRecord.getTimeCreatedLabel(),
                    cloudRecord.getEmployeeNameLabel() ==null? "Employee Name" :cloudRecord.getEmployeeNameLabel(),
                    cloudRecord.getShiftDateLabel() ==null? "Shift Date" :cloudRecord.getShiftDateLabel(),
                    cloudRecord.getShiftNumberLabel() ==null? "Shift Number" :cloudRecord.getShiftNumberLabel(),
                    cloudRecord.getEmployeeSwitchLabel() ==null? "Employee Switch" :cloudRecord.getEmployeeSwitchLabel(),
                    cloudRecord.getShiftDateSwitchLabel() ==null? "Shift Date Switch" :cloudRecord.getShiftDateSwitchLabel(),
                    cloudRecord.getShiftNumberSwitchLabel() ==null? "Shift Number Switch" :cloudRecord.getShiftNumberSwitchLabel(),
                    cloudRecord.getDescriptionLabel() ==null? "Description" :cloudRecord.getDescriptionLabel()};

            // The spinner lists these choices in array order, so the chosen position maps back to
            // one entry.
            ArrayAdapter<String> spinnerSortAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sortList);
            spinSort.setAdapter(spinnerSortAdapter);
            if (!searchInput.equals("")) {
                etSearch.setText(searchInput);
            }

            if (!dateRangeInput.equals("")) {
                tvDateRange.setText(dateRangeInput);
                dateRange = "";
            }

            // The toggle starts out matching the current sortOrder; taps on it change sortOrder
            // and styling only.
            if (sortOrder.equals("desc")) {
                selectDescending();
            } else {
                selectAscending();
            }

            descAction.setOnClickListener(view -> {
                sortOrder = "desc";
                selectDescending();
            });

            ascAction.setOnClickListener(view -> {
                sortOrder = "asc";
                selectAscending();
            });

            // Each listener receives the activity so it can update the query fields, and the
            // search listener also receives the dialog.
            clearSearch.setOnClickListener(new ClearFilterListener(this));
            spinSort.setSelection(sortPosition);
            spinSort.setOnItemSelectedListener(new ApprovalSortListener(this));
            tvDateRange.setOnClickListener(new DatePickerClickListener(this));
            btnSearch.setOnClickListener(new SearchSubmitListener(this, dialog));

            dialog.show();
        });
    }

    /**
     * Walks the top-level fields of a JSON error body and appends text to errorMessages: the
     * message value, each array value on a new line with its brackets stripped, and, through
     * recursion, the same for the fields of errors. It returns the whole builder, so callers reset
     * it first. For example, {"message":"Bad","errors":{"date":["required"]}} gives "Bad", then a
     * new line with "required", both still quoted; the caller removes the quotes.
     */
    public String parseErrorMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call appends to the same builder, so its return value is not
                // needed.
                parseErrorMessages(field.getValue().toString());
            }
            // Only values whose JSON text starts with a bracket, that is arrays, are appended
            // here.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }
        return errorMessages.toString();
    }

    /**
     * Loads page pageNumber for endless scrolling and appends it to the existing adapter, whereas
     * refreshApprovals replaces the adapter. The two branches differ only in the endpoint: the
     * full list, or the filtered one with idRef.
     */
    final void fetchApprovals(String searchQuery, String dateRange, String sortColumn, String sortOrder, String idRef){
        if (idRef.equals("")) {
            // The column list and date column are fixed; only the page, query text, date range and
            // sort vary between calls.
            apiService.getApprovalList("GET", apiToken, String.valueOf(pageNumber), "employee.employee_code, employee.employee_name, department_name, " +
                            "level_name, shift_request_code", searchQuery, "shift_switch_request.shift_request_date", dateRange,
                    sortColumn, sortOrder).enqueue(new Callback<ShiftChangeRequestPageResponse>() {
                @Override
                public void onResponse(Call<ShiftChangeRequestPageResponse> call, Response<ShiftChangeRequestPageResponse> response) {
                    // With no body, the footer shows the response's status message instead of new
                    // rows.
                    if (response.body() == null) {
                        adapter.setProgressVisible(true, response.message());
                        return;
                    }

                    // The loading footer is removed before the new rows are added, then shown
                    // again below them if more pages remain.
                    adapter.hideFooter();
                    adapter.release();
                    isLoading = false;

                    List<ShiftChangeRequest> datas = response.body().getResponses().getData();

                    adapter.addItems(datas);

                    int current_page = response.body().getResponses().getCurrentPage();
                    int last_page = response.body().getResponses().getLastPage();

                    // For example, current page 2 of last page 3 keeps the footer, while page 3 of
                    // 3 sets isLastPage, which ShiftScrollPager reports through its isLastPage.
                    if (current_page < last_page) {
                        adapter.showFooter();
                    } else {
                        if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                            isLastPage = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<ShiftChangeRequestPageResponse> call, Throwable t) {
                    t.printStackTrace();
                    // A failed page request shows the exception message in the footer.
                    adapter.setProgressVisible(true, t.getMessage());
                }
            });
        }else {
            // Uses the same handling as the branch above, on the filtered endpoint with idRef.
            apiService.getApprovalListFiltered("GET", apiToken, String.valueOf(pageNumber), "employee.employee_code, employee.employee_name, department_name, " +
                            "level_name, shift_request_code", searchQuery, "shift_switch_request.shift_request_date", dateRange,
                    sortColumn, sortOrder, idRef).enqueue(new Callback<ShiftChangeRequestPageResponse>() {
                @Override
                public void onResponse(Call<ShiftChangeRequestPageResponse> call, Response<ShiftChangeRequestPageResponse> response) {
                    if (response.body() == null) {
                        adapter.setProgressVisible(true, response.message());
                        return;
                    }

                    adapter.hideFooter();
                    adapter.release();
                    isLoading = false;

                    List<ShiftChangeRequest> datas = response.body().getResponses().getData();

                    adapter.addItems(datas);

                    int current_page = response.body().getResponses().getCurrentPage();
                    int last_page = response.body().getResponses().getLastPage();

                    if (current_page < last_page) {
                        adapter.showFooter();
                    } else {
                        if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                            isLastPage = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<ShiftChangeRequestPageResponse> call, Throwable t) {
                    t.printStackTrace();
                    adapter.setProgressVisible(true, t.getMessage());
                }
            });
        }
    }

    /**
     * Starts a fresh first-page load. It shows the loading dialog, gives the list a new layout
     * manager, resets pageNumber and isLastPage, stores the request in call, and hands it to a
     * ShiftLoadCallback that carries the query values for later pages.
     */
    void refreshApprovals(String searchQuery, String dateRange, String sortColumn, String sortOrder, String idRef) {
        showLoadingDialog();

        // ShiftLoadCallback later builds its pager on this layoutManager field, so the field is
        // replaced before the request goes out.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        pageNumber = 1;
        isLastPage = false;

        if (idRef.equals("")) {
            // The page argument is the literal "1", matching the pageNumber reset above.
            call = apiService.getApprovalList("GET", apiToken, "1", "employee.employee_code, employee.employee_name, department_name, " +
                    "level_name, shift_request_code", searchQuery, "shift_switch_request.shift_request_date", dateRange,
                    sortColumn, sortOrder);
        }else {
            call = apiService.getApprovalListFiltered("GET", apiToken, "1", "employee.employee_code, employee.employee_name, department_name, " +
                    "level_name, shift_request_code", searchQuery, "shift_switch_request.shift_request_date", dateRange,
                    sortColumn, sortOrder, idRef);
        }

        call.enqueue(new ShiftLoadCallback(this, idRef, searchQuery, dateRange, sortColumn, sortOrder));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        String date;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date selectedStartDate = null;
        Date selectedEndDate = null;

        try {
            selectedStartDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            selectedEndDate = dateFormat.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The text is shown in the dialog and saved in dateRangeInput for the next time the dialog
        // opens; the dateRange query field is not changed here.
        date = dateFormat.format(selectedStartDate) + " - " + dateFormat.format(selectedEndDate);
        selectedDateRange = date;
        tvDateRange.setText(date);
        dateRangeInput = date;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
