/*
 * Lists attendance backdate approvals from the HR API, lets the user change the sort order in a
 * search dialog, approve all entries at once, and open one entry's details. onCreate reads the UI
 * labels from a Realm CloudRecord and the API token from shared preferences, then calls
 * loadProgressData with the query state kept in fields. A swipe refresh, or a return from the
 * details screen with "approve_success", runs the same load again. When the launching intent
 * carries an id_ref, the filtered endpoint is used, approve-all stays hidden, and the first
 * record's details open on their own. The search dialog rebinds several view fields that the
 * sort-style methods and onDateSet write to.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import com.apps.HumanCloudz.adapter.attendancebackdate.AttendanceApprovalAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import app.hr5.HrApi;
import okhttp3.ResponseBody;
import app.hr5.HrApiFactory;
import app.payroll.AttendanceBackdate;
import app.payroll.AttendanceBackdateResponse;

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

/**
 * Registered as the range picker's OnDateSetListener so chosen ranges reach onDateSet, and handed
 * to the list adapter as its CancelCallback.
 */
public class AttendanceBackApprovalActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,CancelCallback {
    ImageView backbutton;
    TextView moduleTittle;
    Button btnSubmit;
    Spinner spinFilter;
    Spinner spinSort;
    TextInputEditText txtSearch;
    ImageView imgModuleIcon;
    ImageView imgNoData;
    SwipeRefreshLayout swipeRefreshLayout;
    CloudRecord labels;
    Realm realm;
    LinearLayout ascAction;
    ImageView ivAscIcon;
    TextView tvAscLabel;
    LinearLayout descAction;
    ImageView ivDescIcon;
    TextView tvDescLabel;
    SharedPreferences sharedPreferences;
    /**
     * Created in onCreate; every network call on this screen goes through it.
     */
    private HrApi mApiManager;
    /**
     * Holds only the most recent loading dialog, the one that the load callbacks dismiss.
     */
    private ProgressDialog pd;
    RecyclerView lvShift;
    LinearLayoutManager layoutManager;

    /**
     * Non-cancelable, so the list can't be used until a response or failure dismisses it.
     */
    private void showLoading(){
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
    }

    // search dialog
    TextView lblTxtRange, txtRange,lblFilter,lblSort;
    ImageView clearFilter;
    Button btnSearch;

    /**
     * saveSearch is put back into the search box when the dialog reopens; searchValue is the text
     * actually sent with each load.
     */
    String saveSearch = "",searchValue = "";
    /**
     * Set by onDateSet and shown again in the range field when the dialog reopens.
     */
    String saveDateRange = "";
    String dateRange;
    String selectedDateRange;
    /**
     * Start as "attendance_backdate.created_at" and "desc" in onCreate; the asc/desc toggles
     * change sortValue as soon as they are tapped.
     */
    String sortField,sortValue;
    /**
     * Position in the sort spinner's ITEMS array; 0 selects the first entry, the backdate code
     * label.
     */
    int saveItemFilter = 0;
    /**
     * Taken from the id_ref extra; a non-empty value switches loads to the filtered endpoint and
     * single-record behaviour.
     */
    String dataId = "";

    String apiToken;

    /**
     * Shared accumulator for parseErrorMessages, including its recursive calls; the error branch
     * of loadProgressData replaces it before each parse so earlier messages don't leak in.
     */
    StringBuilder errorMessage = new StringBuilder();

    /**
     * Asks for confirmation first. Only the positive button shows a non-cancelable progress dialog
     * and POSTs approve-all with the token, handing the dialog to ApproveAllCallback along with
     * the activity. Labels fall back to English text when the stored value is null.
     */
    void showApproveConfirm(){
        AlertDialog.Builder builder = new AlertDialog.Builder(AttendanceBackApprovalActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(labels.getLblAreYouSure()!= null ? labels.getLblAreYouSure(): "Are you sure ?" );
        final String finalResSaveAndApprove = labels.getLblApprove() !=null?labels.getLblApprove():"Approve";
        builder.setPositiveButton(finalResSaveAndApprove, (dialog, which) -> {
            AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
            builderAlert.setCancelable(false);
            builderAlert.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress,null));
            AlertDialog dialogAlert = builderAlert.create();

            dialogAlert.show();
            Call<ResponseBody> approve = mApiManager.approveAllAttendanceBackdates("POST",apiToken);
            approve.enqueue(new ApproveAllCallback(this,dialogAlert));
        });
        builder.create().show();
    }

    /**
     * Highlights the ascending toggle (blue shape, white icon and text) and greys out the
     * descending one. Below JELLY_BEAN the older setBackgroundDrawable and getColor calls are
     * used; from LOLLIPOP icons load with the app theme.
     */
    void applyAscendingStyle(){
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_desc_grey));
        }else{
            descAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_desc_grey));
        }

        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey,getApplicationContext().getTheme()));
        }else{
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_grey));
        }

        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            tvDescLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }else{
            tvDescLabel.setTextColor(ContextCompat.getColor(this, R.color.color_text_searc_grey));
        }

        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_asc_blue));
        }else{
            ascAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_asc_blue));
        }

        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white,getApplicationContext().getTheme()));
        }else{
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_white));
        }

        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            tvAscLabel.setTextColor(getResources().getColor(R.color.putih));
        }else{
            tvAscLabel.setTextColor(ContextCompat.getColor(this,R.color.putih));
        }
    }

    /**
     * Mirror of applyAscendingStyle: descending gets the blue look and ascending the grey one,
     * with the same API-level branches.
     */
    void applyDescendingStyle(){
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            descAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_desc_blue));
        }else{
            descAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_desc_blue));
        }

        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white,getApplicationContext().getTheme()));
        }else{
            ivDescIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_desc_white));
        }

        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            tvDescLabel.setTextColor(getResources().getColor(R.color.putih));
        }else{
            tvDescLabel.setTextColor(ContextCompat.getColor(this,R.color.putih));
        }

        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            ascAction.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_asc_grey));
        }else{
            ascAction.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_asc_grey));
        }

        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey,getApplicationContext().getTheme()));
        }else{
            ivAscIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_asc_grey));
        }

        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.JELLY_BEAN){
            tvAscLabel.setTextColor(getResources().getColor(R.color.color_text_searc_grey));
        }else{
            tvAscLabel.setTextColor(ContextCompat.getColor(this,R.color.color_text_searc_grey));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode)
        {
            case (1):
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    String valueCode = data.getStringExtra("value_code");

                    switch (valueCode) {
                        case "approve_success":
                            loadProgressData(searchValue,dateRange,sortField,sortValue,dataId);
                            break;
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_back_approval);

        // Schema changes wipe the local Realm instead of migrating it, so labels are lost until
        // they are stored again.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);

        realm = Realm.getDefaultInstance();

        // labels is the record with id 1; every label getter below is null-checked and falls back
        // to an English literal.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));

        labels = query.findFirst();

        mApiManager = HrApiFactory.create(this);

        sharedPreferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Defaults to an empty token when none has been saved.
        apiToken = sharedPreferences.getString("api_token","");
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        backbutton= (ImageView) findViewById(R.id.back_button);
        moduleTittle = (TextView) findViewById(R.id.modul_name);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        // Stays hidden until a load returns data without an id_ref.
        btnSubmit.setVisibility(View.GONE);

        imgModuleIcon = (ImageView) findViewById(R.id.main_item_ic);
        imgNoData = (ImageView) findViewById(R.id.image_no_data);
        lvShift = (RecyclerView) findViewById(R.id.lv_history);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_history);

        moduleTittle.setText(labels.getLblApprovalAttendanceBackdate()!=null ? labels.getLblApprovalAttendanceBackdate() : "Approval Attendance Backdate");
        btnSubmit.setText(labels.getLblApproveAll()!=null?labels.getLblApproveAll():"Approve All");

        // Initial query: no search text, no date range, newest created first.
        searchValue = "";
        dateRange = "";
        sortField = "attendance_backdate.created_at";
        sortValue = "desc";

        Intent intent = getIntent();
        dataId = intent.getStringExtra("id_ref");

        backbutton.setOnClickListener(v -> finish());
        // The first load runs here; later loads reuse whatever values the fields then hold.
        loadProgressData(searchValue,dateRange,sortField,sortValue,dataId);

        // Reads the fields at refresh time, so a sort direction tapped in the dialog applies even
        // if Search was not pressed.
        swipeRefreshLayout.setOnRefreshListener(() -> loadProgressData(searchValue,dateRange,sortField,sortValue,dataId));

        btnSubmit.setOnClickListener(view->{
            showApproveConfirm();
        } );

        // The dialog and its view fields are rebuilt on every tap, so the style methods always act
        // on the current dialog's views.
        imgModuleIcon.setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.search_modal_new);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            lblFilter = dialog.findViewById(R.id.lang_filter_tv);
            spinFilter = dialog.findViewById(R.id.spin_filter);
            lblSort = dialog.findViewById(R.id.lang_sort_tv);
            spinSort = dialog.findViewById(R.id.spin_sort);
            lblTxtRange = dialog.findViewById(R.id.lang_date_range_tv);
            txtRange = dialog.findViewById(R.id.txtdate_range);
            txtSearch = dialog.findViewById(R.id.txtsearch);
            clearFilter = dialog.findViewById(R.id.clear_search);
            btnSearch = dialog.findViewById(R.id.btnSearch);
            descAction = dialog.findViewById(R.id.desc_action);
            ascAction = dialog.findViewById(R.id.asc_action);
            ivDescIcon = dialog.findViewById(R.id.iv_desc_icon);
            ivAscIcon = dialog.findViewById(R.id.iv_asc_icon);
            tvDescLabel = dialog.findViewById(R.id.tv_desc_label);
            tvAscLabel = dialog.findViewById(R.id.tv_asc_label);

            // Only the search box and sort controls are offered; the filter spinner and date range
            // stay hidden.
            lblFilter.setVisibility(View.GONE);
            spinFilter.setVisibility(View.GONE);
            lblSort.setVisibility(View.VISIBLE);
            spinSort.setVisibility(View.VISIBLE);
            lblTxtRange.setVisibility(View.GONE);
            txtRange.setVisibility(View.GONE);

            String resSearch = labels.getLblSearch()!=null?labels.getLblSearch():"Search";
            String resDescend = labels.getLblDescending()!=null? labels.getLblDescending():"Descending";
            String resAscend = labels.getLblAscending()!=null? labels.getLblAscending():"Ascending";
            String resLblFilter = labels.getLblFilter()!=null? labels.getLblFilter():"Filter";
            String resLblSort = labels.getLblSort()!=null? labels.getLblSort():"Sort";
            String resLblDateRange = labels.getLblDateRange()!=null? labels.getLblDateRange():"Date Range";
            String resTxtRange = labels.getLblDate()!=null? labels.getLblDate()+"..":"Date..";

            txtSearch.setHint(resSearch);
            btnSearch.setText(resSearch);
            tvDescLabel.setText(resDescend);
            tvAscLabel.setText(resAscend);
            lblFilter.setText(resLblFilter);
            lblSort.setText(resLblSort);
            lblTxtRange.setText(resLblDateRange);
            txtRange.setText(resTxtRange);

            String resEmployees = labels.getLblAttendanceBackdateCode()!= null? labels.getLblAttendanceBackdateCode():"Attendance Backdate Code";
            String resPayrollPeriod = labels.getLblPayrollPeriod()!= null? labels.getLblPayrollPeriod():"Payroll Period";
            String resEmployeeName = labels.getLblEmployeeName()!= null? labels.getLblEmployeeName():"Employee Name";

            // The order of ITEMS fixes the spinner positions that saveItemFilter indexes.
            String[] ITEMS = {resEmployees, resPayrollPeriod,resEmployeeName};
            ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(AttendanceBackApprovalActivity.this, android.R.layout.simple_spinner_dropdown_item, ITEMS);
            spinSort.setAdapter(sortAdapter);

            if(!saveSearch.equals("")){
                txtSearch.setText(saveSearch);
            }

            // When a range was saved, its text is shown while dateRange is set to empty.
            if(!saveDateRange.equals("")){
                txtRange.setText(saveDateRange);
                dateRange = "";
            }

            // The toggles start out matching the current sortValue, so reopening the dialog shows
            // the last direction chosen.
            if(sortValue.equals("desc")){
                applyDescendingStyle();
            }else{
                applyAscendingStyle();
            }

            descAction.setOnClickListener(view -> {
                sortValue = "desc";
                applyDescendingStyle();
            });

            ascAction.setOnClickListener(view -> {
                sortValue = "asc";
                applyAscendingStyle();
            });

            clearFilter.setOnClickListener(new ResetFilterListener(this));

            spinSort.setSelection(saveItemFilter);
            spinSort.setOnItemSelectedListener(new FilterItemSelectedListener(this));

            txtRange.setOnClickListener(new DatePickerClickListener(this));

            btnSearch.setOnClickListener(new SubmitCommentListener(this, dialog));

            dialog.show();
        });
    }

    /**
     * Walks only the top-level fields of myJson and appends to errorMessage. A "message" value is
     * appended as JSON text, quotes included. An "errors" value is parsed recursively into the
     * same builder, and its return value is ignored. Any value whose text begins with "[" is
     * appended on a new line with brackets removed. For
     * {"message":"Invalid","errors":{"date":["required"]}} the builder ends as "Invalid" in
     * quotes, then a line break, then "required" in quotes. The caller strips the quotes
     * afterwards. Jackson throws IOException for malformed input.
     */
    public String parseErrorMessages(String myJson ) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(myJson);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() +"\tValue:" + field.getValue());

            if(field.getKey().equals("message")){
                errorMessage.append(field.getValue().toString());
            }
            // nested "errors" objects are parsed recursively
            if(field.getKey().equals("errors")){
                parseErrorMessages(field.getValue().toString());
            }
            // Text nodes serialise with surrounding quotes and objects with "{", so only array
            // values pass this check.
            if(field.getValue().toString().substring(0,1).equals("[")){
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        return errorMessage.toString();
    }

    /**
     * Replaced on every successful load and passed straight to a new adapter.
     */
    List<AttendanceBackdate> mDataApprovals;

    /**
     * Overwritten by each load; only the latest call is kept.
     */
    Call<AttendanceBackdateResponse> approvalCall;
    /**
     * sortById is the id_ref filter: empty selects the unfiltered endpoint, anything else adds it
     * as an extra argument. Both calls send the same fixed page "1", the three searchable columns
     * and "attendance_backdate_date" as the date column for strRange.
     */
    final void loadProgressData(String searchValue, String strRange, String sortField, String sortValue, final String sortById){
        showLoading();
        // A fresh layout manager is made for every load and set again when the adapter is
        // attached.
        lvShift.invalidate();
        layoutManager = new LinearLayoutManager(this);
        lvShift.setLayoutManager(layoutManager);

        if(sortById.equals("")) {
            approvalCall = mApiManager.getAttendanceBackdateApprovals("GET",apiToken,"1","attendance_backdate_code, payroll_period, employee_name",searchValue,"attendance_backdate_date",strRange,sortField,sortValue);
        }else{
            approvalCall = mApiManager.getAttendanceBackdateApprovalsFiltered("GET",apiToken,"1","attendance_backdate_code, payroll_period, employee_name",searchValue,"attendance_backdate_date",strRange,sortField,sortValue,sortById);
        }

        approvalCall.enqueue(new Callback<AttendanceBackdateResponse>() {
            @Override
            public void onResponse(Call<AttendanceBackdateResponse> call, Response<AttendanceBackdateResponse> response) {
                // Both callbacks first dismiss the loader and stop the refresh spinner, whatever
                // the outcome.
                pd.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    mDataApprovals = response.body().getResponses().getData();

                    // No data hides the list and approve-all. In id mode the screen shows a toast
                    // and closes, since there is nothing to show for that id.
                    if (mDataApprovals.isEmpty()) {
                        imgNoData.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.GONE);
                        lvShift.setVisibility(View.GONE);
                        if(!sortById.equals("")){
                            Toast.makeText(AttendanceBackApprovalActivity.this, "Data approval doesn't exist !", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        lvShift.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        // In id mode approve-all stays hidden even when records are returned.
                        if(!sortById.equals("")){
                            btnSubmit.setVisibility(View.GONE);
                        }
                        imgNoData.setVisibility(View.GONE);
                        AttendanceApprovalAdapter overtimeAdapter = new AttendanceApprovalAdapter(mDataApprovals,AttendanceBackApprovalActivity.this,AttendanceBackApprovalActivity.this);

                        lvShift.setLayoutManager(layoutManager);
                        lvShift.setAdapter(overtimeAdapter);
                        // In id mode with the flag set, the first record's details open
                        // automatically with request code 1, so an approval there comes back
                        // through onActivityResult and reloads the list.
                        if(!sortById.equals("")){
                            if (openDetailsOnLoad) {
                                // The approvals are copied into an ArrayList so they can travel as
                                // an intent extra.
                                ArrayList approvalDetail = new ArrayList<>(mDataApprovals.get(0).getDocumentApprovals());
                                Intent nextPage = new Intent(AttendanceBackApprovalActivity.this, AttendanceBackApprovalDetailsActivity.class);
                                nextPage.putExtra("id_attendance", mDataApprovals.get(0).getId().toString());
                                nextPage.putExtra("employee_name", mDataApprovals.get(0).getEmployeeName());
                                nextPage.putExtra("employee_code",  mDataApprovals.get(0).getEmployeeCode());
                                nextPage.putExtra("attendance_code",  mDataApprovals.get(0).getAttendanceBackdateCode());
                                nextPage.putExtra("attendance_payroll_period",  mDataApprovals.get(0).getPayrollPeriod());
                                nextPage.putExtra("documentApprovals", approvalDetail);
                                startActivityForResult(nextPage, 1);
                            }
                        }
                    }
                } else {
                    // 404, 500 and 429 get fixed messages. Any other code has its error body
                    // parsed for the server's own messages.
                    switch (response.code()){
                        case 404:
                            Toast.makeText(AttendanceBackApprovalActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(AttendanceBackApprovalActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(AttendanceBackApprovalActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            errorMessage = new StringBuilder();
                            try {
                                // The body is checked as JSON, then serialised and handed to
                                // parseErrorMessages. Braces and quotes are then removed, and
                                // Html.fromHtml turns markup or entities into plain text. A
                                // JSONException or IOException falls back to a generic server
                                // error toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String messageJSON = parseErrorMessages(jObjError.toString());
                                messageJSON = messageJSON.replace("{","");
                                messageJSON = messageJSON.replace("}","");
                                messageJSON = messageJSON.replace("\"","");
                                Toast.makeText(AttendanceBackApprovalActivity.this, "error get data : "+ Html.fromHtml(messageJSON).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(AttendanceBackApprovalActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendanceBackdateResponse> call, Throwable t) {
                // Every transport failure, whatever its cause, is reported as no internet access.
                pd.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(AttendanceBackApprovalActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate; labels is a managed object and can't be read after
        // this.
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null;
        Date end = null;
        try {
            start = sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            end = sdf.parse(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedDateRange = sdf.format(start) + " - " + sdf.format(end);
        txtRange.setText(selectedDateRange);
        saveDateRange = selectedDateRange;
    }


    /**
     * Gates the automatic opening of the details screen when loading in id mode; it starts out
     * true.
     */
    boolean openDetailsOnLoad = true;
}
