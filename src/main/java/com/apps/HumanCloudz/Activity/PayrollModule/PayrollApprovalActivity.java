/*
 * Shows a paged list of payroll adjustment approvals fetched through PayrollApi, with a search
 * dialog for text, sort column, sort order and date range. onCreate reads translated labels from
 * the Realm record with id 1, the api_token preference and the optional id_ref extra, then calls
 * loadPayrolls. loadPayrolls enqueues a PayrollResponseCallback that fills the RecyclerView and,
 * when more pages exist, attaches a PayrollPaginationListener that calls loadPage to append later
 * pages. Those helper classes read and write this activity's fields directly: pageNumber,
 * isLoadingMore, isLastPage, pendingCall, errorMessages, adapter, loadingDialog and the views.
 * Swipe to refresh and an approve_success result from the details screen both rerun loadPayrolls
 * with the current criteria.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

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

import com.apps.HumanCloudz.adapter.approval2.PayrollApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.hr4.ApiResponse;
import app.hr4.PayrollAdjustment;
import com.apps.HumanCloudz.api.PayrollApi;
import com.apps.HumanCloudz.api.PayrollApiFactory;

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

/**
 * onDateSet receives the range chosen in the date range picker, and the activity is also passed as
 * both arguments when PayrollResponseCallback builds the PayrollApprovalAdapter.
 */
public class PayrollApprovalActivity extends AppCompatActivity implements RefreshListener, DatePickerDialog.OnDateSetListener, CancelCallback {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Created anew by PayrollResponseCallback on each successful non-empty first page; loadPage
     * appends to it and assumes it already exists.
     */
    PayrollApprovalAdapter adapter;
    PayrollApi apiService;
    /**
     * Page number compared with the server's last page by PayrollResponseCallback and incremented
     * by PayrollPaginationListener before each further page; loadPayrolls itself always requests
     * page 1 and does not change it.
     */
    int pageNumber = 1;
    SharedPreferences prefs;
    SwipeRefreshLayout swipeRefresh;
    String apiToken;
    ImageView backButton, searchIcon, clearSearchButton, noDataImage;
    TextView titleText, filterLabel, sortLabel, dateRangeLabel, dateRangeText, descLabel, ascLabel;
    Spinner filterSpinner, sortSpinner;
    TextInputEditText searchInput;
    LinearLayout ascActionLayout, descActionLayout;
    ImageView ascIcon, descIcon;
    Button searchButton;

    CloudRecord translations;
    Realm realm;
    ProgressDialog loadingDialog;
    /**
     * Current search criteria used by every reload; they are changed from the search dialog, and
     * loadPayrolls receives them as arguments so each callback keeps its own copy.
     */
    String searchQuery, filterValue, sortField, sortOrder, dateRangeValue;
    /**
     * Raw Call of the most recent loadPayrolls request; PayrollResponseCallback checks its cancel
     * state to decide whether to touch the UI.
     */
    Call pendingCall;
    /**
     * Shared buffer that parseErrorMessages appends to across its recursive calls;
     * PayrollResponseCallback replaces it with a new builder before each parse so text from an
     * earlier error is not repeated.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * isLoadingMore keeps PayrollPaginationListener from starting a second page request while one
     * is in flight; isLastPage is set by loadPage once the current page equals the last page.
     */
    boolean isLoadingMore = false, isLastPage = false;
    /**
     * Search text and date range kept between openings of the search dialog, which refills its
     * fields from them; an empty string means nothing was saved.
     */
    String savedSearchText = "", savedDateRangeText = "";
    /**
     * Spinner position restored each time the search dialog opens; it indexes sort_arr, so 0 is
     * the time created entry.
     */
    int savedSortIndex = 0;
    /**
     * Value of the id_ref extra, or empty when absent; a non-empty value switches loadPayrolls to
     * the filtered endpoint and lets the callback open the first result's details.
     */
    String idRef = "";
    /**
     * Checked together with a non-empty idRef before the callback opens the details screen for the
     * first result.
     */
    boolean shouldOpenDetails = true;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * Builds a new non-cancelable ProgressDialog on every call and keeps only the newest in
     * loadingDialog, which PayrollResponseCallback dismisses when the response or failure arrives.
     */
    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Highlights the ascending button and greys the descending one in the search dialog. The view
     * fields it touches are bound only when that dialog is built, so it must not run before the
     * dialog first opens. Below JELLY_BEAN the older setBackgroundDrawable and getColor calls are
     * used, and from LOLLIPOP drawables are loaded with the app theme.
     */
    void selectAscendingSortStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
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
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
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
     * Mirror of selectAscendingSortStyle: blue background, white icon and white label on the
     * descending button, grey ones on the ascending button.
     */
    void selectDescendingSortStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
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
            ascActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in PayrollResponseCallback that
        // opens PayrollApprovalDetailsActivity.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String message = data.getStringExtra("value_code");
            switch (message) {
                // Only a successful approval triggers a reload, with the criteria in effect now;
                // any other value_code leaves the list as it is.
                case "approve_success":
                    loadPayrolls(searchQuery, filterValue, sortField, sortOrder, idRef);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll_approval);
        // The default configuration must be set before getDefaultInstance;
        // deleteRealmIfMigrationNeeded drops the local database instead of migrating it when the
        // schema changes.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        //get translations saved in realm
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // When no record with id 1 exists, an empty CloudRecord is used so later getter calls have
        // an object to read, and each label below falls back to its English default wherever a
        // getter returns null.
        translations = query.findFirst();
        if (translations == null) {
            translations = new CloudRecord();
        }

        // The API client is built from this activity's context once, and every load in this screen
        // goes through it.
        apiService = PayrollApiFactory.createPayrollApi(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Token from the HCIPref preferences, empty when none is stored, sent with every payroll
        // request.
        apiToken = prefs.getString("api_token", "");
        Calendar cal = Calendar.getInstance();
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH);
        int startDay = cal.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        backButton = (ImageView) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.textView11);
        searchIcon = (ImageView) findViewById(R.id.main_item_ic);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_history);

        titleText.setText(translations.getApprovalAdjustmentParameterText() == null ? "Approval Adjustment Parameter" : translations.getApprovalAdjustmentParameterText());
        searchQuery = "";
        filterValue = "";
        // Initial ordering is newest first by the creation time of the adjustment parameter.
        sortField = "payroll_adjustment_parameter.created_at";
        sortOrder = "desc";
        // The id_ref extra is optional; null is turned into an empty string because later code
        // calls equals on it.
        idRef = getIntent().getStringExtra("id_ref");
        if (idRef == null) {
            idRef = "";
        }

        backButton.setOnClickListener(view -> {
            finish();
        });

        // The first load runs immediately; swipe refresh reruns it with whatever criteria the
        // fields hold at that moment.
        loadPayrolls(searchQuery, filterValue, sortField, sortOrder, idRef);
        swipeRefresh.setOnRefreshListener(() -> {
            loadPayrolls(searchQuery, filterValue, sortField, sortOrder, idRef);
        });
        // Each tap builds a fresh dialog and rebinds the activity's dialog view fields to it, so
        // the sort style methods and onDateSet act on the dialog currently shown.
        searchIcon.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel = dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialog.findViewById(R.id.spin_filter);
            sortLabel = dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialog.findViewById(R.id.spin_sort);
            dateRangeLabel = dialog.findViewById(R.id.lang_date_range_tv);
            dateRangeText = dialog.findViewById(R.id.txtdate_range);
            searchInput = dialog.findViewById(R.id.txtsearch);
            clearSearchButton = dialog.findViewById(R.id.clear_search);
            searchButton = dialog.findViewById(R.id.btnSearch);
            descActionLayout = dialog.findViewById(R.id.desc_action);
            ascActionLayout = dialog.findViewById(R.id.asc_action);
            descIcon = dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = dialog.findViewById(R.id.iv_asc_icon);
            descLabel = dialog.findViewById(R.id.tv_desc_label);
            ascLabel = dialog.findViewById(R.id.tv_asc_label);

            // On this screen the filter row is hidden, while the sort and date range rows are
            // shown.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeText.setVisibility(View.VISIBLE);

            searchInput.setHint(translations.getSearchText() == null ? "Search" : translations.getSearchText());
            searchButton.setText(translations.getSearchText() == null ? "Search" : translations.getSearchText());
            descLabel.setText(translations.getDescendingText() == null ? "Descending" : translations.getDescendingText());
            ascLabel.setText(translations.getAscendingText() == null ? "Ascending" : translations.getAscendingText());

            filterLabel.setText(translations.getFilterText() == null ? "Filter" : translations.getFilterText());
            sortLabel.setText(translations.getSortText() == null ? "Sort" : translations.getSortText());
            dateRangeLabel.setText(translations.getDateRangeText() == null ? "Date Range" : translations.getDateRangeText());
            // A translated date label gets two dots appended, so it matches the look of the
            // default text.
            dateRangeText.setText(translations.getDateText() == null ? "Date.." : translations.getDateText() + "..");
            // The order of these entries is the index space used by savedSortIndex and the spinner
            // selection.
            String[] sort_arr = new String[]{
                    translations.getTimeCreatedText() == null ? "Time Created" : translations.getTimeCreatedText(),
                    translations.getAdjustmentCodeText() == null ? "Adjustment Code" : translations.getAdjustmentCodeText(),
                    translations.getEffectiveDateText() == null ? "Effective Date" : translations.getEffectiveDateText(),
                    translations.getPeriodText() == null ? "Period" : translations.getPeriodText(),
                    translations.getWorkLocationText() == null ? "Work Location" : translations.getWorkLocationText(),
                    translations.getPayrollParameterText() == null ? "Payroll Parameter" : translations.getPayrollParameterText(),
                    translations.getAdjustmentTypeText() == null ? "Adjustment Type" : translations.getAdjustmentTypeText(),};


            ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    sort_arr);
            // attaching data adapter to spinner
            sortSpinner.setAdapter(sortAdapter);
            // Fields are refilled from the values kept by the previous search; a saved date range
            // also resets filterValue to empty.
            if (!savedSearchText.equals("")) {
                searchInput.setText(savedSearchText);
            }
            if (!savedDateRangeText.equals("")) {
                dateRangeText.setText(savedDateRangeText);
                filterValue = "";
            }


            // The highlight follows the current sortOrder, so the dialog reopens showing the order
            // last chosen.
            if (sortOrder.equals("desc")) {
                selectDescendingSortStyle();
            } else {
                selectAscendingSortStyle();
            }

            // These two handlers only change sortOrder and the highlight; they send no request
            // themselves.
            descActionLayout.setOnClickListener(v -> {
                sortOrder = "desc";
                selectDescendingSortStyle();
            });

            ascActionLayout.setOnClickListener(v -> {
                sortOrder = "asc";
                selectAscendingSortStyle();
            });
            // The remaining handlers receive the activity, and the search button's handler also
            // the dialog; the saved spinner position is restored before its item listener is
            // attached.
            clearSearchButton.setOnClickListener(new ResetFilterListener(this));
            sortSpinner.setSelection(savedSortIndex);
            sortSpinner.setOnItemSelectedListener(new SortOptionListener(this));
            dateRangeText.setOnClickListener(new DatePickerClickListener(this));
            searchButton.setOnClickListener(new FilterApplyListener(this, dialog));
            dialog.show();

        });
    }  //end of onCreate()

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Realm is closed only while still open; translations may be a managed object of this
        // Realm and cannot be read after the close.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Walks the top-level fields of a JSON error body and appends to the shared errorMessages
     * builder: the value under message, every array value on a new line without brackets, and
     * recursively the fields under errors. For
     * {"message":"Invalid","errors":{"name":["required"]}} the builder ends as "Invalid" in
     * quotes, a line break, then "required" in quotes; the caller later strips braces and quotes.
     * Every field is also written to the error log.
     */
    public String parseErrorMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);

        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call appends into the same builder, so its return value is not
                // needed here.
                parseErrorMessages(field.getValue().toString());
            }
            // An array value under any key is appended on its own line with the brackets removed;
            // its elements stay comma separated.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }

        // Returns the whole buffer, including anything appended before this call.
        return errorMessages.toString();
    }

    /**
     * Always requests page 1 and installs a fresh layout manager, and the callback later installs
     * a fresh adapter, so the list restarts from the top. The arguments are captured in the
     * callback so later pages repeat the same criteria.
     */
    void loadPayrolls(final String searchQuery, final String filterValue, final String sortField, final String sortOrder, final String idRef) {
        showLoadingDialog();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.invalidate();
        recyclerView.setLayoutManager(layoutManager);
        // An empty idRef uses the plain list endpoint; otherwise the filtered endpoint also
        // receives idRef.
        if (idRef.equals("")) {
            pendingCall = apiService.getPayrollAdjustmentApprovalList("GET", apiToken, "1",
                    "payroll_adjustment_parameter_code, payroll_period, office_name, parameter_name, adjustment_type.param_name, payroll_adjustment_description", searchQuery, "created_at",
                    filterValue, sortField, sortOrder);
        } else {
            pendingCall = apiService.getPayrollAdjustmentApprovalFiltered("GET", apiToken, "1",
                    "payroll_adjustment_parameter_code, payroll_period, office_name, parameter_name, adjustment_type.param_name, payroll_adjustment_description", searchQuery, "created_at",
                    filterValue, sortField, sortOrder, idRef);
        }

        //will give you the result asynchronously
        pendingCall.enqueue(new PayrollResponseCallback(this, idRef, searchQuery, filterValue, sortField, sortOrder));

    }

    /**
     * Fetches page pageNumber with the same fixed column list and appends it to the existing
     * adapter. It always uses the unfiltered list endpoint and expects PayrollResponseCallback to
     * have created the adapter first.
     */
    final void loadPage(final String searchQuery, final String filterValue, final String sortField, final String sortOrder) {
        Call<ApiResponse> pendingRequest = apiService.getPayrollAdjustmentApprovalList("GET", apiToken, String.valueOf(pageNumber), "payroll_adjustment_parameter_code, payroll_period, office_name, parameter_name, adjustment_type.param_name, payroll_adjustment_description", searchQuery, "created_at", filterValue, sortField, sortOrder);
        //will give you the result asynchronously
        pendingRequest.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A response without a body marks the adapter's load as failed with the HTTP
                // status message and ends here.
                if (response.body() == null) {
                    adapter.setLoadFailed(true, response.message());
                    return;
                }
                // The loader row is removed and the adapter refreshed before the new page is
                // appended, and isLoadingMore is cleared so the next scroll can ask for more.
                adapter.hideLoader();
                adapter.refresh();
                isLoadingMore = false;
                List<PayrollAdjustment> results = response.body().getResponses().getData();
                adapter.addItems(results);
                // With current page 2 of 5 another loader row is shown for the next scroll; at
                // page 5 of 5 isLastPage is set and paging stops.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    adapter.showLoader();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    isLastPage = true;
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                t.printStackTrace();
                // Network or conversion failures also put the adapter in its failed state, using
                // the throwable's message.
                adapter.setLoadFailed(true, t.getMessage());
            }
        });
    }

    //For DateRangePicker
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // monthOfYear arrives zero based, so 1 is added; the built string, such as month 0 written
        // as "1", is parsed and reformatted so single-digit months and days come out padded, as in
        // "01".
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = inputFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            endDate = inputFormat.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range text "start - end" is shown in the dialog and kept in savedDateRangeText so
        // the next opening restores it; dateRangeValue holds the same text.
        dateRangeValue = inputFormat.format(startDate) + " - " + inputFormat.format(endDate);
        dateRangeText.setText(dateRangeValue);
        savedDateRangeText = dateRangeValue;
    }
}
