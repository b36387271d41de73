/*
 * Shows the loan requests waiting for approval, lets the user search and sort them, and can
 * approve all of them at once. onCreate reads display labels from the Realm record with id 1 and
 * the API token from the "HCIPref" preferences, sets the default query (newest first by
 * "loan.created_at"), and calls loadLoans. loadLoans fetches page one through LoanApi and hands
 * the result to LoanListCallback, which builds the adapter. When more pages exist,
 * LoanListScrollListener calls loadNextPage, which appends later pages. The paging fields
 * (pageNumber, lastPage, loadingMore), loanAdapter, loadingDialog and errorBuilder are shared
 * state that those two package classes read and write directly.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.apps.HumanCloudz.adapter.loan.LoanApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.hr3.LoanRequest;
import app.hr3.PagedResponse;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both listener interfaces are implemented with empty bodies here, so loading is driven only by
 * loadLoans, the swipe listener and the scroll listener.
 */
public class LoanApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener {


    //interface
    ImageView headerIcon, backButton, emptyImage,
            clearSearchIcon, descIcon, ascIcon;
    Button submitButton, searchButton;
    LinearLayout descAction, ascAction;
    RecyclerView historyList;
    TextView titleView, filterLabel, sortLabel, dateRangeLabel, dateRangeValue,
            descLabel, ascLabel;
    Spinner sortSpinner,filterSpinner;
    SwipeRefreshLayout refreshLayout;
    TextInputEditText searchInput;
    //local storage manager
    SharedPreferences prefs;
    /**
     * Sent as the token argument of every LoanApi call; it is an empty string when the preference
     * was never stored.
     */
    String apiToken;
    Realm realm;
    /**
     * Realm-managed record read once in onCreate; every label getter may return null, and each use
     * falls back to an English default in that case.
     */
    CloudRecord labels;
    //paging
    LinearLayoutManager layoutManager;
    /**
     * Holds the first-page request; loadNextPage uses its own local call with the same name
     * instead.
     */
    Call pendingCall;
    /**
     * Replaced by LoanListCallback on every non-empty first page; loadNextPage and the scroll
     * listener assume it has already been created.
     */
    LoanApprovalAdapter loanAdapter;
    private LoanApi loanApi;

    /**
     * showLoading makes a new dialog on every call and overwrites this field, and LoanListCallback
     * dismisses whichever one is current when the response arrives.
     */
    ProgressDialog loadingDialog;
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Current query state: onCreate sets the defaults, the dialog's sort buttons change sortOrder,
     * and refId comes from the "id_ref" extra and picks the filtered endpoint when it is not
     * empty.
     */
    String searchValue, dateRange, sortColumn, sortOrder, refId;
    /**
     * parseErrors appends into this builder across its recursive calls, so a caller must replace
     * it before each parse, as LoanListCallback does; otherwise text from an earlier error is
     * repeated.
     */
    StringBuilder errorBuilder = new StringBuilder();

    /**
     * Asks for confirmation first. Only the positive button sends approveAll, and it shows a
     * non-cancelable progress dialog whose sole reference is handed to ApproveResponseCallback
     * along with the activity.
     */
    void showApproveDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogBuilder.setMessage(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel());
        dialogBuilder.setPositiveButton(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel(), (dialog, which) -> {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoanApprovalActivity.this);
            alertDialog.setCancelable(false);
            LayoutInflater layoutInflater = LoanApprovalActivity.this.getLayoutInflater();
            View v = layoutInflater.inflate(R.layout.dialog_connecting_progress, null);
            alertDialog.setView(v);
            AlertDialog progressAlert = alertDialog.create();
            progressAlert.show();
            Call approveCall = loanApi.approveAll(apiToken);
            approveCall.enqueue(new ApproveResponseCallback(LoanApprovalActivity.this, progressAlert));
        });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
    }

    String savedSearch = "";
    String savedDateRange = "";
    int sortSelection = 0;
    /**
     * Marks ascending as selected: the ascending row gets the blue shape, white icon and putih
     * text, and the descending row gets the grey versions.
     */
    void applyAscStyle() {
        // View.setBackground only exists from API 16 (Jelly Bean), so older devices use the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_desc_grey));
        }

        // The Resources.getDrawable overload that takes a Theme was added in API 21 (Lollipop);
        // older devices use the theme-less call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey,getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(
                    LoanApprovalActivity.this, R.color.color_text_searc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_asc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white,getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(
                    LoanApprovalActivity.this, R.color.putih));
        }
    }


    /**
     * Mirror of applyAscStyle: the descending row is shown blue with white icon and text, and the
     * ascending row is shown grey.
     */
    void applyDescStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_desc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white,getApplicationContext().getTheme()));
        } else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(
                    LoanApprovalActivity.this, R.color.putih));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(
                    LoanApprovalActivity.this, R.drawable.shape_asc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey,
                    getApplicationContext().getTheme()));
        } else {
            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(
                    LoanApprovalActivity.this, R.color.color_text_searc_grey));
        }
    }

    /**
     * Request code 1 is the one LoanListCallback uses to open LoanApprovalDetailsActivity. Only
     * RESULT_OK with value_code "approve_success" reloads the list with the current query; after
     * that reload, control runs on into the RESULT_CANCELED case, which just breaks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case (1):
                switch (resultCode) {
                    case RESULT_OK:
                        String result = data.getStringExtra("value_code");
                        switch (result) {
                            case "approve_success" :
                                // Reuses the activity's query fields, so the reload keeps the
                                // search and sort the user had set.
                                loadLoans(searchValue, dateRange, sortColumn, sortOrder, refId);
                        }
                    case RESULT_CANCELED:
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_approval);
        // Realm must be initialised, and its default configuration set, before getDefaultInstance
        // is called below.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches, the local Realm file is deleted rather than
        // migrated.
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // onCreate expects this record to exist, because labels is dereferenced below without a
        // null check.
        labels = query.findFirst();

        loanApi = LoanApiFactory.create(this);

        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.textView11);
        headerIcon = findViewById(R.id.main_item_ic);
        emptyImage = findViewById(R.id.image_no_data);
        submitButton = findViewById(R.id.btn_submit);
        // Stays hidden until loadLoans shows it; LoanListCallback hides it again when the screen
        // was opened for a single refId.
        submitButton.setVisibility(View.GONE);
        historyList = findViewById(R.id.lv_history);
        refreshLayout = findViewById(R.id.srl_history);

        titleView.setText(labels.getApprovalLabel() == null ? "Approval"
                : labels.getApprovalLabel());
        submitButton.setText(
                labels.getApproveAllLabel() == null ? "Approve All"
                : labels.getApproveAllLabel());
        searchValue ="";
        dateRange = "";
        // Default query is the whole list, newest first by creation time.
        sortColumn = "loan.created_at";
        sortOrder = "desc";
        // loadLoans calls refId.equals, so the launching intent must carry "id_ref"; an empty
        // string means the full approval list.
        refId = getIntent().getStringExtra("id_ref");
        backButton.setOnClickListener(v -> {
            finish();
        });

        loadLoans(searchValue, dateRange, sortColumn, sortOrder, refId);

        // A swipe repeats loadLoans with whatever query fields are current at that moment,
        // including a sortOrder changed in the dialog.
        refreshLayout.setOnRefreshListener(() -> loadLoans(searchValue, dateRange, sortColumn, sortOrder, refId));

        submitButton.setOnClickListener(view -> showApproveDialog());
        /**
         * Show Modal Filter
         * */
        headerIcon.setOnClickListener(view -> {
            // A fresh dialog is built on every tap, and the activity's dialog view fields are
            // pointed at it.
            final Dialog dialog = new Dialog(LoanApprovalActivity.this);
            dialog.setContentView(R.layout.search_modal_new);

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            filterLabel = dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialog.findViewById(R.id.spin_filter);
            sortLabel = dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeValue = dialog.findViewById(R.id.txtdate_range);
            searchInput = dialog.findViewById(R.id.txtsearch);
            clearSearchIcon = dialog.findViewById(R.id.clear_search);
            searchButton = dialog.findViewById(R.id.btnSearch);
            descAction = dialog.findViewById(R.id.desc_action);
            ascAction = dialog.findViewById(R.id.asc_action);
            descIcon = dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = dialog.findViewById(R.id.iv_asc_icon);
            descLabel = dialog.findViewById(R.id.tv_desc_label);
            ascLabel = dialog.findViewById(R.id.tv_asc_label);
            /*
            * Hide Filter Spinner Field
            * */
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.GONE);
            dateRangeValue.setVisibility(View.GONE);

            searchInput.setHint(labels.getSearchLabel() == null ?
                    "Search" : labels.getSearchLabel());

            searchButton.setText(labels.getSearchLabel() == null ?
                    "Search" : labels.getSearchLabel());

            descLabel.setText(labels.getDescendingLabel() == null ?
                    "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel() == null ?
                    "Ascending" : labels.getAscendingLabel());

            filterLabel.setText(labels.getFilterLabel() == null ?
                    "Filter" : labels.getFilterLabel());

            sortLabel.setText(labels.getSortLabel() == null ?
                    "Sort" : labels.getSortLabel());

            dateRangeLabel.setText(labels.getDateRangeLabel() == null ?
                    "Date Range" : labels.getDateRangeLabel());

            // A stored date label gets ".." appended, while the default already ends in "..".
            dateRangeValue.setText(labels.getDateLabel() == null ?
                    "Date.." : labels.getDateLabel() + "..");


            // The positions in this array are what sortSelection stores and setSelection restores,
            // so reordering the entries changes which stored index maps to which label.
            String[] sortItems = new String[]{
                    labels.getTimeCreatedLabel() == null ?
                    "Time Created" : labels.getTimeCreatedLabel(),
                    labels.getEmployeeCodeLabel() == null ?
                    "Employee Code" : labels.getEmployeeCodeLabel(),
                    labels.getEmployeeNameLabel() == null ?
                    "Employee Name" : labels.getEmployeeNameLabel(),
                    labels.getDepartmentLabel() == null ?
                    "Department" : labels.getDepartmentLabel(),
                    labels.getJobLevelLabel() == null ?
                    "Job Level" : labels.getJobLevelLabel(),
                    labels.getLoanTypeLabel() == null ?
                    "Loan Type" : labels.getLoanTypeLabel(),
                    labels.getAmountLabel() == null ?
                    "Amount" : labels.getAmountLabel(),
                    labels.getStartPeriodLabel() == null ?
                    "Start Period" : labels.getStartPeriodLabel(),
                    labels.getTenorLabel() == null ?
                    "Tenor" : labels.getTenorLabel(),
                    labels.getInstallmentLabel() == null ?
                    "Installment" : labels.getInstallmentLabel()
            };

            ArrayAdapter<String> sortSpinnerAdapter = new ArrayAdapter<String>(
                    LoanApprovalActivity.this,
                    android.R.layout.simple_spinner_dropdown_item,
                    sortItems);
            sortSpinner.setAdapter(sortSpinnerAdapter);

                /*
                 *  Set previously added text
                 */
            if (!savedSearch.equals("")){
                searchInput.setText(savedSearch);
            }
            if (!savedDateRange.equals("")){
                dateRangeValue.setText(savedDateRange);
                // Only the saved text is shown; the dateRange query field itself is cleared.
                dateRange = "";
            }

            // Any sortOrder other than "desc" is styled as ascending.
            if (sortOrder.equals("desc")) {
                applyDescStyle();
            } else {
                applyAscStyle();
            }

            // These taps only change sortOrder and the styling; no request is sent from here.
            descAction.setOnClickListener(v -> {
                sortOrder = "desc";
                applyDescStyle();
            });

            ascAction.setOnClickListener(v -> {
                sortOrder = "asc";
                applyAscStyle();
            });

            clearSearchIcon.setOnClickListener(new ClearFilterClickListener(
                    LoanApprovalActivity.this));

            // The saved position is restored before the item listener is attached.
            sortSpinner.setSelection(sortSelection);

            sortSpinner.setOnItemSelectedListener(new SortItemSelectedListener(
                    LoanApprovalActivity.this));

            dateRangeValue.setOnClickListener(new DateRangeClickListener(
                    LoanApprovalActivity.this));

            searchButton.setOnClickListener(new FilterApplyClickListener(
                    LoanApprovalActivity.this, dialog));

            dialog.show();
        });
    }

    /**
     * Walks the top-level fields of a JSON error body and collects messages into errorBuilder. For
     * example, {"message":"Invalid","errors":{"amount":["required"]}} appends "Invalid" with its
     * quotes, recurses into errors, where the amount array adds a line break and "required", and
     * returns both parts; the caller then strips the braces and quotes. Each key and value is also
     * logged.
     */
    public String parseErrors(String jsonBody) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonBody);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString on a JSON text node keeps the surrounding quotes, which
                // LoanListCallback removes afterwards.
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call appends into the same builder, so its return value is not
                // needed here.
                parseErrors(field.getValue().toString());
            }
            // A field whose JSON text starts with "[" is an array: ["a","b"] is appended on a new
            // line as "a","b".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString()
                                .replace("[", "")
                                .replace("]", ""));
            }
        }
        return errorBuilder.toString();
    }

    /**
     * The parameters shadow the activity's fields of the same names. Page "1" is requested from
     * the filtered endpoint when refId is set and from the plain endpoint otherwise; the long
     * column string is passed through as given.
     */
    void loadLoans(String searchValue, String dateRange, String sortColumn, String sortOrder, String refId) {
        showLoading();
        // A new layout manager is made for every load, and LoanListCallback attaches its scroll
        // listener to this field, so it has to be assigned before the call is enqueued.
        layoutManager = new LinearLayoutManager(LoanApprovalActivity.this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        if (refId.equals("")){
            pendingCall = loanApi.getListApproval("GET", apiToken,
                    "1", "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, loan_type.param_name, start_period, loan_description", searchValue, sortColumn, sortOrder);
        } else {
            pendingCall = loanApi.getListApprovalFiltered("GET", apiToken,
                    "1", "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, loan_type.param_name, start_period, loan_description", searchValue, sortColumn, sortOrder, refId);
        }
        // Shown before the response arrives; LoanListCallback hides it again when refId is set.
        submitButton.setVisibility(View.VISIBLE);
        // Paging is reset before enqueuing, because LoanListCallback compares pageNumber with the
        // server's last page, and LoanListScrollListener reads lastPage.
        pageNumber = 1;
        lastPage = false;
        pendingCall.enqueue(new LoanListCallback(LoanApprovalActivity.this, refId, searchValue, sortColumn, sortOrder));
    }

    /**
     * Paging state shared with LoanListScrollListener, which raises pageNumber and sets
     * loadingMore, and with LoanListCallback, which reads pageNumber and autoOpenDetail.
     */
    int pageNumber = 1;
    boolean loadingMore = false;
    boolean lastPage = false;
    boolean autoOpenDetail = true;
    /**
     * Fetches page pageNumber from the plain endpoint, after LoanListScrollListener has already
     * incremented it. A missing body or a failure leaves loadingMore true and shows the adapter's
     * retry state, so the scroll listener keeps reporting loading and sends no further request.
     */
    final void loadNextPage(String searchValue, String sortColumn, String sortOrder) {
        Call<PagedResponse> pendingCall = loanApi.getListApproval("GET", apiToken,
                String.valueOf(pageNumber), "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, loan_type.param_name, start_period, loan_description", searchValue, sortColumn, sortOrder);
        pendingCall.enqueue(new Callback<PagedResponse>() {
            @Override
            public void onResponse(Call<PagedResponse> call, Response<PagedResponse> response) {
                if (response.body() == null) {
                    loanAdapter.setShowRetry(true, response.message());
                    return;
                }
                // The trailing progress row is removed before the new items are appended, and a
                // new one is added only if more pages remain.
                loanAdapter.removeProgress();
                loanAdapter.reset();
                loadingMore = false;
                List<LoanRequest> myList = response.body().getResponses().getData();
                loanAdapter.addItems(myList);
                // Integer comparison with < unboxes the values: current page 2 of last page 5 adds
                // a progress row, and current 5 of last 5 sets lastPage.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    loanAdapter.addProgress();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    lastPage = true;
                }
            }

            @Override
            public void onFailure(Call<PagedResponse> call, Throwable t) {
                t.printStackTrace();
                loanAdapter.setShowRetry(true, t.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; labels is managed by it and must not be read
        // after this point.
        realm.close();
    }
}
