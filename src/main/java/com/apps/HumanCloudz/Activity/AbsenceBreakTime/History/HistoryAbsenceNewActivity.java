/*
 * Shows attendance history fetched with the stored API token as a paged list, with a filter dialog
 * for search text, date range and sort, and a dialog that requests a download of chosen columns.
 * resetAndLoad fetches page 1 and hands the reply to ResponseCallback, which builds a fresh
 * adapter and, when more pages exist, attaches a PaginationScrollListener that calls
 * fetchAttendance for each later page. The page, isLoading and isLastPage fields are shared by
 * these three classes and tie scroll events to requests. Display labels come from a locally stored
 * record, with English fallbacks wherever a label is null.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.adapter.attendance.AttendanceHistoryAdapter;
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

import m.attendance.Attendance;
import m.attendance.PagedResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDateSetListener so a range picker can report to onDateSet, and RefreshListener so
 * onRefresh can request the current page again.
 */
public class HistoryAbsenceNewActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {
    ImageView backButton, noDataImage, downloadImage, filterButton;
    TextView dateRangeText, sortLabel, filterLabel, dateRangeLabel;
    /**
     * Last range chosen in the picker. It is kept so that reopening the filter dialog shows it and
     * copies it back into dateRange; empty means no range has been chosen.
     */
    String dateRangeValue = "";
    Spinner filterSpinner, sortSpinner;
    TextInputEditText searchInput;
    ImageView clearSearchButton;
    Button searchButton;
    /**
     * Written back into the search box each time the filter dialog opens; empty leaves the box
     * blank.
     */
    String searchText = "";
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayoutManager layoutManager;
    RelativeLayout reloadLayout;
    /**
     * Spinner position restored when the filter dialog opens; it indexes the sortArray built
     * there, so 0 is that array's first entry.
     */
    int sortSelection = 0;
    ProgressBar progressBar;
    private HrService apiService;
    /**
     * Query state read by later loads and by the download request; the filter dialog's toggles
     * change sortOrder directly.
     */
    String searchQuery;
    String dateRange;
    String sortColumn;
    String sortOrder;
    /**
     * The latest first-page request; ResponseCallback drops replies once this call is cancelled.
     */
    Call<PagedResponse> currentCall;
    /**
     * parseErrors and its recursive calls all append here; callers replace it with a new builder
     * before each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();
    SharedPreferences prefs;
    String apiToken;
    /**
     * Page number sent by fetchAttendance. resetAndLoad puts it back to 1, and the scroll listener
     * increments it before each further request.
     */
    int page = 1;
    RequestBody tokenBody;
    /**
     * Set by the scroll listener when it asks for a page and cleared when that page arrives; the
     * listener reads it through isLoading().
     */
    boolean isLoading = false;
    /**
     * True once a reply shows its current page equals the last page; resetAndLoad clears it.
     */
    boolean isLastPage = false;
    /**
     * Replaced by ResponseCallback with a new instance on each non-empty first page, and null
     * before that.
     */
    AttendanceHistoryAdapter adapter;
    AttendanceModule attendanceModule;


    LinearLayout descLayout;
    LinearLayout ascLayout;
    ImageView descIcon;
    ImageView ascIcon;

    TextView descLabel;
    TextView ascLabel;

    RequestBody fieldsBody, dateBody, searchBody, dateRangeBody, sortByBody, sortOrderBody, columnBody;
    Button downloadButton;
    CheckBox selectAllCheckBox;
    CheckBox dateCheckBox;
    CheckBox checkInCheckBox;
    CheckBox checkOutCheckBox;
    CheckBox locationInCheckBox;
    CheckBox locationOutCheckBox;
    CheckBox descriptionCheckBox;
    CheckBox approverCheckBox;
    CheckBox approveStatusCheckBox;
    /**
     * Server column names chosen in the download dialog, in checkbox order.
     */
    ArrayList<String> selectedColumns;
    /**
     * Maps part names column[i] to those column names; insertion order keeps each index matching
     * selectedColumns.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();

    RelativeLayout rootLayout;

    Realm realm;
    /**
     * Label record read from Realm with id 1. Any getter may return null, and each use then falls
     * back to a built-in English text.
     */
    CloudRecord labels;

    @Override
    public void onRefresh() {
        // Requests the current page again without changing page, using an empty search and the
        // current date range and sort; fetchAttendance's callback appends the reply.
        fetchAttendance("", dateRange, sortColumn, sortOrder);
    }

    /**
     * Styles the sort toggle in the filter dialog with ascending active: descending gets the grey
     * shape, icon and text colour, ascending the blue shape with a white icon and text. The view
     * fields are only set when the filter dialog opens, so this must not run before that.
     */
    void showAscendingSelected() {
        // setBackground needs JELLY_BEAN, so older versions use setBackgroundDrawable; the
        // theme-aware getDrawable overload needs LOLLIPOP.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey,
                    getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        //get ASC Layout
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }
        // get ASC Icon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white,
                    getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        // get ASC Label
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Mirror of showAscendingSelected: descending is blue with a white icon and text, ascending
     * grey.
     */
    void showDescendingSelected() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white,
                    getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

        //get ASC Layout
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }
        // get ASC Icon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey,
                    getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        // get ASC Label
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    /**
     * Shows only the progress bar, hiding the list, the reload panel and the empty-state image;
     * ResponseCallback hides the bar again when the first page answers.
     */
    void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataImage.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under request code 1 with value_code delete_success or edited_success
        // reloads the list from page 1, so it shows the changed record; any other result leaves
        // the list as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String valueCode = data.getStringExtra("value_code");
                switch (valueCode) {
                    case "delete_success":
                    case "edited_success":
                        resetAndLoad("", dateRange, sortColumn, sortOrder);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_absence_new);
        // load the translated labels
        Realm.init(this);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        realm = Realm.getDefaultInstance();
        // Labels come from the record whose id is 1. The code below uses it without a null check,
        // so that record must already exist.
        RealmQuery<CloudRecord> records = realm.where(CloudRecord.class);
        records.equalTo("id", 1);
        labels = records.findFirst();
        TextView headerTitle = findViewById(R.id.textView11);
        headerTitle.setText(labels.getHistoryLabel() == null ? "History" : labels.getHistoryLabel());
        Calendar todays = Calendar.getInstance();
        int years = todays.get(Calendar.YEAR);
        int months = todays.get(Calendar.MONTH);
        int days = todays.get(Calendar.DATE);

        // The token is read once from the HCIPref preferences, defaulting to an empty string, and
        // wrapped as a text/plain part that every download request reuses.
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        filterButton = findViewById(R.id.main_item_ic);


        noDataImage = findViewById(R.id.image_no_data);
        downloadImage = findViewById(R.id.iv_download);

        backButton = findViewById(R.id.back_button_history_absence);
        swipeRefresh = findViewById(R.id.srl_history_absen);
        recyclerView = findViewById(R.id.lv_history);
        reloadLayout = findViewById(R.id.rl_reload_history_absence);
        progressBar = findViewById(R.id.pb_history);
        rootLayout = findViewById(R.id.root_layout);


        // The service must exist before resetAndLoad, which uses it straight away.
        apiService = HrApiFactory.create(getApplicationContext());
        showProgress();

        // Defaults for the first load: no search, no date range, newest created first.
        searchQuery = "";
        dateRange = "";
        sortColumn = "attendance.created_at";
        sortOrder = "desc";
        selectedColumns = new ArrayList<>();

        // First load; showProgress above keeps the list hidden until ResponseCallback answers.
        resetAndLoad("", dateRange, sortColumn, sortOrder);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The reload panel appears after a failed first page; tapping it repeats the first-page
        // load with the current date range and sort.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                resetAndLoad("", dateRange, sortColumn, sortOrder);
            }
        });

        // Pull-to-refresh starts again from page 1 rather than appending; ResponseCallback stops
        // the spinner when the reply arrives.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetAndLoad("", dateRange, sortColumn, sortOrder);
            }
        });


        // Each tap inflates a new dialog and binds the checkbox and button fields to its views.
        downloadImage.setOnClickListener(new DownloadRequest() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(HistoryAbsenceNewActivity.this);
                dialog.setContentView(R.layout.dialog_download_attendance);
                dialog.setTitle(labels.getChooseFieldToDownloadLabel() == null ? "Choose Field To Download" : labels.getChooseFieldToDownloadLabel());
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                // These parts are rebuilt each time the dialog opens, so they carry the search,
                // date range and sort column current at that moment. The fixed field strings match
                // those sent by fetchAttendance and resetAndLoad. The sort order part is the
                // current sortOrder.
                fieldsBody = RequestBody.create(MediaType.parse("text/plain"), "attendance.attendance_description, approve_status.param_name");
                dateBody = RequestBody.create(MediaType.parse("text/plain"), "attendance_date");
                searchBody = RequestBody.create(MediaType.parse("text/plain"), searchQuery);
                dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
                sortByBody = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
                sortOrderBody = RequestBody.create(MediaType.parse("text/plain"), sortOrder);

                selectAllCheckBox = dialog.findViewById(R.id.cb_attendance_select_all);
                dateCheckBox = dialog.findViewById(R.id.cb_attendance_date);
                checkInCheckBox = dialog.findViewById(R.id.cb_attendance_check_in);
                checkOutCheckBox = dialog.findViewById(R.id.cb_attendance_check_out);
                locationInCheckBox = dialog.findViewById(R.id.cb_attendance_location_in);
                locationOutCheckBox = dialog.findViewById(R.id.cb_attendance_location_out);
                descriptionCheckBox = dialog.findViewById(R.id.cb_attendance_description);
                approverCheckBox = dialog.findViewById(R.id.cb_current_approver_name);
                approveStatusCheckBox = dialog.findViewById(R.id.cb_approve_status_name);
                downloadButton = dialog.findViewById(R.id.btn_download_attendance_dialog);


                selectAllCheckBox.setText(labels.getSelectAllLabel() == null ? "Select All" : labels.getSelectAllLabel());
                dateCheckBox.setText(labels.getAttendanceDateLabel() == null ? "Attendance Date" : labels.getAttendanceDateLabel());
                checkInCheckBox.setText(labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
                checkOutCheckBox.setText(labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
                locationInCheckBox.setText(labels.getOfficeNameInLabel() == null ? "Office Name In" : labels.getOfficeNameInLabel());
                locationOutCheckBox.setText(labels.getOfficeNameOutLabel() == null ? "Office Name Out" : labels.getOfficeNameOutLabel());
                descriptionCheckBox.setText(labels.getAttendanceDescriptionLabel() == null ? "Attendance Description" : labels.getAttendanceDescriptionLabel());
                approverCheckBox.setText(labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel());
                approveStatusCheckBox.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());

                downloadButton.setText(labels.getDownloadLabel() == null ? "Download" : labels.getDownloadLabel());
                // Ticking or unticking Select All copies its state to all eight column boxes. The
                // single boxes have no listener, so changing one leaves Select All as it was.
                selectAllCheckBox.setOnClickListener(checkBox -> {
                    if (selectAllCheckBox.isChecked()) {
                        dateCheckBox.setChecked(true);
                        checkInCheckBox.setChecked(true);
                        checkOutCheckBox.setChecked(true);
                        locationInCheckBox.setChecked(true);
                        locationOutCheckBox.setChecked(true);
                        descriptionCheckBox.setChecked(true);
                        approverCheckBox.setChecked(true);
                        approveStatusCheckBox.setChecked(true);
                    } else {
                        dateCheckBox.setChecked(false);
                        checkInCheckBox.setChecked(false);
                        checkOutCheckBox.setChecked(false);
                        locationInCheckBox.setChecked(false);
                        locationOutCheckBox.setChecked(false);
                        descriptionCheckBox.setChecked(false);
                        approverCheckBox.setChecked(false);
                        approveStatusCheckBox.setChecked(false);
                    }

                });

                downloadButton.setOnClickListener(button -> {
                    // Both collections are cleared first so that a second tap does not send the
                    // previous selection again.
                    selectedColumns.clear();
                    columnParts.clear();
                    if (dateCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance_date));
                    }
                    if (checkInCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance_check_in));
                    }
                    if (checkOutCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance_check_out));
                    }
                    if (locationInCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance_location_in));
                    }
                    if (locationOutCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance_location_out));
                    }
                    if (descriptionCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance_description));
                    }
                    if (approverCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance__current_approver_name));
                    }
                    if (approveStatusCheckBox.isChecked()) {
                        selectedColumns.add(getString(R.string.attendance__approve_status_name));
                    }
                    // The snackbar appears before the request is sent, whatever the request's
                    // outcome.
                    Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();
                    // Each chosen column becomes a part named column[i]. For example, with only
                    // Check In and Attendance Description ticked, the map holds column[0] and
                    // column[1] in that order. With nothing ticked the map is empty and the
                    // request is still sent.
                    for (int i = 0; i < selectedColumns.size(); i++) {
                        columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                        columnParts.put("column[" + i + "]", columnBody);
                    }
                    // Inside this lambda, this is the enclosing DownloadRequest, not the activity,
                    // so the callback receives that listener along with the dialog.
                    apiService.downloadAttendance(columnParts, tokenBody,fieldsBody,dateBody,searchBody,
                    dateRangeBody,sortByBody,sortOrderBody).enqueue(new DownloadAttendanceCallback(this,dialog));
                 });

                // Dismissing the dialog clears the shared selection so the next dialog starts with
                // none.
                dialog.setOnDismissListener(
                        dismissedDialog -> {
                            selectedColumns.clear();
                            columnParts.clear();
                        });
                dialog.show();
            }
        });
        // The filter dialog is rebuilt on each tap, and its views are stored in fields that
        // showAscendingSelected and showDescendingSelected rely on.
        filterButton.setOnClickListener( v -> {
            final Dialog filterDialog = new Dialog(this);
            filterDialog.setContentView(R.layout.search_modal_new);
            filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel = filterDialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = filterDialog.findViewById(R.id.spin_filter);
            sortLabel = filterDialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = filterDialog.findViewById(R.id.spin_sort);
            dateRangeLabel = filterDialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = filterDialog.findViewById(R.id.txtdate_range);
            searchInput = filterDialog.findViewById(R.id.txtsearch);
            clearSearchButton = filterDialog.findViewById(R.id.clear_search);
            searchButton = filterDialog.findViewById(R.id.btnSearch);

            descLayout = filterDialog.findViewById(R.id.desc_action);
            ascLayout = filterDialog.findViewById(R.id.asc_action);
            descIcon = filterDialog.findViewById(R.id.iv_desc_icon);
            ascIcon = filterDialog.findViewById(R.id.iv_asc_icon);
            descLabel = filterDialog.findViewById(R.id.tv_desc_label);
            ascLabel = filterDialog.findViewById(R.id.tv_asc_label);
            // This screen offers only sort and date range, so the generic filter label and spinner
            // are hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel() != null ? labels.getSearchLabel() : "Search");
            descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
            // The placeholder is the date label with two dots appended, or Date.. when the label
            // is null; it is replaced below if a range was picked earlier.
            dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");

            // Sort choices in spinner order. sortSelection indexes this array, so the entries must
            // keep their positions.
            String[] sortArray = {
                    labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel(),
                    labels.getAttendanceDateLabel() == null ? "Attendance Date" : labels.getAttendanceDateLabel(),
                    labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel(),
                    labels.getOfficeNameInLabel() == null ? "Office Name In" : labels.getOfficeNameInLabel(),
                    labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel(),
                    labels.getOfficeNameOutLabel() == null ? "Office Name Out" : labels.getOfficeNameOutLabel(),
                    labels.getAttendanceDescriptionLabel() == null ? "Attendance Description" : labels.getAttendanceDescriptionLabel(),
                    labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel(),
                    labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel()
            };
            ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(HistoryAbsenceNewActivity.this,
                    android.R.layout.simple_spinner_dropdown_item, sortArray);

            sortSpinner.setAdapter(sortAdapter);
            // Restores the earlier search text and range; dateRangeValue is copied into dateRange
            // so the next load uses the range shown.
            if (!searchText.equals("")) {
                searchInput.setText(searchText);
            }
            if (!dateRangeValue.equals("")) {
                dateRangeText.setText(dateRangeValue);
                dateRange = dateRangeValue;
            }

            // The toggle starts from the current sortOrder, and any value other than desc is shown
            // as ascending.
            if (sortOrder.equals("desc")) {
                showDescendingSelected();
            } else {
                showAscendingSelected();
            }

            // A toggle tap only changes sortOrder and the styling; no request is made here.
            descLayout.setOnClickListener(layout -> {
                sortOrder = "desc";
                showDescendingSelected();
            });

            ascLayout.setOnClickListener(layout -> {
                sortOrder = "asc";
                showAscendingSelected();

            });

            clearSearchButton.setOnClickListener(new ResetFilterClickListener(this));
            // Restores the last sort position before the item listener is attached.
            sortSpinner.setSelection(sortSelection);
            sortSpinner.setOnItemSelectedListener(new SortFieldSelectedListener(
                    HistoryAbsenceNewActivity.this));
            dateRangeText.setOnClickListener(new DatePickerClickListener(this));
            searchButton.setOnClickListener(new ApplyFilterClickListener(HistoryAbsenceNewActivity.this,
                    filterDialog));
            filterDialog.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; the labels record read from it cannot be used
        // afterwards.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * The download icon's click handler; DownloadAttendanceCallback reaches the screen through
     * activity.
     */
    abstract class DownloadRequest implements View.OnClickListener {
        final HistoryAbsenceNewActivity activity = HistoryAbsenceNewActivity.this;
    }

    /**
     * Loads one later page using the page field and appends it to the existing adapter. The scroll
     * listener calls this after incrementing page, and onRefresh calls it directly. The fixed
     * strings name the searched fields and the date column, the same ones resetAndLoad sends.
     */
    final void fetchAttendance(String search, String date, String sortCol, String sortBy) {
        System.out.println("_TR ini next data");
        Call<PagedResponse> call = apiService
                .getAttendanceList("GET", apiToken, String.valueOf(page),
                           "attendance.attendance_description, approve_status.param_name", search,
                        "attendance_date", date, sortCol, sortBy);
        call.enqueue(new Callback<PagedResponse>() {
            @Override
            public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
                // A reply without a body shows the retry row with the HTTP message and returns
                // before isLoading is cleared or the loading row is removed.
                if (response.body() == null) {
                    adapter.setShowRetry(true, response.message());
                    return;
                }
                // The trailing loading row is removed before the new items are added, and it is
                // put back only if more pages remain.
                adapter.removeLoading();
                adapter.setShowRetry(false, null);
                isLoading = false;
                final List<Attendance> attendances = response.body().getResponses().getData();
                adapter.addItems(attendances);

                // For example, current page 2 with last page 3 adds a loading row for the next
                // scroll, and page 3 of 3 sets isLastPage. A current page above the last page does
                // neither.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.addLoading();
                } else if (response.body().getResponses().getCurrentPage()
                                  .equals(response.body().getResponses().getLastPage())) {
                    isLastPage = true;
                }
            }

            @Override
            public void onFailure(Call<PagedResponse> call, Throwable t) {
                t.printStackTrace();
                // The retry row shows the exception message. page keeps the value already
                // incremented, so onRefresh asks for the same page again.
                adapter.setShowRetry(true, t.getMessage());
            }
        });
    }


    /**
     * Starts the list again from page 1. It installs a new layout manager, builds the first-page
     * call and stores it in currentCall so ResponseCallback can tell whether it was cancelled. The
     * search and sort values go to ResponseCallback and from there to the scroll listener, so
     * later pages use them too; for later pages the date range is read from dateRange at the time
     * of each request.
     */
    public void resetAndLoad(String search, String date, String sortColumn, String sortOrder) {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        currentCall = apiService.getAttendanceList("GET", apiToken, "1",
                "attendance.attendance_description, approve_status.param_name", search,
                "attendance_date", date, sortColumn, sortOrder);
        // page and isLastPage are reset after the call is built; the call itself always asks for
        // page 1, whatever page holds.
        page = 1;
        isLastPage = false;
        currentCall.enqueue(new ResponseCallback(this, search, sortColumn, sortOrder));
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // Picker months are zero-based, hence the +1. Parsing and then formatting pads single
        // digits, so month index 2 and day 5 become 03 and 05, and the text reads start - end,
        // each in yyyy-MM-dd form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null, endDate = null;
        try {
            startDate = formatter.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = formatter.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateRange = formatter.format(startDate) + " - " + formatter.format(endDate);
        dateRangeText.setText(dateRange);
        dateRangeValue = dateRange;
    }

    /**
     * Flattens a JSON error body into errorBuilder. A top-level message appends its JSON text,
     * quotes included, and invalid_fields is parsed recursively and then appended whole. The
     * recursive result is ignored because both levels write into the same builder. For example,
     * {"message":"x","invalid_fields":{"a":"b"}} yields "x" followed by {"a":"b"}, and
     * ResponseCallback then strips the braces and quotes. Each key and value is also logged.
     */
    public String parseErrors(String json) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                parseErrors(field.getValue().toString());
                errorBuilder.append(field.getValue());
            }
        }
        return errorBuilder.toString();
    }
}
