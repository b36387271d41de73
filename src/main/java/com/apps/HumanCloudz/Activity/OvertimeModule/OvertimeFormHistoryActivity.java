/*
 * Shows the user's overtime letter history as a paged list with search, date-range and sort
 * filters, and downloads selected columns of it. onCreate reads localized labels from a Realm
 * record and the API token from preferences, sets the default filter and calls loadHistory for
 * page 1. HistoryCallback handles that reply and builds the adapter. LoadMoreListener advances
 * pageNumber and calls loadPage, which appends further pages to the same adapter. The active
 * filter fields searchKeyword, dateRange, sortBy and sortOrder feed every request. The filter
 * dialog keeps its own inputs, searchText, dateRangeValue and sortIndex, which become active when
 * Search is pressed, while sort-order buttons and date picks write the active fields at once.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.overtime.OvertimeHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import app.overtime.EmployeeResponse;
import app.overtime.Overtime;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the picked date range through onDateSet, and re-requests the current page through
 * RefreshListener's onRefresh.
 */
public class OvertimeFormHistoryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        RefreshListener {

    /**
     * These are reassigned each time the download dialog opens, so they always point at the views
     * of the most recent dialog.
     */
    CheckBox selectAllCheckBox, typeCheckBox, dateCheckBox, holidayCheckBox, calcTypeCheckBox, hoursCheckBox,
            extraMealCheckBox, descriptionCheckBox, minutesCheckBox, backupNameCheckBox, employeeCodeCheckBox,
            employeeNameCheckBox, approverNameCheckBox, approveStatusCheckBox;

    //Spinner
    Spinner filterSpinner, sortSpinner;

    //Button
    Button dialogDownloadButton, searchButton;
    /**
     * Shared buffer that collectErrorMessages appends to. Callers must reset it before each error,
     * or text from earlier errors remains in the result.
     */
    StringBuilder errorBuilder = new StringBuilder();
    LinearLayout descButton, ascButton;
    ImageView descIcon, ascIcon;
    TextView descLabel, ascLabel, sortLabel, filterLabel, dateRangeLabel, dateRangeText;
    TextInputEditText searchInput;
    ImageView clearSearchButton;
    /**
     * Replaced by a new dialog on every showLoadingDialog call. The response callbacks dismiss
     * whichever instance is current.
     */
    ProgressDialog loadingDialog;
    /**
     * Display column names ticked in the download dialog, rebuilt on each Download click and
     * cleared when the dialog closes.
     */
    ArrayList<String> selectedColumns;
    RelativeLayout rootLayout;
    //Back Button
    ImageView backButton, noDataView;
    TextView titleView;

    //FIlter Icon
    ImageView filterButton, downloadIcon;

    //Recycler View
    RecyclerView historyList;

    //Adapter
    OvertimeHistoryAdapter adapter;

    //Retrofit
    private HrService apiClient;
    /**
     * tokenBody is built once in onCreate. The other bodies are rebuilt each time the download
     * dialog opens, from the active filters at that moment.
     */
    RequestBody tokenBody, columnValueBody, columnsBody, dateColumnBody, searchBody, 
            dateRangeBody, sortColumnBody, sortOrderBody;
    /**
     * Latest first-page request. HistoryCallback checks that it is not canceled before touching
     * the views.
     */
    Call pendingCall;
    //Pagination
    LinearLayoutManager layoutManager;
    /**
     * One-based number of the page most recently requested. loadHistory resets it to 1, and
     * LoadMoreListener increments it before each loadPage call.
     */
    int pageNumber = 1;
    /**
     * Cleared only when loadPage receives a successful page, so after a failed page it stays true
     * until a retry succeeds.
     */
    boolean isLoadingMore = false;
    /**
     * Set when a page reply reports its current page equal to the last page, and reset by
     * loadHistory.
     */
    boolean isLastPage = false;
    /**
     * Multipart fields named column[0], column[1] and so on, in the order the columns were added.
     * LinkedHashMap keeps that order when the map is sent.
     */
    LinkedHashMap<String, RequestBody> columnParams = new LinkedHashMap<>();
    //Realm
    Realm realm;

    //SwipeRefresh
    SwipeRefreshLayout refreshLayout;

    //Variable
    SharedPreferences prefs;
    /**
     * Active filter used by every list request. apiToken is read from preferences in onCreate and
     * sent on each request.
     */
    String  apiToken, searchKeyword, dateRange, sortBy, sortOrder;

    /**
     * Realm record with id 1 holding translated labels. Each label read from it falls back to an
     * English default when its getter returns null.
     */
    CloudRecord languageStrings;
    /**
     * Inputs of the filter dialog, kept so they reappear when it is reopened. An empty string
     * means not set, and sortIndex 0 is the first sort option.
     */
    String searchText = "";
    String dateRangeValue = "";
    int sortIndex = 0;

    /**
     * Shows a new non-cancelable progress dialog, so the user cannot back out of it. It stays up
     * until a first-page reply or failure dismisses it.
     */
    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Highlights the descending button with a blue background, white icon and white label, and
     * greys out the ascending button. The version checks choose setBackgroundDrawable below Jelly
     * Bean and the theme-aware getDrawable from Lollipop.
     */
    void applyDescSortStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descButton.setBackgroundDrawable(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_desc_blue));
        } else {
            descButton.setBackground(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(OvertimeFormHistoryActivity.this,R.color.putih));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascButton.setBackgroundDrawable(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_asc_grey));
        } else {
            ascButton.setBackground(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(OvertimeFormHistoryActivity.this,R.color.color_text_searc_grey));
        }
    }

    /**
     * A result with request code 1 and RESULT_OK reloads the list from page 1 with the active
     * filters, but only when value_code says an item was deleted or edited.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Any other value_code string falls through both cases and changes nothing.
                    switch (result.getStringExtra("value_code")) {
                        case "delete_success":
                        case "edited_success":
                            loadHistory(searchKeyword, dateRange, sortBy, sortOrder);
                            break;
                    }
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_form_history);

        //Initialize Realm instance
        Realm.init(OvertimeFormHistoryActivity.this);
        // When the stored schema no longer matches, Realm deletes the local file instead of
        // migrating it, so the label record can be lost until it is stored again.
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());

        //Get the record holding the localized labels
        realm = Realm.getDefaultInstance();
        // Only the record with id 1 is used for labels.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        languageStrings = labelQuery.findFirst();

        //Initialize Shared Preferences
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        prefs.getString("login_id", "");

        //Initialize Retrofit instance
        apiClient = HrApiFactory.create(OvertimeFormHistoryActivity.this);

        final Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        c.get(Calendar.MONTH);
        c.get(Calendar.DAY_OF_MONTH);

        //Activity Widgets
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title);
        filterButton = findViewById(R.id.main_item_ic);
        downloadIcon = findViewById(R.id.iv_download);
        noDataView = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);
        rootLayout = findViewById(R.id.root_layout);

        //Variables
        selectedColumns = new ArrayList<>();

        backButton.setOnClickListener(view -> finish());

        // With no stored History label, the title reads History.
        titleView.setText(languageStrings.getHistory() == null ? "History" : languageStrings.getHistory());

        refreshLayout = findViewById(R.id.srl_history);

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);

        apiToken = prefs.getString("api_token", "");
        // The token body is built once here and shared by every download request this activity
        // sends.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        // Default filter: no search text, no date range, newest created first.
        searchKeyword = "";
        dateRange = "";
        sortBy = "overtime_letter.created_at";
        sortOrder = "desc";

        // The first page is requested as soon as the views exist. The adapter is only built when
        // the reply arrives.
        loadHistory(searchKeyword, dateRange, sortBy, sortOrder);

        // A swipe restarts from page 1 with the active filters, replacing the adapter instead of
        // appending.
        refreshLayout.setOnRefreshListener(() ->
                loadHistory(searchKeyword, dateRange, sortBy, sortOrder));

        // Builds a new column-choice dialog each time the icon is tapped, and rebinds all checkbox
        // fields to its views.
        downloadIcon.setOnClickListener(v -> {
            final Dialog downloadColumnDialog = new Dialog(OvertimeFormHistoryActivity.this);
            downloadColumnDialog.setContentView(R.layout.dialog_download_overtime);
            downloadColumnDialog.setTitle(languageStrings.getChooseFieldToDownload() ==
                    null ? "Choose Field To Download" : languageStrings.getChooseFieldToDownload());
            //Dynamically set the height and width of the dialog
            Window window = downloadColumnDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // This column string is the same one loadHistory and loadPage send with list requests.
            columnsBody = RequestBody.create(MediaType.parse("text/plain"),
                    "overtime_letter.overtime_description, overtime_calc_type.param_name, " +
                            "overtime_type.param_name, employee_backup.employee_name");

            dateColumnBody =
                    RequestBody.create(MediaType.parse("text/plain"), "overtime_date");

            // Search, date range and sort are copied from the active filters when the dialog
            // opens, so the download uses the same filter as the list.
            searchBody = RequestBody.create(MediaType.parse("text/plain"), searchKeyword);
            dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);

            sortColumnBody = RequestBody.create(MediaType.parse("text/plain"), sortBy);
            sortOrderBody = RequestBody.create(MediaType.parse("text/plain"), sortOrder);

            selectAllCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_select_all);
            typeCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_type);
            dateCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_date);
            holidayCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_holiday);
            calcTypeCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_calc_type);
            hoursCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_hours);
            extraMealCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_extra_meal);
            descriptionCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_description);
            employeeCodeCheckBox = downloadColumnDialog.findViewById(R.id.cb_employee_code);
            employeeNameCheckBox = downloadColumnDialog.findViewById(R.id.cb_employee_name);
            approverNameCheckBox = downloadColumnDialog.findViewById(R.id.cb_current_approver_name);
            approveStatusCheckBox = downloadColumnDialog.findViewById(R.id.cb_approve_status_name);
            minutesCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_minutes);
            backupNameCheckBox = downloadColumnDialog.findViewById(R.id.cb_overtime_backup_name);
            dialogDownloadButton = downloadColumnDialog.findViewById(R.id.btn_download_overtime_dialog);

            selectAllCheckBox.setText(languageStrings.getSelectAll() ==
                    null ? "Select All" : languageStrings.getSelectAll());
            employeeCodeCheckBox.setText(languageStrings.getEmployeeCode() ==
                    null ? "Employee Code" : languageStrings.getEmployeeCode());
            employeeNameCheckBox.setText(languageStrings.getEmployeeName() ==
                    null ? "Employee Name" : languageStrings.getEmployeeName());
            typeCheckBox.setText(languageStrings.getOvertimeType() ==
                    null ? "Overtime Type" : languageStrings.getOvertimeType());
            dateCheckBox.setText(languageStrings.getOvertimeDate() ==
                    null ? "Overtime Date" : languageStrings.getOvertimeDate());
            holidayCheckBox.setText(languageStrings.getIsHoliday() ==
                    null ? "Is Holiday" : languageStrings.getIsHoliday());
            calcTypeCheckBox.setText(languageStrings.getCalcType() ==
                    null ? "Calc Type" : languageStrings.getCalcType());
            hoursCheckBox.setText(languageStrings.getOvertimeHour() ==
                    null ? "Overtime Hour" : languageStrings.getOvertimeHour());
            minutesCheckBox.setText(languageStrings.getOvertimeMinute() ==
                    null ? "Overtime Minute" : languageStrings.getOvertimeMinute());
            extraMealCheckBox.setText(languageStrings.getIsExtraMealFee() ==
                    null ? "Is Extra Meal Fee" : languageStrings.getIsExtraMealFee());
            backupNameCheckBox.setText(languageStrings.getEmployeeBackup() ==
                    null ? "Employee Backup" : languageStrings.getEmployeeBackup());
            descriptionCheckBox.setText(languageStrings.getOvertimeDescription() ==
                    null ? "Overtime Description" : languageStrings.getOvertimeDescription());
            approverNameCheckBox.setText(languageStrings.getCurrentApproverName() ==
                    null ? "Current Approver Name" : languageStrings.getCurrentApproverName());
            approveStatusCheckBox.setText(languageStrings.getApprovalStatus() ==
                    null ? "Approval Status" : languageStrings.getApprovalStatus());
            dialogDownloadButton.setText(languageStrings.getDownload() == null ? "Download" :
                    languageStrings.getDownload());

            // Select All pushes its own state onto all thirteen column boxes. Ticking or unticking
            // a single box does not change Select All.
            selectAllCheckBox.setOnClickListener(view -> {
                if (selectAllCheckBox.isChecked()) {
                    typeCheckBox.setChecked(true);
                    dateCheckBox.setChecked(true);
                    holidayCheckBox.setChecked(true);
                    calcTypeCheckBox.setChecked(true);
                    hoursCheckBox.setChecked(true);
                    extraMealCheckBox.setChecked(true);
                    descriptionCheckBox.setChecked(true);
                    minutesCheckBox.setChecked(true);
                    backupNameCheckBox.setChecked(true);
                    employeeCodeCheckBox.setChecked(true);
                    employeeNameCheckBox.setChecked(true);
                    approverNameCheckBox.setChecked(true);
                    approveStatusCheckBox.setChecked(true);
                } else {
                    typeCheckBox.setChecked(false);
                    dateCheckBox.setChecked(false);
                    holidayCheckBox.setChecked(false);
                    calcTypeCheckBox.setChecked(false);
                    hoursCheckBox.setChecked(false);
                    extraMealCheckBox.setChecked(false);
                    descriptionCheckBox.setChecked(false);
                    minutesCheckBox.setChecked(false);
                    backupNameCheckBox.setChecked(false);
                    employeeCodeCheckBox.setChecked(false);
                    employeeNameCheckBox.setChecked(false);
                    approverNameCheckBox.setChecked(false);
                    approveStatusCheckBox.setChecked(false);
                }
            });

            dialogDownloadButton.setOnClickListener(view -> {
                // Both collections are cleared first, so a second click never keeps names or
                // column[n] keys from the previous click.
                selectedColumns.clear();
                columnParams.clear();
                // The order of these checks fixes the index each column gets. Employee code comes
                // first and approval status last, whatever order the boxes appear in on screen.
                if (employeeCodeCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_employee_code));
                }
                if (employeeNameCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_employee_name));
                }
                if (typeCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_type));
                }
                if (dateCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_date));
                }
                if (holidayCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_holiday));
                }
                if (hoursCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_hours));
                }
                if (minutesCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_minutes));
                }
                if (calcTypeCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_calc_type));
                }
                if (extraMealCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_is_extra_meal));
                }
                if (backupNameCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_employee_backup_name));
                }
                if (descriptionCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_description));
                }
                if (approverNameCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_current_approver_name));
                }
                if (approveStatusCheckBox.isChecked()) {
                    selectedColumns.add(getString(R.string.overtime_approve_status_name));
                }

                Snackbar.make(rootLayout, "Download started",
                        Snackbar.LENGTH_LONG).show();

                // If only employee name and overtime date are ticked, this makes column[0] the
                // employee name value and column[1] the overtime date value. With nothing ticked,
                // the map stays empty.
                for (int i = 0; i < selectedColumns.size(); i++) {
                    columnValueBody =
                            RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                    columnParams.put("column[" + i + "]", columnValueBody);
                }

                // The reply goes to HistoryDownloadCallback, which receives this activity and the
                // open dialog.
                apiClient.downloadOvertimeLetter(columnParams, tokenBody,
                        columnsBody, dateColumnBody, searchBody, dateRangeBody, sortColumnBody, sortOrderBody).enqueue(new HistoryDownloadCallback(this, downloadColumnDialog));
            });

            // Closing the dialog clears the chosen columns, so the next dialog starts with an
            // empty selection.
            downloadColumnDialog.setOnDismissListener(dialog -> {
                selectedColumns.clear();
                columnParams.clear();
            });
            downloadColumnDialog.show();
        });

        filterButton.setOnClickListener(view -> {
            final Dialog filterDialog = new Dialog(OvertimeFormHistoryActivity.this);
            filterDialog.setContentView(R.layout.search_modal_new);
            // A fully transparent background lets only the layout's own shapes show around the
            // dialog.
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            // Get view references
            filterLabel        = filterDialog.findViewById(R.id.lang_filter_tv);
            filterSpinner      = filterDialog.findViewById(R.id.spin_filter);
            sortLabel          = filterDialog.findViewById(R.id.lang_sort_tv);
            sortSpinner        = filterDialog.findViewById(R.id.spin_sort);
            dateRangeLabel     = filterDialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText      = filterDialog.findViewById(R.id.txtdate_range);
            searchInput        = filterDialog.findViewById(R.id.txtsearch);
            clearSearchButton  = filterDialog.findViewById(R.id.clear_search);
            searchButton       = filterDialog.findViewById(R.id.btnSearch);
            descButton         = filterDialog.findViewById(R.id.desc_action);
            ascButton          = filterDialog.findViewById(R.id.asc_action);
            descIcon           = filterDialog.findViewById(R.id.iv_desc_icon);
            ascIcon            = filterDialog.findViewById(R.id.iv_asc_icon);
            descLabel          = filterDialog.findViewById(R.id.tv_desc_label);
            ascLabel           = filterDialog.findViewById(R.id.tv_asc_label);

            // Visibility
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            // Set localized text
            searchInput.setHint(languageStrings.getSearch() == null ? "Search" : languageStrings.getSearch());
            searchButton.setText(languageStrings.getSearch() == null ? "Search" : languageStrings.getSearch());
            descLabel.setText(languageStrings.getDescending() == null ? "Descending" : languageStrings.getDescending());
            ascLabel.setText(languageStrings.getAscending() == null ? "Ascending" : languageStrings.getAscending());
            filterLabel.setText(languageStrings.getFilter() == null ? "Filter" : languageStrings.getFilter());
            sortLabel.setText(languageStrings.getSort() == null ? "Sort" : languageStrings.getSort());
            dateRangeLabel.setText(languageStrings.getDateRange() == null ? "Date Range" : languageStrings.getDateRange());
            // The date placeholder adds two dots to the translated label, or reads Date.. when no
            // label is stored.
            dateRangeText.setText(languageStrings.getDate() == null ? "Date.." : languageStrings.getDate() + "..");

            // Spinner options
            String[] sortOptions = {
                    languageStrings.getTimeCreated()          == null ? "Time Created"       : languageStrings.getTimeCreated(),
                    languageStrings.getEmployeeCode()         == null ? "Employee Code"      : languageStrings.getEmployeeCode(),
                    languageStrings.getEmployeeName()         == null ? "Employee Name"      : languageStrings.getEmployeeName(),
                    languageStrings.getOvertimeType()         == null ? "Overtime Type"       : languageStrings.getOvertimeType(),
                    languageStrings.getOvertimeDate()         == null ? "Overtime Date"       : languageStrings.getOvertimeDate(),
                    languageStrings.getIsHoliday()            == null ? "Is Holiday"          : languageStrings.getIsHoliday(),
                    languageStrings.getOvertimeHour()         == null ? "Overtime Hour"       : languageStrings.getOvertimeHour(),
                    languageStrings.getOvertimeMinute()       == null ? "Overtime Minute"     : languageStrings.getOvertimeMinute(),
                    languageStrings.getCalcType()             == null ? "Calc Type"           : languageStrings.getCalcType(),
                    languageStrings.getIsExtraMealFee()       == null ? "Is Extra Meal Fee"   : languageStrings.getIsExtraMealFee(),
                    languageStrings.getEmployeeBackup()       == null ? "Employee Backup"     : languageStrings.getEmployeeBackup(),
                    languageStrings.getOvertimeDescription()  == null ? "Overtime Description": languageStrings.getOvertimeDescription(),
                    languageStrings.getCurrentApproverName()  == null ? "Current Approver Name": languageStrings.getCurrentApproverName(),
                    languageStrings.getApprovalStatus()       == null ? "Approval Status"     : languageStrings.getApprovalStatus()
            };
            ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(
                    OvertimeFormHistoryActivity.this,
                    android.R.layout.simple_spinner_dropdown_item,
                    sortOptions
            );
            sortSpinner.setAdapter(sortAdapter);

            // Restore state
            if (!searchText.equals("")) {
                searchInput.setText(searchText);
            }
            if (!dateRangeValue.equals("")) {
                dateRangeText.setText(dateRangeValue);
            }
            // Any sortOrder other than desc is shown with the ascending style.
            if (sortOrder.equals("desc")) {
                applyDescSortStyle();
            } else {
                applyAscSortStyle();
            }

            // Sort order buttons
            descButton.setOnClickListener(v -> {
                sortOrder = "desc";
                applyDescSortStyle();
            });
            ascButton.setOnClickListener(v -> {
                sortOrder = "asc";
                applyAscSortStyle();
            });

            // Clear search
            clearSearchButton.setOnClickListener(v -> {
                searchText     = "";
                dateRangeValue = "";
                sortIndex  = 0;
                sortSpinner.setSelection(sortIndex);
                searchInput.setText(searchText);
                dateRangeText.setText(languageStrings.getDate() == null ? "Date.." : languageStrings.getDate() + "..");
                sortOrder = "desc";
                applyDescSortStyle();
            });

            // Date range picker
            dateRangeText.setOnClickListener(v -> {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dialog = DatePickerDialog.newInstance(
                        OvertimeFormHistoryActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dialog.show(getFragmentManager(), "TimePickerDialog");
            });

            // Sort spinner listener
            sortSpinner.setSelection(sortIndex);
            sortSpinner.setOnItemSelectedListener(
                    new FilterSelectionListener(OvertimeFormHistoryActivity.this)
            );

            // Apply search
            searchButton.setOnClickListener(v -> {
                // Pressing Search copies the dialog's text and date range into the active filter
                // fields, then reloads from page 1.
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                searchKeyword = searchText;
                dateRange = dateRangeValue;
                loadHistory(searchText, dateRangeValue, sortBy, sortOrder);
                filterDialog.dismiss();
            });

            filterDialog.show();
        });
    }

    @Override
    public void onRefresh() {
        loadPage(searchKeyword, dateRange, sortBy, sortOrder);
    }

    // Collects the "message" and "errors" contents of an error response into errorBuilder
    public String collectErrorMessages(String jsonString) throws IOException {
        // Parses with Jackson. Any text that is not valid JSON makes readTree throw an IOException
        // to the caller.
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);

        JsonNode rootNode = mapper.readTree(jsonString);

        // For the body {"message":"Invalid","errors":{"name":["required"]}}, message appends
        // "Invalid" with its quotes. The recursion into errors then appends a line separator and
        // "required" with its quotes. HistoryCallback later strips the quotes.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (Objects.equals(field.getKey(), "message")) {

                errorBuilder.append(field.getValue().toString());
            }
            if (Objects.equals(field.getKey(), "errors")) {

                collectErrorMessages(field.getValue().toString());
            }
            // Arrays are detected by their first serialized character. Their brackets are removed
            // and the elements are kept on a new line. Object and string values start with a brace
            // or a quote and are skipped here.
            if (field.getValue().toString().substring(0, 1).equals("[")) {

                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString()
                        .replace("[", "")
                        .replace("]", ""));
            }
        }

        // Returns the whole buffer, including anything appended before this call and by nested
        // calls.
        return errorBuilder.toString();
    }

    /**
     * Restarts the list from page 1 with the given filter. It shows the loading dialog, installs a
     * new layout manager, resets the paging state and stores the request in pendingCall before
     * sending it.
     */
    private void loadHistory(String search, String dateRange, String sortColumn, String sortOrder) {
        showLoadingDialog();

        // A new layout manager is created each time, and the LoadMoreListener built for this load
        // uses it.
        layoutManager = new LinearLayoutManager(OvertimeFormHistoryActivity.this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        pageNumber = 1;
        isLastPage = false;
        // The page is always the literal 1 here, matching the pageNumber reset just above.
        pendingCall = apiClient.getOvertimeLetterList("GET", apiToken, "1",
                "overtime_letter.overtime_description, overtime_calc_type.param_name, " +
                        "overtime_type.param_name, employee_backup.employee_name",
                search, "overtime_date", dateRange, sortColumn, sortOrder);
        pendingCall.enqueue(new HistoryCallback(this, search, dateRange, sortColumn, sortOrder));
    }

    /**
     * Requests the page in pageNumber and appends it to the existing adapter. It needs adapter to
     * be set already, which HistoryCallback does on the first page. Its column list matches the
     * one loadHistory sends.
     */
    final void loadPage(String search, String dateRange, String sortColumn, String sortOrder) {
        // The page number is read when the request is built, so a retry after a failure asks for
        // the same page.
        apiClient.getOvertimeLetterList("GET", apiToken, String.valueOf(pageNumber),
                "overtime_letter.overtime_description, overtime_calc_type.param_name, " +
                        "overtime_type.param_name, employee_backup.employee_name", search, "overtime_date", dateRange, sortColumn, sortOrder).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(@NonNull Call<EmployeeResponse> call, @NonNull Response<EmployeeResponse> response) {

                if (response.isSuccessful()) {

                    // The load-more row is removed before the new items are added, so it never
                    // ends up between two pages.
                    adapter.removeLoadMoreItem();
                    adapter.resetLoadMore();
                    isLoadingMore = false;

                    List<Overtime> responseItems = response.body().getResponses().getData();

                    adapter.addItems(responseItems);

                    // With current page 2 and last page 4, the load-more row is added back. With 4
                    // and 4, isLastPage becomes true, and the listener stops asking for more.
                    if (response.body().getResponses().getCurrentPage() <
                            response.body().getResponses().getLastPage()) {

                        adapter.addLoadMoreItem();
                    }
                    else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {

                        isLastPage = true;
                    }
                } else {
                    // A failed page keeps the load-more row and shows a retry with the server's
                    // status message. isLoadingMore stays true.
                    adapter.setRetryVisible(true, response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<EmployeeResponse> call, @NonNull final Throwable t) {
                // A network failure also shows the retry, with the exception's message.
                t.printStackTrace();
                adapter.setRetryVisible(true, t.getMessage());
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view,
                          int yearStart, int monthStart, int dayStart,
                          int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateRangeStart = null;
        Date dateRangeEnd = null;
        try {
            // The picker's months are zero-based, so one is added. A month of 0 and a day of 5
            // give "-1-5", which the parse and format round trip turns into "-01-05".
            dateRangeStart = sdf.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            dateRangeEnd = sdf.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateRange = sdf.format(dateRangeStart) + " - " + sdf.format(dateRangeEnd);
        dateRangeText.setText(dateRange);
        dateRangeValue = dateRange;
    }

    /**
     * Mirror of applyDescSortStyle: it highlights the ascending button and greys out the
     * descending one, using the same version checks.
     */
    void applyAscSortStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descButton.setBackgroundDrawable(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_desc_grey));
        } else {
            descButton.setBackground(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(OvertimeFormHistoryActivity.this,R.color.color_text_searc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascButton.setBackgroundDrawable(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_asc_blue));
        } else {
            ascButton.setBackground(ContextCompat.getDrawable(OvertimeFormHistoryActivity.this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(OvertimeFormHistoryActivity.this,R.color.putih));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate. The languageStrings record comes from that
        // instance and should not be read after this.
        if (realm != null) {
            realm.close();
        }
    }
}
