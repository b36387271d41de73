/*
 * Lists leave requests awaiting approval, loaded page by page from LeaveApi into a RecyclerView
 * through LeaveApprovalAdapter. onCreate reads translated labels from Realm and the API token from
 * preferences, wires the search dialog and swipe refresh, then calls loadLeaves. loadLeaves hands
 * its response to LoadCallback, which fills a fresh adapter and, when more pages exist, attaches a
 * PaginationListener that calls fetchPage for each later page. The search, date-range and sort
 * choices live in activity fields shared with those two classes, and the page, loadingMore and
 * reachedEnd fields coordinate paging between them. When started with an id_ref extra, requests go
 * to the filtered endpoint with that reference, and an approve_success result from the details
 * screen reloads the list.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.leave.LeaveApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.leave.LeaveRequest;
import app.leave.LeaveResponse;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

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

public class LeaveApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {
    ImageView backButton, moduleIcon, noDataImage;
    Button submitButton;
    TextView moduleNameText;
    SwipeRefreshLayout refreshLayout;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    private LeaveApi apiClient;
    LeaveApprovalAdapter adapter;
    CloudRecord translations;
    Realm realm;
    ProgressDialog loadingDialog;
    SharedPreferences prefs;
    /**
     * The query parameters sent with each request. In this class searchText and savedDateRange are
     * read only to restore what the search dialog shows when it reopens. referenceId holds the
     * id_ref extra, or empty when there is none.
     */
    String
            apiToken,
            searchQuery,
            dateRangeFilter,
            sortColumn,
            sortOrder,
            savedDateRange = "",
            searchText = "",
            selectedDateRange,
            referenceId = "";
    /**
     * page is the 1-based page last requested: loadLeaves resets it to 1 and PaginationListener
     * increments it before each fetchPage. sortSelection is the sort spinner index restored when
     * the dialog reopens.
     */
    int
            page = 1,
            sortSelection = 0;
    /**
     * loadingMore is true while a next-page request is pending, and reachedEnd becomes true once
     * the last page has arrived; PaginationListener reads both. openFirstDetail gates the
     * automatic opening of the first item for an id_ref list.
     */
    boolean
            loadingMore = false,
            reachedEnd = false,
            openFirstDetail = true;
    /**
     * Collects text across the recursive calls of parseErrorMessages; LoadCallback replaces it
     * with an empty builder before each parse so earlier errors don't carry over.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * The first-page call from the latest loadLeaves; LoadCallback drops responses once this call
     * reports cancelled. Later pages from fetchPage are not stored here.
     */
    Call currentCall;
    Button searchButton;
    ImageView clearSearchButton;
    TextView filterLabel, sortLabel, dateRangeLabel, dateRangeText;
    Spinner filterSpinner, sortSpinner;
    TextInputEditText searchInput;
    LinearLayout descActionLayout, ascActionLayout;
    ImageView descIcon, ascIcon;
    TextView descLabel, ascLabel;

    /**
     * Appends the page currently in page to the existing adapter; PaginationListener and onRefresh
     * call it. An empty filter uses the unfiltered endpoint, otherwise the filter goes to the
     * filtered one, and both branches handle the answer the same way. The searched columns and the
     * date columns are fixed strings.
     */
    final void fetchPage(String searchValue, String dateRange, String sort, String order, String filter) {
        if (filter.equals("")) {
            // Load all data without filter
            apiClient.getListApproval(
                    apiToken,
                    "GET",
                    String.valueOf(page),
                    "employee.employee_code, employee.employee_name, department_name, level_name",
                    searchValue,
                    "start_date, end_date",
                    dateRange,
                    sort,
                    order
            ).enqueue(new Callback<LeaveResponse>() {
                @Override
                public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> retrofitResponse) {
                    // Retrofit gives no body for error statuses; the response message is then
                    // shown in the adapter's progress row and the paging updates below are
                    // skipped.
                    if (retrofitResponse.body() == null) {
                        adapter.setProgressVisible(true, retrofitResponse.message());
                        return;
                    }
                    adapter.hideLoadMore();
                    adapter.onLoadComplete();
                    loadingMore = false;
                    List<LeaveRequest> items = retrofitResponse.body().getResponses().getData();
                    adapter.addItems(items);
                    // Compares the server's page counters: on page 2 of 3 another load-more row
                    // appears, while on page 3 of 3 reachedEnd is set so PaginationListener stops
                    // fetching.
                    if (retrofitResponse.body().getResponses().getCurrentPage() < retrofitResponse.body().getResponses().getLastPage()) {
                        adapter.showLoadMore();
                    } else if (retrofitResponse.body().getResponses().getCurrentPage().equals(retrofitResponse.body().getResponses().getLastPage())) {
                        reachedEnd = true;
                    }
                }

                @Override
                public void onFailure(Call<LeaveResponse> call, Throwable t) {
                    t.printStackTrace();
                    // Network failures show their exception message in the same progress row.
                    adapter.setProgressVisible(true, t.getMessage());
                }
            });
        } else {
            // Load with filter ID
            apiClient.getListApprovalFiltered(
                    apiToken,
                    "GET",
                    String.valueOf(page),
                    "employee.employee_code, employee.employee_name, department_name, level_name",
                    searchValue,
                    "start_date, end_date",
                    dateRange,
                    sort,
                    order,
                    filter
            ).enqueue(new Callback<LeaveResponse>() {
                @Override
                public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> retrofitResponse) {
                    if (retrofitResponse.body() == null) {
                        adapter.setProgressVisible(true, retrofitResponse.message());
                        return;
                    }
                    adapter.hideLoadMore();
                    adapter.onLoadComplete();
                    loadingMore = false;
                    List<LeaveRequest> items = retrofitResponse.body().getResponses().getData();
                    adapter.addItems(items);
                    if (retrofitResponse.body().getResponses().getCurrentPage() < retrofitResponse.body().getResponses().getLastPage()) {
                        adapter.showLoadMore();
                    } else if (retrofitResponse.body().getResponses().getCurrentPage().equals(retrofitResponse.body().getResponses().getLastPage())) {
                        reachedEnd = true;
                    }
                }

                @Override
                public void onFailure(Call<LeaveResponse> call, Throwable t) {
                    t.printStackTrace();
                    adapter.setProgressVisible(true, t.getMessage());
                }
            });
        }
    }

    /**
     * Starts a fresh first-page load. It shows the blocking progress dialog, gives the list a new
     * layout manager and enqueues page 1 through LoadCallback, which dismisses the dialog and
     * replaces the adapter. It runs at start-up, on swipe refresh and after an approval returns.
     */
    final void loadLeaves(String searchValue, String dateRange, String sort, String order, String filter) {
        showLoading();
        // LoadCallback hands this manager to the PaginationListener it attaches, so the listener
        // tracks the manager that is actually attached to the list.
        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);

        if (filter.equals("")) {
            currentCall = apiClient.getListApproval(
                    apiToken,
                    "GET",
                    "1",
                    "employee.employee_code, employee.employee_name, department_name, level_name",
                    searchValue,
                    "start_date, end_date",
                    dateRange,
                    sort,
                    order
            );
        } else {
            currentCall = apiClient.getListApprovalFiltered(
                    apiToken,
                    "GET",
                    "1",
                    "employee.employee_code, employee.employee_name, department_name, level_name",
                    searchValue,
                    "start_date, end_date",
                    dateRange,
                    sort,
                    order,
                    filter
            );
        }

        // Keeps page in step with the hard-coded page 1 of the request, so LoadCallback's
        // page-versus-last-page comparison and later increments start from 1.
        page = 1;
        reachedEnd = false;
        // The filter becomes LoadCallback's referenceId, which it uses to hide Approve All, to
        // close on an empty result and to open the first item.
        currentCall.enqueue(new LoadCallback(
                this,
                filter,
                searchValue,
                dateRange,
                sort,
                order
        ));
    }


    /**
     * Receives the range chosen in the date-range picker, whose month arguments are zero-based,
     * hence the +1 (month index 0 becomes 1). Parsing and then formatting pads the parts, so day 5
     * becomes 05. The text is shown in the dialog and kept in savedDateRange for the next time the
     * dialog opens.
     */
    @Override
    public void onDateSet(DatePickerDialog view,
                  int y,
                  int m,
                  int d,
                  int y2,
                  int m2,
                  int d2) {
        String dateStr = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateStr);
        Date dtStart = null;
        Date dtEnd = null;
        try {
            dtStart = sdf.parse(y + "-" + (m + 1) + "-" + d);
            dtEnd = sdf.parse(y2 + "-" + (m2 + 1) + "-" + d2);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }

        selectedDateRange = sdf.format(dtStart) + " - " + sdf.format(dtEnd);
        dateRangeText.setText(selectedDateRange);
        savedDateRange = selectedDateRange;
    }

    /**
     * Highlights the descending toggle (blue background, white icon and label) and greys the
     * ascending one; it changes only looks, while the click handlers set sortOrder. It acts on the
     * views of the most recently opened search dialog. Below Jelly Bean the older
     * setBackgroundDrawable is used, and from Lollipop drawables load with the app theme.
     */
    void selectDescending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_desc_blue));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(LeaveApprovalActivity.this, R.color.putih));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_asc_grey));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(LeaveApprovalActivity.this, R.color.color_text_searc_grey));
        }
    }

    /**
     * Mirror of selectDescending: ascending in blue with a white icon and label, descending
     * greyed, with the same API-level branches.
     */
    void selectAscending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_desc_grey));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(LeaveApprovalActivity.this, R.color.color_text_searc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_asc_blue));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(LeaveApprovalActivity.this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(LeaveApprovalActivity.this, R.color.putih));
        }
    }

    /**
     * Each call creates a new non-cancellable ProgressDialog and stores it in loadingDialog;
     * LoadCallback dismisses it when the first page answers or fails.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Fetches the page number currently held in page, using the activity's current query fields;
     * unlike loadLeaves it neither shows the progress dialog nor resets page.
     */
    @Override
    public void onRefresh() {
        fetchPage(searchQuery, dateRangeFilter, sortColumn, sortOrder, referenceId);
    }

    /**
     * Asks for confirmation before approving every listed request, with translated texts falling
     * back to English defaults. The dialog has only a positive button, so dismissing it does
     * nothing.
     */
    void showApproveAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaveApprovalActivity.this,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        String message;
        if (translations.getApproveAllConfirmText() == null) {
            message = "Approve all list, are you sure ?";
        } else {
            message = translations.getApproveAllConfirmText();
        }
        builder.setMessage(message);
        String approve;
        if (translations.getApproveText() == null) {
            approve = "Approve";
        } else {
            approve = translations.getApproveText();
        }

        // On confirm, a non-cancellable dialog with the connecting-progress layout is shown and
        // handed to ApproveAllCallback along with the approveAll request.
        builder.setPositiveButton(approve, (dialog, which) -> {
            // Show connecting progress dialog
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(LeaveApprovalActivity.this);
            progressBuilder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);

            progressBuilder.setView(dialogView);

            AlertDialog progressDialog = progressBuilder.create();
            progressDialog.show();
            apiClient.approveAll(apiToken).enqueue(new ApproveAllCallback(LeaveApprovalActivity.this, progressDialog));
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Walks the top-level fields of a JSON error body, appends readable parts to the shared
     * errorMessages builder and recurses into an errors object; it returns the builder's whole
     * content, including anything appended before the call. For
     * {"message":"Bad","errors":{"name":["required"]}}, message adds "Bad" with its quotes, and
     * the recursion adds a line break and "required". The caller later strips the quotes and
     * braces.
     */
    public String parseErrorMessages(String data) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(data);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString gives the JSON text, so a string value keeps its surrounding quotes.
                errorMessages.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // The recursive call's return value is ignored because it writes into the same
                // builder.
                parseErrorMessages(field.getValue().toString());
            }

            // A field whose value is a JSON array, such as the messages for one input, is added on
            // a new line with its brackets removed; commas between entries stay.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }
        return errorMessages.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one LoadCallback uses to open LeaveApprovalDetailsActivity. An
        // approve_success result reloads from page 1 with the current query, and any other result
        // leaves the list unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("value_code");
                switch (result) {
                    case "approve_success":
                        loadLeaves(searchQuery,
                                dateRangeFilter,
                                sortColumn,
                                sortOrder,
                                referenceId);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);

        // Realm has to be initialised before a configuration is built or an instance is fetched.
        Realm.init(this);

        // Create realm configuration
        RealmConfiguration.Builder configuration = new RealmConfiguration.Builder();
        // With this option a schema change discards the stored Realm data instead of requiring a
        // migration.
        configuration.deleteRealmIfMigrationNeeded();

        // Apply the realm configuration
        Realm.setDefaultConfiguration(configuration.build());

        // Get realm instance
        realm = Realm.getDefaultInstance();

        // Fetch translations
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        // Translations are the record with id 1; each label below falls back to an English text
        // when its field is null.
        query.equalTo("id", 1);
        translations = query.findFirst();

        // Create api client using factory
        apiClient = LeaveApiFactory.create(LeaveApprovalActivity.this);

        // Read api token from preferences
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // An empty token is sent when none has been stored.
        apiToken = prefs.getString("api_token", "");

        // Get current date and extract values
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        String dateStr = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateStr);

        // Composing views references
        backButton = (ImageView) findViewById(R.id.back_button);
        moduleNameText = (TextView) findViewById(R.id.modul_name);
        moduleIcon = (ImageView) findViewById(R.id.main_item_ic);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // Approve All stays hidden until LoadCallback sees a non-empty list that was opened
        // without id_ref.
        submitButton.setVisibility(View.GONE);
        historyList = (RecyclerView) findViewById(R.id.lv_history);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_history);

        // Set values to views
        String title;
        if (translations.getApprovalLeaveTitle() == null) {
            title = "Approval Leave";
        } else {
            title = translations.getApprovalLeaveTitle();
        }
        moduleNameText.setText(title);
        String btnTitle;
        if (translations.getApproveAllText() == null) {
            btnTitle = "Approve All";
        } else {
            btnTitle = translations.getApproveAllText();
        }
        submitButton.setText(btnTitle);

        // Default query: no search text, no date range, newest created first.
        searchQuery = "";
        dateRangeFilter = "";
        sortColumn = "created_at";
        sortOrder = "desc";
        referenceId = getIntent().getStringExtra("id_ref");
        // Turning null into an empty string lets every later check compare with "" and selects the
        // unfiltered endpoint.
        if (referenceId == null) {
            referenceId = "";
        }

        // Each tap builds a new search dialog and rebinds the activity's dialog view fields to it,
        // so selectDescending, selectAscending and the listener classes act on this dialog.
        moduleIcon.setOnClickListener((view) -> {

            // Build search modal
            final Dialog dialog = new Dialog(LeaveApprovalActivity.this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Access search modal view properties
            filterLabel = (TextView) dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = (Spinner) dialog.findViewById(R.id.spin_filter);
            sortLabel = (TextView) dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = (Spinner) dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = (TextView) dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = (TextView) dialog.findViewById(R.id.txtdate_range);
            searchInput = (TextInputEditText) dialog.findViewById(R.id.txtsearch);
            clearSearchButton = (ImageView) dialog.findViewById(R.id.clear_search);
            searchButton = (Button) dialog.findViewById(R.id.btnSearch);
            descActionLayout = (LinearLayout) dialog.findViewById(R.id.desc_action);
            ascActionLayout = (LinearLayout) dialog.findViewById(R.id.asc_action);
            descIcon = (ImageView) dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = (ImageView) dialog.findViewById(R.id.iv_asc_icon);
            descLabel = (TextView) dialog.findViewById(R.id.tv_desc_label);
            ascLabel = (TextView) dialog.findViewById(R.id.tv_asc_label);

            // Hide filter views, show sort and date range views
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            // Set labels
            String unlaunched;

            if (translations.getSearchText() == null) {
                unlaunched = "Search";
            } else {
                unlaunched = translations.getSearchText();
            }
            searchInput.setHint(unlaunched);
            if (translations.getSearchText() == null) {
                unlaunched = "Search";
            } else {
                unlaunched = translations.getSearchText();
            }
            searchButton.setText(unlaunched);
            if (translations.getDescendingText() == null) {
                unlaunched = "Descending";
            } else {
                unlaunched = translations.getDescendingText();
            }
            descLabel.setText(unlaunched);
            if (translations.getAscendingText() == null) {
                unlaunched = "Ascending";
            } else {
                unlaunched = translations.getAscendingText();
            }
            ascLabel.setText(unlaunched);
            if (translations.getFilterText() == null) {
                unlaunched = "Filter";
            } else {
                unlaunched = translations.getFilterText();
            }
            filterLabel.setText(unlaunched);
            if (translations.getSortText() == null) {
                unlaunched = "Sort";
            } else {
                unlaunched = translations.getSortText();
            }
            sortLabel.setText(unlaunched);
            if (translations.getDateRangeText() == null) {
                unlaunched = "Date Range";
            } else {
                unlaunched = translations.getDateRangeText();
            }
            dateRangeLabel.setText(unlaunched);
            if (translations.getDateText() == null) {
                unlaunched = "Date..";
            } else {
                unlaunched = translations.getDateText() + "..";
            }
            dateRangeText.setText(unlaunched);


            // Set up sort selection
            String[] sortSelections = {
                    translations.getTimeCreatedText() == null ? "Time Created" : translations.getTimeCreatedText(),
                    translations.getEmployeeCodeText() == null ? "Employee Code" : translations.getEmployeeCodeText(),
                    translations.getEmployeeNameText() == null ? "Employee Name" : translations.getEmployeeNameText(),
                    translations.getDepartmentText() == null ? "Department" : translations.getDepartmentText(),
                    translations.getJobLevelText() == null ? "Job Level" : translations.getJobLevelText(),
                    translations.getLeaveTypeNameText() == null ? "Leave Type Name" : translations.getLeaveTypeNameText(),
                    translations.getStartDateText() == null ? "Start Date" : translations.getStartDateText(),
                    translations.getEndDateText() == null ? "End Date" : translations.getEndDateText()
            };

            // Adapter for sort spinner
            ArrayAdapter<String> aa = new ArrayAdapter<>(LeaveApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, sortSelections);
            // Setting the ArrayAdapter data on the sortSpinner
            sortSpinner.setAdapter(aa);

            // Restore values
            if (!searchText.equals("")) {
                searchInput.setText(searchText);
            }
            if (!savedDateRange.equals("")) {
                dateRangeText.setText(savedDateRange);
            }
            // The toggle highlight follows sortOrder, which starts as desc.
            if (sortOrder.equals("desc")) {
                selectDescending();
            } else {
                selectAscending();
            }

            // Choose sort order
            descActionLayout.setOnClickListener(v -> {
                // The order changes as soon as a toggle is tapped, before Search is pressed, so a
                // dismissed dialog still leaves the new order in sortOrder for later refreshes and
                // loads.
                sortOrder = "desc";
                selectDescending();
            });

            ascActionLayout.setOnClickListener(v -> {
                sortOrder = "asc";
                selectAscending();

            });

            clearSearchButton.setOnClickListener(new ClearFiltersListener(LeaveApprovalActivity.this));

            // sortSelection is an index into the eight labels above, in the order they are listed.
            sortSpinner.setSelection(sortSelection);

            sortSpinner.setOnItemSelectedListener(new SortFieldSelectListener(LeaveApprovalActivity.this));

            dateRangeText.setOnClickListener(new OpenDatePickerListener(LeaveApprovalActivity.this));

            searchButton.setOnClickListener(new ApplySearchListener(LeaveApprovalActivity.this, dialog));

            dialog.show();
        });

        backButton.setOnClickListener((view) -> finish());

        // The first load runs here, after the views and query defaults are set.
        loadLeaves(searchQuery, dateRangeFilter, sortColumn, sortOrder, referenceId);

        // Swipe refresh restarts from page 1 through loadLeaves rather than fetching a single page
        // as onRefresh does.
        refreshLayout.setOnRefreshListener(() -> loadLeaves(searchQuery,
                dateRangeFilter,
                sortColumn,
                sortOrder,
                referenceId));

        submitButton.setOnClickListener((view) -> showApproveAllDialog());
    }

    @Override
    public void onCancel() {
        //Do nothing
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm instance opened in onCreate, skipping one that is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
