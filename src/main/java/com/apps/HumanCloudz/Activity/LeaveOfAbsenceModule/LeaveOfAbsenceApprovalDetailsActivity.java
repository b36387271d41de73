/*
 * Shows one leave-of-absence request to an approver and sends the approve or reject decision with
 * an optional comment. onCreate opens the default Realm for translated labels, reads the API
 * token, builds the HrService, fills the views from intent extras and builds the attachment list.
 * It then wires three listeners: the main icon opens the approval history, and the approve and
 * reject buttons each open a confirmation dialog. approveLeave and rejectLeave show a blocking
 * progress dialog and send a PUT through HrService. On success they return value_code
 * "approve_success" with RESULT_OK and finish; on an error they turn the JSON body into text with
 * extractMessage, which writes into the shared messages field.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.apps.HumanCloudz.adapter.leave.AttachmentAdapter;
import com.apps.HumanCloudz.listener.LoadCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.Attachment;
import app.leave2.DocumentApproval;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveOfAbsenceApprovalDetailsActivity extends AppCompatActivity implements LoadCallback{

    ImageView backButton, mainIcon;
    TextView titleView, employeeNameView, employeeCodeView, departmentView, dateView, typeView, descView;
    TextView dateLabel, typeLabel, descLabel;
    TextInputEditText commentInput;
    Button rejectButton,  approveButton;
    TextInputLayout commentLayout;

    AttachmentAdapter attachmentAdapter;

    ArrayList<DocumentApproval> approvalList;

    String idLeave, employeeName, employeeCode, department, level;
    String dateLeave, typeLeave, descLeave;
    
    ArrayList<String> imageList, fileList;

    Realm realm;
    CloudRecord translations;
    SharedPreferences prefs;
    String apiToken;

    /**
     * Replaced by every showLoading call. The response callbacks dismiss whichever dialog this
     * field holds when they run.
     */
    private ProgressDialog progressDialog;
    private HrService apiService;

    /**
     * Output buffer of extractMessage. Each error path assigns a fresh builder before parsing,
     * because extractMessage and its recursive calls only ever append to it.
     */
    StringBuilder messages = new StringBuilder();

    /**
     * Not cancelable, so the user can't leave the screen's flow while a request is pending; only
     * the response callbacks dismiss it.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Must run after onCreate has set apiService, apiToken, idLeave and commentInput. The comment
     * is read at call time and sent as typed, so an empty field gives "".
     */
    void approveLeave(){

        showLoading();

        String comment = commentInput.getText().toString();

        apiService.approveLeaveAbsence("PUT", apiToken, idLeave, comment).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before the status check, so the dialog closes on success and on every
                // error alike.
                progressDialog.dismiss();

                if(response.isSuccessful()){
                    Toast.makeText(LeaveOfAbsenceApprovalDetailsActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                    Intent approvalIntent = new Intent();
                    approvalIntent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, approvalIntent);
                    finish();
                }
                else{

                    try {
                        messages = new StringBuilder();
                        // The error body is read once here. A body that isn't a JSON object makes
                        // JSONObject throw and ends in the generic toast below.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        // Example: the body {"message":"Invalid
                        // data","errors":{"comment":["required"]}} first gives "Invalid data" from
                        // message. The errors recursion then adds a new line with "required".
                        // Stripping braces and quotes leaves Invalid data and required on two
                        // lines.
                        String finalMessage = extractMessage(jObjError.toString()).replace("{","").replace("}", "").replace("\"", "");

                        // Html.fromHtml decodes any HTML markup or entities in the server text
                        // before the toast shows it.
                        Toast.makeText(LeaveOfAbsenceApprovalDetailsActivity.this, Html.fromHtml(finalMessage).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        // A parse failure is logged and a generic message is shown. The progress
                        // dialog is already gone.
                        e.printStackTrace();
                        Toast.makeText(LeaveOfAbsenceApprovalDetailsActivity.this, "Failed to approve data", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LeaveOfAbsenceApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same flow as approveLeave but calls rejectLeaveAbsence, and most errors are
     * shown in a warning dialog instead of a toast.
     */
    void rejectLeave(){

        showLoading();

        String comment = commentInput.getText().toString();

        apiService.rejectLeaveAbsence("PUT", apiToken, idLeave, comment).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();

                if(response.isSuccessful()){
                    Toast.makeText(LeaveOfAbsenceApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent approvalIntent = new Intent();
                    // A successful reject sends the same "approve_success" value code as approve,
                    // so the caller receives identical results for both.
                    approvalIntent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, approvalIntent);
                    finish();
                }
                else{
                    // 404, 429 and 500 get fixed warnings without the body being read. Any other
                    // status is parsed the same way as the approve error path.
                    switch (response.code()){
                        case 404:
                            AlertDialogs.showWarningDialog(LeaveOfAbsenceApprovalDetailsActivity.this, "Url Not Found");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(LeaveOfAbsenceApprovalDetailsActivity.this, "Too Many Attempts");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(LeaveOfAbsenceApprovalDetailsActivity.this, "Server Error");
                            break;
                        default:
                            try {
                                messages = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());

                                String finalMessage = extractMessage(jObjError.toString()).replace("{","").replace("}", "").replace("\"", "");

                                AlertDialogs.showWarningDialog(LeaveOfAbsenceApprovalDetailsActivity.this, finalMessage);

                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(LeaveOfAbsenceApprovalDetailsActivity.this, "Failed to reject data", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LeaveOfAbsenceApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    RecyclerView photoList;
    LinearLayoutManager layoutManager;
    RelativeLayout rootLayout;

    /**
     * Filled once in onCreate: images first, then files, each in the order the intent gives them.
     */
    List<Attachment> attachments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //      layout
        setContentView(R.layout.activity_leave_of_absence_approval_details);

        Realm.init(this);
        RealmConfiguration realmConfigutaion = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfigutaion);
        // deleteRealmIfMigrationNeeded above means a schema mismatch wipes the local database
        // rather than failing here.
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        translations = query.findFirst();

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // A missing token defaults to "" and is sent as-is with both approve and reject.
        apiToken = prefs.getString("api_token", "");

        apiService = HrApiFactory.create(this);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout_news);
        backButton = (ImageView) findViewById(R.id.back_button);
        mainIcon = (ImageView) findViewById(R.id.main_item_ic);

        titleView = (TextView) findViewById(R.id.textView11);

        backButton.setOnClickListener(view -> finish());

        employeeNameView = (TextView) findViewById(R.id.tv_employee_name_approver);
        employeeCodeView = (TextView) findViewById(R.id.tv_employee_code_approver);
        departmentView = (TextView) findViewById(R.id.tv_departement_approver);
        dateView = (TextView) findViewById(R.id.tv_date_approval_leave_absence);
        typeView = (TextView) findViewById(R.id.tv_type_approval_leave_absence);
        descView = (TextView) findViewById(R.id.tv_desc_approval_leave_absence);
        dateLabel = (TextView) findViewById(R.id.lang_leave_absence_date);
        typeLabel = (TextView) findViewById(R.id.lang_leave_absence_type);
        descLabel = (TextView) findViewById(R.id.lang_description);
        commentInput = (TextInputEditText) findViewById(R.id.et_comment_approver_dialog);
        rejectButton = (Button) findViewById(R.id.btn_reject);
        approveButton = (Button) findViewById(R.id.btn_approve);
        commentLayout = (TextInputLayout) findViewById(R.id.lang_commentTL);

        // translations is read without a null check throughout, so the CloudRecord with id 1 has
        // to be present. Each null label falls back to English text.
        titleView.setText(translations.getApprovalLeaveOfAbsenceLabel() == null ? "Approval Leave Of Absence" : translations.getApprovalLeaveOfAbsenceLabel());
        dateLabel.setText(translations.getLeaveAbsenceDateLabel() == null ? "Leave Absence Date" : translations.getLeaveAbsenceDateLabel());
        typeLabel.setText(translations.getLeaveAbsenceTypeLabel() == null ? "Leave Absence Type" : translations.getLeaveAbsenceTypeLabel());
        descLabel.setText(translations.getDescriptionLabel() == null ? "Description" : translations.getDescriptionLabel());
        commentLayout.setHint(translations.getCommentLabel() == null ? "Comment" : translations.getCommentLabel());
        approveButton.setText(translations.getApproveLabel() == null ? "Approve" : translations.getApproveLabel());
        rejectButton.setText(translations.getRejectLabel() == null ? "Reject" : translations.getRejectLabel());

        Intent intent = getIntent();

        approvalList = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        imageList = (ArrayList<String>) intent.getSerializableExtra("leave_absence_image");
        fileList = (ArrayList<String>) intent.getSerializableExtra("leave_absence_file");
        idLeave = intent.getStringExtra("id_leave");
        employeeName = intent.getStringExtra("employee_name");
        employeeCode = intent.getStringExtra("employee_code");
        department = intent.getStringExtra("department");
        level = intent.getStringExtra("level");
        dateLeave = intent.getStringExtra("date_leave");
        typeLeave = intent.getStringExtra("type_leave");
        descLeave = intent.getStringExtra("desc_leave");
        intent.getStringExtra("photo_leave");

        employeeNameView.setText(employeeName);
        employeeCodeView.setText(employeeCode);
        // Joins the two extras with " , ", for example Finance , Staff.
        departmentView.setText(department + " , " + level);
        dateView.setText(dateLeave);
        typeView.setText(typeLeave);
        descView.setText(descLeave);

        photoList = (RecyclerView) findViewById(R.id.rl_photo_multiple);
        layoutManager = new LinearLayoutManager(this);
        photoList.invalidate();
        photoList.setLayoutManager(layoutManager);

        // A missing image or file extra makes the list access throw NullPointerException, which is
        // caught and logged, and the RecyclerView then gets no adapter. If imageList is set but
        // fileList is null, the images are added before the throw but no adapter is attached.
        try {
            if (!imageList.isEmpty() || !fileList.isEmpty()) {
                for (int i = 0; i < imageList.size(); i++) {
                    attachments.add(new Attachment(null, imageList.get(i),"image/*"));
                }
                for (int i = 0; i < fileList.size(); i++){
                    attachments.add(new Attachment(null,fileList.get(i),"application/pdf"));
                }
                attachmentAdapter = new AttachmentAdapter(attachments, this, this, "edited", idLeave,rootLayout);
                photoList.setAdapter(attachmentAdapter);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        mainIcon.setOnClickListener(view -> {
            Intent historyIntent = new Intent(LeaveOfAbsenceApprovalDetailsActivity.this, LeaveOfAbsanceApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", approvalList);
            startActivityForResult(historyIntent, 1);
        });

        rejectButton.setOnClickListener(view -> {
            // Both confirmation dialogs reuse the delete_confirm layout. btn_delete_alert serves
            // as the confirm button, and only its label changes.
            final Dialog confirmDialog = new Dialog(this);
            confirmDialog.setContentView(R.layout.delete_confirm);
            // The transparent window background replaces the default dialog background, so only
            // the layout's own views are drawn.
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView textAction = (TextView) confirmDialog.findViewById(R.id.text_action);
            Button cancelButton = (Button) confirmDialog.findViewById(R.id.btn_cancle_alert);
            Button confirmButton = (Button) confirmDialog.findViewById(R.id.btn_delete_alert);

            // A non-null label gets " ?" appended, so "Are you sure" becomes "Are you sure ?".
            String mssAlert = translations.getAreYouSureLabel() == null ? "Are you sure ?" : translations.getAreYouSureLabel() + " ?";
            textAction.setText(mssAlert);

            String rejectLabel = translations.getRejectLabel() == null ? "REJECT" : translations.getRejectLabel();
            confirmButton.setText(rejectLabel);

            String cancelLabel = translations.getCancelLabel() == null ? "CANCEL" : translations.getCancelLabel();
            cancelButton.setText(cancelLabel);

            // Both handlers receive this activity and the dialog. The reject and approve dialogs
            // use different listener classes for cancel and confirm.
            cancelButton.setOnClickListener(new DetailsDialogDismissClickListener(this, confirmDialog));

            confirmButton.setOnClickListener(new ApprovalDetailsFirstActionClickListener(this, confirmDialog));

            confirmDialog.show();
        });

        approveButton.setOnClickListener(view -> {
            final Dialog confirmDialog = new Dialog(LeaveOfAbsenceApprovalDetailsActivity.this);
            confirmDialog.setContentView(R.layout.delete_confirm);
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView textAction = (TextView) confirmDialog.findViewById(R.id.text_action);
            Button cancelButton = (Button) confirmDialog.findViewById(R.id.btn_cancle_alert);
            Button confirmButton = (Button) confirmDialog.findViewById(R.id.btn_delete_alert);

            String mssAlert = translations.getAreYouSureLabel() == null ? "Are you sure ?" : translations.getAreYouSureLabel() + " ?";
            textAction.setText(mssAlert);

            String approveLabel = translations.getApproveLabel() == null ? "APPROVE" : translations.getApproveLabel();
            confirmButton.setText(approveLabel);

            String cancelLabel = translations.getCancelLabel() == null ? "CANCEL" : translations.getCancelLabel();
            cancelButton.setText(cancelLabel);

            cancelButton.setOnClickListener(new DetailsDialogCancelClickListener(this, confirmDialog));

            confirmButton.setOnClickListener(new ApprovalDetailsSecondActionClickListener(this, confirmDialog));

            confirmDialog.show();
        });
    }

    // Collects "message" and array values from a JSON error body, descending into "errors".
    public String extractMessage(String json) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        // readTree throws IOException on text that isn't JSON. The approve and reject paths only
        // pass JSONObject.toString output here.
        rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()){

            Map.Entry<String,JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " +field.getKey()+"\tValue:"+field.getValue() );

            if(field.getKey().equals("message")){
                // toString keeps the quotes of a string value; approve and reject strip them
                // afterwards.
                messages.append(field.getValue().toString());
            }

            if(field.getKey().equals("errors")){
                // The nested result is ignored because it is already in messages. For example,
                // errors {"date":["invalid"]} appends a new line holding "invalid".
                extractMessage(field.getValue().toString());
            }

            // Array values go on a new line with their brackets removed, so ["a","b"] adds
            // "a","b".
            if(field.getValue().toString().substring(0,1).equals("[")){
                messages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }

        }

        String finalMessage = messages.toString();

        return finalMessage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy finish even when onCreate never reached
        // getDefaultInstance.
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * These are LoadCallback methods. Their bodies are empty, so these notifications change
     * nothing on this screen.
     */
    @Override
    public void onNumberLoaded(Integer count) {

    }

    @Override
    public void onPairLoaded(String s, String d) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

    }
}
