/*
 * Shows attendance history as a paged, sortable list, with a filter dialog for search, date range
 * and sort, and a dialog that requests an export of chosen columns. onCreate reads localized
 * labels from Realm and the API token from shared preferences, then loadFirstPage fetches page 1
 * and hands the reply to PageLoadCallback. PageLoadCallback builds the adapter and, when more
 * pages exist, attaches a ScrollPaginationListener. That listener bumps pageAbsen and calls
 * loadNextPage, which appends rows and sets isLastPage once the current page equals the last page.
 * The helper classes read and write the activity's fields directly (callHistory, pageAbsen,
 * isLoading, isLastPage, dateRange and the adapter), so those fields must stay visible within the
 * package.
 */
package com.apps.HumanCloudz.Activity;

import android.app.Dialog;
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
import com.apps.HumanCloudz.adapter.HistoryAbsenceAdapter;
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

public class HistoryAbsenceActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,RefreshListener {
    HistoryAbsenceAdapter adapter;
    RecyclerView historyList;
    RelativeLayout reloadLayout,rootLayout;
    ProgressBar progressBar;
    SharedPreferences sp;
    /**
     * query, dateRange, sortColumn and sortOrder are the current list filters. The download dialog
     * copies all four into multipart bodies, while the reload paths reuse all but query.
     */
    String api_token,query,dateRange,sortColumn,sortOrder;
    /**
     * token wraps api_token once in onCreate; the other bodies are rebuilt each time the download
     * dialog opens or Download is tapped.
     */
    RequestBody token, descFieldsBody, dateFieldBody, searchQueryBody, dateRangeBody, sortColumnBody, sortOrderBody, columnBody;

    /**
     * Kept so PageLoadCallback can check isCanceled on the latest first-page request before it
     * touches any views.
     */
    Call<PagedResponse> callHistory;
    private HrService historyService;
    /**
     * Accumulates parseErrorMessage output across calls, including recursive ones;
     * PageLoadCallback replaces it with a new builder before each parse so older errors do not
     * carry over.
     */
    StringBuilder strBuilder = new StringBuilder();
    /**
     * Server column names chosen in the download dialog, held in checkbox order; cleared at each
     * Download tap and when the dialog is dismissed.
     */
    ArrayList<String> columnList;
    LinearLayoutManager linearLayoutManager;
    Realm realm;
    AttendanceModule attendanceModule;
    CloudRecord labels;
    /**
     * pageAbsen is the page most recently requested: loadFirstPage sets it to 1 and each scroll
     * load adds one before asking. sortIndex is a spinner index into sortCategoryList, so 0 is "Time
     * Created", which matches the default sortColumn.
     */
    int pageAbsen = 1, sortIndex = 0;
    /**
     * ScrollPaginationListener raises isLoading before a page request, and loadNextPage lowers it
     * when a non-null body arrives. isLastPage is cleared by loadFirstPage and set when the
     * current page reaches the last page; the scroll listener reads both to decide whether to load
     * more.
     */
    boolean isLoading = false, isLastPage = false;
    ImageView pastAttendanceView, backButton, noDataView, filterIV, clearSearchIV, descIcon, ascIcon;
    TextView descLabel, ascLabel, filterTv, sortTv, dateRangeLabel, dateRangeTv;
    TextInputEditText searchTxt;
    Button submitSearch;
    LinearLayout descAttAction, ascAttAction;
    SwipeRefreshLayout swipeRefreshLayout;
    Spinner sortCategorySpin, filterSpin;
    CheckBox cb_attendance_selectall,cb_attendance_date,cb_attendance_check_in,cb_attendance_check_out,cb_attendance_location_in,cb_attendance_location_out,cb_attendance_description,
    cb_current_approver_name,cb_approve_status_name;
    /**
     * A LinkedHashMap keeps the column[i] parts in the order they were added.
     */
    LinkedHashMap<String, RequestBody> columnsMap = new LinkedHashMap<String, RequestBody>();
    /**
     * Last search text and date range label, kept so the filter dialog can show them again when it
     * reopens; onDateSet fills tempDateRange.
     */
    String tempQuery = "", tempDateRange = "";
    Button download_button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_absence);
        // Realm must be initialised before a configuration is built. deleteRealmIfMigrationNeeded
        // drops the local database, instead of failing, when its schema no longer matches the
        // model classes.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = configBuilder.build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        // Localized labels are stored in the record with id 1
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        TextView title = (TextView) findViewById(R.id.textView11);
        // Every label read from labels falls back to a fixed English text when the stored value is
        // null; the same pattern repeats through both dialogs.
        title.setText(labels.getHistoryLabel()==null?"History":labels.getHistoryLabel());

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        sp = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // If no token is stored, the result is an empty string, which is still sent as the token
        // part.
        api_token = sp.getString("api_token", "");
        token = RequestBody.create(MediaType.parse("text/plain"), api_token);

        filterIV = findViewById(R.id.main_item_ic);
        noDataView = findViewById(R.id.image_no_data);
        pastAttendanceView = findViewById(R.id.iv_download);
        backButton = (ImageView) findViewById(R.id.back_button_history_absence);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_history_absen);
        historyList = (RecyclerView) findViewById(R.id.lv_history);
        reloadLayout = (RelativeLayout) findViewById(R.id.rl_reload_history_absence);
        progressBar = (ProgressBar) findViewById(R.id.pb_history);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        historyService = HrApiFactory.create(getApplicationContext());
        // The list stays hidden behind the progress bar until PageLoadCallback answers.
        showLoading();
        query = "";
        dateRange = "";
        // Default order is newest created first. This matches spinner entry 0, which is sortIndex's
        // starting value.
        sortColumn = "attendance.created_at";
        sortOrder = "desc";
        columnList = new ArrayList<String>();
        // The first load has an empty search and no date range.
        loadFirstPage(query, dateRange, sortColumn, sortOrder);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both the reload tap and a swipe restart at page 1 with an empty search but keep the
        // current date range and sort.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadFirstPage("", dateRange, sortColumn, sortOrder);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the reload tap, this path does not call showLoading; PageLoadCallback
                // stops the swipe spinner when the reply arrives.
                loadFirstPage("", dateRange, sortColumn, sortOrder);
            }
        });

        // Builds a new dialog on each tap where the user ticks which columns to export; it is
        // centred, full width and as tall as its content.
        pastAttendanceView.setOnClickListener(new ExportHandler() {
            @Override
            public void onClick(View view) {
                // custom dialog
                final Dialog dialog = new Dialog(HistoryAbsenceActivity.this);
                dialog.setContentView(R.layout.dialog_download_attendance);
                dialog.setTitle(labels.getChooseFieldToDownloadLabel() == null ? "Choose Field To Download" : labels.getChooseFieldToDownloadLabel());
                Window window = dialog.getWindow();
                window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                // The download parts are built from the list's current search, date range, sort
                // column and order.
                descFieldsBody = RequestBody.create(MediaType.parse("text/plain"), "attendance.attendance_description, approve_status.param_name");
                dateFieldBody = RequestBody.create(MediaType.parse("text/plain"), "attendance_date");
                // These parts take the filter values at the moment the dialog opens, not when
                // Download is tapped.
                searchQueryBody = RequestBody.create(MediaType.parse("text/plain"), query);
                dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
                sortColumnBody = RequestBody.create(MediaType.parse("text/plain"), sortColumn);
                sortOrderBody = RequestBody.create(MediaType.parse("text/plain"), sortOrder);
                cb_attendance_selectall = (CheckBox) dialog.findViewById(R.id.cb_attendance_select_all);
                cb_attendance_date = (CheckBox) dialog.findViewById(R.id.cb_attendance_date);
                cb_attendance_check_in = (CheckBox) dialog.findViewById(R.id.cb_attendance_check_in);
                cb_attendance_check_out = (CheckBox) dialog.findViewById(R.id.cb_attendance_check_out);
                cb_attendance_location_in = (CheckBox) dialog.findViewById(R.id.cb_attendance_location_in);
                cb_attendance_location_out = (CheckBox) dialog.findViewById(R.id.cb_attendance_location_out);
                cb_attendance_description = (CheckBox) dialog.findViewById(R.id.cb_attendance_description);
                cb_current_approver_name = (CheckBox) dialog.findViewById(R.id.cb_current_approver_name);
                cb_approve_status_name = (CheckBox) dialog.findViewById(R.id.cb_approve_status_name);
                download_button = dialog.findViewById(R.id.btn_download_attendance_dialog);

                cb_attendance_selectall.setText(labels.getSelectAllLabel() == null ? "Select All" : labels.getSelectAllLabel());
                cb_attendance_date.setText(labels.getAttendanceDateLabel() == null ? "Attendance Date" : labels.getAttendanceDateLabel());
                cb_attendance_check_in.setText(labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
                cb_attendance_check_out.setText(labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
                cb_attendance_location_in.setText(labels.getOfficeNameInLabel() == null ? "Office Name In" : labels.getOfficeNameInLabel());
                cb_attendance_location_out.setText(labels.getOfficeNameOutLabel() == null ? "Office Name Out" : labels.getOfficeNameOutLabel());
                cb_attendance_description.setText(labels.getAttendanceDescriptionLabel() == null ? "Attendance Description" : labels.getAttendanceDescriptionLabel());
                cb_current_approver_name.setText(labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel());
                cb_approve_status_name.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
                download_button.setText(labels.getDownloadLabel() == null ? "Download" : labels.getDownloadLabel());

                // Select All only pushes its own state to the eight boxes; ticking or clearing a
                // single box does not change Select All.
                cb_attendance_selectall.setOnClickListener(v -> {
                    if (cb_attendance_selectall.isChecked()) {
                        cb_attendance_date.setChecked(true);
                        cb_attendance_check_in.setChecked(true);
                        cb_attendance_check_out.setChecked(true);
                        cb_attendance_location_in.setChecked(true);
                        cb_attendance_location_out.setChecked(true);
                        cb_attendance_description.setChecked(true);
                        cb_current_approver_name.setChecked(true);
                        cb_approve_status_name.setChecked(true);
                    } else {
                        cb_attendance_date.setChecked(false);
                        cb_attendance_check_in.setChecked(false);
                        cb_attendance_check_out.setChecked(false);
                        cb_attendance_location_in.setChecked(false);
                        cb_attendance_location_out.setChecked(false);
                        cb_attendance_description.setChecked(false);
                        cb_current_approver_name.setChecked(false);
                        cb_approve_status_name.setChecked(false);
                    }
                });

                download_button.setOnClickListener(v -> {
                    // Both collections are emptied first, so a second tap rebuilds them from the
                    // current ticks instead of adding duplicates.
                    columnList.clear();
                    columnsMap.clear();
                    // The checks run in a fixed order, so the column order follows this sequence,
                    // not the order in which boxes were ticked.
                    if (cb_attendance_date.isChecked())
                        columnList.add(getString(R.string.attendance_date));
                    if (cb_attendance_check_in.isChecked())
                        columnList.add(getString(R.string.attendance_check_in));
                    if (cb_attendance_check_out.isChecked())
                        columnList.add(getString(R.string.attendance_check_out));
                    if (cb_attendance_location_in.isChecked())
                        columnList.add(getString(R.string.attendance_location_in));
                    if (cb_attendance_location_out.isChecked())
                        columnList.add(getString(R.string.attendance_location_out));
                    if (cb_attendance_description.isChecked())
                        columnList.add(getString(R.string.attendance_description));
                    if (cb_current_approver_name.isChecked())
                        columnList.add(getString(R.string.attendance__current_approver_name));
                    if (cb_approve_status_name.isChecked())
                        columnList.add(getString(R.string.attendance__approve_status_name));

                    // The snackbar appears before the request is sent, including when no box is
                    // ticked.
                    Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                    // Selected columns are sent as indexed multipart fields
                    for (int i = 0; i < columnList.size(); i++) {
                        // Example: with only Attendance Date and Check Out ticked, the map holds
                        // column[0] with the attendance_date string and column[1] with the
                        // attendance_check_out string. The indexes have no gaps because i counts
                        // only chosen columns.
                        columnBody = RequestBody.create(MediaType.parse("text/plain"), columnList.get(i));
                        columnsMap.put("column["+i+"]", columnBody);
                    }

                    // Inside this lambda, this is the anonymous ExportHandler, not the activity,
                    // so AttendanceDownloadCallback receives the handler together with the dialog.
                    historyService.downloadAttendance(columnsMap, token, descFieldsBody, dateFieldBody, searchQueryBody, dateRangeBody, sortColumnBody, sortOrderBody)
                            .enqueue(new AttendanceDownloadCallback(this, dialog));
                });

                // Dismissing the dialog by any route, including after a download, empties the
                // column list and map.
                dialog.setOnDismissListener(dialog1 -> {
                    columnList.clear();
                    columnsMap.clear();
                });

                dialog.show();
            }
        });

        filterIV.setOnClickListener(filterIcon -> {
            // Builds the filter dialog on each tap. Its views are stored in activity fields so
            // that selectDescending, selectAscending and onDateSet can update them while it is
            // open.
            final Dialog dialog = new Dialog(HistoryAbsenceActivity.this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterTv = (TextView) dialog.findViewById(R.id.lang_filter_tv);
            filterSpin = (Spinner) dialog.findViewById(R.id.spin_filter);
            sortTv = (TextView) dialog.findViewById(R.id.lang_sort_tv);
            sortCategorySpin = (Spinner) dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = (TextView) dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeTv = (TextView) dialog.findViewById(R.id.txtdate_range);
            searchTxt = (TextInputEditText) dialog.findViewById(R.id.txtsearch);
            clearSearchIV = (ImageView) dialog.findViewById(R.id.clear_search);
            submitSearch = (Button) dialog.findViewById(R.id.btnSearch);
            descAttAction = (LinearLayout) dialog.findViewById(R.id.desc_action);
            ascAttAction = (LinearLayout) dialog.findViewById(R.id.asc_action);
            descIcon = (ImageView) dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = (ImageView) dialog.findViewById(R.id.iv_asc_icon);
            descLabel = (TextView) dialog.findViewById(R.id.tv_desc_label);
            ascLabel = (TextView) dialog.findViewById(R.id.tv_asc_label);

            // Only sort, date range and search are offered on this screen; the filter spinner and
            // its label stay hidden.
            filterTv.setVisibility(View.GONE);
            filterSpin.setVisibility(View.GONE);
            sortTv.setVisibility(View.VISIBLE);
            sortCategorySpin.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeTv.setVisibility(View.VISIBLE);
            searchTxt.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            submitSearch.setText(labels.getSearchLabel()!=null?labels.getSearchLabel():"Search");
            descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
            filterTv.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
            sortTv.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
            // The date placeholder gets ".." appended to the stored label.
            dateRangeTv.setText(labels.getDateLabel() == null ? "Date.." : (labels.getDateLabel()+".."));

            // The position of each entry is what sortIndex stores and what setSelection restores.
            // Reordering the entries changes which one reopens as selected.
            String[] sortCategoryList = {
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

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(HistoryAbsenceActivity.this, android.R.layout.simple_spinner_dropdown_item, sortCategoryList);

            sortCategorySpin.setAdapter(adapter);

            // Restores the last search text and chosen range so the dialog reopens showing them.
            if (!tempQuery.equals("")) searchTxt.setText(tempQuery);
            if (!tempDateRange.equals("")) {
                dateRangeTv.setText(tempDateRange);
                dateRange = "";
            }
            // The highlighted arrow reflects the stored sortOrder. Tapping an arrow writes
            // sortOrder at once, so the choice carries into later reloads even if the dialog is
            // closed without searching.
            if (sortOrder.equals("desc")) {
                selectDescending();
            } else {
                selectAscending();
            }
            descAttAction.setOnClickListener(v -> {
                sortOrder = "desc";
                selectDescending();
            });
            ascAttAction.setOnClickListener(v -> {
                sortOrder = "asc";
                selectAscending();
            });
            clearSearchIV.setOnClickListener(new ResetFilterClickListener(HistoryAbsenceActivity.this));
            // Reselects the entry stored in sortIndex before the selection listener is attached.
            sortCategorySpin.setSelection(sortIndex);
            sortCategorySpin.setOnItemSelectedListener(new SortFieldSelectedListener(HistoryAbsenceActivity.this));
            dateRangeTv.setOnClickListener(new DateRangePickerClickListener(HistoryAbsenceActivity.this));
            submitSearch.setOnClickListener(new HistoryAbsenceSearchListener(HistoryAbsenceActivity.this, dialog));

            dialog.show();
        });

    }


    /**
     * Restarts the list at page 1. A fresh LinearLayoutManager replaces the old one, the request
     * is kept in callHistory, pageAbsen and isLastPage are reset, and PageLoadCallback keeps query
     * and sort so later scroll loads reuse them. The date range is not captured; scroll loads read
     * the activity's dateRange field at the time they run.
     */
    public void loadFirstPage(String query, String dateRange, String sortColumn, String sortOrder) {
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        historyList.invalidate();
        historyList.setLayoutManager(linearLayoutManager);
        // The page argument is always the literal "1"; pageAbsen is reset to match only after the
        // call is built.
        callHistory = historyService.getAttendanceList("GET", api_token, "1", "attendance.attendance_description, approve_status.param_name", query, "attendance_date", dateRange, sortColumn, sortOrder);
        pageAbsen = 1;
        isLastPage = false;
        callHistory.enqueue(new PageLoadCallback(HistoryAbsenceActivity.this, query, sortColumn, sortOrder));
    }

    /**
     * Requests the page already held in pageAbsen again without incrementing it. It uses tempQuery
     * rather than the query the first page was loaded with.
     */
    @Override
    public void onRefresh() {
        loadNextPage(tempQuery, dateRange, sortColumn, sortOrder);
    }

    /**
     * Walks only the top-level fields of the JSON text and logs each one. A message value is
     * appended in its JSON form, quotes included. An invalid_fields value is first parsed
     * recursively, which appends any message inside it, and is then appended whole as raw JSON.
     * Example: {"message":"x","invalid_fields":{"a":"b"}} leaves "x" in quotes followed by
     * {"a":"b"}; the caller strips braces and quotes, giving xa:b. The result is everything in
     * strBuilder, and the method throws IOException for text that is not JSON.
     */
    public String parseErrorMessage(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message"))
                strBuilder.append(field.getValue().toString());

            if (field.getKey().equals("invalid_fields")) {
                parseErrorMessage(field.getValue().toString());
                strBuilder.append(field.getValue());
            }
        }

        return strBuilder.toString();
    }

    /**
     * Shows only the progress bar; PageLoadCallback later hides it and reveals the list, the empty
     * image or the reload layout.
     */
    void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    /**
     * Month values arrive zero-based, hence the +1. Parsing and reformatting with yyyy-MM-dd pads
     * each part, so a month built as "-1-" comes back as "-01-". The range is stored as start, " -
     * ", end; it is shown in the dialog and copied to tempDateRange so it appears again the next
     * time the dialog opens.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null, end=null;
        try {
            start = formatter.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            end = formatter.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateRange = formatter.format(start)+" - "+ formatter.format(end);
        dateRangeTv.setText(dateRange);

        tempDateRange = dateRange;
    }

    /**
     * Gives the descending option the shape_desc_blue background, the ic_desc_white icon and the
     * putih text colour, and gives the ascending option the grey ones. The filter dialog's views
     * must be bound first. setBackgroundDrawable is used below API 16, where setBackground does
     * not exist, and the themed getDrawable overload only from API 21.
     */
    void selectDescending(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descAttAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        else
            descAttAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        else
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        else
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascAttAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        else
            ascAttAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        else
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        else
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
    }

    /**
     * Mirror of selectDescending: the ascending option gets shape_asc_blue, ic_asc_white and
     * putih, and the descending option gets the grey resources.
     */
    void selectAscending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descAttAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        else
        descAttAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        else
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        else
        descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascAttAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        else
        ascAttAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        else
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        else
        ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
    }

    /**
     * Fetches the page held in pageAbsen with the given filters and appends it to the existing
     * adapter, so a first-page load must already have created that adapter.
     */
    final void loadNextPage(final String query, String dateRange, final String sortColumn, final String sortOrder) {
        System.out.println("_TR ini next data");

        historyService.getAttendanceList("GET", api_token, String.valueOf(pageAbsen), "attendance.attendance_description, approve_status.param_name", query, "attendance_date", dateRange, sortColumn, sortOrder)
                .enqueue(new Callback<PagedResponse>() {
                    @Override
                    public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
                        // A null body, as with an HTTP error, shows the response's status message
                        // in the adapter's progress row instead of appending rows.
                        if (response.body() == null) {
                            adapter.setProgressVisible(true, response.message());
                            return;
                        }
                        adapter.hideLoadMore();
                        adapter.notifyLoadDone();
                        isLoading = false;

                        List<Attendance> results = response.body().getResponses().getData();
                        adapter.addItems(results);

                        // Example: currentPage 2 with lastPage 3 shows the load-more row again,
                        // while currentPage 3 with lastPage 3 sets isLastPage so the scroll
                        // listener stops requesting.
                        if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                            adapter.showLoadMore();
                        } else if (response.body().getResponses().getCurrentPage().equals( response.body().getResponses().getLastPage())) {
                            isLastPage = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<PagedResponse> call, Throwable t) {
                        t.printStackTrace();
                        // A network failure shows the exception message in the same progress row.
                        adapter.setProgressVisible(true, t.getMessage());
                    }
                });
    }

    /**
     * The download icon's click handler; AttendanceDownloadCallback reaches the screen through
     * activity.
     */
    abstract class ExportHandler implements View.OnClickListener {
        final HistoryAbsenceActivity activity = HistoryAbsenceActivity.this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate. labels reads from it, so it must not be
        // used after this.
        realm.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled here. A value_code of delete_success or
        // edited_success reloads page 1 with an empty search; any other value leaves the list as
        // it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String valueCode = data.getStringExtra("value_code");

                switch (valueCode) {
                    case "delete_success":
                    case "edited_success":
                        loadFirstPage("", dateRange, sortColumn, sortOrder);
                        break;
                }

            }
        }
    }
}
