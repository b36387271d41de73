/*
 * Shows the approver's list of employee profile-update requests, with paging, pull-to-refresh, a
 * sort, date and search dialog, and an Approve All action. loadApprovals fetches page one and
 * hands the reply to ApprovalLoadCallback, which fills the list and may install a paging scroll
 * listener. That listener advances currentPage and calls loadNextPage, whose callbacks append
 * items and set isLastPage. currentPage, isLoading and isLastPage are shared by these pieces, and
 * each loadApprovals resets them. Labels come from a locally stored record and fall back to
 * English text when a label is null.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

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

import com.apps.HumanCloudz.adapter.db.UpdateApproverAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.hr.approval.ApiResponse;
import app.hr.approval.EmployeeUpdate;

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

public class UpdateProfileApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {
    TextInputEditText searchEdit;
    Button searchButton;
    ImageView clearSearchButton;
    TextView filterLabel, sortLabel, dateRangeLabel, dateRangeText;
    Spinner filterSpinner, sortSpinner;
    String selectedDateRange;
    LinearLayout descAction, ascAction;
    ImageView descIcon, ascIcon;
    TextView descLabel, ascLabel;
    ImageView backButton, filterButton, noDataImage;
    Button submitButton;
    TextView titleText;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    String statusFilter, dateFilter, sortColumn, sortOrder;
    EmployeeApi apiClient;
    SharedPreferences prefs;
    String apiToken;
    /**
     * Label record read from Realm in onCreate. Wherever it is used, a null getter falls back to
     * built-in English text.
     */
    CloudRecord langLabels;
    Realm realm;
    ProgressDialog loadingDialog;
    Call<ApiResponse> pendingCall;

    /**
     * Paging state shared with ApprovalLoadCallback and ApprovalPagingScrollListener;
     * loadApprovals resets all three before each first-page request.
     */
    int currentPage = PAGE_START;
    boolean isLoading = false;
    boolean isLastPage = false;

    UpdateApproverAdapter approvalAdapter;
    /**
     * Filled by parseErrorMessages, which only appends to it; the error path in
     * ApprovalLoadCallback replaces it before each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();
    /**
     * Search text, date range and sort spinner position are kept between openings of the filter
     * dialog, which shows them again.
     */
    String searchText = "", dateRangeValue = "";
    int sortSelection = 0;
    /**
     * Empty means the full list. Otherwise it holds the id_ref extra, and every request carries
     * it.
     */
    String referenceId = "";
    boolean autoOpenDetail = true;

    /**
     * Each call makes a new non-cancelable dialog and keeps it in loadingDialog, which the
     * first-page callback dismisses on reply or failure.
     */
    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Asks for confirmation before approving everything. Only the positive button shows a
     * non-cancelable progress dialog and sends the approve-all request, and that dialog is handed
     * to ApproveAllCallback. No negative button is set, so dismissing the prompt sends nothing.
     */
    void showApproveDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // With a label, the text becomes the label plus " ? "; without one, the built-in question
        // is used.
        alertDialogBuilder.setMessage(langLabels.getAreYouSureLabel() == null ? "Are you sure ?" : langLabels.getAreYouSureLabel() + " ? ");
        alertDialogBuilder.setPositiveButton(langLabels.getApproveLabel() == null ? "Approve" : langLabels.getApproveLabel(), (dialog, which) -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
            AlertDialog connectingDialog = dialogBuilder.create();
            connectingDialog.show();
            apiClient.approveAllEmployeeUpdates(apiToken).enqueue(new ApproveAllCallback(this, connectingDialog));
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Marks ascending as chosen in the filter dialog: descending turns grey, and ascending turns
     * blue with a white icon and text. setBackground exists only from API 16 and themed
     * getDrawable only from API 21, hence the version checks.
     */
    void highlightAscending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_desc_grey));
        else
            descAction.setBackground(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_desc_grey));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        else
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        else
            descLabel.setTextColor(ContextCompat.getColor(UpdateProfileApprovalActivity.this, R.color.color_text_searc_grey));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_asc_blue));
        else
            ascAction.setBackground(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_asc_blue));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        else
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        else
            ascLabel.setTextColor(ContextCompat.getColor(UpdateProfileApprovalActivity.this, R.color.putih));
    }

    /**
     * Mirror of highlightAscending: descending turns blue with white icon and text, and ascending
     * turns grey.
     */
    void highlightDescending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_desc_blue));
        else
            descAction.setBackground(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_desc_blue));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        else
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        else
            descLabel.setTextColor(ContextCompat.getColor(UpdateProfileApprovalActivity.this, R.color.putih));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_asc_grey));
        else
            ascAction.setBackground(ContextCompat.getDrawable(UpdateProfileApprovalActivity.this, R.drawable.shape_asc_grey));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        else
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        else
            ascLabel.setTextColor(ContextCompat.getColor(UpdateProfileApprovalActivity.this, R.color.color_text_searc_grey));
    }

    /**
     * Request code 1 is the details screen started by ApprovalLoadCallback. Only an OK result
     * carrying "approve_success" reloads page one with the current filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String actionValue = data.getStringExtra("value_code");
                switch (actionValue) {
                    case "approve_success":
                        loadApprovals(statusFilter, dateFilter, sortColumn, sortOrder, referenceId);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_approval);
        // Realm is initialised before the default configuration is set and an instance is opened.
        // deleteRealmIfMigrationNeeded drops stored data when the schema changes instead of
        // migrating it.
        Realm.init(UpdateProfileApprovalActivity.this);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();
        // The record with id 1 holds the labels used for this screen and its dialogs.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        langLabels = query.findFirst();
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Token sent with every request; it is empty when none is stored.
        apiToken = prefs.getString("api_token", "");
        apiClient = PostApiFactory.create(UpdateProfileApprovalActivity.this);
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.textView11);
        filterButton = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.lv_history);
        refreshLayout = findViewById(R.id.srl_history);

        titleText.setText(langLabels.getApprovalProfileLabel() == null ? "Approval Profile" : langLabels.getApprovalProfileLabel());
        submitButton.setText(langLabels.getApproveAllLabel() == null ? "Approve All" : langLabels.getApproveAllLabel());

        // Defaults: no status or date filter, newest created first.
        statusFilter = "";
        dateFilter = "";
        sortColumn = "employee_update.created_at";
        sortOrder = "desc";
        // Replaces the empty default with the reference passed by the caller.
        referenceId = getIntent().getStringExtra("id_ref");

        backButton.setOnClickListener(v -> finish());
        // The first load starts before the listeners below are set.
        loadApprovals(statusFilter, dateFilter, sortColumn, sortOrder, referenceId);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadApprovals(statusFilter, dateFilter, sortColumn, sortOrder, referenceId);
            }
        });
        submitButton.setOnClickListener(v -> showApproveDialog());
        // Each opening builds a fresh dialog and rebinds the view fields, so the highlight methods
        // and onDateSet act on the dialog opened last.
        filterButton.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel = dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialog.findViewById(R.id.spin_filter);
            sortLabel = dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = dialog.findViewById(R.id.txtdate_range);
            searchEdit = dialog.findViewById(R.id.txtsearch);
            clearSearchButton = dialog.findViewById(R.id.clear_search);
            searchButton = dialog.findViewById(R.id.btnSearch);
            descAction = dialog.findViewById(R.id.desc_action);
            ascAction = dialog.findViewById(R.id.asc_action);
            descIcon = dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = dialog.findViewById(R.id.iv_asc_icon);
            descLabel = dialog.findViewById(R.id.tv_desc_label);
            ascLabel = dialog.findViewById(R.id.tv_asc_label);

            // Only sort, date range and search are offered; the status filter controls stay
            // hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchEdit.setHint(langLabels.getSearchLabel() == null ? "Search" : langLabels.getSearchLabel());
            searchButton.setText(langLabels.getSearchLabel() == null ? "Search" : langLabels.getSearchLabel());
            descLabel.setText(langLabels.getDescendingLabel() == null ? "Descending" : langLabels.getDescendingLabel());
            ascLabel.setText(langLabels.getAscendingLabel() == null ? "Ascending" : langLabels.getAscendingLabel());
            filterLabel.setText(langLabels.getFilterLabel() == null ? "Filter" : langLabels.getFilterLabel());
            sortLabel.setText(langLabels.getSortLabel() == null ? "Sort" : langLabels.getSortLabel());
            dateRangeLabel.setText(langLabels.getDateRangeLabel() == null ? "Date Range" : langLabels.getDateRangeLabel());
            dateRangeText.setText(langLabels.getDateLabel() == null ? "Date.." : langLabels.getDateLabel() + "..");

            // Spinner order gives sortSelection its meaning: index 0 is time created, and index 5
            // is edited date.
            String[] sort_list = {
                    langLabels.getTimeCreatedLabel() == null ? "Time Created" : langLabels.getTimeCreatedLabel(),
                    langLabels.getEmployeeCodeLabel() == null ? "Employee Code" : langLabels.getEmployeeCodeLabel(),
                    langLabels.getEmployeeNameLabel() == null ? "Employee Name" : langLabels.getEmployeeNameLabel(),
                    langLabels.getDepartmentLabel() == null ? "Department" : langLabels.getDepartmentLabel(),
                    langLabels.getJobLevelLabel() == null ? "Job Level" : langLabels.getJobLevelLabel(),
                    langLabels.getEditedDateLabel() == null ? "Edited Date" : langLabels.getEditedDateLabel()
            };
            ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(UpdateProfileApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, sort_list);
            sortSpinner.setAdapter(sortAdapter);
            if (!searchText.equals("")) {
                searchEdit.setText(searchText);
            }
            if (!dateRangeValue.equals("")) {
                dateRangeText.setText(dateRangeValue);
                dateFilter = "";
            }
            // The highlight follows sortOrder. The two buttons below change the activity's
            // sortOrder at once, but it is only sent with the next load.
            if (sortOrder.equals("desc")) {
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
            clearSearchButton.setOnClickListener(new ResetFilterListener(this));
            sortSpinner.setSelection(sortSelection);
            sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));

            dateRangeText.setOnClickListener(new DateRangePickerListener(this));

            searchButton.setOnClickListener(new SearchConfirmListener(this, dialog));
            dialog.show();
        });
    }

    /**
     * Reloads page one with whatever the filter fields hold now.
     */
    @Override
    public void onCancel() {
        loadApprovals(statusFilter, dateFilter, sortColumn, sortOrder, referenceId);
    }

    /**
     * Walks the top-level fields of a JSON error body and appends to errorBuilder. A "message"
     * value is added as JSON text, a nested "errors" object is handled by recursion, and any array
     * value goes on a new line with its brackets removed. Example:
     * {"message":"Invalid","errors":{"name":["required"]}} yields "Invalid", a line break, then
     * "required", both still quoted; the caller strips the quotes and braces.
     */
    public String parseErrorMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }

            // The check is on the value's JSON text, so it matches arrays under any key, such as
            // the per-field lists inside errors.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Returns the whole builder, including text appended before this call. The recursive
        // call's return value is ignored because it appends to the same builder.
        return errorBuilder.toString();
    }

    /**
     * First page number. loadApprovals requests page "1" as text, which matches this value.
     */
    public static final int PAGE_START = 1;

    /**
     * Fetches currentPage, which the scroll listener has already advanced, with the filters kept
     * by ApprovalLoadCallback. The two branches differ only in whether referenceId is sent, and
     * results are appended to the current adapter.
     */
    final void loadNextPage(String statusFilter, String dateFilter, String sortColumn, String sortOrder, String referenceId) {
        if (referenceId.equals("")) {
            apiClient.getEmployeeUpdateApprovalList(apiToken, "GET", String.valueOf(currentPage), "", statusFilter, "", dateFilter, sortColumn, sortOrder).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // The footer and the loading flag are cleared before the body check, so the
                    // listener can fire again. A null body shows the retry footer with the status
                    // message.
                    approvalAdapter.hideProgress();
                    approvalAdapter.onLoadComplete();
                    isLoading = false;
                    if (response.body() == null) {
                        approvalAdapter.setShowRetry(true, response.message());
                        return;
                    }
                    List<EmployeeUpdate> results = response.body().getResponses().getItems();
                    approvalAdapter.addItems(results);
                    // The footer stays while more pages remain. For example, page 2 of 3 shows it
                    // again, while page 3 of 3 sets isLastPage and the listener stops fetching.
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                        approvalAdapter.showProgress();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    t.printStackTrace();
                    // Shows the retry footer with the failure's message.
                    approvalAdapter.setShowRetry(true, t.getMessage());
                }
            });
        } else {
            // Same handling as the branch above, with referenceId added to the request.
            apiClient.getEmployeeUpdateApprovalFiltered(apiToken, "GET", String.valueOf(currentPage), "", statusFilter, "", dateFilter, sortColumn, sortOrder,referenceId).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    approvalAdapter.hideProgress();
                    approvalAdapter.onLoadComplete();
                    isLoading = false;
                    if (response.body() == null) {
                        approvalAdapter.setShowRetry(true, response.message());
                        return;
                    }
                    List<EmployeeUpdate> results = response.body().getResponses().getItems();
                    approvalAdapter.addItems(results);
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                        approvalAdapter.showProgress();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    t.printStackTrace();
                    approvalAdapter.setShowRetry(true, t.getMessage());
                }
            });
        }
    }

    /**
     * Starts over from page one. It shows the loading dialog, gives the RecyclerView a new
     * LinearLayoutManager, resets currentPage, isLastPage and isLoading, removes the earlier
     * scroll listeners, then enqueues the request.
     * ApprovalLoadCallback keeps the filters passed here, and later pages reuse them.
     */
    void loadApprovals(String statusFilter, String dateFilter, String sortColumn, String sortOrder, String referenceId) {
        showLoadingDialog();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        // A new layout manager starts the list at its first position, and it is the one the new
        // paging listener is given.
        recyclerView.setLayoutManager(layoutManager);
        if (referenceId.equals("")) {
            pendingCall = apiClient.getEmployeeUpdateApprovalList(apiToken, "GET", "1", "", statusFilter, "", dateFilter, sortColumn, sortOrder);
        } else {
            pendingCall = apiClient.getEmployeeUpdateApprovalFiltered(apiToken, "GET", "1", "", statusFilter, "", dateFilter, sortColumn, sortOrder,referenceId);
        }

        // Reset before the request is enqueued, so the callback compares lastPage against page 1.
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;
        // Removing older listeners stops them from fetching with earlier filters;
        // ApprovalLoadCallback adds a new one when more pages exist.
        recyclerView.clearOnScrollListeners();
        pendingCall.enqueue(new ApprovalLoadCallback(this, referenceId, statusFilter, dateFilter, sortColumn, sortOrder));
    }

    /**
     * Empty; swipe-to-refresh uses the listener set in onCreate instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate. langLabels, a managed object from it, can no
        // longer be read after this.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * The range picker calls this with zero-based months. Each end is built as text, parsed, and
     * formatted again, which pads single digits: month 0 with day 5 gives "-1-5", then "-01-05".
     * The "start - end" result is shown in the dialog and kept in dateRangeValue for the next
     * opening.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Convert the picked values to dates
        Date startDate = null, endDate=null;
        try {
            startDate = myFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = myFormat.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        String startText = myFormat.format(startDate);
        String endText = myFormat.format(endDate);
        selectedDateRange = startText + " - " + endText;
        dateRangeText.setText(selectedDateRange);
        dateRangeValue = selectedDateRange;
    }
}
