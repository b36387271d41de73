/*
 * Shows a paged list of leave-of-absence records, with a dialog for search, date range and sort,
 * and a dialog that requests a download of chosen columns. loadHistory restarts at page 1 and
 * hands the response to LeaveHistoryCallback, which builds the adapter and may attach a scroll
 * listener. That listener calls fetchPage for each later page, and fetchPage appends to the same
 * adapter. All of them share currentPage, loadingMore, lastPageReached, historyAdapter and
 * layoutManager. Screen text comes from a stored CloudRecord with built-in English fallbacks, so
 * onCreate loads it before any dialog can open.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.s4.LeaveOfAbsenceHistoryAdapter;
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

import app.leave2.LeaveAbsence;
import model.leave.LeaveHistoryResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveOfAbsanceHistoryActivity extends AppCompatActivity
        implements DatePickerDialog.OnDateSetListener, RefreshListener {
    ImageView noDataImage;
    TextView titleText;
    ProgressDialog mProgressDialog;
    /**
     * Holds the call from the most recent loadHistory. LeaveHistoryCallback checks this field's
     * cancel state, not its own call's.
     */
    Call<LeaveHistoryResponse> historyCall;
    ImageView backButton;
    private HrService apiService;
    SwipeRefreshLayout refreshLayout;
    /**
     * Label record with id 1 read from Realm in onCreate. Each getter below that returns null
     * falls back to a fixed English string.
     */
    CloudRecord labels;
    String dateRangeValue;
    Spinner filterSpinner;
    Button downloadSubmitButton;
    /**
     * Column names ticked in the download dialog, in the fixed order the submit handler checks
     * them.
     */
    ArrayList<String> selectedColumns;
    /**
     * Multipart parts keyed "column[i]". LinkedHashMap keeps them in insertion order, and both
     * collections are emptied when the download dialog is dismissed.
     */
    LinkedHashMap<String, RequestBody> columnParams;
    CheckBox descriptionCheck;
    CheckBox typeCheck;
    CheckBox dateCheck;
    CheckBox approverCheck;
    CheckBox statusCheck;
    RequestBody columnBody;
    RequestBody approveFieldsBody;
    RequestBody dateFieldBody;
    RequestBody searchBody;
    RequestBody dateRangeBody;
    RequestBody sortColumnBody;
    RequestBody sortOrderBody;
    /**
     * Built once in onCreate from the stored api_token and reused for every download request.
     */
    RequestBody tokenBody;
    CheckBox selectAllCheck;
    RelativeLayout rootLayout;
    ImageView downloadButton;
    LinearLayoutManager layoutManager;
    LeaveOfAbsenceHistoryAdapter historyAdapter;
    RecyclerView historyList;
    /**
     * Page the next request asks for. loadHistory resets it to 1, and the scroll listener
     * increments it before fetchPage.
     */
    int currentPage = 1;
    /**
     * True while a later page is in flight. Only fetchPage's success path clears it.
     */
    boolean loadingMore = false;
    /**
     * Set once the server reports the current page equal to the last page, which stops further
     * paging.
     */
    boolean lastPageReached = false;
    String searchKeyword;
    ImageView filterButton;
    ImageView clearSearchButton;
    TextView filterLabel;
    TextView sortLabel;
    TextView dateRangeLabel;
    TextView dateRangeText;
    Spinner sortSpinner;
    TextInputEditText searchInput;
    Button searchButton;
    /**
     * Text shown again in the search box when the filter dialog reopens.
     */
    String searchQuery = "";
    /**
     * Range picked in the date dialog but not yet in dateRangeParam, which is what requests send.
     */
    String pendingDateRange = "";
    /**
     * Spinner position restored when the filter dialog reopens; it indexes the sort options array.
     */
    int sortSelection = 0;
    String dateRangeParam;
    String sortColumn;
    String sortOrder;
    LinearLayout descAction;
    LinearLayout ascAction;
    ImageView descIcon;
    ImageView ascIcon;
    TextView descLabel;
    TextView ascLabel;
    SharedPreferences prefs;
    String apiToken;
    Realm realm;

    public LeaveOfAbsanceHistoryActivity() {
        columnParams = new LinkedHashMap<>();
    }

    /**
     * Shared accumulator for parseErrors. Callers replace it before parsing, or text from earlier
     * errors stays in.
     */
    StringBuilder errorMessages = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_of_absance_history);

        final Calendar calendar = Calendar.getInstance();
        final int calendarYear = calendar.get(Calendar.YEAR);
        final int calendarMonth = calendar.get(Calendar.MONTH);
        final int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title);
        filterButton = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);
        downloadButton = findViewById(R.id.iv_download);
        rootLayout = findViewById(R.id.root_layout_news);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        selectedColumns = new ArrayList<>();
        refreshLayout = findViewById(R.id.srl_history);
        apiService = HrApiFactory.create(this);
        // Token defaults to an empty string when none is stored, and it is sent as is.
        prefs = this.getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        searchKeyword = "";
        dateRangeParam = "";
        // Default listing is newest first by creation time.
        sortColumn = "leave_absence.created_at";
        sortOrder = "desc";
        tokenBody = RequestBody
                .create(MediaType.parse("text/plain"), apiToken);

        Realm.init(this);
        // On a schema change the stored Realm is deleted rather than migrated, so the label record
        // can be lost.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm
                .where(CloudRecord.class);
        query.equalTo("id", 1);
        // findFirst gives the first record with id 1; every label lookup in this screen reads this
        // object.
        labels = query.findFirst();

        titleText.setText(labels.getHistoryLabel() == null ? "History" : labels.getHistoryLabel());
        // Initial load with an empty search, no range and the default sort.
        loadHistory(searchKeyword, dateRangeParam, sortColumn, sortOrder);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reload restarts from page 1 with the filters currently applied.
                loadHistory(searchKeyword, dateRangeParam, sortColumn, sortOrder);
            }
        });
        // An anonymous HistoryItemHolder is used, so inside the submit lambda `this` is the
        // holder, which is what DownloadLeaveFileCallback receives.
        downloadButton.setOnClickListener(new HistoryItemHolder() {
            @Override
            public void onClick(View view) {
                final Dialog downloadDialog = new Dialog(LeaveOfAbsanceHistoryActivity.this);
                downloadDialog.setContentView(R.layout.dialog_download_leave_of_absence);
                downloadDialog.setTitle(labels.getChooseFieldToDownloadLabel() == null ? "Choose Field To Download" : labels.getChooseFieldToDownloadLabel());

                Window window = downloadDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                // The fixed field lists and the current search, range and sort are captured when
                // the dialog opens. Filter changes made afterwards do not reach this download.
                approveFieldsBody = RequestBody
                        .create(MediaType.parse("text/plain"), "approve_status.param_name, current_approver.employee_name, leave_absence_type_name, leave_absence_description");
                dateFieldBody = RequestBody
                        .create(MediaType.parse("text/plain"), "leave_absence_date");
                searchBody = RequestBody
                        .create(MediaType.parse("text/plain"), searchKeyword);
                dateRangeBody = RequestBody
                        .create(MediaType.parse("text/plain"), dateRangeParam);
                sortColumnBody = RequestBody
                        .create(MediaType.parse("text/plain"), sortColumn);
                sortOrderBody = RequestBody
                        .create(MediaType.parse("text/plain"), sortOrder);

                selectAllCheck = (CheckBox) downloadDialog.findViewById(R.id.cb_attendance_select_all);
                dateCheck = (CheckBox) downloadDialog.findViewById(R.id.cb_leave_absence_date);
                typeCheck = (CheckBox) downloadDialog.findViewById(R.id.cb_leave_absence_type);
                descriptionCheck = (CheckBox) downloadDialog.findViewById(R.id.cb_leave_absence_desc);
                approverCheck = (CheckBox) downloadDialog.findViewById(R.id.cb_current_approver_name);
                statusCheck = (CheckBox) downloadDialog.findViewById(R.id.cb_approve_status_name);
                downloadSubmitButton = (Button) downloadDialog.findViewById(R.id.btn_download_attendance_dialog);

                selectAllCheck.setText(labels.getSelectAllLabel() == null ? "Select All" : labels.getSelectAllLabel());
                dateCheck.setText(labels.getLeaveAbsenceDateLabel() == null ? "Leave Absence Date" : labels.getLeaveAbsenceDateLabel());
                typeCheck.setText(labels.getLeaveAbsenceTypeLabel() == null ? "Leave Absence Type" : labels.getLeaveAbsenceTypeLabel());
                descriptionCheck.setText(labels.getLeaveAbsenceDescriptionLabel() == null ? "Leave Absence Description" : labels.getLeaveAbsenceDescriptionLabel());
                approverCheck.setText(labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel());
                statusCheck.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
                downloadSubmitButton.setText(labels.getDownloadLabel() == null ? "Download" : labels.getDownloadLabel());
                selectAllCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Select-all sets all five field boxes to its own state. Unticking it
                        // clears them all, whatever was ticked before.
                        if (selectAllCheck.isChecked()) {
                            dateCheck.setChecked(true);
                            typeCheck.setChecked(true);
                            descriptionCheck.setChecked(true);
                            approverCheck.setChecked(true);
                            statusCheck.setChecked(true);
                        } else {
                            dateCheck.setChecked(false);
                            typeCheck.setChecked(false);
                            descriptionCheck.setChecked(false);
                            approverCheck.setChecked(false);
                            statusCheck.setChecked(false);
                        }
                    }
                });
                downloadSubmitButton.setOnClickListener(submitView -> {
                    // Columns are added in a fixed order. For example, ticking type and status
                    // yields column[0] = loa_type and column[1] = loa_approve_status_name.
                    if (dateCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.loa_date));
                    }
                    if (typeCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.loa_type));
                    }
                    if (descriptionCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.loa_desc));
                    }
                    if (approverCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.loa_current_approver_name));
                    }
                    if (statusCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.loa_approve_status_name));
                    }
                    Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();
                    // Selected columns are sent as column[0], column[1], ...
                    for (int i = 0; i < selectedColumns.size(); i++) {
                        columnBody = RequestBody
                                .create(MediaType.parse("text/plain"), selectedColumns.get(i));
                        columnParams.put("column[" + i + "]", columnBody);
                    }
                    // The request is sent even when no column is ticked, in which case
                    // columnParams is empty.
                    apiService.downloadLeaveAbsence(columnParams, tokenBody, approveFieldsBody, dateFieldBody, searchBody, dateRangeBody, sortColumnBody, sortOrderBody).enqueue(new DownloadLeaveFileCallback(this, downloadDialog));
                });
                downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Reset here so the next opening of the dialog starts from no columns.
                        selectedColumns.clear();
                        columnParams.clear();
                    }
                });
                downloadDialog.show();

            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(LeaveOfAbsanceHistoryActivity.this);
                dialog.setContentView(R.layout.search_modal_new);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterLabel = dialog.findViewById(R.id.lang_filter_tv);
                filterSpinner = dialog.findViewById(R.id.spin_filter);
                sortLabel = dialog.findViewById(R.id.lang_sort_tv);
                sortSpinner = dialog.findViewById(R.id.spin_sort);
                dateRangeLabel = dialog.findViewById(R.id.lang_date_range_tv);
                dateRangeText = dialog.findViewById(R.id.txtdate_range);
                searchInput = dialog.findViewById(R.id.txtsearch);
                clearSearchButton = dialog.findViewById(R.id.clear_search);
                searchButton = dialog.findViewById(R.id.btnSearch);
                descAction = dialog.findViewById(R.id.desc_action);
                ascAction = dialog.findViewById(R.id.asc_action);
                descIcon = dialog.findViewById(R.id.iv_desc_icon);
                ascIcon = dialog.findViewById(R.id.iv_asc_icon);
                descLabel = dialog.findViewById(R.id.tv_desc_label);
                ascLabel = dialog.findViewById(R.id.tv_asc_label);
                // This screen has no filter spinner; only sort, date range and search are offered.
                filterLabel.setVisibility(View.GONE);
                filterSpinner.setVisibility(View.GONE);
                sortLabel.setVisibility(View.VISIBLE);
                sortSpinner.setVisibility(View.VISIBLE);
                dateRangeLabel.setVisibility(View.VISIBLE);
                dateRangeText.setVisibility(View.VISIBLE);
                searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
                searchButton.setText(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
                descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
                ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
                filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
                sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
                dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
                // The ternary sits inside the fallback branch, so either way the shown text ends
                // in "..".
                dateRangeText.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel() + "..");
                // Order matters: sortSelection restores a position in this array when the dialog
                // reopens.
                String[] sortOptions = new String[]{
                        labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel(),
                        labels.getLeaveAbsenceDateLabel() == null ? "Leave Absence Date" : labels.getLeaveAbsenceDateLabel(),
                        labels.getLeaveAbsenceTypeLabel() == null ? "Leave Absence Type" : labels.getLeaveAbsenceTypeLabel(),
                        labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel(),
                        labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel(),
                        labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel()
                };
                ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(LeaveOfAbsanceHistoryActivity.this, android.R.layout.simple_spinner_dropdown_item, sortOptions);
                sortSpinner.setAdapter(sortAdapter);
                if (!searchQuery.equals("")) {
                    searchInput.setText(searchQuery);
                }
                // A picked range is shown again. dateRangeParam keeps the range last applied.
                if (!pendingDateRange.equals("")) {
                    dateRangeText.setText(pendingDateRange);
                }
                // The toggle reflects the sort order currently held before any tap.
                if (sortOrder.equals("desc")) {
                    highlightDescending();
                } else {
                    highlightAscending();
                }
                descAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap changes sortOrder at once, but the list is not reloaded here.
                        sortOrder = "desc";
                        highlightDescending();
                    }
                });
                ascAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sortOrder = "asc";
                        highlightAscending();
                    }
                });
                // The reset, sort, date and search listeners take the activity and work on its
                // fields; the search listener also gets the dialog.
                clearSearchButton.setOnClickListener(new HistoryResetFilterClickListener(LeaveOfAbsanceHistoryActivity.this));
                sortSpinner.setSelection(sortSelection);
                sortSpinner.setOnItemSelectedListener(new HistorySortListener(LeaveOfAbsanceHistoryActivity.this));
                dateRangeText.setOnClickListener(new HistoryDatePickerClickListener(LeaveOfAbsanceHistoryActivity.this));
                searchButton.setOnClickListener(new HistorySearchConfirmClickListener(LeaveOfAbsanceHistoryActivity.this, dialog));
                dialog.show();
            }
        });
    }

    // Collects "message" and array-valued fields, descending into "errors".
    public String parseErrors(String value) throws IOException {
        JsonNode rootNode;

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // Builds a tree from the JSON text and walks only the top-level fields of this object.
        rootNode = mapper.readTree(value);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Every key and value is written to the error log.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // JsonNode.toString keeps JSON quoting, so a message arrives as "\"Invalid\"". The
                // caller strips the quotes afterwards.
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The nested call appends to the same builder. Its return value is not needed,
                // because the outer call returns the whole builder.
                parseErrors(field.getValue().toString());
            }
            // Any field whose JSON text starts with "[" goes on a new line with its brackets
            // removed. For example, {"message":"Invalid","errors":{"date":["required"]}} collects
            // "Invalid" and then, from the nested date array, "required" on the next line (quotes
            // included until the caller strips them).
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorMessages.toString();
    }

    final void loadHistory(String pSearch, String pRange, String pColumn, String pOrder) {
        // Opens the blocking progress dialog that LeaveHistoryCallback dismisses.
        showLoading();
        // A new layout manager per reload; the scroll listener attached afterwards is built with
        // this one.
        layoutManager = new LinearLayoutManager(LeaveOfAbsanceHistoryActivity.this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        // The page is always "1" here; later pages go through fetchPage.
        historyCall = apiService.getLeaveAbsenceList("GET", apiToken, "1", "approve_status.param_name, current_approver.employee_name, leave_absence_type_name, leave_absence_description", pSearch, "leave_absence_date", pRange, pColumn, pOrder);
        // Reset before enqueueing, so the callback compares page 1 against the server's last page.
        currentPage = 1;
        lastPageReached = false;
        historyCall.enqueue(new LeaveHistoryCallback(this, pSearch, pRange, pColumn, pOrder));
    }

    final void fetchPage(String pSearch, String pRange, String pColumn, String pOrder) {
        // Requests page currentPage with the same fixed field lists as loadHistory. The caller
        // must already have advanced currentPage.
        apiService.getLeaveAbsenceList("GET", apiToken, String.valueOf(currentPage), "approve_status.param_name, current_approver.employee_name, leave_absence_type_name, leave_absence_description", pSearch, "leave_absence_date", pRange, pColumn, pOrder).enqueue(new Callback<LeaveHistoryResponse>() {

            @Override
            public void onResponse(Call<LeaveHistoryResponse> call, Response<LeaveHistoryResponse> response) {
                // Retrofit leaves body null for non-2xx responses, so HTTP errors also end up in
                // the adapter's retry state. loadingMore stays true in that case.
                if (response.body() == null) {
                    historyAdapter.setShowRetry(true, response.message());
                    return;
                }
                // The loading footer is removed before the new rows are added, so it does not sit
                // between pages.
                historyAdapter.hideProgress();
                historyAdapter.release();
                loadingMore = false;
                List<LeaveAbsence> models = response.body().getData().getItems();
                historyAdapter.addItems(models);
                // For example, with lastPage 3, page 2 gives 2 < 3 and the footer returns. Page 3
                // gives equality, so lastPageReached stops the scroll listener.
                if (response.body().getData().getCurrentPage() < response.body().getData().getLastPage()) {
                    historyAdapter.showProgress();
                } else if (response.body().getData().getCurrentPage()
                        .equals(response.body().getData().getLastPage())) {
                    lastPageReached = true;
                }
            }

            @Override
            public void onFailure(Call<LeaveHistoryResponse> call, Throwable t) {
                t.printStackTrace();
                // On a transport failure the adapter shows a retry state with the exception's
                // message; loadingMore is left as it was.
                historyAdapter.setShowRetry(true, t.getMessage());
            }

        });
    }

    /**
     * The download button's listener; DownloadLeaveFileCallback reaches the screen through it.
     */
    abstract class HistoryItemHolder implements View.OnClickListener {
        /**
         * The outer activity is captured when the listener is created, so code holding only the
         * listener can reach the screen's fields.
         */
        final LeaveOfAbsanceHistoryActivity activity = LeaveOfAbsanceHistoryActivity.this;
    }

    @Override
    public void onRefresh() {
        // Requests page currentPage again through fetchPage. Unlike the swipe gesture, it does not
        // restart from page 1.
        fetchPage(searchKeyword, dateRangeParam, sortColumn, sortOrder);
    }

    /**
     * Greys out the descending control and fills the ascending one blue. The version checks choose
     * the drawable and colour APIs available on the device. Callers set sortOrder themselves.
     */
    void highlightAscending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Mirror of highlightAscending: the descending control is filled and the ascending one greyed.
     */
    void highlightDescending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    private void showLoading() {
        // A new dialog on each call that cannot be dismissed by the user; the callbacks close it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("\tLoading...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            // The picker's month is zero-based, hence +1. Parsing and reformatting pads the parts,
            // so month 0 and day 5 come out as "-01-05".
            startDate = formatter.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = formatter.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The text takes the form "start - end"; only pendingDateRange changes here, and
        // dateRangeParam stays as it was.
        dateRangeValue = formatter.format(startDate) + " - " + formatter.format(endDate);
        dateRangeText.setText(dateRangeValue);
        pendingDateRange = dateRangeValue;
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        // Only request code 1 with RESULT_OK is handled. An edit or delete reported by the opened
        // screen reloads the list from page 1 with the current filters.
        if (pRequestCode == 1) {
            if (pResultCode == RESULT_OK) {
                String valueCode = pData.getStringExtra("value_code");
                switch (valueCode) {
                    case "edited_success":
                    case "delete_success":
                        loadHistory(searchKeyword, dateRangeParam, sortColumn, sortOrder);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate, unless it is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
