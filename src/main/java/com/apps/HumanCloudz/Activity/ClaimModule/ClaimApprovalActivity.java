/*
 * Shows the list of claims awaiting approval for the stored API token, with a search, date-range
 * and sort dialog and an approve-all action. On create it reads display labels from the Realm
 * record with id 1 and the token from shared preferences, then loads page 1 through loadClaims.
 * ClaimListCallback then fills a new adapter and attaches ClaimScrollListener, which advances page
 * and calls loadMoreClaims. The filter fields, the page counter and the loadingMore and
 * lastPageReached flags are mutable state shared with those helper classes. When an id_ref extra
 * is present, every request goes to the filtered endpoint with that reference instead.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import com.apps.HumanCloudz.adapter.claim.ClaimApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import api.claim.ClaimApi;
import api.claim.ClaimApiFactory;

import hr.welrolor.ApiResponse;
import hr.welrolor.Claim;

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

public class ClaimApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, RefreshListener, CancelCallback {
    /**
     * Built in onCreate by ClaimApiFactory; every list and approve request in this class goes
     * through it.
     */
    private ClaimApi apiService;
    ImageView backButton;
    ImageView noDataImage;
    Realm realm;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    /**
     * Read once in onCreate from HCIPref under api_token, defaulting to an empty string, and
     * passed as the first argument of every request.
     */
    String apiToken;
    TextView  titleText;
    ProgressDialog loadingDialog;
    /**
     * Current query arguments. onCreate sets them to empty, empty, created_at and desc. Every
     * reload (swipe, onCancel, approval result) passes these fields to loadClaims as they stand at
     * that moment.
     */
    String searchFilter,dateFilter,sortColumn,sortOrder;

    TextInputEditText txtsearch;
    TextView lang_date_range_tv,txtdate_range;
    ImageView filter_button;
    Button btnSearch;
    /**
     * Display labels read from Realm. Each getter result is checked for null and falls back to an
     * English default, but onCreate and the dialog call the getters directly, so the record with
     * id 1 is expected to exist.
     */
    CloudRecord labels;
    /**
     * Latest first-page request, which ClaimListCallback checks with isCanceled(). loadMoreClaims
     * declares locals of the same name, so paging calls never replace this field.
     */
    Call claimRequest;
    /**
     * One-based page index. loadClaims resets it to 1, and ClaimScrollListener increments it
     * before loadMoreClaims reads it.
     */
    int page=1;
    /**
     * Set by ClaimScrollListener when it asks for a page and cleared when loadMoreClaims gets a
     * non-null body; reported to the pager through isLoading().
     */
    boolean loadingMore=false;
    /**
     * Set when a page's current page equals its last page, and cleared by loadClaims; reported
     * through isLastPage().
     */
    boolean lastPageReached=false;
    SwipeRefreshLayout swipeRefreshLayout;
    ClaimApprovalAdapter claimAdapter;
    /**
     * Shared accumulator for collectErrorMessages. Recursive calls append to it, so
     * ClaimListCallback replaces it with a fresh builder before each parse.
     */
    StringBuilder errorMessages=new StringBuilder();
    Button approveAllButton;
    /**
     * Request code for the detail screen; onActivityResult matches it through the literal case 1.
     */
    final int APPROVAL_CALLBACK_ACTION=1;
    /**
     * Remembered search text and date range, used to prefill the filter dialog each time it opens.
     */
    String searchText="",dateRangeValue="";
    ImageView clear_search;
    int sortSelection=0;
    /**
     * Value of the id_ref extra, or empty. When non-empty, requests use the filtered endpoint,
     * approve-all stays hidden, and the first result may open its detail screen.
     */
    String refId="";
    /**
     * Read by ClaimListCallback together with a non-empty refId before it opens the detail screen
     * for the first claim.
     */
    boolean openDetailEnabled=true;
    /**
     * Each call creates a new non-cancelable dialog and stores it here, so loadingDialog always
     * refers to the newest one, which ClaimListCallback dismisses.
     */
    private void showLoading(){
        loadingDialog= new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Asks for confirmation using the localized labels. On Approve it shows a non-cancelable
     * progress dialog, sends approveAll with the token, and hands that dialog to
     * ApproveResponseCallback.
     */
    void showApproveConfirm(){
        AlertDialog.Builder alertbuilder= new AlertDialog.Builder(ClaimApprovalActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertbuilder.setMessage(labels.getAreYouSureLabel()==null?"Are you sure ?":labels.getAreYouSureLabel());

        alertbuilder.setPositiveButton(labels.getApproveLabel()==null?"Approve":labels.getApproveLabel(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ClaimApprovalActivity.this);
                dialogBuilder.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_connecting_progress, null);
                dialogBuilder.setView(dialogView);


                AlertDialog b= dialogBuilder.create();
                b.show();

                apiService.approveAll(apiToken).enqueue(new ApproveResponseCallback(ClaimApprovalActivity.this,b));
            }
        }).create().show();
    }

    /**
     * Highlights the ascending control and greys the descending one. The six views come from the
     * filter dialog, so this can run only after that dialog's findViewById calls have assigned
     * them.
     */
    void selectAscendingSort(){
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable. The
        // same split repeats for each background and text colour below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            descActionLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        } else {
            descActionLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
        }
        // The theme-aware getDrawable overload exists from API 21, so older versions use the
        // single-argument form.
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
     * Mirror of selectAscendingSort: the descending control gets the blue shape and white icon and
     * label, and the ascending one turns grey.
     */
    void selectDescendingSort(){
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

    /**
     * Sort toggle views. They are reassigned from each newly opened filter dialog and styled by
     * the two select methods.
     */
    LinearLayout descActionLayout, ascActionLayout;
    ImageView descIcon, ascIcon;
    TextView descLabel, ascLabel;

    TextView  filterLabel,sortLabel;
    Spinner filterSpinner,sortSpinner;
    /**
     * Last range text built by onDateSet, in the form start - end.
     */
    String selectedDateRange;
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat appFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date start = null,end=null;
        try {
            // The picker's months are zero-based, hence the +1.
            String start_string=year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
            String end_string=yearEnd+"-"+(monthOfYearEnd+1)+"-"+dayOfMonthEnd;
             start= appFormat.parse(start_string);
             end= appFormat.parse(end_string);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        selectedDateRange=appFormat.format(start)+" - "+appFormat.format(end);
        txtdate_range.setText(selectedDateRange);
        dateRangeValue=selectedDateRange;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:{
                if (resultCode==RESULT_OK){
                    switch (data.getStringExtra("value_code")){
                        case "approve_success":{
                            loadClaims(searchFilter,dateFilter,sortColumn,sortOrder,refId);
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
        setContentView(R.layout.activity_claim_approval);
        // Initialize Realm
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the schema no longer matches, the stored Realm data is deleted instead of migrated.
        builder.deleteRealmIfMigrationNeeded();
        // Get a Realm instance for this thread
        Realm.setDefaultConfiguration(builder.build());
        // This instance is closed in onDestroy. labels is a managed object from it, so it is
        // usable only while the instance is open.
        realm = Realm.getDefaultInstance();

        // findFirst returns null when no record has id 1.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        apiService = ClaimApiFactory.create(this);

        prefs = this.getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");

        backButton = findViewById(R.id.back_button);
        titleText= findViewById(R.id.textView11);
        filter_button=findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        approveAllButton=findViewById(R.id.btn_submit);
        // Stays hidden until ClaimListCallback receives a non-empty list with no refId.
        approveAllButton.setVisibility(View.GONE);

        historyList=findViewById(R.id.lv_history);
        swipeRefreshLayout= findViewById(R.id.srl_history);
        // Initial query: no search text, no date range, newest created first.
        searchFilter="";
        dateFilter="";

        sortColumn="created_at";
        sortOrder="desc";
        titleText.setText(labels.getApprovalClaimLabel()==null?"Approval Claim":labels.getApprovalClaimLabel());
        approveAllButton.setText(labels.getApproveAllLabel()==null?"Approve All":labels.getApproveAllLabel());




        refId=getIntent().getStringExtra("id_ref");
        if (refId==null) refId="";
        backButton.setOnClickListener(v -> finish());
        // First load. The swipe lambda reads the fields at refresh time rather than captured
        // copies, so it reloads with whatever the filter fields hold then.
        loadClaims(searchFilter,dateFilter,sortColumn,sortOrder,refId);
        swipeRefreshLayout.setOnRefreshListener(() -> loadClaims(searchFilter,dateFilter,sortColumn,sortOrder,refId));

        approveAllButton.setOnClickListener(view -> {
            showApproveConfirm();

        });

        //search listener
        filter_button.setOnClickListener(v -> {
            // A new dialog is built on every click, and the shared view fields below are rebound
            // to it. The select methods and helper listeners therefore act on the most recently
            // opened dialog.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            filterLabel = dialog.findViewById(R.id.lang_filter_tv);
            filterSpinner = dialog.findViewById(R.id.spin_filter);
            sortLabel = dialog.findViewById(R.id.lang_sort_tv);
            sortSpinner = dialog.findViewById(R.id.spin_sort);
            lang_date_range_tv = dialog.findViewById(R.id.lang_date_range_tv);
            txtdate_range = dialog.findViewById(R.id.txtdate_range);
            txtsearch=dialog.findViewById(R.id.txtsearch);
            clear_search=dialog.findViewById(R.id.clear_search);
            btnSearch = dialog.findViewById(R.id.btnSearch);

            descActionLayout = dialog.findViewById(R.id.desc_action);
            ascActionLayout = dialog.findViewById(R.id.asc_action);
            descIcon = dialog.findViewById(R.id.iv_desc_icon);
            ascIcon = dialog.findViewById(R.id.iv_asc_icon);
            descLabel = dialog.findViewById(R.id.tv_desc_label);
            ascLabel = dialog.findViewById(R.id.tv_asc_label);

            // This screen offers sorting and a date range, so the filter label and spinner are
            // hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);
            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            lang_date_range_tv.setVisibility(View.VISIBLE);
            txtdate_range.setVisibility(View.VISIBLE);

            txtsearch.setHint(labels.getSearchLabel()==null?"Search":labels.getSearchLabel());
            btnSearch.setText(labels.getSearchLabel()==null?"Search":labels.getSearchLabel());
            descLabel.setText(labels.getDescendingLabel()==null?"Descending":labels.getDescendingLabel());
            ascLabel.setText(labels.getAscendingLabel()==null?"Ascending":labels.getAscendingLabel());
            filterLabel.setText(labels.getFilterLabel()==null?"Filter":labels.getFilterLabel());
            sortLabel.setText(labels.getSortLabel()==null?"Sort":labels.getSortLabel());
            lang_date_range_tv.setText(labels.getDateRangeLabel()==null?"Date Range":labels.getDateRangeLabel());
            txtdate_range.setText((labels.getDateLabel()==null?"Date":labels.getDateLabel())+"..");

            // sortSelection indexes this array, so reordering entries changes which item a
            // stored position restores.
            String[] listItemsSort = new String[]{
                    labels.getTimeCreatedLabel()==null?"Time Created":labels.getTimeCreatedLabel(),
                    labels.getEmployeeCodeLabel()==null?"Employee Code":labels.getEmployeeCodeLabel(),
                    labels.getEmployeeNameLabel()==null?"Employee Name":labels.getEmployeeNameLabel(),
                    labels.getDepartmentLabel()==null?"Department":labels.getDepartmentLabel(),
                    labels.getJobLevelLabel()==null?"Job Level":labels.getJobLevelLabel(),
                    labels.getClaimDateLabel()==null?"Claim Date":labels.getClaimDateLabel(),
                    labels.getClaimTypeLabel()==null?"Claim Type":labels.getClaimTypeLabel(),
                    labels.getDescriptionLabel()==null?"Description":labels.getDescriptionLabel(),
                    labels.getNominalLabel()==null?"Nominal":labels.getNominalLabel()
            };

            ArrayAdapter sort_adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                    listItemsSort);
            sortSpinner.setAdapter(sort_adapter);

            //set preference
            if (!searchText.equals(""))
                txtsearch.setText(searchText);

            // A remembered range is shown again and dateFilter keeps its value while it stays
            // displayed.
            if (!dateRangeValue.equals("")) {

                txtdate_range.setText(dateRangeValue);
            }

            // Only the exact value "desc" selects descending; any other value of sortOrder is
            // shown as ascending.
            if (sortOrder.equals("desc")) {
                selectDescendingSort();
            } else {
                selectAscendingSort();
            }

            descActionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sortOrder changes immediately, before Search is pressed, so a later swipe or
                    // reload uses it even if the dialog is dismissed.
                    sortOrder = "desc";
                    selectDescendingSort();
                }
            });

            ascActionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortOrder = "asc";
                    selectAscendingSort();
                }
            });

            // Each helper receives this activity and works through its fields; the Search handler
            // is also given the dialog.
            clear_search.setOnClickListener(new ResetFilterClickListener(this));

            sortSpinner.setSelection(sortSelection);
            sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
            txtdate_range.setOnClickListener(new DatePickerClickListener(this));
            btnSearch.setOnClickListener(new ApplyFilterClickListener(this,dialog));

            dialog.show();
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; labels cannot be read after this.
        realm.close();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {
        loadClaims(searchFilter,dateFilter,sortColumn,sortOrder,refId);
    }
    /**
     * Walks the members of a JSON object. The text of a message field is appended, an errors field
     * is parsed again recursively, and any value whose text starts with [ is appended on a new
     * line with its brackets removed. For {"message":"Invalid","errors":{"name":["required"]}},
     * this appends "Invalid" with its quotes, then a line break and "required". Each level returns
     * the whole shared builder.
     */
    public String collectErrorMessages(String jsonString) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper= new ObjectMapper(factory);

        JsonNode rootNode = null;
        rootNode = mapper.readTree(jsonString);

        // fields() yields object members only, so an array or scalar root adds nothing.
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String,JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            String key=field.getKey();
            // toString gives JSON text, so string values keep their quotes and nested values keep
            // their braces or brackets.
            String value=field.getValue().toString();
            if (key.equals("message")){
                errorMessages.append(value);
            }
            if (key.equals("errors")){
                collectErrorMessages(value);
            }
            // Array text is flattened by dropping the brackets; the quotes and the commas between
            // elements remain.
            if (value.substring(0,1).equals("[")){
                errorMessages.append(System.getProperty("line.separator"))
                        .append(value.replace("[","").replace("]",""));
            }
        }

        return errorMessages.toString();
    }
    //region load more
    final void loadMoreClaims(String searchFilter,String dateFilter, String sortColumn,String sortOrder,String refId){
        // Fetches the page held in page, which ClaimScrollListener has already advanced. It picks
        // the filtered endpoint when refId is set, and both branches handle the reply identically.
        if (refId.equals("")) {
            Call<ApiResponse> claimRequest = apiService.getApprovalList(apiToken, "GET",
                    String.valueOf(page),
                    "employee.employee_name, employee.employee_code, claim.claim_description, claim_type.param_name"
                    , searchFilter
                    , "claim_date", dateFilter, sortColumn, sortOrder
            );
            claimRequest.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    // A null body shows a retry row with the HTTP message and leaves loadingMore
                    // set.
                    if (response.body() == null) {
                        claimAdapter.setShowRetry(true, response.message());
                        return;
                    }
                    // Calls stopLoading and refresh before appending the page, and calls
                    // startLoading again only while pages remain.
                    claimAdapter.stopLoading();
                    claimAdapter.refresh();
                    loadingMore=false;
                    List<Claim> claimList = response.body().getResponses().getData();
                    claimAdapter.addItems(claimList);
                    // For example, currentPage 2 with lastPage 5 calls startLoading, while 5 and 5
                    // sets lastPageReached. equals is used because the page numbers are boxed
                    // objects, so == would compare references.
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {

                        claimAdapter.startLoading();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        lastPageReached=true;
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    t.printStackTrace();
                    claimAdapter.setShowRetry(true, t.getMessage());
                }
            });
        }else {
            Call<ApiResponse> claimRequest = apiService. getFilteredApprovalList(apiToken, "GET",
                    String.valueOf(page),
                    "employee.employee_name, employee.employee_code, claim.claim_description, claim_type.param_name"
                    , searchFilter
                    , "claim_date", dateFilter, sortColumn, sortOrder,refId
            );
            claimRequest.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.body() == null) {
                        claimAdapter.setShowRetry(true, response.message());
                        return;
                    }
                    claimAdapter.stopLoading();
                    claimAdapter.refresh();
                    loadingMore=false;
                    List<Claim> claimList = response.body().getResponses().getData();
                    claimAdapter.addItems(claimList);
                    if (response.body().getResponses().getCurrentPage() < response.body().getResponses().getLastPage()) {

                        claimAdapter.startLoading();
                    } else if (response.body().getResponses().getCurrentPage().equals(response.body().getResponses().getLastPage())) {
                        lastPageReached=true;
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    t.printStackTrace();
                    claimAdapter.setShowRetry(true, t.getMessage());
                }
            });
        }
    }
    //endregion

    //region load claim
    void loadClaims(String searchFilter, String dateFilter, String sortColumn,String sortOrder,String refId){
        // Always asks for page "1". It installs a fresh layout manager, which ClaimListCallback
        // also hands to the scroll listener, and stores the call in claimRequest for the cancel
        // check.
        showLoading();
        layoutManager = new LinearLayoutManager(this);
        historyList.invalidate();
        historyList.setLayoutManager(layoutManager);
        if (refId.equals("")) {
            claimRequest = apiService.getApprovalList(apiToken, "GET",
                    "1",
                    "employee.employee_name, employee.employee_code, claim.claim_description, claim_type.param_name"
                    , searchFilter
                    , "claim_date", dateFilter, sortColumn, sortOrder
            );
        }else {
            claimRequest = apiService.getFilteredApprovalList(apiToken, "GET",
                    "1",
                    "employee.employee_name, employee.employee_code, claim.claim_description, claim_type.param_name"
                    , searchFilter
                    , "claim_date", dateFilter, sortColumn, sortOrder,refId
            );
        }
        // Reset before enqueue, so ClaimListCallback compares page 1 with the last page.
        page=1;
        lastPageReached=false;



        // The filter values are copied into the callback, so later pages keep the query that
        // produced page 1 even if the fields change afterwards.
        claimRequest.enqueue(new ClaimListCallback(this,refId,searchFilter,dateFilter,sortColumn,sortOrder));
    }
    //endregion
}
