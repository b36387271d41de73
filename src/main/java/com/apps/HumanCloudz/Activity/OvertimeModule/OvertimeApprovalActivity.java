/*
 * Shows the overtime letters waiting for approval as a paged list from HrService, with a search
 * dialog for keyword, sort column, sort direction and date range, and an action that approves all
 * letters at once. On-screen text comes from the CloudRecord with id 1 stored in Realm, and each
 * label falls back to an English default when its value is null. refreshList requests page 1,
 * builds a new adapter and installs a scroll listener. That listener calls loadPage for each later
 * page and appends the results, and the two share the page, isLoadingNextPage and
 * isLastPageReached fields. When the intent carries a non-empty id_ref, the list is filtered by
 * it, the approve-all button stays hidden, and the first result opens in
 * OvertimeApprovalDetailsActivity. A RESULT_OK return carrying "approve_success" reloads the list.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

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
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.adapter.overtime.OvertimeApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.PagingScrollListener;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.hr.model.Overtime;
import app.hr.model.OvertimeResponse;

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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.HrApiFactory;
import api.HrService;

/**
 * The activity is its own date-range callback (onDateSet) and the RefreshListener handed to
 * OvertimeApprovalAdapter.
 */
public class OvertimeApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        RefreshListener {

    //Parameter
    String searchKeyword;
    /**
     * Sent to the API as the sort column and direction. onCreate starts them at
     * overtime_letter.created_at and desc, and the dialog's direction buttons switch sortByType
     * between "asc" and "desc".
     */
    String sortColumn;
    String sortByType;
    String selectedDateRange;
    /**
     * Realm-managed label record read in onCreate. Every label lookup dereferences it without a
     * null check, so the record with id 1 must already exist.
     */
    CloudRecord labels;
    //Dateranger
    String dateRange;
    /**
     * When true, a successful filtered load (non-empty id_ref) opens the details screen for the
     * first returned letter.
     */
    boolean autoOpenApprovalDetails = true;
    /**
     * Shared by every level of the recursive parseErrors calls, so nested messages collect in one
     * buffer. refreshList replaces it with a new builder before each parse so earlier errors don't
     * carry over.
     */
    StringBuilder messageErrorBuild = new StringBuilder();


    //PopUp
    Spinner spinFilter;
    Spinner spinSort;
    LinearLayout descAction;
    LinearLayout ascAction;
    ImageView descIc;
    ImageView ascIc;
    TextView descText;
    TextView ascText;
    TextInputEditText txtSearch;
    TextView dateRangetxt;
    ImageView clearSearch;
    Button searchClick;
    TextView lang_filter_tv, lang_sort_tv, lang_date_range_tv;

    //MainScreen
    ImageView backAction;
    ImageView mainITem;
    TextView modulName;
    RecyclerView allData;
    ImageView imageNoData;
    SwipeRefreshLayout srlReload;
    LinearLayoutManager linearLayoutManager;

    private HrService apiService;
    Realm realm;
    SharedPreferences sharedPreferences;
    String strRetroJwtToken;
    ProgressDialog loadingDialog;


    Button btnSubmit;

    /**
     * Kept so the callbacks in refreshList can check whether this call was canceled before they
     * touch the UI.
     */
    Call<OvertimeResponse> moduleCall;
    /**
     * 1-based page number. refreshList resets it to 1, and the scroll listener increments it
     * before each loadPage.
     */
    int page = 1;
    OvertimeApprovalAdapter rvAdapter;
    /**
     * Set by the scroll listener before a next-page request and cleared when that page arrives, so
     * PagingScrollListener can tell a load is in flight.
     */
    boolean isLoadingNextPage = false;
    /**
     * Set once the server reports the current page equal to the last page. refreshList clears it.
     */
    boolean isLastPageReached = false;

    /**
     * Dialog state that survives between openings: the search text to pre-fill and the formatted
     * "start - end" range chosen in onDateSet.
     */
    String savedSearch = "";
    String dateRangeValue = "";
    /**
     * Spinner position restored each time the search dialog opens.
     */
    int sortSelection = 0;
    /**
     * Identifier from the launching intent. An empty string selects the unfiltered list and any
     * other value the by-id endpoint. Both loaders call equals on it, so the extra must be
     * present.
     */
    String id_ref = "";

    /**
     * Calls loadPage with the current field values and the current page number. It does not reset
     * page or rebuild the adapter, so whatever comes back is appended to the existing list.
     */
    @Override
    public void onRefresh() {
        loadPage(searchKeyword, dateRange, sortColumn, sortByType, id_ref);
    }

    /**
     * A new dialog is created on each call, and loadingDialog always points to the latest one,
     * which is the one the callbacks dismiss.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Asks for confirmation, then requests approval of every letter with the stored token. The
     * result goes to ApproveCallback together with the progress dialog it receives.
     */
    void showDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertDialogBuilder
                .setMessage((labels.getAreYouSureLabel() == null) ? "Are you sure ?" : labels.getAreYouSureLabel())
                .setPositiveButton((labels.getApproveLabel() == null) ? "Approve" : labels.getApproveLabel(), (dialog, which) -> {
                    //progress dialog
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(OvertimeApprovalActivity.this);
                    // The progress dialog can't be dismissed by the user, so it stays up until the
                    // callback handles it.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setView(OvertimeApprovalActivity.this.getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    apiService.approveAllOvertimeLetter(strRetroJwtToken)
                            .enqueue(new ApproveCallback(OvertimeApprovalActivity.this, alertDialog));
                })
                .create().show();
    }

    /**
     * Shows descending as inactive (grey shape, icon and text) and ascending as active (blue
     * shape, white icon and text). It writes to the fields bound when the search dialog opens, so
     * it needs that dialog to have been opened first.
     */
    void highlightAscending() {

        // Below JELLY_BEAN, setBackground is not available, so the older setBackgroundDrawable is
        // used.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }

        // From LOLLIPOP on, the drawable is resolved against the application theme. Older releases
        // use the single-argument getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey,
                    getApplicationContext().getTheme()));
        } else {
            descIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            descText.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descText.setTextColor(ContextCompat.getColor(OvertimeApprovalActivity.this, R.color.color_text_searc_grey));
        }

        // asc
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white,
                    getApplicationContext().getTheme()));
        } else {
            ascIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ascText.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascText.setTextColor(ContextCompat.getColor(OvertimeApprovalActivity.this, R.color.putih));
        }
    }

    /**
     * The reverse of highlightAscending(): highlights descending and greys ascending, with the same need for
     * the dialog views to be bound.
     */
    void highlightDescending() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white,
                    getApplicationContext().getTheme()));
        } else {
            descIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            descText.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descText.setTextColor(ContextCompat.getColor(OvertimeApprovalActivity.this, R.color.putih));
        }

        // asc
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ascIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey,
                    getApplicationContext().getTheme()));
        } else {
            ascIc.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ascText.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascText.setTextColor(ContextCompat.getColor(OvertimeApprovalActivity.this, R.color.color_text_searc_grey));
        }
    }

    /**
     * Handles the return from OvertimeApprovalDetailsActivity, which refreshList starts with
     * request code 1. Other request codes and non-OK results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The details screen reports its outcome in the "value_code" extra. Only
                    // "approve_success" triggers a reload.
                    String code = data.getStringExtra("value_code");
                    switch (code) {
                        case "approve_success":
                            // Reloads with the current filters. With a non-empty id_ref, an empty
                            // result shows a toast and finishes the activity, and a non-empty one
                            // opens details again for the first record.
                            refreshList(searchKeyword, dateRange, sortColumn, sortByType, id_ref);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_approval);

        // Configures Realm so an incompatible schema deletes the stored database instead of
        // requiring a migration, then reads the label record with id 1.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        // The JWT is read from the "HCIPref" preferences under "api_token". When it is missing, an
        // empty string is sent with every request.
        apiService = HrApiFactory.create(this);
        sharedPreferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        strRetroJwtToken = sharedPreferences.getString("api_token", "");

        Calendar newCalendar = Calendar.getInstance();
        int mYear = newCalendar.get(Calendar.YEAR);
        int mMonth = newCalendar.get(Calendar.MONTH);
        int mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


        //mainScreen
        backAction = findViewById(R.id.back_button);
        modulName = findViewById(R.id.modul_name);
        mainITem = findViewById(R.id.main_item_ic);
        imageNoData = findViewById(R.id.image_no_data);
        allData = findViewById(R.id.lv_history);
        srlReload = findViewById(R.id.srl_history);

        btnSubmit = findViewById(R.id.btn_submit);
        // The approve-all button stays hidden until refreshList receives a non-empty unfiltered
        // page.
        btnSubmit.setVisibility(View.GONE);
        // Each label follows the same rule: use the stored text, or the English default when it is
        // null.
        modulName.setText((labels.getApprovalOvertimeLetterLabel() == null) ? "Approval Overtime Letter" : labels.getApprovalOvertimeLetterLabel());
        btnSubmit.setText((labels.getApproveAllLabel() == null) ? "Approve All" : labels.getApproveAllLabel());

        // Initial query: empty keyword and date range, newest created first, plus the id_ref from
        // the intent.
        searchKeyword = savedSearch;
        dateRange = dateRangeValue;
        sortColumn = "overtime_letter.created_at";
        sortByType = "desc";
        id_ref = getIntent().getStringExtra("id_ref");

        backAction.setOnClickListener(v -> finish());

        // The first load runs as soon as the views and listeners it uses are set up.
        refreshList(searchKeyword, dateRange, sortColumn, sortByType, id_ref);

        // Pull-to-refresh re-runs the whole first-page load with whatever values the fields hold
        // at that moment.
        srlReload.setOnRefreshListener(() -> {
            refreshList(searchKeyword, dateRange, sortColumn, sortByType, id_ref);
        });

        btnSubmit.setOnClickListener(v -> showDialog());

        mainITem.setOnClickListener(v -> {
            // Each time the dialog opens, the view fields are rebound to the new dialog's widgets.
            // highlightAscending(), highlightDescending() and onDateSet() write to whichever dialog was opened last.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            //for viewText
            lang_filter_tv = dialog.findViewById(R.id.lang_filter_tv);
            spinFilter = dialog.findViewById(R.id.spin_filter);
            lang_sort_tv = dialog.findViewById(R.id.lang_sort_tv);
            spinSort = dialog.findViewById(R.id.spin_sort);
            lang_date_range_tv = dialog.findViewById(R.id.lang_date_range_tv);
            dateRangetxt = dialog.findViewById(R.id.txtdate_range);
            txtSearch = dialog.findViewById(R.id.txtsearch);
            clearSearch = dialog.findViewById(R.id.clear_search);
            searchClick = dialog.findViewById(R.id.btnSearch);
            descAction = dialog.findViewById(R.id.desc_action);
            ascAction = dialog.findViewById(R.id.asc_action);
            descIc = dialog.findViewById(R.id.iv_desc_icon);
            ascIc = dialog.findViewById(R.id.iv_asc_icon);
            descText = dialog.findViewById(R.id.tv_desc_label);
            ascText = dialog.findViewById(R.id.tv_asc_label);

            // This screen has no filter choice, so the filter row is hidden and only sort and date
            // range are shown.
            lang_filter_tv.setVisibility(View.GONE);
            spinFilter.setVisibility(View.GONE);
            lang_sort_tv.setVisibility(View.VISIBLE);
            spinSort.setVisibility(View.VISIBLE);
            lang_date_range_tv.setVisibility(View.VISIBLE);
            dateRangetxt.setVisibility(View.VISIBLE);
            txtSearch.setHint((labels.getSearchLabel() == null) ? "Search" : labels.getSearchLabel());
            searchClick.setText((labels.getSearchLabel() != null) ? labels.getSearchLabel() : "Search");
            descText.setText((labels.getDescendingLabel() == null) ? "Descending" : labels.getDescendingLabel());
            ascText.setText((labels.getAscendingLabel() == null) ? "Ascending" : labels.getAscendingLabel());
            lang_filter_tv.setText((labels.getFilterLabel() == null) ? "Filter" : labels.getFilterLabel());
            lang_sort_tv.setText((labels.getSortLabel() == null) ? "Sort" : labels.getSortLabel());
            lang_date_range_tv.setText((labels.getDateRangeLabel() == null) ? "Date Range" : labels.getDateRangeLabel());
            // Placeholder shown until a range is chosen, for example "Date.." or the stored date
            // label followed by "..".
            dateRangetxt.setText((labels.getDateLabel() == null) ? "Date.." : ""+labels.getDateLabel()+"..");

            // Fourteen sort options in a fixed order. The spinner position (0 to 13) follows this
            // order, and sortSelection stores such a position.
            String[] sortSpinnerArray = {
                    (labels.getTimeCreatedLabel() == null) ? "Time Created" : labels.getTimeCreatedLabel(),
                    (labels.getEmployeeCodeLabel() == null) ? "Employee Code" : labels.getEmployeeCodeLabel(),
                    (labels.getEmployeeNameLabel() == null) ? "Employee Name" : labels.getEmployeeNameLabel(),
                    (labels.getDepartmentLabel() == null) ? "Department" : labels.getDepartmentLabel(),
                    (labels.getJobLevelLabel() == null) ? "Job Level" : labels.getJobLevelLabel(),
                    (labels.getOvertimeTypeLabel() == null) ? "Overtime Type" : labels.getOvertimeTypeLabel(),
                    (labels.getOvertimeDateLabel() == null) ? "Overtime Date" : labels.getOvertimeDateLabel(),
                    (labels.getIsHolidayLabel() == null) ? "Is Holiday" : labels.getIsHolidayLabel(),
                    (labels.getOvertimeHourLabel() == null) ? "Overtime Hour" : labels.getOvertimeHourLabel(),
                    (labels.getOvertimeMinuteLabel() == null) ? "Overtime Minute" : labels.getOvertimeMinuteLabel(),
                    (labels.getCalcTypeLabel() == null) ? "Calc Type" : labels.getCalcTypeLabel(),
                    (labels.getIsExtraMealFeeLabel() == null) ? "Is Extra Meal Fee" : labels.getIsExtraMealFeeLabel(),
                    (labels.getEmployeeBackupLabel() == null) ? "Employee Backup" : labels.getEmployeeBackupLabel(),
                    (labels.getOvertimeDescriptionLabel() == null) ? "Overtime Description" : labels.getOvertimeDescriptionLabel()};

            ArrayAdapter<String> spinnerSortArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sortSpinnerArray);
            spinSort.setAdapter(spinnerSortArrayAdapter);

            // Pre-fills the dialog from the values kept since the last opening, so reopening
            // doesn't lose them.
            if (!savedSearch.equals("")) {
                txtSearch.setText("" + savedSearch);
            }
            if (!dateRangeValue.equals("")) {
                dateRangetxt.setText("" + dateRangeValue);
                // Once a range has been picked, its text replaces the placeholder, and
                // dateRange is cleared.
                dateRange = "";
            }
            // Show the current sort direction.
            if (sortByType.equals("desc")) {
                highlightDescending();
            } else {
                highlightAscending();
            }

            // The direction buttons update sortByType immediately and restyle themselves. The new
            // direction is used by whatever load runs next with that field.
            descAction.setOnClickListener(view -> {
                sortByType = "desc";
                highlightDescending();
            });
            ascAction.setOnClickListener(view -> {
                sortByType = "asc";
                highlightAscending();
            });

            // Each listener receives this activity, and the search button also gets the dialog.
            clearSearch.setOnClickListener(new FilterResetClickListener(this));

            // The selection is restored before the listener is attached.
            spinSort.setSelection(sortSelection);
            spinSort.setOnItemSelectedListener(new SortSelectionListener(this));

            dateRangetxt.setOnClickListener(new DatePickerClickListener(this));
            searchClick.setOnClickListener(new ApproveConfirmClickListener(this, dialog));

            dialog.show();
        });
    }

    /**
     * Reads a JSON error body with Jackson and walks its top-level fields, appending matches to
     * messageErrorBuild. A "message" field adds its JSON text. An "errors" field is parsed
     * recursively into the same builder. Any field whose JSON text begins with "[" adds a line
     * break and the array text without brackets. For example,
     * {"message":"Invalid","errors":{"date":["required"]}} yields "Invalid" with its quotes, then
     * a line break and "required" with its quotes, from the nested call.
     */
    public String parseErrors(String hasil) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);

        JsonNode rootNode = null;

        // readTree throws IOException on text that isn't JSON, and the caller catches it.
        rootNode = mapper.readTree(hasil);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if ((field.getKey().equals("message"))) {
                messageErrorBuild.append(field.getValue().toString());
            }

            // The recursive call's return value is discarded. Its text is already in the shared
            // builder.
            if ((field.getKey().equals("errors"))) {
                parseErrors(field.getValue().toString());
            }

            // Looks only at the first character of the value's JSON text, so an array value is
            // appended whatever its key, and a "message" array is appended twice.
            if ((field.getValue().toString().substring(0, 1).equals("["))) {
                messageErrorBuild.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Returns everything accumulated so far, including text from nested calls.
        return messageErrorBuild.toString();
    }

    /**
     * Fetches the page numbered by the page field, with the same query as refreshList, and appends
     * the items to the existing adapter. The search column is fixed to
     * overtime_letter.overtime_description and the date column to overtime_date.
     */
    final void loadPage(String searchKeyword, String dateRange,
                        String sortColumn, String sortType,
                        String id_ref) {
        Call<OvertimeResponse> pageCall;
        // An empty id_ref uses the general approval list, and any other value adds it as a filter
        // on the by-id endpoint.
        if (id_ref.equals("")) {
            pageCall = apiService.getOvertimeLetterApprovalList(
                    "GET",
                    strRetroJwtToken,
                    String.valueOf(page),
                    "overtime_letter.overtime_description",
                    searchKeyword,
                    "overtime_date",
                    dateRange, sortColumn, sortType);
        } else {
            pageCall = apiService.getOvertimeLetterApprovalByIdFilter(
                    "GET",
                    strRetroJwtToken,
                    String.valueOf(page),
                    "overtime_letter.overtime_description",
                    searchKeyword,
                    "overtime_date",
                    dateRange, sortColumn, sortType, id_ref);
        }

        pageCall.enqueue(new Callback<OvertimeResponse>() {
            @Override
            public void onResponse(Call<OvertimeResponse> call, Response<OvertimeResponse> response) {
                // A failed or empty response is shown in the adapter's progress row with the HTTP
                // message, and nothing is appended.
                if (!response.isSuccessful() || response.body() == null) {
                    rvAdapter.setProgressVisible(true, response.message());
                    return;
                }
                // Removes the load-more row and clears the in-flight flag before appending, so the
                // scroll listener can ask for the following page.
                rvAdapter.hideLoadMore();
                rvAdapter.onLoadComplete();
                isLoadingNextPage = false;
                List<Overtime> data = response.body().getResponses().getData();
                rvAdapter.addItems(data);
                // For example, current page 2 of 5 shows the load-more row again, while 5 of 5
                // marks the last page so the scroll listener stops asking.
                if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {
                    rvAdapter.showLoadMore();
                } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                    isLastPageReached = true;
                }
            }

            @Override
            public void onFailure(Call<OvertimeResponse> call, Throwable t) {
                t.printStackTrace();
                // Network errors are shown in the adapter's progress row, not as a toast.
                rvAdapter.setProgressVisible(true, t.getMessage());
            }
        });
    }

    //loadPaging
    final void refreshList(String searchKeyword, String dateRange,
                           String sortColumn, String sortType,
                           String id_ref) {
        // Reloads from page 1. It shows a new loading dialog, resets the paging state, replaces
        // the adapter and decides the visibility of the list, the no-data image and the
        // approve-all button. It also starts the details screen when an id_ref is set. Later pages
        // go through loadPage.
        showLoading();
        // A new layout manager is created each time, and the scroll listener added below is bound
        // to this instance.
        linearLayoutManager = new LinearLayoutManager(this);
        allData.invalidate();
        allData.setLayoutManager(linearLayoutManager);
        // Resets the paging state so the scroll listener starts from page 1 again.
        page = 1;
        isLastPageReached = false;

        // Page 1 is requested explicitly, with the same endpoint choice as loadPage.
        if (id_ref.equals("")) {
            moduleCall = apiService.getOvertimeLetterApprovalList(
                    "GET",
                    strRetroJwtToken,
                    "1",
                    "overtime_letter.overtime_description",
                    searchKeyword,
                    "overtime_date",
                    dateRange, sortColumn, sortType);
        } else {
            moduleCall = apiService.getOvertimeLetterApprovalByIdFilter(
                    "GET",
                    strRetroJwtToken,
                    "1",
                    "overtime_letter.overtime_description",
                    searchKeyword,
                    "overtime_date",
                    dateRange, sortColumn, sortType, id_ref);
        }

        moduleCall.enqueue(new Callback<OvertimeResponse>() {
            @Override
            public void onResponse(Call<OvertimeResponse> call, Response<OvertimeResponse> response) {
                //if true canceled
                if (!moduleCall.isCanceled()) {
                    // The loading dialog and refresh spinner are cleared only when the call wasn't
                    // canceled.
                    loadingDialog.dismiss();
                    srlReload.setRefreshing(false);

                    if (response.isSuccessful()) {
                        List<Overtime> data = response.body().getResponses().getData();
                        // An empty result hides the list and the approve-all button. In filtered
                        // mode it also toasts and closes the screen, because the requested record
                        // is not awaiting approval.
                        if (data.isEmpty()) {
                            imageNoData.setVisibility(View.VISIBLE);
                            btnSubmit.setVisibility(View.GONE);
                            allData.setVisibility(View.GONE);
                            if (!id_ref.equals("")) {
                                Toast.makeText(OvertimeApprovalActivity.this, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            allData.setVisibility(View.VISIBLE);
                            // Approve-all is offered only on the unfiltered list.
                            btnSubmit.setVisibility(View.VISIBLE);
                            if (!id_ref.equals("")) {
                                btnSubmit.setVisibility(View.GONE);
                            }
                            imageNoData.setVisibility(View.GONE);

                            // A new adapter on every refresh drops the items of the previous
                            // query.
                            rvAdapter = new OvertimeApprovalAdapter(OvertimeApprovalActivity.this, OvertimeApprovalActivity.this);
                            allData.setAdapter(rvAdapter);
                            rvAdapter.addItems(data);
                            // The scroll listener is added only when more pages exist. For
                            // example, with lastPage 1 no listener is added and no further
                            // requests are made.
                            if (page < response.body().getResponses().getLastPage()) {
                                rvAdapter.showLoadMore();
                                // The anonymous listener uses the values this refreshList call
                                // received, not the current fields, so later pages keep the query
                                // of the load that added it.
                                allData.addOnScrollListener(new PagingScrollListener(linearLayoutManager) {
                                    @Override
                                    protected void loadNextPage() {
                                        // The flag is set and the page incremented before the
                                        // request, so loadPage asks for the next page and the
                                        // listener sees a load in flight.
                                        isLoadingNextPage = true;
                                        page++;
                                        loadPage(searchKeyword, dateRange, sortColumn, sortType, id_ref);
                                    }

                                    @Override
                                    public boolean isLastPage() {
                                        return isLastPageReached;
                                    }

                                    @Override
                                    public boolean isLoading() {
                                        return isLoadingNextPage;
                                    }
                                });
                            }

                            if (!id_ref.equals("")) {
                                if (autoOpenApprovalDetails) {
                                    // Only the first returned record is passed on. Each of its
                                    // fields goes into a string extra, and its approvals go into a
                                    // list extra. Request code 1 routes the result to
                                    // onActivityResult.
                                    ArrayList<Object> pass = new ArrayList<>(data.get(0).getDocumentApprovals());
                                    Intent intent = new Intent(OvertimeApprovalActivity.this, OvertimeApprovalDetailsActivity.class);

                                    //get value
                                    intent.putExtra("id_overtime", data.get(0).getId().toString());
                                    intent.putExtra("employee_code", data.get(0).getEmployeeCode());
                                    intent.putExtra("employee_name", data.get(0).getEmployeeName());
                                    intent.putExtra("level_name", data.get(0).getLevelName());
                                    intent.putExtra("departement_name", data.get(0).getDepartmentName());
                                    intent.putExtra("overtime_type", data.get(0).getOvertimeTypeName());
                                    intent.putExtra("overtime_date", data.get(0).getOvertimeDate());
                                    intent.putExtra("overtime_is_holiday", data.get(0).getIsHoliday().toString());
                                    intent.putExtra("overtime_calc_type", data.get(0).getOvertimeCalcTypeName());
                                    intent.putExtra("overtime_hours", data.get(0).getOvertimeHour());
                                    intent.putExtra("overtime_minute", data.get(0).getOvertimeMinute().toString());
                                    intent.putExtra("overtime_is_extra_meal", data.get(0).getIsExtraMealFee().toString());
                                    intent.putExtra("overtime_desc", data.get(0).getOvertimeDescription());
                                    intent.putExtra("overtime_employee_backup_name", data.get(0).getEmployeeBackupName());
                                    intent.putExtra("documentApprovals", pass);
                                    startActivityForResult(intent, 1);
                                }
                            }
                        }
                    } else {
                        // 404, 500 and 429 have fixed messages. Any other status has its error
                        // body parsed for a message.
                        int statusCode = response.code();
                        switch (statusCode) {
                            case 404:
                                Toast.makeText(OvertimeApprovalActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(OvertimeApprovalActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(OvertimeApprovalActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    messageErrorBuild = new StringBuilder();
                                    // The body must be a JSON object, or JSONException is thrown
                                    // and only the status code is shown. The parsed object is turned back into
                                    // text for Jackson.
                                    JSONObject array = new JSONObject(response.errorBody().string());
                                    // Jackson parses the text, then braces and double quotes are
                                    // removed. For example, "Invalid" with quotes becomes Invalid.
                                    String errorMessage = parseErrors(array.toString());
                                    errorMessage = errorMessage.replace("{", "").replace("}", "").replace("\"", "");
                                    Toast.makeText(OvertimeApprovalActivity.this, "error get data : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(OvertimeApprovalActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(OvertimeApprovalActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OvertimeResponse> call, Throwable t) {
                // The loading dialog is dismissed even after cancellation, but the toast and
                // spinner reset happen only for a call that wasn't canceled.
                loadingDialog.dismiss();
                if (!moduleCall.isCanceled()) {
                    srlReload.setRefreshing(false);
                    Toast.makeText(OvertimeApprovalActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart,
                          int yearEnd, int monthEnd, int dayEnd) {
        // Receives the range chosen in the date picker and formats both ends as yyyy-MM-dd. Months
        // from the picker are 0-based, so the code adds 1. Parsing the unpadded text and
        // formatting it again adds zero padding, so month 2 from the picker is parsed from "3" and
        // shown as "03".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStarted = null;
        Date dateEnded = null;
        try {
            dateStarted = dateFormat.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            dateEnded = dateFormat.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The "start - end" text goes to the dialog's label and to dateRangeValue. The dateRange
        // field sent with requests is not changed here.
        selectedDateRange = dateFormat.format(dateStarted) + " - " + dateFormat.format(dateEnded);
        dateRangetxt.setText(selectedDateRange);
        dateRangeValue = selectedDateRange;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate, which the labels record belongs to.
        if (realm != null) {
            realm.close();
        }
    }
}
