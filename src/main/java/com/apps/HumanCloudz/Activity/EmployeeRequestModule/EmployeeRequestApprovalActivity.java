/*
 * Shows the pending employee requests awaiting approval in a pull-to-refresh list, fetched through
 * HrApi with a token read from shared preferences. onCreate reads the display labels from the
 * Realm record with id 1, sets the default query state and runs the first loadApprovals. The swipe
 * gesture and a successful return from the details screen reload with the shared fields
 * filterField, sortField, sortOrder and idRef, which the search dialog edits. When an id_ref extra
 * is present, the list is narrowed to that reference, approve-all is hidden and the first result
 * opens in the details screen. Error bodies are flattened into toasts by parseErrorMessages
 * through the shared errorMessage buffer.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.apps.HumanCloudz.adapter.approvalcard.EmployeeRequestAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.approval.EmployeeRequest;
import app.approval.EmployeeRequestResponse;
import app.hr5.HrApi;
import app.hr5.HrApiFactory;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the range picker's date-set listener; the search dialog's listener objects are given
 * this activity and work through its package-visible fields.
 */
public class EmployeeRequestApprovalActivity extends AppCompatActivity implements
        DatePickerDialog.OnDateSetListener {

    ImageView  backButton, mainItemIcon,noDataImage;
    TextView titleView;
    private ProgressDialog loadingDialog;
    /**
     * Holds the most recent list request; each loadApprovals call replaces it.
     */
    Call<EmployeeRequestResponse> employeeRequestCall;
    /**
     * Shared by the recursive calls of parseErrorMessages so that nested messages land in one
     * buffer. It must be replaced before each parse, or text from an earlier error response would
     * be prefixed to the new one.
     */
    StringBuilder errorMessage = new StringBuilder();
    RecyclerView historyRecycler;
    SwipeRefreshLayout swipeRefresh;
    LinearLayoutManager layoutManager;
    private HrApi hrApi;
    SharedPreferences prefs;
    String apiToken;
    /**
     * Opened in onCreate and closed in onDestroy; cloudRecord comes from this instance, so it
     * should only be read while the instance is open.
     */
    Realm realm;
    /**
     * Source of every user-visible label; each getter is checked for null and replaced by an
     * English default where it is used.
     */
    CloudRecord cloudRecord;

    /**
     * Current query state, shared by every reload path: the first load, swipe-to-refresh and the
     * return from the details screen all pass these same fields, so they repeat whatever was last
     * set.
     */
    String filterField, filterValue, sortField, sortOrder,idRef;
    Button submitButton;
    /**
     * Last successful result; element 0 is what gets forwarded to the details screen when idRef is
     * set.
     */
    List<EmployeeRequest> employeeRequests;


    /**
     * These search-dialog views are looked up again each time the dialog is built, so they stay
     * null until it is first opened; applyAscStyle and applyDescStyle rely on them being set.
     */
    TextView filterLabel, sortLabel, dateRangeLabel, dateRangeValue;
    Spinner filterSpinner, sortSpinner;
    TextInputEditText searchField;
    Button searchButton;
    ImageView clearSearchButton;
    LinearLayout descAction,ascAction;
    ImageView descIcon,ascIcon;
    TextView descLabel,ascLabel;

    /**
     * Remembered between openings of the search dialog; an empty string means there is nothing to
     * restore. sortPosition is an index into the dialog's six-entry sort list.
     */
    String  searchText = "",dateRangeText = "";
    int sortPosition = 0;
    /**
     * Creates a new non-cancelable dialog on each load and keeps only the newest in loadingDialog,
     * which onResponse and onFailure dismiss.
     */
    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Asks for confirmation before approving everything; only a positive button is set, so backing
     * out of the dialog simply sends nothing.
     */
    void showApproveAllDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(cloudRecord.getConfirmMessage() == null ? "Are you sure ?" : cloudRecord.getConfirmMessage())
                .setPositiveButton(cloudRecord.getApproveLabel() == null ? "Approve" : cloudRecord.getApproveLabel(), (dialog, which) -> {

                    // approve all
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EmployeeRequestApprovalActivity.this);
                    // The progress dialog cannot be cancelled by the user; it is handed to
                    // ApproveAllCallback together with the activity.
                    dialogBuilder.setCancelable(false);
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View dialogView = layoutInflater.inflate(R.layout.dialog_connecting_progress, null);
                    dialogBuilder.setView(dialogView);
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                    // The HTTP verb is passed as an ordinary argument, the same way loadApprovals
                    // passes "GET".
                    hrApi.approveAllEmployeeRequests("POST", apiToken)
                            .enqueue(new ApproveAllCallback(EmployeeRequestApprovalActivity.this,alertDialog));

                })
        ;
        builder.create().show();
    }

   /**
    * Marks ascending as the selected order: the descending button turns grey and the ascending
    * button gets the blue background with a white icon and label. Below API 16,
    * setBackgroundDrawable is used instead of setBackground; from API 21, the theme-aware
    * getDrawable overload is used.
    */
   void applyAscStyle(){
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
           descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
       } else {
           descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_grey));
       }
       // getDrawable with a Theme argument only exists from API 21, so older devices take the
       // single-argument form.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey,getApplicationContext().getTheme()));
       } else {
           descIcon.setImageDrawable(getResources().getDrawable( R.drawable.ic_desc_grey));
       }
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
           descLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
       } else {
           descLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
       }


       // The second half styles the ascending button as the active one, mirroring the grey styling
       // applied to the descending button above.
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
           ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
       } else {
           ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_blue));
       }


       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white,getApplicationContext().getTheme()));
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
    * Mirror image of applyAscStyle: the descending button gets the blue background with a white
    * icon and label, and the ascending button is greyed.
    */
   void applyDescStyle(){
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
           descAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
       } else {
           descAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_desc_blue));
       }
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           descIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white,getApplicationContext().getTheme()));
       } else {
           descIcon.setImageDrawable(getResources().getDrawable( R.drawable.ic_desc_white));
       }
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
           descLabel.setTextColor(getResources().getColor(R.color.putih));
       } else {
           descLabel.setTextColor(ContextCompat.getColor(this, R.color.putih));
       }


       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
           ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
       } else {
           ascAction.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_asc_grey));
       }


       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           ascIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey,getApplicationContext().getTheme()));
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
    * Decides whether a load with a non-empty idRef opens the details screen automatically; it
    * starts true.
    */
   boolean showDetails = true;

    /**
     * Request code 1 is the details screen started from loadApprovals. Only a RESULT_OK carrying
     * value_code "approve_success" reloads; any other result leaves the list as it is.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    String valueCode = data.getStringExtra("value_code");
                    switch (valueCode) {
                        case "approve_success":
                            // With idRef still set, the reload fetches the same reference again:
                            // if the request is no longer returned, the empty branch toasts and
                            // finishes the activity, otherwise the details screen opens again
                            // because showDetails is still true.
                            loadApprovals(filterField,filterValue,sortField,sortOrder,idRef);
                            break;
                    }

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_request_approval);

        // deleteRealmIfMigrationNeeded wipes the stored data when the schema changes instead of
        // migrating it; the id 1 lookup then finds nothing, and a new CloudRecord is used in its
        // place.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = builder.build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        cloudRecord = query.findFirst();
        if (cloudRecord == null) {
            cloudRecord = new CloudRecord();
        }

        hrApi = HrApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // An empty string is used when no token was ever stored, and it is sent to the API
        // unchanged.
        apiToken = prefs.getString("api_token", "");



        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        backButton         = findViewById(R.id.back_button);
        titleView          = findViewById(R.id.modul_name);
        mainItemIcon       = findViewById(R.id.main_item_ic);
        noDataImage        = findViewById(R.id.image_no_data);
        historyRecycler    = findViewById(R.id.lv_history);
        swipeRefresh        = findViewById(R.id.srl_history);
        submitButton               = findViewById(R.id.btn_submit);
        titleView.setText(cloudRecord.getModuleName() == null ? "Approval Employee Request" : cloudRecord.getModuleName());
        submitButton.setText(cloudRecord.getApproveAllLabel() == null ? "Approve All" : cloudRecord.getApproveAllLabel());
        // Set Initial Load parameter
        filterField = "";
        filterValue = "";
        sortField = "employee_request.created_at";
        sortOrder = "desc";

        // id_ref
        idRef = getIntent().getStringExtra("id_ref");
        if (idRef == null) {
            idRef = "";
        }

        backButton.setOnClickListener(view -> finish());
        loadApprovals(filterField,filterValue,sortField,sortOrder,idRef);
        swipeRefresh.setOnRefreshListener(() -> loadApprovals(filterField,filterValue,sortField,sortOrder,idRef));
        // Builds a new Dialog on every tap and rebinds all the search view fields to it, restoring
        // the remembered state below.
        mainItemIcon.setOnClickListener(view -> {
            Dialog modalSearch = new Dialog(EmployeeRequestApprovalActivity.this);
            modalSearch.setContentView(R.layout.search_modal_new);
            modalSearch.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            filterLabel   = modalSearch.findViewById(R.id.lang_filter_tv);
            filterSpinner = modalSearch.findViewById(R.id.spin_filter);
            sortLabel     = modalSearch.findViewById(R.id.lang_sort_tv);
            sortSpinner   = modalSearch.findViewById(R.id.spin_sort);
            dateRangeLabel = modalSearch.findViewById(R.id.lang_date_range_tv);
            dateRangeValue = modalSearch.findViewById(R.id.txtdate_range);
            searchField    = modalSearch.findViewById(R.id.txtsearch);
            clearSearchButton = modalSearch.findViewById(R.id.clear_search);
            searchButton   = modalSearch.findViewById(R.id.btnSearch);
            descAction     = modalSearch.findViewById(R.id.desc_action);
            ascAction      = modalSearch.findViewById(R.id.asc_action);
            descIcon      = modalSearch.findViewById(R.id.iv_desc_icon);
            ascIcon      = modalSearch.findViewById(R.id.iv_asc_icon);
            descLabel     = modalSearch.findViewById(R.id.tv_desc_label);
            ascLabel     = modalSearch.findViewById(R.id.tv_asc_label);

            // Only the search field and the sort controls are shown; filter and date range are
            // hidden.
            filterLabel.setVisibility(View.GONE);
            filterSpinner.setVisibility(View.GONE);

            sortLabel.setVisibility(View.VISIBLE);
            sortSpinner.setVisibility(View.VISIBLE);
            dateRangeLabel.setVisibility(View.GONE);
            dateRangeValue.setVisibility(View.GONE);

            searchField.setHint(cloudRecord.getSearchLabel() == null ? "Search" : cloudRecord.getSearchLabel());
            searchButton.setText(cloudRecord.getSearchLabel() == null ? "Search" : cloudRecord.getSearchLabel());
            descLabel.setText(cloudRecord.getDescendingLabel() == null ? "Descending" : cloudRecord.getDescendingLabel());
            ascLabel.setText(cloudRecord.getAscendingLabel() == null ? "Ascending" : cloudRecord.getAscendingLabel());

            filterLabel.setText(cloudRecord.getFilterLabel() == null ? "Filter" : cloudRecord.getFilterLabel());
            sortLabel.setText(cloudRecord.getSortLabel() == null ? "Sort" : cloudRecord.getSortLabel());
            dateRangeLabel.setText(cloudRecord.getDateRangeLabel() == null ? "Date Range" : cloudRecord.getDateRangeLabel());
            // ".." is appended only to a stored label; for example, a stored "Date" becomes
            // "Date..", while the default text already ends in "..".
            dateRangeValue.setText(cloudRecord.getDateLabel() == null ? "Date.." : cloudRecord.getDateLabel()+"..");
            // sortPosition is restored as an index into this array, so reordering entries
            // changes what a stored selection refers to.
            String sortList[] = {
                    cloudRecord.getTimeCreatedLabel() == null ? "Time Created" : cloudRecord.getTimeCreatedLabel(),
                    cloudRecord.getEmployeeRequestCodeLabel() == null ? "Employee Request Code" : cloudRecord.getEmployeeRequestCodeLabel(),
                    cloudRecord.getEmployeeCodeLabel() == null ? "Employee Code" : cloudRecord.getEmployeeCodeLabel(),
                    cloudRecord.getEmployeeNameLabel() == null ? "Employee Name" : cloudRecord.getEmployeeNameLabel(),
                    cloudRecord.getDepartmentLabel() == null ? "Department" : cloudRecord.getDepartmentLabel(),
                    cloudRecord.getWorkLocationLabel() == null ? "Work Location" : cloudRecord.getWorkLocationLabel()
            };
            // The positions of these entries are the values that sortPosition indexes.
            ArrayAdapter sortAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sortList);
            sortSpinner.setAdapter(sortAdapter);
            // end spinner

            // restore previous search state
            if (!searchText.equals("")) {
                searchField.setText(searchText);
            }


            // A remembered date range is shown again, and filterValue is cleared at the same time.
            if (!dateRangeText.equals("")) {
                dateRangeValue.setText(dateRangeText);
                filterValue = "";
            }
            // Any sortOrder other than "desc" is shown as ascending.
            if (sortOrder.equals("desc")) {
               applyDescStyle();
            } else {
               applyAscStyle();
            }

            // set action
            descAction.setOnClickListener(v -> {

                // Only the field and the styling change here, and no request is sent;
                // loadApprovals picks up the new order on its next call, because it is passed
                // sortOrder.
                sortOrder = "desc";
                applyDescStyle();
            });
            ascAction.setOnClickListener(v -> {
                sortOrder = "asc";
                applyAscStyle();
            });
            clearSearchButton.setOnClickListener(
                    new ResetFilterListener(
                            EmployeeRequestApprovalActivity.this
                    )
            );
            // Restores the remembered index before the selection listener is attached.
            sortSpinner.setSelection(sortPosition);
            sortSpinner.setOnItemSelectedListener(
                    new FilterSelectionListener(EmployeeRequestApprovalActivity.this)
            );
            dateRangeValue.setOnClickListener(
                    new DateRangeClickListener(EmployeeRequestApprovalActivity.this)
            );
            // The listener receives the dialog as well as the activity.
            searchButton.setOnClickListener(
                    new ApplyFilterListener(EmployeeRequestApprovalActivity.this,modalSearch)

            );

            modalSearch.show();
        });



        // Approve-all always goes through the confirmation dialog first.
        submitButton.setOnClickListener(view -> showApproveAllDialog());
    }
    /**
     * Walks the top-level fields of a JSON error body: the "message" value is appended as JSON
     * text (quotes included), an "errors" object is parsed recursively into the same buffer, and
     * any value whose JSON text starts with "[" is appended on a new line with its brackets
     * removed. The result of the recursive call is not used, because the text is already in the
     * shared buffer. Example: {"message":"Invalid","errors":{"name":["required"]}} gives "Invalid"
     * in quotes, then a line break and "required" in quotes; the caller then strips the quotes.
     */
    public String parseErrorMessages(String responseBody) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);

        // readTree throws IOException on malformed text, and the exception propagates to the
        // caller, where it is caught.
        JsonNode rootNode = mapper.readTree(responseBody);
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            // Every key and value is logged at error level, whether or not it is used.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }
            // Checked for every field, including "message" and "errors", so a field can both be
            // handled above and be appended here.
            if (field.getValue().toString().substring(0,1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        // Returns the whole buffer, so anything already in errorMessage comes back along with the
        // new text.
        return errorMessage.toString();
    }

    /**
     * The parameters shadow the fields of the same names. Each call shows a new loading dialog,
     * installs a fresh layout manager and chooses the endpoint according to idRef.
     */
    final void loadApprovals(String prefiltField, String prefiltValue, String sortField, String sortOrder, String idRef) {
        showLoadingDialog();
        layoutManager = new LinearLayoutManager(this);
        historyRecycler.invalidate();
        historyRecycler.setLayoutManager(layoutManager);
        // An empty idRef selects the plain list endpoint; otherwise the filtered variant receives
        // idRef as an extra argument. Both are passed a fixed "1" and the same column list.
        if (idRef.equals("")) {
            employeeRequestCall = hrApi.getEmployeeRequestApprovals("GET",apiToken,"1","employee_request.employee_request_code, applicant.employee_code, applicant.employee_name, department_name, office_name",
                    prefiltField,sortField,sortOrder);
        } else {
            employeeRequestCall = hrApi.getEmployeeRequestApprovalsFiltered("GET",apiToken,"1","employee_request.employee_request_code, applicant.employee_code, applicant.employee_name, department_name, office_name",
                    prefiltField,sortField,sortOrder,idRef);
        }
        // Retrofit runs the request off the main thread and delivers the callbacks on the main
        // thread, so the views can be touched directly.
        employeeRequestCall.enqueue(new Callback<EmployeeRequestResponse>() {
            @Override
            public void onResponse(Call<EmployeeRequestResponse> call, Response<EmployeeRequestResponse> response) {
            // Both progress indicators are cleared before the status is examined, so they go away
            // on every response.
            loadingDialog.dismiss();
            swipeRefresh.setRefreshing(false);
                // Only status 201 counts as success; every other code, including other 2xx codes,
                // goes to the error switch.
                if(response.code() == 201) {
                    employeeRequests = response.body().getResponses().getData();
                    // An empty list shows the no-data image and hides both the list and
                    // approve-all. When the screen was opened for one reference, an empty result
                    // means that request is no longer pending, so the user is told and the
                    // activity closes.
                    if (employeeRequests.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.GONE);
                        historyRecycler.setVisibility(View.GONE);
                        if (!idRef.equals("")) {
                            Toast.makeText(EmployeeRequestApprovalActivity.this, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // Approve-all is offered only for the general list, never for a
                        // single-reference view.
                        submitButton.setVisibility(View.VISIBLE);
                        if (!idRef.equals("")) {
                            submitButton.setVisibility(View.GONE);
                        }
                        historyRecycler.setVisibility(View.VISIBLE);
                        noDataImage.setVisibility(View.GONE);
                        // A new adapter is built on every successful load, so the list shows only
                        // the latest result.
                        EmployeeRequestAdapter employeeRequestAdapter = new EmployeeRequestAdapter(employeeRequests, EmployeeRequestApprovalActivity.this);

                        historyRecycler.setLayoutManager(layoutManager);
                        historyRecycler.setAdapter(employeeRequestAdapter);
                        // Only element 0 is forwarded, and only when the screen was opened for one
                        // reference.
                        if (!idRef.equals("") && showDetails) {
                            Intent intent = new Intent(EmployeeRequestApprovalActivity.this, EmployeeRequestApprovalDetailsActivity.class);
                            // The lists are copied into ArrayLists so that the Serializable
                            // overload of putExtra applies; their elements must also be
                            // serializable for the extra to be delivered.
                            ArrayList<Object> documentApprovals = new ArrayList<>(employeeRequests.get(0).getDocumentApprovals());
                            ArrayList<Object> employeeRequestDetails = new ArrayList<>(employeeRequests.get(0).getEmployeeRequestDetails());
                            intent.putExtra("id_employee", employeeRequests.get(0).getId().toString());
                            intent.putExtra("EmployeeRequestCode", employeeRequests.get(0).getEmployeeRequestCode());
                            intent.putExtra("ApplicantName", employeeRequests.get(0).getApplicantName());
                            intent.putExtra("employeeRequestDetail", employeeRequestDetails);
                            intent.putExtra("documentApprovals", documentApprovals);
                            // Request code 1 is the code that onActivityResult checks for a
                            // reload.
                            startActivityForResult(intent, 1);
                        }

                    }
                }else {
                    // 404, 429 and 500 get fixed messages; every other code shows the server's own
                    // text if an error body is present.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(EmployeeRequestApprovalActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(EmployeeRequestApprovalActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(EmployeeRequestApprovalActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            if (response.errorBody() == null) {
                                Toast.makeText(EmployeeRequestApprovalActivity.this, "error get data", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            try {
                                // A new buffer is used so that the messages from this response are
                                // not appended to those of an earlier one.
                                errorMessage = new StringBuilder();
                                // A body that is not a JSON object throws JSONException and is
                                // caught below, where a generic toast is shown for it.
                                JSONObject responseObj = new JSONObject(response.errorBody().string());


                                // Removes the braces and double quotes that the JSON text of the
                                // values carries; Html.fromHtml then turns any HTML entities into
                                // plain characters.
                                String fullMessage = parseErrorMessages(responseObj.toString())
                                        .replace("{","")
                                        .replace("}","")
                                        .replace("\"","");
                                Toast.makeText(EmployeeRequestApprovalActivity.this, "error get data : "+  Html.fromHtml(fullMessage).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(EmployeeRequestApprovalActivity.this, "error get data", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeRequestResponse> call, Throwable t) {
                loadingDialog.dismiss();
                swipeRefresh.setRefreshing(false);
                Toast.makeText(EmployeeRequestApprovalActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

    }

    /**
     * Closes the Realm instance opened in onCreate; cloudRecord should not be read after this
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }


}
