/*
 * Shows one employee request to an approver and lets them approve or reject it with a comment.
 * onCreate loads localized labels from the Realm record with id 1, using English defaults for any
 * missing label. It also reads the API token from shared preferences, and the request details,
 * approval documents, id and code from the launching intent. The approve and reject buttons each
 * open a confirmation dialog whose confirm listener calls approveRequest or rejectRequest. Each of
 * these sends a PUT through the HR API and, on success, returns RESULT_OK and finishes; on failure
 * it shows the error body as text built by parseErrorMessages.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.RequestDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.hr5.HrApiFactory;
import app.loan2.LoanApiFactory;

import app.approval.ApprovalDocument;
import app.approval.EmployeeRequestDetail;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeRequestApprovalDetailsActivity extends AppCompatActivity {

    ImageView backButton,historyButton;
    TextView titleView;
    TextInputEditText commentField,applicantNameField,employeeRequestDetailField;
    Button rejectButton,approveButton;
    /**
     * employeeId comes from the id_employee extra and is the id sent with approve and reject.
     * requestCode and applicantNameValue are only displayed.
     */
    String employeeId,requestCode,applicantNameValue,apiToken;
    ArrayList<EmployeeRequestDetail> employeeRequestDetail;
    RecyclerView approvalRecycler;
    ArrayList<ApprovalDocument> documentApprovals;
    /**
     * Replaced on every showLoadingDialog call; the callbacks dismiss whichever instance was
     * created last.
     */
    private ProgressDialog loadingDialog;
    /**
     * Accumulator written by parseErrorMessages. Callers swap in a fresh builder before each parse
     * so that text from earlier failures does not carry over.
     */
    StringBuilder errorMessage = new StringBuilder();
    SharedPreferences prefs;
    Realm realm;
    /**
     * Localized UI labels. Every use checks the getter for null and falls back to an English
     * default, which covers the new empty record used when none is stored.
     */
    CloudRecord labels;

    /**
     * The dialog cannot be cancelled, so back cannot hide it while a request runs; only the
     * network callbacks dismiss it.
     */
    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(EmployeeRequestApprovalDetailsActivity.this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }


    /**
     * Sends the approval with the stored token, the employee id from the intent and the current
     * comment text, which may be empty. The loading dialog is dismissed on every response and on
     * network failure.
     */
    void approveRequest(){
        showLoadingDialog();
        String comment=commentField.getText().toString();
        Call<ResponseBody> call=HrApiFactory.create(EmployeeRequestApprovalDetailsActivity.this).approveEmployeeRequest("PUT",apiToken,employeeId,comment);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                // Any 2xx status counts as success here, while ApproveAllCallback accepts only
                // 201.
                if(response.isSuccessful()){
                    Toast.makeText(EmployeeRequestApprovalDetailsActivity.this,"Data has been Approve",Toast.LENGTH_SHORT).show();
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("value_code","approve_success");
                    // Whichever activity started this one for a result receives RESULT_OK with
                    // value_code set to approve_success.
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                else {
                    try {
                        // Reset because parseErrorMessages appends to this builder.
                        errorMessage = new StringBuilder();
                        // errorBody() is set for unsuccessful responses, and string() consumes it,
                        // so it can be read only once.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String msg = parseErrorMessages(jsonObject.toString());
                        // Removes the braces and quotes left over from JSON values; for example
                        // "Invalid" becomes Invalid.
                        msg = msg.replace("{","").replace("}","");
                        msg = msg.replace("\"","");
                        // Html.fromHtml turns entities or tags in the server message into plain
                        // text for the toast.
                        Toast.makeText(EmployeeRequestApprovalDetailsActivity.this, Html.fromHtml(msg).toString(), Toast.LENGTH_SHORT).show();
                    }catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(EmployeeRequestApprovalDetailsActivity.this, "Approval failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(EmployeeRequestApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same PUT flow as approveRequest, but calls rejectEmployeeRequest and has fixed
     * messages for 404, 429 and 500. A successful reject returns the same approve_success value,
     * so that extra alone does not tell a caller which action was taken.
     */
    void rejectRequest(){
        showLoadingDialog();

        String comment=commentField.getText().toString();
        Call<ResponseBody> call=HrApiFactory.create(EmployeeRequestApprovalDetailsActivity.this).rejectEmployeeRequest("PUT",apiToken,employeeId,comment);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                if(response.isSuccessful()){
                    Toast.makeText(EmployeeRequestApprovalDetailsActivity.this,"Data has been rejected",Toast.LENGTH_SHORT).show();
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("value_code","approve_success");
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }else if(response.code()== 404) {
                    Toast.makeText(EmployeeRequestApprovalDetailsActivity.this,"Url Not Found",Toast.LENGTH_SHORT).show();
                }else if(response.code() == 429){
                    Toast.makeText(EmployeeRequestApprovalDetailsActivity.this,"Too Many Attempts",Toast.LENGTH_SHORT).show();

                }else if(response.code() == 500){
                    Toast.makeText(EmployeeRequestApprovalDetailsActivity.this,"Server Error",Toast.LENGTH_SHORT).show();
                }else {
                    try{
                        errorMessage = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String msg = parseErrorMessages(jsonObject.toString());
                        msg = msg.replace("{","").replace("}","");
                        msg = msg.replace("\"","");
                        // Other errors appear in a warning dialog rather than a toast. Braces and
                        // quotes are stripped, but HTML is not converted on this path.
                        AlertDialogs.showWarningDialog(EmployeeRequestApprovalDetailsActivity.this,msg);
                    }catch (JSONException | IOException e) {
                        e.printStackTrace();
                        AlertDialogs.showWarningDialog(EmployeeRequestApprovalDetailsActivity.this,"Rejection failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(EmployeeRequestApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_employee_request_approval_details);
        /*=================================Realm===============================================*/
        Realm.init(this);
        // Realm.init must run before a configuration is built. deleteRealmIfMigrationNeeded wipes
        // the local database when the schema changes instead of failing, and the label defaults
        // then apply.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = builder.build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> rQuery = realm.where(CloudRecord.class);
        // Labels are stored in the single CloudRecord with id 1; findFirst returns null when no
        // such record has been saved.
        rQuery.equalTo("id",1);
        labels = rQuery.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }
        /*=================================Realm===============================================*/

        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An empty string is used when no token is stored, and requests then carry that empty
        // token.
        apiToken = prefs.getString("api_token", "");

        LoanApiFactory.create(this);
        RelativeLayout layout = findViewById(R.id.root_layout_news);

        backButton = findViewById(R.id.back_button);
        historyButton = findViewById(R.id.main_item_ic);
        titleView = findViewById(R.id.textView11);

        backButton.setOnClickListener(v -> finish());

        commentField = findViewById(R.id.et_comment_approver_dialog);
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);

        TextInputLayout commentTL = findViewById(R.id.lang_commentTL);

        // Each label falls back to an English default when its getter returns null.
        titleView.setText(labels.getViewDetailLabel() == null ? "View Detail" : labels.getViewDetailLabel());
        commentTL.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
        approveButton.setText(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());
        rejectButton.setText(labels.getRejectLabel() == null ? "Reject" : labels.getRejectLabel());

        employeeRequestDetailField = findViewById(R.id.et_employee_request_detail);
        applicantNameField = findViewById(R.id.et_applicant_name);
        approvalRecycler = findViewById(R.id.rv_request_employee_approval);

        Intent intent = getIntent();
        // Both are unchecked casts of Serializable extras, and getSerializableExtra returns null
        // when the launcher did not supply the extra.
        documentApprovals = (ArrayList<ApprovalDocument>) intent.getSerializableExtra("documentApprovals");
        employeeRequestDetail = (ArrayList<EmployeeRequestDetail>) intent.getSerializableExtra("employeeRequestDetail");
        employeeId = intent.getStringExtra("id_employee");
        requestCode = intent.getStringExtra("EmployeeRequestCode");
        applicantNameValue = intent.getStringExtra("ApplicantName");

        applicantNameField.setText(applicantNameValue);
        employeeRequestDetailField.setText(requestCode);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // The adapter renders the request detail rows passed in the intent, in the same order.
        RequestDetailAdapter approvalDetailAdapter = new RequestDetailAdapter(employeeRequestDetail,this);
        approvalRecycler.setLayoutManager(layoutManager);
        approvalRecycler.setAdapter(approvalDetailAdapter);

        historyButton.setOnClickListener(v -> {
            Intent historyIntent = new Intent(this, EmployeeRequestApprovalHistoryActivity.class);
            // Passes the approval document list on unchanged to the history screen.
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent, 1);
        });

        rejectButton.setOnClickListener(v -> {
            Dialog rejectConfirmation = new Dialog(EmployeeRequestApprovalDetailsActivity.this);
            rejectConfirmation.setContentView(R.layout.delete_confirm);
            rejectConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView deleteText = rejectConfirmation.findViewById(R.id.text_action);
            Button cancelRejectButton = rejectConfirmation.findViewById(R.id.btn_cancle_alert);
            Button confirmRejectButton = rejectConfirmation.findViewById(R.id.btn_delete_alert);

            // A stored label gets " ?" appended; the default text already ends with it.
            deleteText.setText(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel()+" ?");
            confirmRejectButton.setText(labels.getRejectLabel() == null ? "REJECT" : labels.getRejectLabel());
            cancelRejectButton.setText(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel());

            // The dialog reuses the delete_confirm layout. Its delete button acts as confirm, and
            // its cancel button only closes the dialog.
            cancelRejectButton.setOnClickListener(new CancelRejectListener(this, rejectConfirmation));
            confirmRejectButton.setOnClickListener(new ConfirmRejectListener(this, rejectConfirmation));
            rejectConfirmation.show();
        });

        approveButton.setOnClickListener(v -> {
            Dialog approveConfirmation = new Dialog(EmployeeRequestApprovalDetailsActivity.this);
            approveConfirmation.setContentView(R.layout.delete_confirm);
            approveConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView deleteText = approveConfirmation.findViewById(R.id.text_action);
            Button cancelApproveButton = approveConfirmation.findViewById(R.id.btn_cancle_alert);
            Button confirmApproveButton = approveConfirmation.findViewById(R.id.btn_delete_alert);

            // Same construction as the reject dialog, with the approve label on the confirm
            // button.
            deleteText.setText(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel()+" ?");
            confirmApproveButton.setText(labels.getApproveLabel() == null ? "APPROVE" : labels.getApproveLabel());
            cancelApproveButton.setText(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel());

            cancelApproveButton.setOnClickListener(new CancelApproveListener(this, approveConfirmation));
            confirmApproveButton.setOnClickListener(new ConfirmApproveListener(this, approveConfirmation));
            approveConfirmation.show();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; a labels object loaded from the database cannot be
        // read after this.
        realm.close();
    }

    /**
     * Walks the top-level fields of a JSON error body with Jackson and appends text to
     * errorMessage. It adds each "message" value, adds each array value on a new line without
     * brackets, and recurses into "errors". For example,
     * {"message":"Invalid","errors":{"name":["required"]}} yields "Invalid" and then a new line
     * with "required", each still in quotes. The returned text holds everything in the builder,
     * including text from earlier calls unless the caller reset it.
     */
    public String parseErrorMessages(String jsonData) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonData);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            // toString() gives JSON text, so a string value keeps its double quotes; callers strip
            // them afterwards.
            if (field.getKey().equals("message"))
                errorMessage.append(field.getValue().toString());
            // The return value of the recursive call is not used, because its output lands in the
            // same builder.
            if (field.getKey().equals("errors"))
                parseErrorMessages(field.getValue().toString());
            // Applies to any array value under any key. Inner commas stay, so ["a","b"] becomes
            // "a","b".
            if(field.getValue().toString().substring(0,1).equals("["))
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
        }

        return errorMessage.toString();
    }

}
