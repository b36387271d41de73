/*
 * Shows one pending resignation to an approver and sends the approve or reject decision to the
 * server. onCreate loads display labels from the stored CloudRecord, reads the request details
 * from the launching intent and wires both action buttons to a confirmation dialog.
 * approveResignation and rejectResignation each show a blocking progress dialog, then send a PUT
 * through EmployeeApi with the saved API token, the resignation id and the comment. On success
 * they return RESULT_OK and finish. Server errors become readable text through parseErrors, which
 * fills the shared messageBuilder field, so each caller replaces that builder before parsing.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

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

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.resign.PelvaTra;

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

public class ResignationApprovalDetailsActivity extends AppCompatActivity {

    TextView moduleNameView;
    ImageView backButton, mainItemIcon;
    TextView employeeNameApprover, departmentApprover, employeeCodeLabel,
            resignReasonLabel, employeeCodeApprover,
            dateLabel, approvalResignDate, approvalResignReason;
    TextInputLayout commentLayout;
    TextInputEditText commentInput;
    CloudRecord labels;
    Realm realm;

    Button rejectButton, approveButton;

    /**
     * Arrives from the launching screen as a serializable extra and is handed on unchanged to the
     * history screen when the top icon is tapped.
     */
    ArrayList<PelvaTra> documentApprovals;
    /**
     * All of these except token come from intent extras in onCreate; resignId and token are read
     * again when the approve or reject request is built.
     */
    String employeeCode, employeeName, departmentName,
            levelName, resignId, dateResign,
            reasonResign, token;
    SharedPreferences prefs;

    /**
     * Shared output of parseErrors: every call, including its recursive calls, appends to this one
     * builder, so text from an earlier error stays unless a caller replaces the builder first.
     */
    StringBuilder messageBuilder = new StringBuilder();
    private ProgressDialog loadingDialog;
    private EmployeeApi apiService;
    /**
     * Creates a fresh dialog on each call and keeps it in loadingDialog so the request callbacks
     * can dismiss it; making it non-cancelable keeps the screen blocked until a response or
     * failure arrives.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(ResignationApprovalDetailsActivity.this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * enqueue returns at once and Retrofit delivers onResponse or onFailure on the Android main
     * thread, which is why the callbacks can touch views and show toasts directly.
     */
    void approveResignation() {
        showLoading();
        String comment = commentInput.getText().toString();

        // The comment is read when the request is built, so an empty field sends an empty string
        // rather than stopping the request.
        Call<ResponseBody> call = apiService.approveResign("PUT", token, resignId, comment);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Dismissed before branching so the progress dialog closes on every response,
                // successful or not.
                loadingDialog.dismiss();
                if (response.isSuccessful()) {

                    Toast.makeText(ResignationApprovalDetailsActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();

                    // The caller receives RESULT_OK with value_code set to approve_success;
                    // rejectResignation returns the same value.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {

                    try {
                        // A new builder is needed because parseErrors only appends; without it,
                        // messages from an earlier failed attempt would be shown again.
                        messageBuilder = new StringBuilder();
                        // The error body can be read only once. If it is not a JSON object,
                        // JSONException is caught and a generic error toast is shown.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Building a JSONObject first checks that the body is a JSON object before
                        // Jackson parses the re-serialized text in parseErrors.
                        String result = jObjError.toString();

                        // parseErrors returns raw JSON fragments, so braces and quotes are
                        // stripped; for example a body
                        // {"message":"Invalid","errors":{"date":["Required"]}} yields Invalid, a
                        // line break, then Required.
                        String stringMessage = parseErrors(result)
                                .replace("{", "")
                                .replace("}", "")
                                .replace("\"", "");

                        // Html.fromHtml turns any HTML markup or entities in the server text into
                        // plain characters before the toast shows it.
                        Toast.makeText(ResignationApprovalDetailsActivity.this, Html.fromHtml(stringMessage).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ResignationApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                loadingDialog.dismiss();
                // If we got here, it's most likely a network problem
                Toast.makeText(ResignationApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request flow as approveResignation on the reject endpoint, but an error response is
     * first handled by its status code.
     */
    void rejectResignation() {
        showLoading();
        String comment = commentInput.getText().toString();

        Call<ResponseBody> call = apiService.rejectResign("PUT", token, resignId, comment);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {

                    Toast.makeText(ResignationApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {

                    int statusCode = response.code();

                    // 404, 500 and 429 get fixed toasts without reading the body; any other
                    // status, such as 400 or 422, is parsed and shown in a warning dialog instead
                    // of a toast.
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(ResignationApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ResignationApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(ResignationApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:

                            try {
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String result = jObjError.toString();

                                String stringMessage = parseErrors(result)
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");

                                AlertDialogs.showWarningDialog(ResignationApprovalDetailsActivity.this, stringMessage);

                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ResignationApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            }
                            break;

                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                loadingDialog.dismiss();
                // If we got here, it's most likely a network problem
                Toast.makeText(ResignationApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation_approval_details);
        // The other resignation screens run this same setup, each replacing the default
        // configuration before opening its own Realm instance.
        Realm.init(ResignationApprovalDetailsActivity.this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the model classes, the local database is deleted
        // instead of migrated, which also drops the stored labels.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // labels is dereferenced below without a null check, so a CloudRecord with id 1 must
        // already be stored before this screen opens.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();
        // apiService must exist before either button can lead to a request, so it is built before
        // any listener is attached.
        initNetwork();

        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An absent token yields an empty string, which is still sent with each request.
        token = prefs.getString("api_token", "");

        // The view fields stay null until initUI runs, so it must come before any label text is
        // set.
        initUI();

        // Each label uses the stored translated text when present and falls back to a fixed
        // English default when that field is null.
        moduleNameView.setText(labels.getApprovalResignation() == null ? "Approval Resignation" : labels.getApprovalResignation());
        employeeCodeLabel.setText(labels.getEmployeeCode() == null ? "Employee Code" : labels.getEmployeeCode());
        dateLabel.setText(labels.getDate() == null ? "Date" : labels.getDate());
        resignReasonLabel.setText(labels.getResignReason() == null ? "Resign Reason" : labels.getResignReason());
        commentLayout.setHint(labels.getComment() == null ? "Comment" : labels.getComment());
        approveButton.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
        rejectButton.setText(labels.getReject() == null ? "REJECT" : labels.getReject());

        Intent intent = getIntent();
        // The extra is cast without a type check, so the caller must put an ArrayList of PelvaTra
        // under this key.
        documentApprovals = (ArrayList) intent.getSerializableExtra("documentApprovals");

        resignId = intent.getStringExtra("id_resign");
        employeeCode = intent.getStringExtra("employee_code");
        employeeName = intent.getStringExtra("employee_name");
        departmentName = intent.getStringExtra("departement_name");
        levelName = intent.getStringExtra("level_name");
        dateResign = intent.getStringExtra("date_resign");
        reasonResign = intent.getStringExtra("reason_resign");
        intent.getStringExtra("status_resign");

        employeeNameApprover.setText(employeeName);
        // For a department Finance and level Manager this shows "Finance , Manager".
        departmentApprover.setText(departmentName + " , " + levelName);
        employeeCodeApprover.setText(employeeCode);
        approvalResignDate.setText(dateResign);
        approvalResignReason.setText(reasonResign);

        // This click sends nothing itself; it only opens a confirmation built from the
        // delete_confirm layout.
        rejectButton.setOnClickListener(v -> {

            final Dialog dialog = new Dialog(ResignationApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);
            // A transparent window background removes the default dialog frame so only the
            // layout's own drawing is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView actionText = dialog.findViewById(R.id.text_action);
            Button cancelButton = dialog.findViewById(R.id.btn_cancle_alert);
            // This local shadows the rejectButton field; it is the dialog's confirm button reused
            // from the delete layout and relabeled below.
            Button rejectButton = dialog.findViewById(R.id.btn_delete_alert);

            // The stored label gets " ?" appended while the default already contains it, so both
            // cases end in a question mark.
            actionText.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            rejectButton.setText(labels.getReject() == null ? "REJECT" : labels.getReject());
            cancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            // Each listener is built with this activity and this dialog instance.
            cancelButton.setOnClickListener(new ResignationDetailsDismissListener(ResignationApprovalDetailsActivity.this, dialog));
            rejectButton.setOnClickListener(new ResignationDetailsConfirmListener(ResignationApprovalDetailsActivity.this, dialog));
            dialog.show();

        });
        approveButton.setOnClickListener(v -> {

            final Dialog dialog = new Dialog(ResignationApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView actionText = dialog.findViewById(R.id.text_action);
            Button cancelButton = dialog.findViewById(R.id.btn_cancle_alert);
            Button approveButton = dialog.findViewById(R.id.btn_delete_alert);

            actionText.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            approveButton.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
            cancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            // The approve dialog uses its own pair of listener classes, built the same way as the
            // reject dialog's.
            cancelButton.setOnClickListener(new ResignationDetailsCancelListener(ResignationApprovalDetailsActivity.this, dialog));
            approveButton.setOnClickListener(new ResignationDetailsActionListener(ResignationApprovalDetailsActivity.this, dialog));
            dialog.show();

        });

        mainItemIcon.setOnClickListener(v -> {
            Intent historyIntent = new Intent(ResignationApprovalDetailsActivity.this, ResignationApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            // Request code 1 identifies results coming back from the history screen.
            startActivityForResult(historyIntent, 1);
        });
    }


    private void initNetwork() {

        apiService = PostApiFactory.create(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; labels is a managed Realm object and cannot be
        // read after this.
        realm.close();
    }
    private void initUI() {
        moduleNameView = findViewById(R.id.module_name);
        backButton = findViewById(R.id.back_button);
        mainItemIcon = findViewById(R.id.main_item_ic);

        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        backButton.setOnClickListener(v -> this.finish());

        employeeNameApprover = findViewById(R.id.tv_employee_name_approver);
        departmentApprover = findViewById(R.id.tv_departement_approver);
        employeeCodeLabel = findViewById(R.id.lang_employee_code);
        dateLabel = findViewById(R.id.tv_date);
        resignReasonLabel = findViewById(R.id.lang_resign_reason);
        employeeCodeApprover = findViewById(R.id.tv_employee_code_approver);
        approvalResignDate = findViewById(R.id.tv_approval_resign_date);
        approvalResignReason = findViewById(R.id.tv_approval_resign_reason);
        commentLayout = findViewById(R.id.lang_commentTL);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);
    }

    // Collects "message" and array values of an error JSON, recursing into "errors"
    public String parseErrors(String response) throws IOException {
        // readTree throws on text that is not JSON, and that IOException reaches the caller's
        // catch block.
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(response);
        // Only object fields are walked; for an array or plain value the iterator is empty and the
        // builder comes back unchanged.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            // Every key and value is logged at error level, including nested ones reached through
            // recursion.
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString gives the JSON form, so a string value keeps its surrounding quotes,
                // which the caller strips.
                messageBuilder.append((field.getValue()).toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive result is ignored because it appends to the same messageBuilder;
                // for errors {"date":["Required"]} the nested array is added by the bracket check
                // one level down.
                parseErrors((field.getValue()).toString());
            }
            // Any field whose JSON form starts with a bracket is treated as a list of messages and
            // added on a new line with the brackets removed.
            if ((field.getValue()).toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"))
                        .append((field.getValue()).toString()
                                .replace("[", "")
                                .replace("]", ""));
            }

        }
        // Returns the whole builder, not only what this call added, so the result includes
        // anything appended earlier.
        return messageBuilder.toString();
    }
}
