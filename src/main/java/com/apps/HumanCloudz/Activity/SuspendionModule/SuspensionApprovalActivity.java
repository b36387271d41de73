/*
 * Shows pending suspension approvals in a paged list with search, sort and date-range filters and
 * a bulk approve action. onCreate loads label texts from the Realm record with id 1, reads the API
 * token, sets default filters and calls loadData for page 1. SuspensionListCallback fills a new
 * adapter and attaches PaginationScrollListener, which calls loadMore for later pages through the
 * shared pageNumber, loading and lastPage fields. A search dialog opened from the module icon
 * edits the filter fields through listener objects given this activity. A details screen started
 * for result code 1 that returns approve_success triggers a reload.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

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

import app.employees.Suspension;
import app.employees.SuspensionResponse;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;

import com.apps.HumanCloudz.adapter.approvals.SuspensionApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class SuspensionApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        CancelCallback, RefreshListener {

    TextView dateRangeLabel, dateRangeText;
    String selectedDateRange;
    TextView moduleNameText, filterLabel, sortLabel, descLabel, ascLabel;
    LinearLayout descActionLayout, ascActionLayout;
    ImageView backButton, moduleIcon, ascIcon, descIcon, emptyImage, clearSearchButton;
    Button approveAllButton, searchButton;
    Spinner filterSpinner, sortSpinner;
    RecyclerView historyRecyclerView;
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager historyLayoutManager;
    TextInputEditText searchInput;
    private HrApi apiClient;
    SharedPreferences preferences;
    String apiToken;
    CloudRecord appLabels;
    Realm realm;
    ProgressDialog progressDialog;
    SuspensionApprovalAdapter resultAdapter;

    /**
     * Current query parameters sent with every list request; onCreate starts them as an empty
     * keyword, no date filter, employee_code and desc, and the search dialog and its listeners
     * change them.
     */
    String searchKeyword, dateFilter, sortField, sortOrder;

    /**
     * Buffer that parseErrorMessages appends to across its recursive calls; it keeps earlier text
     * until a caller replaces it, as SuspensionListCallback does before each parse.
     */
    StringBuilder errorMessages = new StringBuilder();

    /**
     * Paging state shared with PaginationScrollListener and both callbacks: pageNumber is the page
     * last requested, loading holds off further next-page fetches while one is running, and
     * lastPage stops them once the server's last page has arrived.
     */
    int pageNumber = 1;
    boolean loading = false;
    boolean lastPage = false;

    /**
     * Kept between openings of the search dialog so a new dialog can show the previous keyword,
     * date range text and sort spinner index.
     */
    String savedSearchKeyword = "";
    String savedDateRange = "";
    int sortSelection = 0;

    /**
     * Optional id_ref intent extra; when non-empty every request goes to the endpoint that also
     * takes this reference, and the list callback treats the screen as opened for a single item.
     */
    String idReference = "";

    /**
     * Read by SuspensionListCallback to decide whether a single-reference load jumps straight to
     * the first item's details.
     */
    boolean openDetailOnFirst = true;

    /**
     * Most recent first-page request made by loadData; it is a raw Call so either endpoint's call
     * fits.
     */
    Call pendingCall;

    /**
     * Each call creates a new non-cancelable dialog and stores it in progressDialog, which
     * SuspensionListCallback dismisses on both response and failure; the tab only indents the
     * message text.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Confirmation uses the localised message and button label, falling back to English defaults
     * when the stored labels are null.
     */
    void showApproveDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(appLabels.getConfirmationMessage() == null ? "Are you sure ?" : appLabels.getConfirmationMessage());
        builder.setPositiveButton(appLabels.getApproveLabel() == null ? "Approve" : appLabels.getApproveLabel(), (dialog, which) -> {

            // After confirmation a non-cancelable progress dialog covers the screen while the
            // approve-all POST runs; ApproveAllCallback receives both the activity and this dialog
            // to handle the outcome.
            AlertDialog.Builder approvingBuilder = new AlertDialog.Builder(
                    SuspensionApprovalActivity.this);
            approvingBuilder.setCancelable(false);
            approvingBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));

            AlertDialog approvingDialog = approvingBuilder.create();
            approvingDialog.show();
            ApproveAllCallback callback = new ApproveAllCallback(
                    this, approvingDialog
            );
            apiClient.approveAllSuspensions("POST", apiToken).enqueue(callback);

        });
        builder.create().show();
    }

    /**
     * Marks ascending as the active sort in the search dialog: the descending button gets a grey
     * background, icon and text, the ascending one a blue background with a white icon and text.
     * These view fields are bound only in the module icon click handler, so this must run after
     * the dialog has been built.
     */
    void highlightAscending() {
        // setBackground exists only from Jelly Bean on, so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }

        // The getDrawable overload that takes a theme needs Lollipop; older releases use the
        // overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey,
                    getApplicationContext()
                            .getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }



        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white,
                    getApplicationContext()
                            .getTheme()));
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
     * Mirror of highlightAscending: descending gets the blue background with a white icon and
     * text, ascending turns grey. Same SDK-level branches and the same need for the dialog's views
     * to be bound first.
     */
    void highlightDescending() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white,
                    getApplicationContext()
                            .getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }



        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey,
                    getApplicationContext()
                            .getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    /**
     * Request code 1 is the details screen started by SuspensionListCallback; a RESULT_OK reply
     * whose value_code is approve_success reloads page 1 with the current filters, and all other
     * replies leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1): {
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("value_code");
                    switch (result) {
                        case ("approve_success"): {
                            loadData(searchKeyword, dateFilter, sortField, sortOrder, idReference);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspension_approval);

        // Realm must be initialised before a configuration is built; deleteRealmIfMigrationNeeded
        // makes Realm drop the local database rather than migrate it when the schema changes.
        Realm.init(this);
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();

        Realm.setDefaultConfiguration(configurationBuilder.build());
        realm = Realm.getDefaultInstance();

        // Labels come from the CloudRecord with id 1, and every label getter used below is given
        // an English default for when its value is null.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        appLabels = labelQuery.findFirst();

        apiClient = HrApiFactory.create(SuspensionApprovalActivity.this);

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Token sent with every API call; it is an empty string when none has been stored.
        apiToken = preferences.getString("api_token", "");

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        backButton = (ImageView)
                findViewById(R.id.back_button);
        moduleNameText = (TextView)
                findViewById(R.id.modul_name);
        approveAllButton = (Button)
                findViewById(R.id.btn_submit);
        // Kept hidden until SuspensionListCallback finds rows for a list that was not opened by
        // reference.
        approveAllButton.setVisibility(View.GONE);
        moduleIcon = (ImageView)
                findViewById(R.id.main_item_ic);
        emptyImage = (ImageView)
                findViewById(R.id.image_no_data);
        historyRecyclerView = (RecyclerView)
                findViewById(R.id.lv_history);
        refreshLayout = (SwipeRefreshLayout)
                findViewById(R.id.srl_history);

        moduleNameText.setText(
                appLabels.getSuspensionApprovalTitle() == null ?
                        "Approval Suspension" : appLabels.getSuspensionApprovalTitle()
        );

        approveAllButton.setText(
                appLabels.getApproveAllLabel() == null ?
                        "Approve All" : appLabels.getApproveAllLabel()
        );

        searchKeyword = "";
        dateFilter = "";
        sortField = "employee_code";
        sortOrder = "desc";

        // getStringExtra returns null when the extra is absent, so the empty string stands for no
        // reference and selects the unfiltered endpoint everywhere.
        idReference = getIntent().getStringExtra("id_ref") == null ? "" : getIntent().getStringExtra("id_ref");

        backButton.setOnClickListener(v -> {
            finish();
        });

        // First page load; the refresh lambda reads the filter fields when it runs, so a
        // pull-to-refresh uses whatever filters are current at that moment.
        loadData(searchKeyword, dateFilter, sortField, sortOrder, idReference);
        refreshLayout.setOnRefreshListener(
                () -> loadData(searchKeyword, dateFilter, sortField, sortOrder, idReference)
        );

        approveAllButton.setOnClickListener(v -> showApproveDialog());

        // A new dialog is built on every tap, and the shared view fields are rebound to its views
        // so the highlight methods and the listener objects act on the dialog that is showing.
        moduleIcon.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(SuspensionApprovalActivity.this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel = (TextView)
                    dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = (Spinner)
                    dialog.findViewById(R.id.spin_filter);
            sortLabel = (TextView)
                    dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = (Spinner)
                    dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = (TextView)
                    dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = (TextView)
                    dialog.findViewById(R.id.txtdate_range);
            searchInput = (TextInputEditText)
                    dialog.findViewById(R.id.txtsearch);
            clearSearchButton = (ImageView)
                    dialog.findViewById(R.id.clear_search);
            searchButton = (Button)
                    dialog.findViewById(R.id.btnSearch);
            descActionLayout = (LinearLayout)
                    dialog.findViewById(R.id.desc_action);
            ascActionLayout = (LinearLayout)
                    dialog.findViewById(R.id.asc_action);
            descIcon = (ImageView)
                    dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = (ImageView)
                    dialog.findViewById(R.id.iv_asc_icon);
            descLabel = (TextView)
                    dialog.findViewById(R.id.tv_desc_label);
            ascLabel = (TextView)
                    dialog.findViewById(R.id.tv_asc_label);

            // This screen uses only search, sort and date range, so the filter row of the shared
            // layout is hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);

            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchInput.setHint(
                    appLabels.getSearchLabel() == null ?
                            "Search" : appLabels.getSearchLabel()
            );
            searchButton.setText(
                    appLabels.getSearchLabel() != null ?
                            appLabels.getSearchLabel() : "Search"
            );
            descLabel.setText(
                    appLabels.getDescendingLabel() == null ?
                            "Descending" : appLabels.getDescendingLabel()
            );
            ascLabel.setText(
                    appLabels.getAscendingLabel() == null ?
                            "Ascending" : appLabels.getAscendingLabel()
            );

            filterLabel.setText(
                    appLabels.getFilterLabel() == null ?
                            "Filter" : appLabels.getFilterLabel()
            );
            sortLabel.setText(
                    appLabels.getSortLabel() == null ?
                            "Sort" : appLabels.getSortLabel()
            );
            dateRangeLabel.setText(
                    appLabels.getDateRangeLabel() == null ?
                            "Date Range" : appLabels.getDateRangeLabel()
            );

            // The date placeholder gets two trailing dots whether it comes from the stored label
            // or from the default.
            dateRangeText.setText(
                    appLabels.getDateLabel() == null ?
                            "Date.." : appLabels.getDateLabel()+".."
            );

            // sortSelection is used as an index into these five entries when the dialog reopens,
            // so their order matters.
            String[] sortFieldOptions = new String[]{
                    appLabels.getEmployeeCodeLabel()==null?"Employee Code": appLabels.getEmployeeCodeLabel(),
                    appLabels.getEmployeeNameLabel()==null?"Employee Name": appLabels.getEmployeeNameLabel(),
                    appLabels.getDepartmentLabel()==null?"Department": appLabels.getDepartmentLabel(),
                    appLabels.getJobLevelLabel()==null?"Job Level": appLabels.getJobLevelLabel(),
                    appLabels.getSuspensionDateLabel()==null?"Suspension Date": appLabels.getSuspensionDateLabel()
            };

            ArrayAdapter<String> sortFieldAdapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_spinner_dropdown_item, sortFieldOptions);
            sortSpinner.setAdapter(sortFieldAdapter);

            // Refills the previous keyword; an empty saved value leaves the field showing its
            // hint.
            if (!savedSearchKeyword.equals("")) {
                searchInput.setText(savedSearchKeyword);
            }

            // A remembered range is shown again in the text while dateFilter is set to an empty
            // string.
            if (!savedDateRange.equals("")) {
                dateRangeText.setText(savedDateRange);
                dateFilter = "";
            }

            // sortOrder survives between dialog openings, so the highlighted button matches the
            // direction currently in force.
            if (sortOrder.equals("desc")) {
                highlightDescending();
            } else {
                highlightAscending();
            }

            // Tapping a direction only changes sortOrder and the highlight; no request is made
            // here.
            descActionLayout.setOnClickListener(view -> {
                sortOrder = "desc";
                highlightDescending();
            });

            ascActionLayout.setOnClickListener(view -> {
                sortOrder = "asc";
                highlightAscending();
            });

            // Each remaining control gets a listener object constructed with this activity; the
            // search button's listener also receives the dialog.
            clearSearchButton.setOnClickListener(new ResetFilterListener(
                    this
            ));

            // Restores the sort field index chosen in an earlier opening.
            sortSpinner.setSelection(sortSelection);

            sortSpinner.setOnItemSelectedListener(new FilterSpinnerListener(
                    this
            ));

            dateRangeText.setOnClickListener(new DatePickerClickListener(
                    this
            ));

            searchButton.setOnClickListener(new ApplyFilterClickListener(
                    this, dialog
            ));

            dialog.show();
        });
    }

    // Collects "message" values and array contents, descending into "errors"
    public String parseErrorMessages(String jsonString) throws IOException {

        // The buffer is the errorMessages field, so recursive calls add to the same text and the
        // return value holds everything collected since the buffer was last replaced. Values are
        // appended as JSON text, so strings keep their quotes. Example:
        // {"message":"Bad","errors":{"name":["Required"]}} appends "Bad", then recurses into
        // errors where the array adds a line separator and "Required", giving "Bad" and "Required"
        // on two lines, quotes included.
        JsonFactory factory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(factory);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = objectMapper.readTree(jsonString).fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                String errors = field.getValue().toString();
                parseErrorMessages(errors);
            }
            // A value whose JSON text starts with [ is an array; it goes on a new line with the
            // brackets removed but commas and quotes kept, so ["a","b"] adds "a","b".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        return errorMessages.toString();
    }

    /**
     * Empty: list refreshes go through the SwipeRefreshLayout listener set in onCreate.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Fetches page pageNumber, already advanced by PaginationScrollListener, and appends it to the
     * existing adapter instead of rebuilding the list. An empty idReference selects the unfiltered
     * endpoint, otherwise the endpoint that also takes the reference. A missing body or a failure
     * shows the adapter's retry row with the message and leaves loading set.
     */
    final void loadMore(String key, String dateRange, String sortField, String sortOrder, String idReference) {
        if (idReference.equals("")) {
            Call<SuspensionResponse> pendingCall =
                    apiClient.getSuspensionApprovals("GET", String.valueOf(pageNumber), apiToken,
                            "employee_code, employee_name, department_name, level_name", key,
                            "suspension_date", dateRange, sortField, sortOrder);
            pendingCall.enqueue(new Callback<SuspensionResponse>() {
                @Override
                public void onResponse(Call<SuspensionResponse> call, Response<SuspensionResponse> response) {
                    if (response.body() == null) {
                        resultAdapter.setRetryVisible(true, response.message());
                        return;
                    }
                    // The loading footer is removed before the new rows are added, so a footer
                    // shown again below always sits after them.
                    resultAdapter.removeLoadingItem();
                    resultAdapter.release();
                    loading = false;
                    List<Suspension> list = response.body().getResponses().getData();
                    resultAdapter.addItems(list);
                    // Example: current page 2 of 5 shows a new footer; page 5 of 5 sets lastPage,
                    // which makes isLastPage true. getCurrentPage returns a boxed number, so <
                    // unboxes it while equality uses equals instead of comparing references.
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                        resultAdapter.showLoadingItem();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        lastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<SuspensionResponse> call, Throwable t) {
                    t.printStackTrace();

                    resultAdapter.setRetryVisible(true, t.getMessage());
                }
            });
        } else {
            // Same handling as the branch above, against the endpoint that also receives
            // idReference.
            Call<SuspensionResponse> pendingCall =
                    apiClient.getSuspensionApprovalsFiltered("GET", String.valueOf(pageNumber), apiToken,
                            "employee_code, employee_name, department_name, level_name", key,
                            "suspension_date", dateRange, sortField, sortOrder,idReference);
            pendingCall.enqueue(new Callback<SuspensionResponse>() {
                @Override
                public void onResponse(Call<SuspensionResponse> call, Response<SuspensionResponse> response) {
                    if (response.body() == null) {
                        resultAdapter.setRetryVisible(true, response.message());
                        return;
                    }
                    resultAdapter.removeLoadingItem();
                    resultAdapter.release();
                    loading = false;
                    List<Suspension> list = response.body().getResponses().getData();
                    resultAdapter.addItems(list);
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                        resultAdapter.showLoadingItem();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        lastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<SuspensionResponse> call, Throwable t) {
                    t.printStackTrace();

                    resultAdapter.setRetryVisible(true, t.getMessage());
                }
            });
        }
    }

    /**
     * Restarts the list from page 1: shows the blocking progress dialog, resets the paging state,
     * installs a new layout manager and requests the first page from the endpoint chosen by
     * idReference. SuspensionListCallback receives these filters so later pages reuse them; the
     * sort order is not passed because the pagination listener reads it from the activity.
     */
    final void loadData(String key, String dateRange, String sortField, String sortOrder, String idReference) {
        showLoading();

        // A reload starts again from the first page
        pageNumber = 1;
        lastPage = false;

        // The new layout manager must be stored before the response arrives, because
        // SuspensionListCallback builds PaginationScrollListener from historyLayoutManager.
        historyLayoutManager = new LinearLayoutManager(SuspensionApprovalActivity.this);

        historyRecyclerView.invalidate();
        historyRecyclerView.setLayoutManager(historyLayoutManager);

        if (idReference.equals("")) {
            pendingCall =
                    apiClient.getSuspensionApprovals("GET", "1", apiToken,
                            "employee_code, employee_name, department_name, level_name", key,
                            "suspension_date", dateRange, sortField, sortOrder);
        } else {
            pendingCall =
                    apiClient.getSuspensionApprovalsFiltered("GET", "1", apiToken,
                            "employee_code, employee_name, department_name, level_name", key,
                            "suspension_date", dateRange, sortField, sortOrder, idReference);
        }
        // The callback keeps the keyword, date range, sort field and reference used for this
        // request, so later pages stay consistent with the first even if the dialog changes the
        // fields in the meantime.
        SuspensionListCallback callback = new SuspensionListCallback(
                this, idReference, key, dateRange, sortField
        );
        pendingCall.enqueue(callback);
    }

    /**
     * Receives both ends of the picked range and shows them in the dialog as start - end, keeping
     * the text in savedDateRange for the next opening; dateFilter is not changed here.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year,
                  int monthOfYear, int dayOfMonth,
                  int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null, endDate = null;
        try {
            // The picker's months are zero-based, hence the +1; parsing and reformatting with
            // yyyy-MM-dd pads single digits, so month 0 and day 5 come out as 01 and 05.
            startDate = formatter.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = formatter.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedDateRange = formatter.format(startDate) + " - " + formatter.format(endDate);
        dateRangeText.setText(selectedDateRange);

        savedDateRange = selectedDateRange;
    }

    /**
     * Closes the Realm instance opened in onCreate; appLabels is a managed object from that
     * instance and cannot be read after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
