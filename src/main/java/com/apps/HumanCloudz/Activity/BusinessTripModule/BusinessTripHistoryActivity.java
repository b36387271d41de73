/*
 * Lists business trips fetched from the HR API in a RecyclerView, with a search dialog for
 * keyword, date range and sort order, and a download dialog for choosing export columns. Labels
 * come from the CloudRecord with id 1 in the default Realm, and English text is used when a label
 * is null. loadBusinessTrips fills the list on start, on pull-to-refresh, after a search, and when
 * a result with request code 1 reports a delete or edit. The search dialog, the range-picker
 * callback and the two sort-style methods share view and state fields, so the search dialog must
 * have been opened before onDateSet or either style method runs.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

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

import app.approval2.BusinessTrip;
import app.approval2.PageResponse;
import api.HrApiFactory;
import api.HrService;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.adapter.businesstrip.BusinessTripHistoryAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the range picker's result through onDateSetListener. Most fields are views or request
 * parts that are reassigned each time a dialog opens, so they always point at the most recently
 * opened dialog.
 */
public class BusinessTripHistoryActivity extends AppCompatActivity
    implements DatePickerDialog.OnDateSetListener {
    ImageView backButton;
    ImageView searchButton;
    RecyclerView recyclerView;
    ImageView noDataImage;
    SwipeRefreshLayout refreshLayout;
    SharedPreferences preferences;
    LinearLayoutManager layoutManager;
    /**
     * These four fields hold the query that refresh and activity-result reloads send.
     * searchKeyword changes only on a search submit, and dateRange only when a range is picked.
     */
    String searchKeyword;
    String dateRange;
    String sortColumn;
    String sortOrder;
    /**
     * These three fields remember the search dialog's text, date range and spinner position. The
     * next dialog is refilled from them, and the clear button resets them.
     */
    String searchText = "";
    String savedDateRange = "";
    int sortIndex = 0;
    String apiToken;
    CloudRecord cloudRecord;
    private HrService apiService;
    /**
     * tokenBody is built once in onCreate. The other parts are rebuilt each time the download
     * dialog opens, from the query values current at that moment.
     */
    RequestBody tokenBody, columnsBody, dateColumnsBody, keywordBody, dateRangeBody, emptyBody, sortBody;
    List<BusinessTrip> items;
    Button searchSubmitButton, downloadButton;
    LinearLayout descLayout, ascLayout;
    ImageView descIcon, ascIcon, downloadIcon;
    TextView descLabel, ascLabel;
    RelativeLayout rootLayout;
    TextInputEditText searchInput;
    ImageView clearSearchButton;
    TextView filterLabel, sortLabel, dateRangeLabel, dateRangeText;
    Spinner filterSpinner, sortSpinner;
    CheckBox startDateCheck, endDateCheck, descriptionCheck, currentApproverCheck, approveStatusCheck, selectAllCheck;
    Realm realm;
    RequestBody columnBody;
    ArrayList<String> selectedColumns;
    /**
     * Insertion order keeps the parts named column[0], column[1], ... in the order the boxes are
     * checked. It is emptied by the download dialog's dismiss listener and before each download.
     */
    LinkedHashMap<String, RequestBody> columnParts = new LinkedHashMap<>();
    /**
     * Shared accumulator for extractMessages: the recursive calls append here rather than
     * returning text, so it must be reset before each top-level parse.
     */
    StringBuilder errorMessage = new StringBuilder();
    /**
     * Holds only the most recently shown dialog; both load callbacks dismiss whatever this field
     * points to.
     */
    private ProgressDialog loadingDialog;
    /**
     * Base for the download icon's click listener, carrying a reference to the enclosing activity.
     */
    abstract class DownloadHandler implements View.OnClickListener {
        final BusinessTripHistoryActivity activity = BusinessTripHistoryActivity.this;
    }

    /**
     * Creates a new non-cancelable dialog on every call, so the user cannot dismiss it by hand; it
     * stays until a load callback closes it.
     */
    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Highlights the ascending option: the descending layout, icon and label turn grey and the
     * ascending ones turn blue/white. Below Jelly Bean the older setBackgroundDrawable is used;
     * from Lollipop the drawables are loaded with the app theme. It styles the
     * descLayout/ascLayout views of the last opened search dialog, so it needs those fields to be
     * assigned first.
     */
    void selectAscendingStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme() ) );
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme() ) );
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Mirror of selectAscendingStyle: descending gets the blue/white look and ascending turns
     * grey, with the same API-level branches.
     */
    void selectDescendingStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme() ) );
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme() ) );
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled. The reload uses the stored query
        // fields, so the list keeps the user's current search and sort.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String value_code = data.getStringExtra("value_code");
            switch(value_code) {
                case "delete_success" :
                case "edited_success" :
                    loadBusinessTrips(searchKeyword, dateRange, sortColumn, sortOrder);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_trip_history);
        // Realm has to be initialised and configured before getDefaultInstance. A schema change
        // deletes the local file instead of migrating it, so stored CloudRecord labels can
        // disappear until they are saved again.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        // The label record with id 1 is read once here. Every dialog later reads its text from
        // this managed object, which stays usable only while this Realm is open, and onDestroy
        // closes it.
        RealmQuery<CloudRecord> json = realm.where(CloudRecord.class);
        json.equalTo("id", 1);
        cloudRecord = json.findFirst();

        TextView title = findViewById(R.id.textView11);
        title.setText(cloudRecord.getHistoryLabel() == null ? "History" : cloudRecord.getHistoryLabel());

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        backButton = findViewById(R.id.back_button_business_trip_history);
        searchButton = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        recyclerView = findViewById(R.id.lv_history_business_trip);
        downloadIcon = findViewById(R.id.iv_download);
        rootLayout = findViewById(R.id.root_layout_news);
        selectedColumns = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(v -> finish());

        refreshLayout = findViewById(R.id.srl_history_business_trip);
        apiService = HrApiFactory.create(this);

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

        // Default query: no keyword, no date range, newest first by created_at. These values must
        // be set before the first load below.
        searchKeyword = "";
        dateRange = "";
        sortColumn = "created_at";
        sortOrder = "desc";
        // The token part is built once. A token changed in preferences later in the activity's
        // life is not picked up by downloads.
        tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);

        // The first load starts before any listener is attached. It needs apiService and apiToken,
        // which are set above.
        loadBusinessTrips(searchKeyword, dateRange, sortColumn, sortOrder);

        // Refresh resends the stored fields. A sort order tapped in the search dialog takes effect
        // here even if that search was never submitted.
        refreshLayout.setOnRefreshListener(() -> loadBusinessTrips(searchKeyword, dateRange, sortColumn ,sortOrder));

//        download event
        downloadIcon.setOnClickListener(new DownloadHandler() {
            @Override
            public void onClick(View v) {
                final Dialog columnDialog = new Dialog(BusinessTripHistoryActivity.this);
                columnDialog.setContentView(R.layout.dialog_download_busines_trip);
                columnDialog.setTitle(cloudRecord.getChooseFieldToDownloadLabel() == null ? "Choose Field To Download" : cloudRecord.getChooseFieldToDownloadLabel());
                final Window window = columnDialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                // The column list and the date-column list match the literals that
                // loadBusinessTrips sends, so an export covers the same fields the list is
                // filtered on.
                columnsBody = RequestBody.create(MediaType.parse("text/plain"), "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description, approve_status.param_name, current_approver.employee_name");
                dateColumnsBody = RequestBody.create(MediaType.parse("text/plain"), "business_trip.start_date, business_trip.end_date");
                // Keyword, range and sort order are captured when the dialog opens. A search done
                // while the dialog is open only reaches the export after it is reopened.
                keywordBody = RequestBody.create(MediaType.parse("text/plain"), searchKeyword);
                dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), dateRange);
                emptyBody = RequestBody.create(MediaType.parse("text/plain"), "");
                sortBody = RequestBody.create(MediaType.parse("text/plain"), sortOrder);

                selectAllCheck = (CheckBox) columnDialog.findViewById(R.id.cb_claim_select_all);
                startDateCheck = (CheckBox) columnDialog.findViewById(R.id.cb_start_date);
                endDateCheck = (CheckBox) columnDialog.findViewById(R.id.cb_end_date);
                descriptionCheck = (CheckBox) columnDialog.findViewById(R.id.cb_description);
                currentApproverCheck = (CheckBox) columnDialog.findViewById(R.id.cb_current_approver_name);
                approveStatusCheck = (CheckBox) columnDialog.findViewById(R.id.cb_approve_status_name);
                downloadButton = (Button) columnDialog.findViewById(R.id.btn_download_dialog);

                selectAllCheck.setText(cloudRecord.getSelectAllLabel() == null ? "Select All" : cloudRecord.getSelectAllLabel());
                startDateCheck.setText(cloudRecord.getStartDateLabel() == null ? "Start Date" : cloudRecord.getStartDateLabel());
                endDateCheck.setText(cloudRecord.getEndDateLabel() == null ? "End Date" : cloudRecord.getEndDateLabel());
                descriptionCheck.setText(cloudRecord.getBusinessTripDescriptionLabel() == null ? "Business Trip Description" : cloudRecord.getBusinessTripDescriptionLabel());
                currentApproverCheck.setText(cloudRecord.getCurrentApproverNameLabel() == null ? "Current Approver Name" : cloudRecord.getCurrentApproverNameLabel());
                approveStatusCheck.setText(cloudRecord.getApprovalStatusLabel() == null ? "Approval Status" : cloudRecord.getApprovalStatusLabel());
                downloadButton.setText(cloudRecord.getDownloadLabel() == null ? "Download" : cloudRecord.getDownloadLabel());

                // Select-all only pushes its own state onto the five boxes. Ticking an individual
                // box by hand never changes the select-all box.
                selectAllCheck.setOnClickListener(checkBox -> {
                    if (selectAllCheck.isChecked()) {
                        startDateCheck.setChecked(true);
                        endDateCheck.setChecked(true);
                        descriptionCheck.setChecked(true);
                        currentApproverCheck.setChecked(true);
                        approveStatusCheck.setChecked(true);
                    } else {
                        startDateCheck.setChecked(false);
                        endDateCheck.setChecked(false);
                        descriptionCheck.setChecked(false);
                        currentApproverCheck.setChecked(false);
                        approveStatusCheck.setChecked(false);
                    }
                });

                // Rebuilds selectedColumns from the checked boxes on each press; the list is also
                // emptied when the dialog is dismissed.
                downloadButton.setOnClickListener(view -> {
                    selectedColumns.clear();
                    columnParts.clear();
                    if (startDateCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.bt_start_date));
                    }
                    if (endDateCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.bt_end_date));
                    }
                    if (descriptionCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.bt_desc));
                    }
                    if (currentApproverCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.bt_current_approver));
                    }
                    if (approveStatusCheck.isChecked()) {
                        selectedColumns.add(getString(R.string.bt_approver_name));
                    }

                    // The snackbar appears as soon as the request is queued, before any response
                    // arrives.
                    Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

                    // Each checked column becomes a multipart part indexed from zero in check
                    // order. For example, with only End Date and Approval Status ticked, column[0]
                    // holds the bt_end_date string and column[1] holds bt_approver_name. With
                    // nothing ticked the map is empty and only the fixed parts are sent.
                    for (int i = 0; i < selectedColumns.size(); i++) {
                        columnBody = RequestBody.create(MediaType.parse("text/plain"), selectedColumns.get(i));
                        columnParts.put("column" + "[" + i + "]", columnBody);
                    }

                    // The response is handled by DownloadCallback, which receives this button
                    // listener and the dialog.
                    apiService.downloadBusinessTrip(columnParts, tokenBody, columnsBody, dateColumnsBody, keywordBody, dateRangeBody, emptyBody, sortBody).enqueue(new DownloadCallback(this, columnDialog));
                });
                // Dismissing the dialog drops the selection, so a reopened dialog starts from
                // unticked boxes and an empty part map.
                columnDialog.setOnDismissListener(dialog -> {
                    selectedColumns.clear();
                    columnParts.clear();
                });

                columnDialog.show();
            }
        });

        // Every tap builds a new dialog and reassigns the shared view fields. The style methods
        // and onDateSet then act on this dialog's views.
        searchButton.setOnClickListener(v -> {
            final Dialog searchDialog = new Dialog(BusinessTripHistoryActivity.this);
            searchDialog.setContentView(R.layout.search_modal_new);
            searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel = (TextView) searchDialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = (Spinner) searchDialog.findViewById(R.id.spin_filter);
            sortLabel = (TextView) searchDialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = (Spinner) searchDialog.findViewById(R.id.spin_sort);
            dateRangeLabel = (TextView) searchDialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = (TextView) searchDialog.findViewById(R.id.txtdate_range);
            searchInput = (TextInputEditText) searchDialog.findViewById(R.id.txtsearch);
            clearSearchButton = (ImageView) searchDialog.findViewById(R.id.clear_search);
            searchSubmitButton = (Button) searchDialog.findViewById(R.id.btnSearch);
            descLayout = searchDialog.findViewById(R.id.desc_action);
            ascLayout = searchDialog.findViewById(R.id.asc_action);
            descIcon = searchDialog.findViewById(R.id.iv_desc_icon);
            ascIcon = searchDialog.findViewById(R.id.iv_asc_icon);
            descLabel = searchDialog.findViewById(R.id.tv_desc_label);
            ascLabel = searchDialog.findViewById(R.id.tv_asc_label);

            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchInput.setHint(cloudRecord.getSearchLabel() == null ? "Search" : cloudRecord.getSearchLabel());
            searchSubmitButton.setText(cloudRecord.getSearchLabel() == null ? "Search" : cloudRecord.getSearchLabel());

            descLabel.setText(cloudRecord.getDescendingLabel() == null ? "Descending" : cloudRecord.getDescendingLabel());
            ascLabel.setText(cloudRecord.getAscendingLabel() == null ? "Ascending" : cloudRecord.getAscendingLabel());

            filterLabel.setText(cloudRecord.getFilterLabel() == null ? "Filter" : cloudRecord.getFilterLabel());
            sortLabel.setText(cloudRecord.getSortLabel() == null ? "Sort" : cloudRecord.getSortLabel());
            dateRangeLabel.setText(cloudRecord.getDateRangeLabel() == null ? "Date Range" : cloudRecord.getDateRangeLabel());
            // Because of operator precedence, ".." is appended only to a non-null label; the null
            // branch already ends in "Date..", so both show a trailing "..".
            dateRangeText.setText(cloudRecord.getDateLabel() == null ? "Date.." : cloudRecord.getDateLabel() + "..");

            // The spinner positions follow this array's order, and sortIndex picks one of them.
            // Position 0 is the one the clear button restores.
            String[] sortData = {
                    cloudRecord.getTimeCreatedLabel() == null ? "Time Created" : cloudRecord.getTimeCreatedLabel(),
                    cloudRecord.getStartDateLabel() == null ? "Start Date" : cloudRecord.getStartDateLabel(),
                    cloudRecord.getEndDateLabel() == null ? "End Date" : cloudRecord.getEndDateLabel(),
                    cloudRecord.getBusinessTripDescriptionLabel() == null ? "Business Trip Description" : cloudRecord.getBusinessTripDescriptionLabel(),
                    cloudRecord.getCurrentApproverNameLabel() == null ? "Current Approver Name" : cloudRecord.getCurrentApproverNameLabel(),
                    cloudRecord.getApprovalStatusLabel() == null ? "Approval Status" : cloudRecord.getApprovalStatusLabel()
            };
            ArrayAdapter<String> sortSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sortData);
            sortSpinner.setAdapter(sortSpinnerAdapter);

            // Refills the dialog from the last submitted text and the last picked range. An empty
            // saved value leaves the placeholder in place.
            if (!searchText.equals("")){
                searchInput.setText(searchText);
            }

            if (!savedDateRange.equals("")){
                dateRangeText.setText(savedDateRange);
            }

            // The highlighted button reflects sortOrder as it stands, including a choice tapped in
            // a dialog that was closed without searching.
            if (sortOrder.equals("desc")){
                selectDescendingStyle();
            } else {
                selectAscendingStyle();
            }

            // Tapping a sort button writes sortOrder at once, not on submit. Refresh and reloads
            // pick it up even if the search is never submitted.
            descLayout.setOnClickListener(layout -> {
                sortOrder = "desc";
                selectDescendingStyle();
            });

            ascLayout.setOnClickListener(layout -> {
                sortOrder = "asc";
                selectAscendingStyle();
            });

            // Resets only the dialog's saved state and sortOrder; searchKeyword and dateRange keep
            // their values until the next submit or pick, and no load is started.
            clearSearchButton.setOnClickListener(button -> {
                searchText = "";
                savedDateRange = "";
                sortIndex = 0;
                sortSpinner.setSelection(sortIndex);
                searchInput.setText(searchText);
                dateRangeText.setText(cloudRecord.getDateLabel() == null ? "Date.." : cloudRecord.getDateLabel() + "..");
                sortOrder = "desc";
                selectDescendingStyle();
            });

            // The picker opens on today, and its result arrives in onDateSet on this activity.
            dateRangeText.setOnClickListener(textView -> {
                Calendar today = Calendar.getInstance();
                int todayYear = today.get(Calendar.YEAR);
                int todayMonth = today.get(Calendar.MONTH);
                int todayDay = today.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = DatePickerDialog.newInstance(BusinessTripHistoryActivity.this, todayYear, todayMonth, todayDay);
                dpd.show(getFragmentManager(), "TimePickerDialog");
            });
            // The saved position is restored before the listener is attached.
            sortSpinner.setSelection(sortIndex);
            sortSpinner.setOnItemSelectedListener(new HistoryFieldSelectedListener(this));
            // The load gets its arguments directly. It uses savedDateRange, which the clear button
            // can empty, rather than the dateRange field.
            searchSubmitButton.setOnClickListener(view -> {
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                searchKeyword = searchText;
                loadBusinessTrips(searchText, savedDateRange, sortColumn, sortOrder);
                searchDialog.dismiss();
            });

            searchDialog.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate, which invalidates cloudRecord. No label may be
        // read after this point.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * The parameters shadow the fields of the same names, so this method uses what the caller
     * passes and never reads the stored query. The page number "1" and the two column lists are
     * fixed.
     */
    private void loadBusinessTrips(String searchKeyword, String dateRange, String sortColumn, String sortOrder) {
        showLoadingDialog();
        apiService.getBusinessTripList(apiToken,
                "GET",
                "1",
                "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, business_trip.business_trip_description, approve_status.param_name, current_approver.employee_name",
                searchKeyword,
                "business_trip.start_date, business_trip.end_date",
                dateRange,
                sortColumn,
                sortOrder).enqueue(new Callback<PageResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PageResponse> call, Response<PageResponse> response) {
                // Both callbacks first close the loading dialog and stop the refresh spinner, so
                // neither stays on screen after a success, an HTTP error or a network failure.
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful()){
                    // Clearing the old list also empties the adapter from the previous load,
                    // because that adapter was built on this same list object.
                    if (items != null){
                        items.clear();
                    }

                    // The new list replaces the field. Only the non-empty branch wraps it in a new
                    // adapter, which is attached together with the layout manager.
                    items = response.body().getResponses().getData();

                    // An empty result shows the no-data image; the adapter set by an earlier load
                    // is left in place with its list, cleared above, redrawn empty.
                    if (items.isEmpty()){
                        noDataImage.setVisibility(View.VISIBLE);
                        if (recyclerView.getAdapter() != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        BusinessTripHistoryAdapter adapter = new BusinessTripHistoryAdapter(items, BusinessTripHistoryActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // 404, 500 and 429 get fixed messages. Any other code is read from the error
                    // body, and an unreadable body shows the status code.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(BusinessTripHistoryActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(BusinessTripHistoryActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(BusinessTripHistoryActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset here because extractMessages appends to this shared
                                // builder.
                                errorMessage = new StringBuilder();
                                JSONObject json = new JSONObject(response.errorBody().string());
                                // Braces and quotes are stripped, and Html.fromHtml turns HTML
                                // entities into text. For example,
                                // {"message":"Invalid","errors":{"date":["Required"]}} gathers
                                // "Invalid", a line break and "Required", which becomes Invalid
                                // and Required on separate lines.
                                String message = extractMessages(json.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(BusinessTripHistoryActivity.this, "error get data : " + String.valueOf(Html.fromHtml(message)), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(BusinessTripHistoryActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PageResponse> call, Throwable t) {
                // onFailure covers cases where no HTTP response arrived; each one is reported as
                // no internet access.
                loadingDialog.dismiss();
                refreshLayout.setRefreshing(false);
                Toast.makeText(BusinessTripHistoryActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
                System.out.println("TR error get data : " + t.toString());
            }
        });
    }

    /**
     * Walks the top-level fields of a JSON object and appends matching text to errorMessage. The
     * recursive call's return value is ignored, because the text is collected in the shared
     * builder, and the method returns the whole accumulated text. A body that is not an object has
     * no fields, so the builder's current content is returned unchanged.
     */
    public String extractMessages(String body) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(body);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            // A message value is appended as its JSON text, quotes included; the caller strips
            // them.
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }

            // The errors object is walked again with the same rules, so its array-valued entries
            // land in the builder.
            if (field.getKey().equals("errors")) {
                extractMessages(field.getValue().toString());
            }

            // Any field whose JSON text starts with "[" is appended on a new line with its
            // brackets removed. For example, ["Required","Too long"] adds "Required","Too long".
            if (field.getValue().toString().substring(0,1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorMessage.toString();
    }

    /**
     * Builds the shared range string and stores it in both dateRange and savedDateRange, then
     * shows it in the search dialog's date view. That view must already exist, which holds because
     * the picker is opened only from that dialog.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStart = null, dateEnd = null;
        try {
            // The picker's months are zero-based, hence +1. Parsing the unpadded string and
            // formatting it again pads the fields, so month index 2 and day 7 come out as -03-07.
            dateStart = formatter.parse((yearStart+"-"+(monthStart+1)+"-"+dayStart));
            dateEnd = formatter.parse((yearEnd+"-"+(monthEnd+1)+"-"+dayEnd));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The format is start, then " - ", then end, each as yyyy-MM-dd. This same string is what
        // both load and download send as the date range.
        dateRange = formatter.format(dateStart)+" - "+formatter.format(dateEnd);
        dateRangeText.setText(dateRange);
        savedDateRange = dateRange;
    }
}
