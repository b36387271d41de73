/*
 * Shows one training participant's approval request and lets the user approve or reject it with an
 * optional comment. onCreate reads the request's IDs and display values from the launching intent,
 * loads label text from the local CloudRecord with id 1, and puts a confirmation dialog in front
 * of the approve and reject buttons. approve and reject each show a blocking progress dialog, send
 * a PUT through TrainingService, and then either return RESULT_OK to the caller or show a warning
 * built by parseErrorMessages. parseErrorMessages only appends to the shared messageBuilder field,
 * so callers reset that field before each parse.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.hr6.DocumentApproval;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingApprovalDetailsActivity extends AppCompatActivity {

    /**
     * Approval history entries received in the intent; they are only used to pass on to
     * TrainingApprovalHistoryListActivity when the main icon is tapped.
     */
    ArrayList<DocumentApproval> documentApprovals;

    /*Main View*/
    Button approveButton, rejectButton;

    /*Control*/
    TextView employeeNameText, departmentText, employeeCodeText, trainingCodeText, trainingNameText;
    TextInputEditText commentInput;
    ImageView mainItemIcon;

    /*Tools*/
    CloudRecord cloudRecord;
    /**
     * Accumulator that parseErrorMessages appends to, including from its recursive calls; approve
     * and reject replace it with a fresh builder before each parse so messages from an earlier
     * failure are not shown again.
     */
    StringBuilder messageBuilder = new StringBuilder();
    private TrainingService apiService;
    /**
     * Holds the dialog from the latest showLoading call, and the network callbacks dismiss
     * whichever instance is stored here.
     */
    private ProgressDialog progressDialog;

    SharedPreferences preferences;
    String apiToken, trainingApprovalId, trainingId, employeeCode, employeeName, departmentName,
            levelName, trainingCode, trainingName;
    Realm realm;

    /**
     * Sends the approval with the typed comment. On a 2xx response it returns RESULT_OK with
     * value_code "approve_success" and closes; on any other status it maps the code to a warning
     * dialog.
     */
    final void approve() {
        showLoading();
        String comment = commentInput.getText().toString();
        apiService.approveTrainingParticipant(trainingApprovalId, trainingId, comment, apiToken, "PUT").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first in every path so the non-cancelable loading dialog never
                // outlives the request.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(TrainingApprovalDetailsActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // 404, 500 and 429 get fixed messages; any other failing status goes to the
                    // default branch, which reads the server's JSON error body.
                    switch (response.code()) {
                        case 404:
                            AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Url Not Found");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Server Error");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Too Many Attempts");
                            break;
                        default:
                            try {
                                messageBuilder = new StringBuilder();
                                // The error body has to parse as a JSON object, otherwise
                                // JSONException sends control to the generic "Request failed"
                                // warning.
                                JSONObject jObject = new JSONObject(response.errorBody().string());
                                String aJsonString = parseErrorMessages(jObject.toString());
                                // The parsed text still carries JSON quotes and may carry braces;
                                // removing them leaves plain lines, so a result of quoted Invalid,
                                // a line break and quoted required becomes Invalid and required on
                                // two lines.
                                String result = aJsonString.replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, result);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Request failed (" + response.code() + ")");
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Reached for transport failures such as no connection or a timeout; HTTP error
                // statuses go to onResponse instead.
                progressDialog.dismiss();
                Toast.makeText(TrainingApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new non-cancelable dialog on each call and stores it in progressDialog, so the back
     * key cannot dismiss it while a request is pending.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Same flow as approve but calls rejectTrainingParticipant; on success it also returns
     * RESULT_OK with value_code "approve_success", so the caller receives the same result extra
     * after either action.
     */
    final void reject() {
        showLoading();
        String comment = commentInput.getText().toString();
        apiService.rejectTrainingParticipant(trainingApprovalId, trainingId, comment, apiToken, "PUT").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(TrainingApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    switch (response.code()) {
                        case 404:
                            AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Url Not Found");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Server Error");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Too Many Attempts");
                            break;
                        default:
                            try {
                                messageBuilder = new StringBuilder();
                                JSONObject jObject = new JSONObject(response.errorBody().string());
                                String aJsonString = parseErrorMessages(jObject.toString());
                                String result = aJsonString.replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, result);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(TrainingApprovalDetailsActivity.this, "Request failed (" + response.code() + ")");
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(TrainingApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_approval_details);

        // The default Realm configuration is set before any instance is opened;
        // deleteRealmIfMigrationNeeded means a schema change wipes the local database instead of
        // migrating it.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());

        // The record with id 1 holds this screen's label text, and the code below reads it with no
        // null check, so that record must already exist (findFirst returns null when nothing
        // matches).
        realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        cloudRecord = (CloudRecord) query.findFirst();

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Token sent with every approve or reject call; an empty string is used when none is
        // stored.
        apiToken = preferences.getString("api_token", "");

        apiService = TrainingFactory.create(this);

        Intent intent = getIntent();
        // trainingApprovalId and trainingId identify the request sent to the server; the other
        // extras are only displayed.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        trainingApprovalId = intent.getStringExtra("id_training_approval");
        trainingId = intent.getStringExtra("id_training");
        employeeCode = intent.getStringExtra("employee_code");
        employeeName = intent.getStringExtra("employee_name");
        departmentName = intent.getStringExtra("department_name");
        levelName = intent.getStringExtra("level_name");
        trainingCode = intent.getStringExtra("training_code");
        trainingName = intent.getStringExtra("training_name");

        /*Control*/
        ImageView backButton = findViewById(R.id.back_button);
        mainItemIcon = findViewById(R.id.main_item_ic);
        employeeNameText = findViewById(R.id.tv_employee_name_approver);
        departmentText = findViewById(R.id.tv_departement_approver);
        employeeCodeText = findViewById(R.id.tv_employee_code_approver);
        trainingCodeText = findViewById(R.id.tv_training_code);
        trainingNameText = findViewById(R.id.tv_training_name);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);

        /*Language*/
        TextView moduleNameTv = findViewById(R.id.module_name);
        TextView employeeCodeTv = findViewById(R.id.lang_employee_code);
        TextView trainingCodeTv = findViewById(R.id.lang_training_code);
        TextView trainingNameTv = findViewById(R.id.lang_training_name);
        TextInputLayout commentTv = findViewById(R.id.lang_commentTL);

        // Each label uses the stored CloudRecord text when present and falls back to a fixed
        // English string when it is null.
        moduleNameTv.setText(cloudRecord.getApprovalTrainingLabel() == null ? "Approval Training" : cloudRecord.getApprovalTrainingLabel());
        employeeCodeTv.setText(cloudRecord.getEmployeeCodeLabel() == null ? "Employee Code" : cloudRecord.getEmployeeCodeLabel());
        trainingCodeTv.setText(cloudRecord.getTrainingCodeLabel() == null ? "Training Code" : cloudRecord.getTrainingCodeLabel());
        trainingNameTv.setText(cloudRecord.getTrainingNameLabel() == null ? "Training Name" : cloudRecord.getTrainingNameLabel());
        commentTv.setHint(cloudRecord.getCommentLabel() == null ? "Comment" : cloudRecord.getCommentLabel());
        approveButton.setText(cloudRecord.getApproveLabel() == null ? "Approve" : cloudRecord.getApproveLabel());
        rejectButton.setText(cloudRecord.getRejectLabel() == null ? "Reject" : cloudRecord.getRejectLabel());

        /*Show Value*/
        employeeNameText.setText(employeeName);
        // Department and level share one line, for example "Finance , Staff".
        departmentText.setText(departmentName + " , " + levelName);
        employeeCodeText.setText(employeeCode);
        trainingCodeText.setText(trainingCode);
        trainingNameText.setText(trainingName);

        //region Events
        mainItemIcon.setOnClickListener(view -> {
            // Opens the history list with the same approval entries, using request code 1.
            Intent historyIntent = new Intent(this, TrainingApprovalHistoryListActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent, 1);
        });

        // Reject and approve both confirm through the same delete_confirm layout; only the confirm
        // button text and the listener classes differ, and each listener is given this activity
        // and the dialog.
        rejectButton.setOnClickListener(view -> {
            final Dialog dialog;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView txtData = dialog.findViewById(R.id.text_action);
            Button btnCancle = dialog.findViewById(R.id.btn_cancle_alert);
            Button btnDelete = dialog.findViewById(R.id.btn_delete_alert);
            // A stored label gets " ?" appended, while the default already contains it, so both
            // forms end in " ?".
            txtData.setText(cloudRecord.getAreYouSureLabel() == null ? "Are you sure ?" : cloudRecord.getAreYouSureLabel() + " ?");
            btnDelete.setText(cloudRecord.getRejectLabel() == null ? "REJECT" : cloudRecord.getRejectLabel());
            btnCancle.setText(cloudRecord.getCancelLabel() == null ? "CANCEL" : cloudRecord.getCancelLabel());

            btnCancle.setOnClickListener(new DetailsDismissListener(this, dialog));
            btnDelete.setOnClickListener(new DetailsReloadListener(this, dialog));
            dialog.show();
        });

        approveButton.setOnClickListener(view -> {
            final Dialog dialog;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView txtData = dialog.findViewById(R.id.text_action);
            Button btnCancle = dialog.findViewById(R.id.btn_cancle_alert);
            Button btnDelete = dialog.findViewById(R.id.btn_delete_alert);
            txtData.setText(cloudRecord.getAreYouSureLabel() == null ? "Are you sure ?" : cloudRecord.getAreYouSureLabel() + " ?");
            // The confirm button shows the approve label here, defaulting to "APPROVE".
            btnDelete.setText(cloudRecord.getApproveLabel() == null ? "APPROVE" : cloudRecord.getApproveLabel());
            btnCancle.setText(cloudRecord.getCancelLabel() == null ? "CANCEL" : cloudRecord.getCancelLabel());

            btnCancle.setOnClickListener(new DetailsCloseListener(this, dialog));
            btnDelete.setOnClickListener(new DetailsRefreshListener(this, dialog));
            dialog.show();
        });
        //endregion
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips closing when the instance was never opened or is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    // Collects "message" values and array entries from the error JSON, descending into "errors".
    public String parseErrorMessages(String jsonBody) throws IOException {
        // The recursive call for "errors" writes into the same messageBuilder, so its return value
        // is not needed. Example: for {"message":"Invalid","errors":{"comment":["required"]}} the
        // top level appends quoted Invalid, the nested call sees the array under comment and
        // appends a line separator plus quoted required, and the result is those two quoted lines.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonBody);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            // Logs every field at error level, including nested fields during recursion.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                // A text node's toString keeps its JSON quotes; the callers strip them afterwards.
                messageBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                parseErrorMessages(field.getValue().toString());
            }

            // Tests only the first character of the value's JSON text, so arrays match while
            // objects, which start with "{", are left to the "errors" branch.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        // Returns everything accumulated so far, which is why callers reset messageBuilder before
        // calling.
        return messageBuilder.toString();
    }
}
