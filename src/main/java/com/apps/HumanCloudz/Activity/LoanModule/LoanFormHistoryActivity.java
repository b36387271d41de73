/*
 * Shows a paged loan history list fetched through LoanApi with the saved API token, plus a dialog
 * for search text and sort order and a dialog for downloading chosen columns. loadHistory resets
 * paging and requests page 1. Its HistoryCallback builds the adapter and attaches a
 * HistoryPagingListener, which raises currentPage and calls fetchHistoryPage to append each later
 * page to the same adapter. currentPage, isLoading, isLastPage, historyAdapter and messageBuffer
 * are read and written by this activity and by both of those classes. Screen and dialog labels
 * come from a Realm CloudRecord with id 1, with an English fallback wherever a text is null.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import com.apps.HumanCloudz.adapter.loan.LoanHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.hr.loan.ApiResponse;
import app.hr.loan.Loan;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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

public class LoanFormHistoryActivity extends AppCompatActivity implements RefreshListener, DatePickerDialog.OnDateSetListener{

    /**
     * Main-screen views are bound in onCreate; the filter and download dialog views and checkboxes
     * are bound again each time their dialog opens.
     */
    ImageView backButton;
    ImageView filterButton;
    ImageView downloadIcon;
    ImageView noDataImage;
    TextView titleText;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView historyList;
    Spinner filterSpinner;
    ImageView clearSearchIcon;
    Spinner sortSpinner;
    Button searchButton;
    Button downloadButton;
    LinearLayout descLayout;
    LinearLayout ascLayout;
    ImageView descIcon;
    ImageView ascIcon;
    TextView descLabel;
    TextView ascLabel;
    TextView filterLabel;
    TextView sortLabel;
    TextView dateRangeLabel;
    TextView dateRangeText;
    TextInputEditText searchInput;
    RelativeLayout rootLayout;

    /**
     * Points at the most recent dialog created by showLoading; HistoryCallback dismisses whichever
     * one this holds.
     */
    ProgressDialog progressDialog;
    /**
     * Latest page-1 request from loadHistory; HistoryCallback checks whether it was canceled
     * before touching any view.
     */
    Call historyCall;
    LoanHistoryAdapter historyAdapter;
    LinearLayoutManager layoutManager;
    LoanApi apiService;
    SharedPreferences prefs;
    String apiToken;
    /**
     * Current query and sort; swipe refresh, onActivityResult, onRefresh and the download dialog
     * all read these fields.
     */
    String search;
    String dateRange;
    String sortColumn;
    String sortOrder;
    /**
     * Translated labels, loaded once in onCreate and read by every dialog.
     */
    CloudRecord translations;
    Realm realm;

    /**
     * Collects text from parseErrorMessages across its recursive calls; callers empty it before
     * each parse.
     */
    StringBuilder messageBuffer = new StringBuilder();
    /**
     * 1-based page number sent to the API; loadHistory resets it to 1 and HistoryPagingListener
     * raises it.
     */
    int currentPage = 1;
    /**
     * True from the moment HistoryPagingListener asks for a page until fetchHistoryPage receives a
     * body.
     */
    boolean isLoading = false;
    /**
     * Set once the page the server reports equals its last page.
     */
    boolean isLastPage = false;

    /**
     * A LinkedHashMap keeps insertion order, so the parts are sent as column[0], column[1] and so
     * on.
     */
    LinkedHashMap<String, RequestBody> columnParams = new LinkedHashMap<>();

    /**
     * Column names taken from string resources, filled from the checked boxes when Download is
     * pressed.
     */
    ArrayList<String> selectedColumns;
    RequestBody columnPart;
    RequestBody tokenBody;
    RequestBody fieldsBody;
    RequestBody keywordBody;
    RequestBody sortColumnBody;
    RequestBody sortOrderBody;

    CheckBox cbSelectAll;
    CheckBox cbLoanType;
    CheckBox cbDescription;
    CheckBox cbAmount;
    CheckBox cbStartPeriod;
    CheckBox cbTenor;
    CheckBox cbInstallment;

    /**
     * Each call creates a new dialog that the user cannot dismiss, so the screen stays blocked
     * until HistoryCallback dismisses it when the page-1 request ends.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Filter dialog state kept between openings, so the dialog shows the last searched text, date
     * text and sort position again.
     */
    String searchText = "";
    String dateRangeValue = "";
    int sortIndex = 0;
    /**
     * Highlights the ascending toggle with a blue background and white icon and text, and greys
     * out the descending one. The views it touches are bound only when the filter dialog opens, so
     * it must run after that binding. Each step branches on API level: setBackgroundDrawable
     * before API 16, and the theme-aware getDrawable from API 21.
     */
    void selectAscOption() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Drawable descDrawable = getResources().getDrawable(R.drawable.ic_desc_grey, getApplicationContext().getTheme());
            descIcon.setImageDrawable(descDrawable);
        }
        else {
            Drawable descDrawable = getResources().getDrawable(R.drawable.ic_desc_grey);
            descIcon.setImageDrawable(descDrawable);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Drawable ascDrawable = getResources().getDrawable(R.drawable.ic_asc_white, getApplicationContext().getTheme());
            ascIcon.setImageDrawable(ascDrawable);
        }
        else {
            Drawable ascDrawable = getResources().getDrawable(R.drawable.ic_asc_white);
            ascIcon.setImageDrawable(ascDrawable);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
    }

    /**
     * Mirror of selectAscOption: blue descending toggle and grey ascending one, with the same
     * API-level branches and the same need for the filter dialog's views to be bound first.
     */
    void selectDescOption() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            descLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Drawable descDrawable = getResources().getDrawable(R.drawable.ic_desc_white, getApplicationContext().getTheme());
            descIcon.setImageDrawable(descDrawable);
        }
        else {
            Drawable descDrawable = getResources().getDrawable(R.drawable.ic_desc_white);
            descIcon.setImageDrawable(descDrawable);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            ascLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Drawable ascDrawable = getResources().getDrawable(R.drawable.ic_asc_grey, getApplicationContext().getTheme());
            ascIcon.setImageDrawable(ascDrawable);
        }
        else {
            Drawable ascDrawable = getResources().getDrawable(R.drawable.ic_asc_grey);
            ascIcon.setImageDrawable(ascDrawable);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == 1) {

            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // The child screen reports what happened through the value_code extra; an edit or
                // a delete reloads page 1 with the current search and sort, and any other value
                // leaves the list as it is.
                String result = data.getStringExtra("value_code");

                switch (result){
                    case "edited_success":
                    case "delete_success":
                        loadHistory(search, dateRange, sortColumn, sortOrder);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_form_history);

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title);
        filterButton = findViewById(R.id.main_item_ic);
        downloadIcon = findViewById(R.id.iv_download);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);
        rootLayout = findViewById(R.id.root_layout);

        backButton.setOnClickListener(view -> {
            finish();
        });

        swipeRefresh = findViewById(R.id.srl_history);

        apiService = LoanApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The saved token is read once here and reused for every list and download request.
        apiToken = prefs.getString("api_token", "");
        // Defaults: no search text, newest loans first by creation time.
        search = "";
        dateRange = "";
        sortColumn = "loan.created_at";
        sortOrder = "desc";
        selectedColumns = new ArrayList<>();

        // Built once; every download request sends this token part next to the parts built when
        // the dialog opens.
        tokenBody = RequestBody.create(
                MediaType.parse("text/plain"), apiToken
        );

        // Initialize Realm
        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With deleteRealmIfMigrationNeeded, a schema change drops the local database instead of
        // requiring a migration.
        builder = builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        // The record with id 1 must exist, because findFirst returns null otherwise and every
        // label below reads from it.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);

        // Add query conditions:
        query.equalTo("id", 1);

        // Execute the query:
        translations = query.findFirst();

        prefs.getString("login_id", "");

        titleText.setText(translations.getHistory() == null ? "History" : translations.getHistory());

        // First load; the swipe refresh below repeats it with whatever search and sort are current
        // at that time.
        loadHistory(search, dateRange, sortColumn,sortOrder);

        swipeRefresh.setOnRefreshListener(() -> {
            loadHistory(search, dateRange, sortColumn,sortOrder);
        });

        downloadIcon.setOnClickListener(view -> {
            // A new download dialog is built on each tap, so its checkboxes start unchecked every
            // time.
            Dialog downloadDialog = new Dialog(LoanFormHistoryActivity.this);
            downloadDialog.setContentView(R.layout.dialog_download_loan);
            downloadDialog.setTitle(translations.getChooseFieldToDownload() == null ? "Choose Field To Download" : translations.getChooseFieldToDownload());
            Window window = downloadDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // The field list, keyword and sort parts are captured when the dialog opens, so the
            // download uses the search and sort in effect at that moment.
            String fieldsString = "loan_type.param_name, start_period, loan_description, current_approver.employee_name";

            fieldsBody = RequestBody.create(
                    MediaType.parse("text/plain"), fieldsString
            );

            keywordBody = RequestBody.create(
                    MediaType.parse("text/plain"), search
            );

            sortColumnBody = RequestBody.create(
                    MediaType.parse("text/plain"), sortColumn
            );

            sortOrderBody = RequestBody.create(
                    MediaType.parse("text/plain"), sortOrder
            );

            cbSelectAll = downloadDialog.findViewById(R.id.cb_loan_select_all);
            cbLoanType = downloadDialog.findViewById(R.id.cb_loan_type);
            cbDescription = downloadDialog.findViewById(R.id.cb_loan_description);
            cbAmount = downloadDialog.findViewById(R.id.cb_loan_amount);
            cbStartPeriod = downloadDialog.findViewById(R.id.cb_loan_start_period);
            cbTenor = downloadDialog.findViewById(R.id.cb_loan_tenor);
            cbInstallment = downloadDialog.findViewById(R.id.cb_loan_installment);
            downloadButton = downloadDialog.findViewById(R.id.btn_download_warning_dialog);

            cbSelectAll.setText(translations.getSelectAll() == null ? "Select All" : translations.getSelectAll());
            cbLoanType.setText(translations.getLoanType() == null ? "Loan Type" : translations.getLoanType());
            cbDescription.setText(translations.getLoanDescription() == null ? "Loan Description" : translations.getLoanDescription());
            cbAmount.setText(translations.getAmount() == null ? "Amount" : translations.getAmount());
            cbStartPeriod.setText(translations.getStartPeriod() == null ? "Start Period" : translations.getStartPeriod());
            cbTenor.setText(translations.getTenor() == null ? "Tenor" : translations.getTenor());
            cbInstallment.setText(translations.getInstallment() == null ? "Installment" : translations.getInstallment());

            downloadButton.setText(translations.getDownload() == null ? "Download" : translations.getDownload());

            cbSelectAll.setOnClickListener(new SelectAllClickListener(LoanFormHistoryActivity.this));

            downloadButton.setOnClickListener(v -> {
                // Checked boxes are added in a fixed order: loan type, description, amount, start
                // period, tenor, installment.
                if (cbLoanType.isChecked())
                    selectedColumns.add(getString(R.string.loan_type));
                if (cbDescription.isChecked())
                    selectedColumns.add(getString(R.string.loan_description));
                if (cbAmount.isChecked())
                    selectedColumns.add(getString(R.string.loan_amount));
                if (cbStartPeriod.isChecked())
                    selectedColumns.add(getString(R.string.loan_start_period));
                if (cbTenor.isChecked())
                    selectedColumns.add(getString(R.string.loan_tenor));
                if (cbInstallment.isChecked())
                    selectedColumns.add(getString(R.string.loan_installment));

                Snackbar.make(rootLayout, "Download started", Snackbar.LENGTH_LONG).show();
                // Each selected column becomes a multipart entry keyed by its position in
                // selectedColumns; with only Loan Type and Amount checked, for example, column[0]
                // carries the loan_type string and column[1] the loan_amount string.
                for (int i=0; i < selectedColumns.size(); i++){
                    columnPart = RequestBody.create(
                            MediaType.parse("text/plain"), selectedColumns.get(i)
                    );

                    columnParams.put("column[" + i + "]", columnPart);
                }

                // The request runs asynchronously, so the snackbar above appears before any reply
                // arrives.
                apiService.download(columnParams, tokenBody, fieldsBody, keywordBody, sortColumnBody, sortOrderBody).enqueue(new LoanDownloadCallback(
                        LoanFormHistoryActivity.this, downloadDialog));
            });

            downloadDialog.setOnDismissListener(new ClearOnDismissListener(LoanFormHistoryActivity.this));

            downloadDialog.show();

        });

        filterButton.setOnClickListener(view -> {
            // A new filter dialog is built on each tap, so all its views are bound to the
            // activity's fields again here.
            Dialog customDialog = new Dialog(LoanFormHistoryActivity.this);
            customDialog.setContentView(R.layout.search_modal_new);
            //noinspection ConstantConditions
            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel = customDialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = customDialog.findViewById(R.id.spin_filter);

            sortLabel = customDialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = customDialog.findViewById(R.id.spin_sort);

            dateRangeLabel = customDialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = customDialog.findViewById(R.id.txtdate_range);

            searchInput = customDialog.findViewById(R.id.txtsearch);

            clearSearchIcon = customDialog.findViewById(R.id.clear_search);

            searchButton = customDialog.findViewById(R.id.btnSearch);

            descLayout = customDialog.findViewById(R.id.desc_action);
            ascLayout = customDialog.findViewById(R.id.asc_action);
            descIcon = customDialog.findViewById(R.id.iv_desc_icon);
            ascIcon = customDialog.findViewById(R.id.iv_asc_icon);
            descLabel = customDialog.findViewById(R.id.tv_desc_label);
            ascLabel = customDialog.findViewById(R.id.tv_asc_label);

            // This screen uses only search text and sort; the filter spinner and the date range
            // are hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);

            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);

            dateRangeLabel.setVisibility(View.GONE);
            dateRangeText.setVisibility(View.GONE);

            searchInput.setHint(translations.getSearch() == null ? "Search" : translations.getSearch());

            searchButton.setText(translations.getSearch() == null ? "Search" : translations.getSearch());

            descLabel.setText(translations.getDescending() == null ? "Descending" : translations.getDescending());
            ascLabel.setText(translations.getAscending() == null ? "Ascending" : translations.getAscending());

            filterLabel.setText(translations.getFilter() == null ? "Filter" : translations.getFilter());
            sortLabel.setText(translations.getSort() == null ? "Sort" : translations.getSort());
            dateRangeLabel.setText(translations.getDateRange() == null ? "Date Range" : translations.getDateRange());
            dateRangeText.setText(translations.getDate() == null ? "Date.." : translations.getDate() + "..");

            // The sort spinner lists Time Created at position 0, which is the position the clear
            // icon returns to.
            String[] sortSpinnerItems = new String[]{
                    (translations.getTimeCreated() == null ? "Time Created" : translations.getTimeCreated()),
                    (translations.getLoanType() == null ? "Loan Type" : translations.getLoanType()),
                    (translations.getAmount() == null ? "Amount" : translations.getAmount()),
                    (translations.getStartPeriod() == null ? "Start Period" : translations.getStartPeriod()),
                    (translations.getTenor() == null ? "Tenor" : translations.getTenor()),
                    (translations.getInstallment() == null ? "Installment" : translations.getInstallment()),
                    (translations.getCurrentApproverName() == null ? "Current Approver Name" : translations.getCurrentApproverName()),
                    (translations.getApprovalStatus() == null ? "Approval Status" : translations.getApprovalStatus())
            };

            ArrayAdapter<String> sortSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sortSpinnerItems);
            sortSpinner.setAdapter(sortSpinnerAdapter);

            // Restores the text from the last Search press and any saved date text.
            if (!searchText.equals("")) {
                searchInput.setText(searchText);
            }

            if (!dateRangeValue.equals("")) {
                dateRangeText.setText(dateRangeValue);
            }

            // The toggle highlight starts out matching the sort order currently in effect.
            if (sortOrder.equals("desc")) {
                selectDescOption();
            } else {
                selectAscOption();
            }

            // A tap changes sortOrder at once, so the next load of any kind uses it, even if the
            // dialog closes without Search being pressed.
            descLayout.setOnClickListener(v -> {
                sortOrder = "desc";
                selectDescOption();
            });

            ascLayout.setOnClickListener(v -> {
                sortOrder = "asc";
                selectAscOption();
            });

            // Resets the dialog's inputs and the sort order to their defaults; the search field
            // keeps its value and nothing reloads until Search is pressed.
            clearSearchIcon.setOnClickListener(v -> {
                searchText = "";
                dateRangeValue = "";
                sortIndex = 0;

                sortSpinner.setSelection(sortIndex);

                searchInput.setText(searchText);

                dateRangeText.setText(translations.getDate() == null ? "Date.." : translations.getDate() + "..");

                sortOrder = "desc";

                selectDescOption();
            });

            dateRangeText.setOnClickListener(v -> {
                Calendar calendar = Calendar.getInstance();
                // The range picker opens on today's date and reports the chosen range to onDateSet
                // on this activity.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        LoanFormHistoryActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );

                dpd.show(getFragmentManager(), "TimePickerDialog");
            });

            // Restores the saved sort position before the listener for new picks is attached.
            sortSpinner.setSelection(sortIndex);
            sortSpinner.setOnItemSelectedListener(new SortFieldSelectListener(LoanFormHistoryActivity.this));

            // Loads page 1 with the typed text and keeps it in the search field for swipe
            // refresh, onActivityResult and the download.
            searchButton.setOnClickListener(v -> {
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                search = searchText;
                loadHistory(searchText, dateRangeValue, sortColumn, sortOrder);
                customDialog.dismiss();
            });


            customDialog.show();
        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }

    /**
     * Flattens a JSON error body into text by walking its top-level fields. A message value is
     * appended, an errors object is walked recursively, and any array value is appended on a new
     * line with its brackets removed. Everything goes into messageBuffer and the whole buffer is
     * returned, so the recursive call's return value is not needed and callers must empty the
     * buffer first. Example: {"message":"Invalid","errors":{"amount":["required"]}} gives
     * "Invalid" with its quotes, a line separator, then "required" with its quotes.
     */
    public String parseErrorMessages(String jsonNodeInString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonNodeInString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messageBuffer.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }
            // The first character of the value's JSON text decides whether it is an array; string
            // values start with a quote and objects with a brace.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuffer.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        return messageBuffer.toString();
    }

    /**
     * Starts over from page 1: a new layout manager drops the old scroll position and the paging
     * counters are reset. The call is kept in historyCall so HistoryCallback can tell whether it
     * was canceled. The page is always sent as the literal "1".
     */
    private void loadHistory(String search, String dateRange, String sortColumn, String sortOrder) {
        showLoading();

        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        currentPage = 1;
        isLastPage = false;

        historyCall = apiService.getList(
                "GET",
                apiToken,
                "1",
                "loan_type.param_name, start_period, loan_description, current_approver.employee_name, approve_status.param_name",
                search,
                sortColumn,
                sortOrder
        );

        historyCall.enqueue(new HistoryCallback(
                LoanFormHistoryActivity.this,
                search,
                sortColumn,
                sortOrder
        ));
    }

    /**
     * Asks again for currentPage with the activity's current search and sort; currentPage is not
     * changed here, so this repeats the page HistoryPagingListener last requested.
     */
    @Override
    public void onRefresh() {
        fetchHistoryPage(search, sortColumn, sortOrder);
    }

    /**
     * Loads one later page and appends it to the existing adapter. It needs historyAdapter,
     * created by HistoryCallback, and currentPage already pointing at the wanted page.
     */
    final void fetchHistoryPage(final String search, final String sortColumn, final String sortOrder) {
        String page = String.valueOf(currentPage);

        apiService.getList(
                "GET",
                apiToken,
                page,
                "loan_type.param_name, start_period, loan_description, current_approver.employee_name, approve_status.param_name",
                search,
                sortColumn,
                sortOrder
        ).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull final Call<ApiResponse> call, @NonNull final Response<ApiResponse> response) {
                // A reply without a body shows the retry row with the HTTP status message and
                // returns with isLoading still true, which HistoryPagingListener then reports as
                // loading.
                if (response.body() == null) {
                    historyAdapter.setShowRetry(true, response.message());
                    return;
                }
                // The old progress footer is removed first; a new one is added after the rows only
                // if more pages remain.
                historyAdapter.removeProgress();
                historyAdapter.reset();

                isLoading = false;
                List<Loan> history = response.body().getResponses().getData();

                historyAdapter.addItems(history);

                // Uses the page numbers the server reports: for page 2 of 3 a footer is added, and
                // for page 3 of 3 isLastPage becomes true.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    historyAdapter.addProgress();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage()))
                    isLastPage = true;
            }

            @Override
            public void onFailure(@NonNull final Call<ApiResponse> call, @NonNull final Throwable t) {
                // A network failure also shows the retry row, with the exception's message, and
                // leaves isLoading true.
                t.printStackTrace();
                historyAdapter.setShowRetry(true, t.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        realm.close();
    }
}
