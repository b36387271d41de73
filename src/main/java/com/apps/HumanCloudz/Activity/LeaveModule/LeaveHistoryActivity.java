/*
 * Shows the user's leave requests from a paged API, with pull-to-refresh, a filter dialog (search
 * text, date range, sort field and direction) and a dialog that requests an Excel export of chosen
 * columns. The applied filter fields searchQuery, dateRange, sortField and sortOrder drive every
 * request. searchInputText and dateRangeInput hold dialog input until Search copies them across;
 * the asc/desc buttons and the date picker write the applied fields immediately. loadLeaves
 * restarts at page 1 and hands the result to LeaveDataCallback, while fetchPage, reached through
 * onRefresh, appends further pages to the same adapter. On-screen texts come from the Realm
 * CloudRecord with id 1, and each one falls back to an English default when its value is null.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.leave.LeaveHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.leave4.LeaveRequest;
import app.leave4.LeaveResponse;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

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
 * Acts as the date-range picker listener and as the RefreshListener; both hooks change the shared
 * filter and paging fields declared below.
 */
public class LeaveHistoryActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener{

    RelativeLayout rootLayout;

    ImageView backButton, filterButton, downloadButton, noDataImage;

    /**
     * Column names ticked in the download dialog, in the fixed order the download button checks
     * them; each becomes a column[i] multipart part.
     */
    ArrayList<String> selectedColumns;

    TextView
            titleView,
            filterLabel,
            sortLabel,
            dateRangeLabel,
            dateRangeText,
            descLabel,
            ascLabel;

    TextInputEditText searchInput;
    ProgressDialog loadingDialog;
    LeaveHistoryAdapter leaveAdapter;

    LinearLayout ascAction, descAction;

    ImageView clearSearch, descIcon, ascIcon;

    Spinner filterSpinner, sortSpinner;

    /**
     * Accumulator for parseErrors, which appends to it across recursive calls and returns its
     * whole content; callers must replace it before each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();

    /**
     * The first four hold the filters actually sent to the API; the last two hold dialog input,
     * where "" means nothing has been entered.
     */
    String apiToken, searchQuery, dateRange, sortField, sortOrder, searchInputText = "", dateRangeInput = "";
    /**
     * sortPosition is the selected index in the sort spinner array; page is the page number sent
     * to the API, set back to 1 by loadLeaves and sent unchanged by fetchPage.
     */
    int sortPosition = 0, page = 1;

    /**
     * fetchPage clears isLoading after a page arrives and sets isLastPage once the current page
     * equals the last page; loadLeaves resets isLastPage.
     */
    boolean isLoading = false, isLastPage = false;

    private LeaveApi apiService;
    SharedPreferences prefs;

    /**
     * The most recent first-page call; LeaveDataCallback reads its cancelled flag before touching
     * the UI.
     */
    Call pendingCall;

    Button searchButton, downloadDialogButton;

    CheckBox selectAllCheck, startDateCheck, endDateCheck, descriptionCheck, approverCheck, statusCheck, typeNameCheck;

    /**
     * Builds a new non-cancelable dialog on every call and stores it in loadingDialog, where
     * LeaveDataCallback dismisses it.
     */
    private void showLoading(){
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    //region Component Download CHeckBox
    RequestBody
            columnsBody,
            dateBody,
            searchBody,
            dateRangeBody,
            sortBody,
            orderBody,
            tokenBody,
            columnBody;

    SwipeRefreshLayout swipeRefresh;

    RecyclerView historyList;
    LinearLayoutManager layoutManager;

    /**
     * Insertion-ordered map of column[0], column[1], … parts; reusing an index key overwrites that
     * part instead of adding a new one.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();

    /**
     * Label record loaded once in onCreate and read by both dialogs for their texts.
     */
    CloudRecord labels;
    Realm realm;
    //end region Component Download CHeckBox

    void applyAscStyle(){
        // Marks ascending as active (blue background, white icon and text) and descending as
        // inactive (grey); each step picks the setter available on the running API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }

        // The getDrawable overload that takes a Theme exists only from Lollipop, so older versions
        // use the theme-less call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }else {
            descLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        }else {
            ascLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.putih));
        }

    }

    void applyDescStyle(){
        // Mirror of applyAscStyle: descending is shown blue and white, and ascending grey.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        }else {
            descLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.putih));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }else {
            ascLabel.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 marks a child screen opened for a leave item; only a RESULT_OK with a
        // delete or edit outcome triggers a reload.
        switch (requestCode){
            case 1:
                if (resultCode == RESULT_OK){
                    // requireNonNull throws if the result intent lacks the "value_code" extra, so
                    // any child returning RESULT_OK on this code must set it.
                    switch (Objects.requireNonNull(data.getStringExtra("value_code"))){
                        case "delete_success":
                        case "edited_success":
                            // Reloads from page 1 with the applied filters, so the list keeps the
                            // user's current search and sort.
                            loadLeaves(searchQuery, dateRange, sortField, sortOrder);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_history);

        final Calendar calendar = Calendar.getInstance();

        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);

        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title);

        filterButton = findViewById(R.id.main_item_ic);
        downloadButton = findViewById(R.id.iv_download);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);

        rootLayout = findViewById(R.id.root_layout);

        backButton.setOnClickListener(v -> finish());

        swipeRefresh = findViewById(R.id.srl_history);

        //region set initial data
        apiService = LeaveApiFactory.create(this);
        // The API token is read from the private "HCIPref" preferences; when absent, an empty
        // token is sent.
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

        apiToken = prefs.getString("api_token", "");

        // The default request has no search and no date range, and sorts by creation time, newest
        // first.
        searchQuery = "";
        dateRange = "";
        sortField = "leave.created_at";
        sortOrder = "desc";

        selectedColumns = new ArrayList<>();

        // The token part for downloads is built once here, so a token change after onCreate is not
        // picked up by downloads.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        //endregion set initial data

        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // deleteRealmIfMigrationNeeded wipes the local database when the schema changes instead of
        // migrating it, which also drops the stored labels.
        config.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = config.build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();

        // The label record is the single row with id 1; its fields fill the title, the filter
        // dialog and the download dialog.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        titleView.setText(
                labels.getHistoryTitle() == null ? "History" : labels.getHistoryTitle()
        );

        // The first load starts page 1 with the defaults set above.
        loadLeaves(searchQuery, dateRange, sortField, sortOrder);

        // Pull-to-refresh reloads from page 1 with the applied filters, discarding any pages
        // already appended.
        swipeRefresh.setOnRefreshListener(() ->
            loadLeaves(searchQuery, dateRange, sortField, sortOrder)
        );

        filterButton.setOnClickListener(v -> {
            // A new dialog is inflated on every tap, and the view fields below are rebound to its
            // widgets so applyAscStyle and applyDescStyle style the visible dialog.
            final Dialog dialogFilter = new Dialog(this);
            dialogFilter.setContentView(R.layout.search_modal_new);

            dialogFilter.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel = dialogFilter.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialogFilter.findViewById(R.id.spin_filter);
            sortLabel = dialogFilter.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialogFilter.findViewById(R.id.spin_sort);
            dateRangeLabel = dialogFilter.findViewById(R.id.lang_date_range_tv);
            dateRangeText = dialogFilter.findViewById(R.id.txtdate_range);
            searchInput = dialogFilter.findViewById(R.id.txtsearch);
            clearSearch = dialogFilter.findViewById(R.id.clear_search);
            searchButton = dialogFilter.findViewById(R.id.btnSearch);

            descAction = dialogFilter.findViewById(R.id.desc_action);
            ascAction = dialogFilter.findViewById(R.id.asc_action);

            descIcon = dialogFilter.findViewById(R.id.iv_desc_icon);
            ascIcon = dialogFilter.findViewById(R.id.iv_asc_icon);

            descLabel = dialogFilter.findViewById(R.id.tv_desc_label);
            ascLabel = dialogFilter.findViewById(R.id.tv_asc_label);

            // This screen uses only the sort and date range controls; the generic filter spinner
            // is hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchInput.setHint(
                    labels.getSearch() == null ? "Search" : labels.getSearch()
            );
            searchButton.setText(
                    labels.getSearch() != null ? labels.getSearch() : "Search"
            );
            descLabel.setText(
                    labels.getDescending() == null ? "Descending" : labels.getDescending()
            );
            ascLabel.setText(
                    labels.getAscending() == null ? "Ascending" : labels.getAscending()
            ); filterLabel.setText(
                    labels.getFilter() == null ? "Filter" : labels.getFilter()
            );
            sortLabel.setText(
                    labels.getSort() == null ? "Sort" : labels.getSort()
            );
            dateRangeLabel.setText(
                    labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel()
            );
            dateRangeText.setText(
                    labels.getDateText() == null ? "Date.." : labels.getDateText() + ".."
            );

            // Array positions are the indices sortPosition refers to, so reordering these entries
            // changes which sort a saved position selects.
            String[] sort = new String[]{
                    labels.getTimeCreated() == null ? "Time Created" : labels.getTimeCreated(),
                    labels.getLeaveTypeName() == null ? "Leave Type Name" : labels.getLeaveTypeName(),
                    labels.getStartDate() == null ? "Start Date" : labels.getStartDate(),
                    labels.getEndDate() == null ? "End Date" : labels.getEndDate(),
                    labels.getDescription() == null ? "Description" : labels.getDescription(),
                    labels.getCurrentApproverName() == null ? "Current Approver Name" : labels.getCurrentApproverName(),
                    labels.getApprovalStatus() == null ? "Approval Status" : labels.getApprovalStatus()
            };

            ArrayAdapter<String> sortListAdapter = new
                    ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sort);

            sortSpinner.setAdapter(sortListAdapter);

            // Restores text from the previous Search so reopening the dialog shows what was last
            // entered.
            if (!searchInputText.equals("")) {
                searchInput.setText(searchInputText);
            }

            if (!dateRangeInput.equals("")){
                dateRangeText.setText(dateRangeInput);
            }

            // The toggles start in the state matching the applied sortOrder.
            if (sortOrder.equals("desc")) {
                applyDescStyle();
            } else {
                applyAscStyle();
            }

            // The direction is written to the applied sortOrder at once, so it takes effect on the
            // next request even if the dialog is closed without Search.
            descAction.setOnClickListener(view -> {
                sortOrder = "desc";
                applyDescStyle();
            });

            ascAction.setOnClickListener(view -> {
                sortOrder = "asc";
                applyAscStyle();
            });

            // Resets dialog input, spinner position and direction to desc; searchQuery and
            // dateRange keep their applied values until Search is pressed.
            clearSearch.setOnClickListener(view -> {
                searchInputText = "";
                dateRangeInput = "";
                sortPosition = 0;

                sortSpinner.setSelection(sortPosition);
                searchInput.setText(searchInputText);
                dateRangeText.setText(
                        labels.getDateText() == null ? "Date.." : labels.getDateText() + ".."
                );
                sortOrder = "desc";
                applyDescStyle();
            });

            // Opens a start/end range picker with today preselected; the chosen range arrives in
            // onDateSet because this activity is passed as the listener.
            dateRangeText.setOnClickListener(view -> {
                // Initiate the date picker dialog
                final Calendar c = Calendar.getInstance();
                DatePickerDialog.newInstance(
                        this,
                        c.get(Calendar.YEAR), // Initial year selection
                        c.get(Calendar.MONTH), // Initial month selection
                        c.get(Calendar.DAY_OF_MONTH) // Inital day selection
                ).show(getFragmentManager(), "TimePickerDialog");
            });

            // Restores the previously chosen sort entry before the selection listener is attached.
            sortSpinner.setSelection(sortPosition);
            sortSpinner.setOnItemSelectedListener(new SortItemSelectedListener(this));

            // Copies dialog input into the applied fields, then reloads page 1 with them and
            // closes the dialog.
            searchButton.setOnClickListener(view -> {
                searchInputText = Objects.requireNonNull(searchInput.getText()).toString();
                searchQuery = searchInputText;
                dateRange = dateRangeInput;
                loadLeaves(searchInputText, dateRangeInput, sortField, sortOrder);

                dialogFilter.dismiss();
            });

            dialogFilter.show();
    });

        downloadButton.setOnClickListener(v -> {
            final Dialog downloadDialog = new Dialog(this);

            //region Dialog Code
            downloadDialog.setContentView(R.layout.dialog_download_leave);
            // The download dialog is built anew on each tap and filled to full width.
            downloadDialog.setTitle(labels.getChooseFieldToDownload() == null ? "Choose Field To Download" : labels.getChooseFieldToDownload());

            Window window = downloadDialog.getWindow();
            window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
            window.setGravity( Gravity.CENTER);

            //region Component Download CHeckBox
            columnsBody = RequestBody.create(MediaType.parse("text/plain"), "leave_description, current_approver.employee_code, current_approver.employee_name, approve_status.param_code, approve_status.param_name");
            dateBody = RequestBody.create(MediaType.parse("text/plain"), "start_date, end_date");
            searchBody = RequestBody.create(MediaType.parse("text/plain"), searchQuery);
            dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
            sortBody = RequestBody.create(MediaType.parse("text/plain"), sortField);
            orderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");

            selectAllCheck = downloadDialog.findViewById(R.id.cb_leave_select_all);
            startDateCheck = downloadDialog.findViewById(R.id.cb_leave_date_from);
            endDateCheck = downloadDialog.findViewById(R.id.cb_leave_date_to);
            descriptionCheck = downloadDialog.findViewById(R.id.cb_leave_description);
            approverCheck = downloadDialog.findViewById(R.id.cb_leave_current_approver);
            statusCheck = downloadDialog.findViewById(R.id.cb_leave_approve_status);
            typeNameCheck = downloadDialog.findViewById(R.id.cb_leave_type_name);

            downloadDialogButton = downloadDialog.findViewById(R.id.btn_download_leave_dialog);
            //endregion Component Download CHeckBox

            //region Labels
            selectAllCheck.setText(
                    labels.getSelectAll() == null ? "Select All" : labels.getSelectAll());
            typeNameCheck.setText(
                    labels.getLeaveTypeName() == null ? "Leave Type Name" : labels.getLeaveTypeName());
            startDateCheck.setText(
                    labels.getStartDate() == null ? "Start Date" : labels.getStartDate());
            endDateCheck.setText(
                    labels.getEndDate() == null ? "End Date" : labels.getEndDate());
            descriptionCheck.setText(
                    labels.getDescription() == null ? "Description" : labels.getDescription());
            approverCheck.setText(
                    labels.getCurrentApproverName() == null ? "Current Approver Name" : labels.getCurrentApproverName());
            statusCheck.setText(
                    labels.getApprovalStatus() == null ? "Approval Status" : labels.getApprovalStatus());
            downloadDialogButton.setText(
                    labels.getDownload() == null ? "Download" : labels.getDownload());
            //end region Labels

            selectAllCheck.setOnClickListener(view -> {
                // Select-all sets all six field boxes to its own state; ticking or unticking a
                // single box leaves select-all unchanged.
                if (selectAllCheck.isChecked()){
                    startDateCheck.setChecked(true);
                    endDateCheck.setChecked(true);
                    descriptionCheck.setChecked(true);
                    approverCheck.setChecked(true);
                    statusCheck.setChecked(true);
                    typeNameCheck.setChecked(true);
                }else{
                    startDateCheck.setChecked(false);
                    endDateCheck.setChecked(false);
                    descriptionCheck.setChecked(false);
                    approverCheck.setChecked(false);
                    statusCheck.setChecked(false);
                    typeNameCheck.setChecked(false);
                }
            });

            downloadDialogButton.setOnClickListener(view -> {
                // Checked fields are appended in this fixed order; for example, type name and end
                // date give [type name, date to].
                if (typeNameCheck.isChecked()){
                    selectedColumns.add(getString(R.string.leave_type_name));
                }
                if (startDateCheck.isChecked()){
                    selectedColumns.add(getString(R.string.leave_date_from));
                }
                if (endDateCheck.isChecked()){
                    selectedColumns.add(getString(R.string.leave_date_to));
                }
                if (descriptionCheck.isChecked()){
                    selectedColumns.add(getString(R.string.leave_description));
                }
                if (approverCheck.isChecked()){
                    selectedColumns.add(getString(R.string.leave_current_approve));
                }
                if (statusCheck.isChecked()){
                    selectedColumns.add(getString(R.string.leave_approver));
                }
                // The snackbar appears before the request is sent, whatever the outcome.
                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();
                //region Receive Excel download
                for(int i = 0; i < selectedColumns.size(); i++){
                    // Each selected name becomes a text part keyed by its index; with two names
                    // the map gains column[0] and column[1].
                    columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                    columnParts.put("column[" + i + "]", columnBody);
                }

                // Sends the column parts together with token, field lists, filters and order as
                // one multipart request; the response goes to ExcelDownloadCallback with the
                // dialog.
                apiService.download(columnParts, tokenBody, columnsBody, dateBody, searchBody, dateRangeBody, sortBody, orderBody)
                        .enqueue(new ExcelDownloadCallback(this, downloadDialog));
                //endregion Receive Excel download

            });

            // Cleanup when the download dialog closes is delegated to ClearOnDismissListener.
            downloadDialog.setOnDismissListener(new ClearOnDismissListener(this));

            //endregion Dialog Code

            downloadDialog.show();
        });

    }

    @Override
    public void onRefresh() {
        // Next-page hook: sends the current page value with the applied filters and appends the
        // result.
        fetchPage(searchQuery, dateRange, sortField, sortOrder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // labels is a Realm-managed object, so it cannot be read after this close.
        if (realm != null) {
            realm.close();
        }
    }

    private void loadLeaves(final String searchQuery, final String dateRange, final String sortField, final String sortOrder){
        // Resets paging and sends page 1; LeaveDataCallback then fills a new adapter.
        showLoading();

        // A new layout manager each load; LeaveDataCallback hands this instance to the pagination
        // scroll listener.
        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);

        page = 1;
        isLastPage = false;

        // Arguments in order: token, method string "GET", page number as text, returned fields,
        // search text, date columns, date range, sort column and direction.
        pendingCall = apiService.getList(
                apiToken,
                "GET",
                String.valueOf(page),
                "leave_type.param_code, leave_type.param_name, leave_description, " +
                        "current_approver.employee_code, current_approver.employee_name, " +
                        "approve_status.param_code, approve_status.param_name",
                searchQuery,
                "start_date, end_date",
                dateRange,
                sortField,
                sortOrder
        );

        // Kept in pendingCall so callbacks can tell whether the latest request was cancelled.
        pendingCall.enqueue(new LeaveDataCallback(this, searchQuery, dateRange, sortField, sortOrder));
    }

    /**
     * Walks the top-level fields of an error JSON: the value of "message" is appended in its
     * JSON-quoted form, "errors" is parsed recursively into the same builder, and any field whose
     * value is an array adds a new line plus the array text without brackets. For
     * {"message":"Bad","errors":{"name":["required"]}} the builder becomes "Bad" then a newline
     * and "required", with the quotes still present for the caller to strip.
     */
    public String parseErrors(String content) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(content);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call's return value is ignored because it appends into the shared
                // errorBuilder.
                parseErrors(field.getValue().toString());
            }
            // Array-valued fields are detected by the first character of their JSON text being
            // "[".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorBuilder.toString();
    }

    @Override
    public void onDateSet(DatePickerDialog b, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // Dates are formatted as yyyy-MM-dd, which is the format this screen sends as its date
        // range.
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date startDate = null, endDate = null;

        try {
            // The picker's months are zero-based, hence +1; parsing and then formatting also pads
            // single-digit months and days with zeros.
            startDate = dtFormat.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            endDate = dtFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The range text is "start - end", and it is written both to the applied dateRange and to
        // the dialog copy dateRangeInput.
        dateRange = dtFormat.format(startDate) + " - " + dtFormat.format(endDate);

        dateRangeText.setText(dateRange);
        dateRangeInput = dateRange;
    }

    final void fetchPage(String searchQuery, String dateRange, String sortField, String sortOrder){
        // Requests the page held in page with the given filters; unlike loadLeaves it neither
        // resets paging nor replaces the adapter.
        apiService.getList(
                apiToken,
                "GET",
                String.valueOf(page),
                "leave_type.param_code, leave_type.param_name, leave_description, " +
                        "current_approver.employee_code, current_approver.employee_name, " +
                        "approve_status.param_code, approve_status.param_name",
                searchQuery,
                "start_date, end_date",
                dateRange,
                sortField,
                sortOrder
        ).enqueue(new Callback<LeaveResponse>() {
            @Override
            public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                // A missing body, for example from an HTTP error response, shows the adapter's
                // retry footer with the HTTP status message.
                if (response.body() == null) {
                    leaveAdapter.setShowRetry(true, response.message());
                    return;
                }

                // Removes the loading footer and clears the loading flags before the new items are
                // appended.
                leaveAdapter.hideProgress();
                leaveAdapter.onLoadComplete();
                isLoading = false;

                List<LeaveRequest> items = response.body().getResponses().getData();

                leaveAdapter.addItems(items);

                // If more pages remain, the footer is shown again; when current equals last page,
                // paging stops by setting isLastPage.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    leaveAdapter.showProgress();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    isLastPage = true;
                }
            }

            @Override
            public void onFailure(Call<LeaveResponse> call, Throwable t) {
                t.printStackTrace();
                // A transport failure shows the retry footer with the exception message.
                leaveAdapter.setShowRetry(true, t.getMessage());
            }
        });
    }


}
