/*
 * Shows pending leave-of-absence approvals as a paged list, either for all requests or, when the
 * intent carries id_ref, for one referenced record. loadFirstPage resets paging, stores its
 * request in currentCall and passes the reply to ApprovalCallback, which builds the adapter.
 * fetchPage then appends later pages into that adapter, so it must run only after a first page has
 * loaded. A search dialog edits the stored sort, search and date values, Approve All sends one
 * bulk request, and onActivityResult reloads after an approval in the detail screen. Labels come
 * from a locally stored CloudRecord, with English fallbacks for null labels.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.HrApiFactory;
import api.HrService;
import app.leave2.LeaveAbsence;
import app.leave2.LeaveResponse;

import com.apps.HumanCloudz.adapter.s4.LeaveOfAbsenceApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveOfAbsanceApprovalActivity extends AppCompatActivity implements
        DatePickerDialog.OnDateSetListener,
        RefreshListener,
        CancelCallback {

    /**
     * Created anew by each showLoadingDialog call and dismissed by ApprovalCallback.
     */
    ProgressDialog loadingDialog;
    private HrService requestService;
    SharedPreferences preferences;
    Realm realm;
    CloudRecord labels;
    String apiToken;
    /**
     * The current query values; fetchPage, onRefresh and onCancel reuse them for later requests.
     */
    String filterText,dateRange,sortColumn,sortOrder;
    /**
     * One-based page index. loadFirstPage resets it to 1, and the scroll listener increments it
     * before each fetchPage.
     */
    int pageNumber =1;
    /**
     * isLoading blocks repeat page requests while one is pending; isLastPage is set once a reply's
     * current page equals its last page.
     */
    boolean isLoading=false, isLastPage = false;
    LinearLayoutManager layoutManager;
    LeaveOfAbsenceApprovalAdapter historyAdapter;
    /**
     * Holds only the first-page request; ApprovalCallback checks whether this call was canceled
     * before touching any view.
     */
    Call currentCall;

    /**
     * Collects text across the recursive calls of parseErrorMessages; callers reset it before
     * parsing.
     */
    StringBuilder errorMessages = new StringBuilder();
    String selectedDateRange;
    /**
     * Display text of the last chosen range, put back into the dialog each time the dialog
     * reopens.
     */
    String dateRangeText = "";
    /**
     * Empty means the list view; any other value selects the by-id endpoint and the single-record
     * behavior in ApprovalCallback.
     */
    String referenceId = "";
    boolean autoOpenDetail = true;
    /**
     * The dialog cannot be cancelled, so the user cannot dismiss it while the first page loads;
     * each call replaces the stored reference with a new dialog.
     */
    private void showLoadingDialog(){
        loadingDialog=new ProgressDialog(LeaveOfAbsanceApprovalActivity.this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Asks again for the page at the current pageNumber with the stored query and appends the
     * result into the existing adapter, unlike loadFirstPage, which starts over.
     */
    @Override
    public void onRefresh() {
        fetchPage(filterText,dateRange,sortColumn,sortOrder,referenceId);
    }
    /**
     * Asks for confirmation, then shows a progress dialog that cannot be cancelled and sends the
     * approve-all request, handing both this activity and that dialog to ApproveAllCallback.
     */
    void showApproveConfirmation() {
        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(LeaveOfAbsanceApprovalActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        confirmBuilder.setMessage(labels.getConfirmationMessage() == null ? "Are you sure ?" : labels.getConfirmationMessage());
        confirmBuilder.setPositiveButton(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel(), (dialogInterface, i) -> {
            AlertDialog.Builder connectionProgress = new AlertDialog.Builder(LeaveOfAbsanceApprovalActivity.this);
            connectionProgress.setCancelable(false);
            View mView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);

            connectionProgress.setView(mView);

            AlertDialog progressDialog = connectionProgress.create();
            progressDialog.show();

            requestService.approveAllLeaveAbsence(apiToken).enqueue(new ApproveAllCallback(LeaveOfAbsanceApprovalActivity.this, progressDialog));
        });
        AlertDialog confirmDialog = confirmBuilder.create();
        confirmDialog.show();
    }
    /**
     * Views of the search dialog, bound again each time the dialog opens; the style methods below
     * use them, so they only work after the dialog has been shown.
     */
    TextView filterLabel,sortLabel,dateRangeLabel,dateRangeValue,
            descLabel,ascLabel;
    Spinner  filterSpinner, sortSpinner;
    TextInputEditText searchInput;
    ImageView clearSearchIcon;
    Button searchButton;
    LinearLayout descAction,ascAction;
    ImageView descIcon,ascIcon;
    Button submitButton;
    ImageView backButton,mainItemIcon,noDataImage;
    TextView titleText;
    SwipeRefreshLayout historyRefresh;
    RecyclerView historyList;
    /**
     * Marks descending as chosen: a blue background with white icon and label on the descending
     * control, grey on the ascending one.
     */
    void applyDescendingStyle(){
        // setBackground exists only from JELLY_BEAN on, so older releases use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_desc_blue));
        } else {
            descAction.setBackground(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_desc_blue));
        }

        // The getDrawable overload that takes a theme exists only from LOLLIPOP on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable((R.drawable.ic_desc_white), getApplicationContext().getTheme()));
        }else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            descLabel.setTextColor(androidx.core.content.ContextCompat.getColor(LeaveOfAbsanceApprovalActivity.this, R.color.putih));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_asc_grey));
        } else {
            ascAction.setBackground(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_asc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            ascIcon.setImageDrawable(getResources().getDrawable((R.drawable.ic_asc_grey), getApplicationContext().getTheme()));
        }

        else {

            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            ascLabel.setTextColor(androidx.core.content.ContextCompat.getColor(LeaveOfAbsanceApprovalActivity.this, R.color.color_text_searc_grey));
        }

    }
    /**
     * Same as applyDescendingStyle with the highlight moved to the ascending control.
     */
    void applyAscendingStyle(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_desc_grey));
        } else {
            descAction.setBackground(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_desc_grey));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            descIcon.setImageDrawable(getResources().getDrawable((R.drawable.ic_desc_grey), getApplicationContext().getTheme()));
        }else {
            descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        } else {
            descLabel.setTextColor(androidx.core.content.ContextCompat.getColor(LeaveOfAbsanceApprovalActivity.this, R.color.color_text_searc_grey));
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascAction.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_asc_blue));
        } else {
            ascAction.setBackground(androidx.core.content.ContextCompat.getDrawable(LeaveOfAbsanceApprovalActivity.this, R.drawable.shape_asc_blue));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            ascIcon.setImageDrawable(getResources().getDrawable((R.drawable.ic_asc_white), getApplicationContext().getTheme()));
        }

        else {

            ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ascLabel.setTextColor(getResources().getColor(R.color.putih));
        } else {
            ascLabel.setTextColor(androidx.core.content.ContextCompat.getColor(LeaveOfAbsanceApprovalActivity.this, R.color.putih));
        }
    }

    /**
     * Search text and spinner index that are put back into the dialog when it reopens; index 0 is
     * the first sort entry.
     */
    String searchText = "";
    int sortSelection = 0;
    /**
     * Request code 1 is the detail screen started by ApprovalCallback. When it returns
     * approve_success, the first page is loaded again with the current query.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1){
            // Make sure the request was successful
            if(resultCode==RESULT_OK) {
                String valueCode = data.getStringExtra("value_code");

                switch (valueCode){
                    case "approve_success":
                        loadFirstPage(filterText,dateRange,sortColumn,sortOrder,referenceId);
                        break;
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_of_absance_approval);
        //Realm DB Initialization
        Realm.init(this);
        RealmConfiguration.Builder cfgBuilder = new RealmConfiguration.Builder();

        // A schema change deletes the local database instead of migrating it.
        cfgBuilder.deleteRealmIfMigrationNeeded();

        RealmConfiguration cfg = cfgBuilder.build();
        Realm.setDefaultConfiguration(cfg);
        realm = Realm.getDefaultInstance();
        // Labels come from the CloudRecord with id 1. The label getters below dereference it, so
        // that record must exist before this screen opens.
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        labels = (CloudRecord) query.findFirst();
        // The service is created before loadFirstPage below, which needs it.
        requestService = HrApiFactory.create(LeaveOfAbsanceApprovalActivity.this);
        preferences =getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The token is an empty string when none is stored; it is sent with every request from
        // this screen.
        apiToken = preferences.getString("api_token", "");
        Calendar dateMin = Calendar.getInstance();
        int thsYearMin = dateMin.get(Calendar.YEAR);
        int thsMntMon = dateMin.get(Calendar.MONTH);
        int thsDayStart = dateMin.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        backButton =(ImageView)findViewById(R.id.back_button);
        titleText =(TextView)findViewById(R.id.textView11);
        mainItemIcon =(ImageView)findViewById(R.id.main_item_ic);
        noDataImage =(ImageView)findViewById(R.id.image_no_data);
        submitButton =(Button) findViewById(R.id.btn_submit);
        // Hidden until ApprovalCallback sees results in the list view.
        submitButton.setVisibility(View.GONE);
        historyList =(RecyclerView)findViewById(R.id.lv_history);
        historyRefresh=(SwipeRefreshLayout)findViewById(R.id.srl_history);


        titleText.setText(labels.getLeaveAbsenceApprovalTitle() == null? "Approval Leave Of Absence" : labels.getLeaveAbsenceApprovalTitle());
        submitButton.setText(labels.getApproveAllLabel() == null ? "Approve All" : labels.getApproveAllLabel());


        // Starting query: no search text, no date range, sorted descending on
        // leave_absence.created_at.
        filterText = "";
        dateRange = "";
        sortColumn = "leave_absence.created_at";
        sortOrder = "desc";
        // id_ref is absent when the screen opens as a list; null becomes an empty string so the
        // equals checks elsewhere never meet null.
        referenceId = getIntent().getStringExtra("id_ref");
        if (referenceId == null) {
            referenceId = "";
        }

        backButton.setOnClickListener(view -> finish());


        loadFirstPage(filterText,dateRange,sortColumn,sortOrder,referenceId);

        // Pull-to-refresh starts again from page 1 instead of asking for the current page again.
        historyRefresh.setOnRefreshListener(() -> {
            loadFirstPage(filterText,dateRange,sortColumn,sortOrder,referenceId);
        });



        submitButton.setOnClickListener(view -> {

            showApproveConfirmation();
        });

        // Builds a new search dialog on each tap. The filter row is hidden, so only sort, date
        // range and search are offered.
        mainItemIcon.setOnClickListener(view -> {
            Dialog d = new Dialog(LeaveOfAbsanceApprovalActivity.this);
            d.setContentView(R.layout.search_modal_new);
            // Set the background to transparent
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            filterLabel =(TextView)d.findViewById(R.id.lang_filter_tv);
            filterSpinner =(Spinner) d.findViewById(R.id.spin_filter);
            sortLabel =(TextView)d.findViewById(R.id.lang_sort_tv);
            sortSpinner =(Spinner)d.findViewById(R.id.spin_sort);
            dateRangeLabel =(TextView)d.findViewById(R.id.lang_date_range_tv);
            dateRangeValue =(TextView)d.findViewById(R.id.txtdate_range);
            searchInput =(TextInputEditText) d.findViewById(R.id.txtsearch);
            clearSearchIcon =(ImageView)d.findViewById(R.id.clear_search);
            searchButton =(Button) d.findViewById(R.id.btnSearch);
            descAction =(LinearLayout)d.findViewById(R.id.desc_action);
            ascAction =(LinearLayout)d.findViewById(R.id.asc_action);
            descIcon =(ImageView)d.findViewById(R.id.iv_desc_icon);
            ascIcon =(ImageView)d.findViewById(R.id.iv_asc_icon);
            descLabel =(TextView)d.findViewById(R.id.tv_desc_label);
            ascLabel =(TextView)d.findViewById(R.id.tv_asc_label);

            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.VISIBLE);
            dateRangeValue.setVisibility(View.VISIBLE);

            searchInput.setHint(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            searchButton.setText(labels.getSearchLabel() == null ? "Search" : labels.getSearchLabel());
            descLabel.setText(labels.getDescendingLabel() == null ? "Descending" : labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel() == null ? "Ascending" : labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel() == null ? "Filter" : labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel() == null ? "Sort" : labels.getSortLabel());
            dateRangeLabel.setText(labels.getDateRangeLabel() == null ? "Date Range" : labels.getDateRangeLabel());
            dateRangeValue.setText(labels.getDateLabel() == null ? "Date.." : labels.getDateLabel()+"..");


            // The sort options in a fixed order; as an item-selected listener,
            // ApprovalSortListener gets a position within this array.
            String[] sorting = { labels.getTimeCreatedLabel() == null ? "Time Created" : labels.getTimeCreatedLabel(),
                    labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel(),
                    labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel(),
                    labels.getDepartmentLabel() == null ? "Department" : labels.getDepartmentLabel(),
                    labels.getJobLevelLabel() == null ? "Job Level" : labels.getJobLevelLabel(),
                    labels.getLeaveAbsenceDateLabel() == null ? "Leave Absence Date" : labels.getLeaveAbsenceDateLabel(),
                    labels.getLeaveAbsenceTypeLabel() == null ? "Leave Absence Type" : labels.getLeaveAbsenceTypeLabel(),
                    labels.getLeaveAbsenceDescriptionLabel() == null ? "Leave Absence Description" : labels.getLeaveAbsenceDescriptionLabel()

            };
            ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(LeaveOfAbsanceApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, sorting);
            sortSpinner.setAdapter(sortAdapter);

            // Puts earlier choices back into the new dialog; an empty string means nothing was
            // set.
            if(!searchText.equals("")) {
                searchInput.setText(searchText);
            }
            if(!dateRangeText.equals("")) {

                dateRangeValue.setText(dateRangeText);
            }

            // Highlights the order currently stored, so a reopened dialog shows the last choice.
            if(sortOrder.equals("desc")){
                applyDescendingStyle();
            }else{
                applyAscendingStyle();
            }

            // These clicks change only the stored order and its styling; they send no request.
            descAction.setOnClickListener(v -> {
                sortOrder = "desc";
                applyDescendingStyle();
            });
            ascAction.setOnClickListener(v -> {
                sortOrder = "asc";
                applyAscendingStyle();
            });
            clearSearchIcon.setOnClickListener(new ApprovalResetFilterClickListener(LeaveOfAbsanceApprovalActivity.this));

            sortSpinner.setSelection(sortSelection);
            sortSpinner.setOnItemSelectedListener(new ApprovalSortListener(LeaveOfAbsanceApprovalActivity.this));
            dateRangeValue.setOnClickListener(new ApprovalDatePickerClickListener(LeaveOfAbsanceApprovalActivity.this));
            // The dialog is passed on so the search listener can work with it after a search.
            searchButton.setOnClickListener(new ApprovalSearchConfirmClickListener(LeaveOfAbsanceApprovalActivity.this,d));
            d.show();

        });

    }

    /**
     * Same as onRefresh: asks for the current page again with the stored query.
     */
    @Override
    public void onCancel() {
        fetchPage(filterText,dateRange,sortColumn,sortOrder,referenceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate if it is still open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Walks the top-level fields of a JSON error body and appends to errorMessages. It adds the
     * JSON text of a message value, adds the text of any array value with its brackets removed
     * after a line separator, and calls itself on the value of errors. It returns everything
     * collected so far, not only this call's part. For
     * {"message":"Bad","errors":{"date":["required"]}} it appends "Bad" with its quotes, then the
     * nested call adds a line separator and "required" with its quotes. The errors object is not
     * an array, so it adds nothing itself.
     */
    public String parseErrorMessages(String jsonString) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;


        rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value","parse: Key: "+field.getKey()+"\tValue:"+field.getValue());
            if(field.getKey().equals("message")){
                errorMessages.append(field.getValue().toString());

            }
            if(field.getKey().equals("errors")){
                // The nested call appends into the same builder, so its return value is not
                // needed.
                parseErrorMessages(field.getValue().toString());
            }
            JsonNode nodeValue = field.getValue();


            // An array's JSON text starts with a bracket. For ["a","b"] this appends "a","b",
            // which the caller later turns into a,b by stripping the quotes.
            if (nodeValue.toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator") + nodeValue.toString().replace("[","").replace("]",""));

            }

        }

        return errorMessages.toString();

    }



    /**
     * Asks for page pageNumber with the given query and appends the results to the existing
     * historyAdapter, so a first page must already have loaded through loadFirstPage. An empty
     * refId uses the list endpoint; otherwise the by-id endpoint is used with refId added. A
     * failed or empty reply only turns on the adapter's retry row with the message. Unlike
     * loadFirstPage, this request is not stored in currentCall.
     */
    final void fetchPage(String name, String dateRange, String sortCol, String sorts, String refId){
        if(refId.equals("")) {
            requestService.getLeaveAbsenceApprovalList("GET", apiToken, String.valueOf(pageNumber), "employee.employee_name, leave_absence.leave_absence_description", name, "leave_absence_date", dateRange, sortCol, sorts).enqueue(new Callback<LeaveResponse>() {
                @Override
                public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        historyAdapter.setShowRetry(true, response.message());
                        return;
                    }
                    // Removes the loading footer before the new items are added.
                    historyAdapter.hideProgress();
                    historyAdapter.release();
                    isLoading = false;

                    List<LeaveAbsence> results = response.body().getResponses().getData();
                    historyAdapter.addItems(results);

                    // The page numbers come from the reply. Current page 2 of last page 3 shows
                    // the footer again; page 3 of 3 sets isLastPage, which the scroll listener
                    // reports to its base.
                    if (response.body().getResponses().getCurrentPage() < (response.body().getResponses().getLastPage())) {
                        historyAdapter.showProgress();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        isLastPage = true;

                    }

                }

                @Override
                public void onFailure(Call<LeaveResponse> call, Throwable t) {
                    t.printStackTrace();
                    historyAdapter.setShowRetry(true, t.getMessage());
                }
            });
        }else{
            // Same handling as the list branch, against the endpoint that also filters by refId.
            requestService.getLeaveAbsenceApprovalByIdFilter("GET", apiToken, String.valueOf(pageNumber), "employee.employee_name, leave_absence.leave_absence_description", name, "leave_absence_date", dateRange, sortCol, sorts, refId).enqueue(new Callback<LeaveResponse>() {
                @Override
                public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        historyAdapter.setShowRetry(true, response.message());
                        return;
                    }
                    historyAdapter.hideProgress();
                    historyAdapter.release();
                    isLoading = false;

                    List<LeaveAbsence> results = response.body().getResponses().getData();
                    historyAdapter.addItems(results);
                    if(response.body().getResponses().getCurrentPage() < (response.body().getResponses().getLastPage())){
                        historyAdapter.showProgress();
                    }else if(response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        isLastPage = true;

                    }

                }

                @Override
                public void onFailure(Call<LeaveResponse> call, Throwable t) {
                    t.printStackTrace();
                    historyAdapter.setShowRetry(true, t.getMessage());
                }
            });
        }
    }

    /**
     * Starts a query from page 1. It gives the list a new layout manager, which ApprovalCallback
     * passes to the scroll listener, and stores the request in currentCall. It then hands the
     * reply to ApprovalCallback together with the query values, so later pages repeat them.
     */
    void loadFirstPage(String name, String dateRange, String sortCol, String sorts, String refId){
        showLoadingDialog();
        layoutManager = new LinearLayoutManager(LeaveOfAbsanceApprovalActivity.this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        if(refId.equals("")){
            currentCall = requestService.getLeaveAbsenceApprovalList("GET", apiToken, "1", "employee.employee_name, leave_absence.leave_absence_description", name, "leave_absence_date", dateRange,sortCol,sorts);
        }else{
            currentCall = requestService.getLeaveAbsenceApprovalByIdFilter("GET", apiToken, "1", "employee.employee_name, leave_absence.leave_absence_description", name, "leave_absence_date", dateRange,sortCol,sorts, refId);
        }
        // Reset before enqueueing, so ApprovalCallback compares page 1 against lastPage.
        pageNumber=1;
        isLastPage = false;
        currentCall.enqueue(new ApprovalCallback(LeaveOfAbsanceApprovalActivity.this,refId,name,dateRange,sortCol,sorts));
    }

    /**
     * Formats the chosen range as start - end in yyyy-MM-dd for display. Months arrive zero-based,
     * hence the +1. Parsing and formatting again pads the numbers, so month index 2 and day 5
     * become 03 and 05. Here the range is only shown and kept in dateRangeText; the dateRange
     * field used for requests is not changed.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStart = null,dateEnd = null;
        try {
            dateStart = sdf.parse(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
            dateEnd = sdf.parse(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        String daterange = sdf.format(dateStart)+ " - " +sdf.format(dateEnd);
        selectedDateRange = daterange;

        dateRangeValue.setText(selectedDateRange);

        dateRangeText = selectedDateRange;

    }
}
