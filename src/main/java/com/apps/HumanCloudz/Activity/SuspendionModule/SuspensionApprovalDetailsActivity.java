/*
 * Shows one suspension request taken from Intent extras and lets the approver approve or reject it
 * with a comment. onCreate reads the extras, loads localized labels from the Realm record with id
 * 1, reads the API token from shared preferences and wires up the buttons. The approve and reject
 * buttons each open a confirmation dialog whose confirm listener calls back into approveSuspension
 * or rejectSuspension. Both methods send a PUT through HrApi behind a blocking progress dialog; on
 * success they return RESULT_OK and finish. Error bodies are turned into display text by
 * extractMessage, which appends into the shared errorBuilder.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import app.employees.Approval;
import app.hr5.HrApi;
import app.hr5.HrApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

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

public class SuspensionApprovalDetailsActivity extends AppCompatActivity {

    /**
     * Approval steps for this request, read from the launching Intent and passed unchanged to the
     * history screen.
     */
    ArrayList<Approval> documentApprovals;

    String
            suspensionId, employeeName, employeeCode, department, level,
            suspensionDate, startDate, endDate, description;

    TextView titleView, employeeNameView, departmentView, employeeCodeView,
            suspensionDateView, startDateView, endDateView, descriptionView;

    /**
     * Read only when the user confirms, and sent as the comment for both approve and reject.
     */
    TextInputEditText commentInput;

    SharedPreferences prefs;
    /**
     * Token from the HCIPref preferences, or an empty string if none is stored. It is passed as-is
     * to each HrApi call.
     */
    String apiToken;
    ImageView backButton, historyButton;
    Button approveButton, rejectButton;
    Realm realm;
    /**
     * Localized label record. Wherever a getter returns null, the hard-coded English default is
     * shown instead.
     */
    CloudRecord appStrings;
    /**
     * showLoading replaces this with a new instance on each call, and the request callbacks
     * dismiss whichever instance is current.
     */
    private ProgressDialog progressDialog;
    private HrApi apiService;
    /**
     * Accumulator for extractMessage, which only appends to it, so it has to be replaced before
     * each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until the request callback
     * dismisses it.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Called by ApproveConfirmListener after the user confirms. On success the result is reported
     * back to the caller and this screen closes. On failure the screen stays open and a toast
     * shows the server's messages.
     */
    void approveSuspension() {
        showLoading();
        String comment = commentInput.getText().toString();
        // Retrofit's enqueue runs the call in the background and, on Android, delivers the
        // callbacks on the main thread, so they can touch views directly.
        apiService.approveSuspension("PUT", apiToken, suspensionId, comment)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The progress dialog is dismissed first on every path, so the screen is
                        // unblocked before any toast or finish.
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            Toast.makeText(SuspensionApprovalDetailsActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("value_code", "approve_success");
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } else {
                            try {
                                // Replaced so that messages from an earlier failed attempt are not
                                // shown again.
                                errorBuilder = new StringBuilder();
                                JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                String messages = extractMessage(jsonObj.toString());
                                // Stripping braces and quotes turns extractMessage's JSON
                                // fragments into plain text. For example, the fragment "Invalid"
                                // becomes Invalid.
                                messages = messages.replace("{", "");
                                messages = messages.replace("}", "");
                                messages = messages.replace("\"", "");

                                // Line separators become <br>, and Html.fromHtml turns them back
                                // into line breaks, so each message appears on its own line of the
                                // toast.
                                Toast.makeText(SuspensionApprovalDetailsActivity.this, Html.fromHtml(messages.replace(System.getProperty("line.separator"), "<br>")).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                // A body that cannot be read, or that is not a JSON object, ends
                                // in this generic toast.
                                Toast.makeText(SuspensionApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        progressDialog.dismiss();
                        Toast.makeText(SuspensionApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same request flow as approveSuspension. Error statuses 404, 429 and 500 get fixed toasts.
     * Any other error status has its body parsed and shown in a warning dialog instead of a toast,
     * and its line separators are not converted to <br>.
     */
    void rejectSuspension() {
        showLoading();
        String comment = commentInput.getText().toString();
        apiService.rejectSuspension("PUT", apiToken, suspensionId, comment)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            Toast.makeText(SuspensionApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                            Intent resultIntent = new Intent();
                            // Reject reports the same value_code as approve, so the caller cannot
                            // tell the two outcomes apart from this extra.
                            resultIntent.putExtra("value_code", "approve_success");
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } else {
                            int statusCode = response.code();
                            switch (statusCode) {
                                case 404:
                                    Toast.makeText(SuspensionApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 429:
                                    Toast.makeText(SuspensionApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(SuspensionApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    try {
                                        // Replaced so that messages from an earlier failed attempt
                                        // are not shown again.
                                        errorBuilder = new StringBuilder();
                                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                                        String messages = extractMessage(jsonObj.toString());
                                        messages = messages.replace("{", "");
                                        messages = messages.replace("}", "");
                                        messages = messages.replace("\"", "");

                                        AlertDialogs.showWarningDialog(SuspensionApprovalDetailsActivity.this, messages);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(SuspensionApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        progressDialog.dismiss();
                        Toast.makeText(SuspensionApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspension_approval_details);

        Intent i = getIntent();
        // Unchecked cast of the Serializable extra. The result is null when the extra is absent.
        documentApprovals = (ArrayList<Approval>) i.getSerializableExtra("documentApprovals");
        suspensionId = i.getStringExtra("id_suspension");
        employeeName = i.getStringExtra("employee_name");
        employeeCode = i.getStringExtra("employee_code");
        department = i.getStringExtra("department");
        level = i.getStringExtra("level");
        suspensionDate = i.getStringExtra("suspension_date");
        startDate = i.getStringExtra("suspension_date_start");
        endDate = i.getStringExtra("suspension_date_end");
        description = i.getStringExtra("suspension_desc");


        //tEMPAT menaruh dta
        Realm.init(this);
        //init config untuk migration
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema does not match the models, the local database is deleted instead
        // of migrated.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        //get instance realm
        realm = Realm.getDefaultInstance();
        // All screen labels come from the single CloudRecord whose id is 1.
        appStrings = realm.where(CloudRecord.class).equalTo("id", Integer.valueOf(1)).findFirst();

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        //buat object retrofit Api Service
        apiService = HrApiFactory.create(this);

        backButton = findViewById(R.id.back_button);
        historyButton = findViewById(R.id.main_item_ic);

        backButton.setOnClickListener(v -> finish());

        titleView = findViewById(R.id.textView11);
        employeeNameView = findViewById(R.id.tv_employee_name_approver);
        departmentView = findViewById(R.id.tv_departement_approver);
        employeeCodeView = findViewById(R.id.tv_employee_code);
        suspensionDateView = findViewById(R.id.tv_suspension_date);
        startDateView = findViewById(R.id.tv_start_date);
        endDateView = findViewById(R.id.tv_end_date);
        descriptionView = findViewById(R.id.tv_desc_attendance_approver);

        commentInput = findViewById(R.id.et_comment_approver_dialog);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        TextView langEmployeeCode = findViewById(R.id.lang_employee_code);
        TextView langSuspensionDate = findViewById(R.id.lang_suspension_date);
        TextView langStartDate = findViewById(R.id.lang_start_date);
        TextView langEndDate = findViewById(R.id.lang_finish_date);
        TextView langDescription = findViewById(R.id.lang_description);
        TextInputLayout langCommentTL = findViewById(R.id.lang_commentTL);

        // For example, a null getSuspensionApprovalTitle() leaves the title as "Approval
        // Suspension".
        titleView.setText(appStrings.getSuspensionApprovalTitle() == null ? "Approval Suspension" : appStrings.getSuspensionApprovalTitle());
        langEmployeeCode.setText(appStrings.getEmployeeCodeLabel() == null ? "Employee Code" : appStrings.getEmployeeCodeLabel());
        langSuspensionDate.setText(appStrings.getSuspensionDateLabel() == null ? "Suspension Date" : appStrings.getSuspensionDateLabel());
        langStartDate.setText(appStrings.getStartDateLabel() == null ? "Start Date" : appStrings.getStartDateLabel());
        langEndDate.setText(appStrings.getFinishDateLabel() == null ? "Finish Date" : appStrings.getFinishDateLabel());
        langDescription.setText(appStrings.getDescriptionLabel() == null ? "Description" : appStrings.getDescriptionLabel());
        langCommentTL.setHint(appStrings.getCommentLabel() == null ? "Comment" : appStrings.getCommentLabel());
        approveButton.setText(appStrings.getApproveLabel() == null ? "APPROVE" : appStrings.getApproveLabel());
        rejectButton.setText(appStrings.getRejectLabel() == null ? "REJECT" : appStrings.getRejectLabel());

        employeeNameView.setText(employeeName);
        // With department "Finance" and level "Staff" this shows "Finance , Staff". A missing
        // extra appears as the text null.
        departmentView.setText(department + " , "+level);
        employeeCodeView.setText(employeeCode);
        suspensionDateView.setText(suspensionDate);
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        descriptionView.setText(description);

        // Passes the same approvals list on to the history screen, using request code 1.
        historyButton.setOnClickListener(v -> {
            Intent historyIntent = new Intent(this, SuspensionApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent, 1);
        });

        // Each tap builds a new confirmation dialog from the delete_confirm layout. Its second
        // button is relabelled as the reject action and wired to RejectConfirmListener.
        rejectButton.setOnClickListener(view -> {
            Dialog deleteDialog = new Dialog(this);
            deleteDialog.setContentView(R.layout.delete_confirm);
            // A transparent window background lets only the layout's own shape show.
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView textAction = deleteDialog.findViewById(R.id.text_action);
            Button btnCancel = deleteDialog.findViewById(R.id.btn_cancle_alert);
            Button btnDelete = deleteDialog.findViewById(R.id.btn_delete_alert);

            // A confirm question "Proceed" is shown as "Proceed ?". The null default already ends
            // with the question mark.
            textAction.setText(appStrings.getConfirmQuestion() == null ? "Are you sure ?" : appStrings.getConfirmQuestion() + " ?");
            btnDelete.setText(appStrings.getRejectLabel() == null ? "REJECT" : appStrings.getRejectLabel());
            btnCancel.setText(appStrings.getCancelLabel() == null ? "CANCEL" : appStrings.getCancelLabel());

            btnCancel.setOnClickListener(new DismissDialogListener(this, deleteDialog));
            btnDelete.setOnClickListener(new RejectConfirmListener(this, deleteDialog));
            deleteDialog.show();
        });

        // Uses the same layout as the reject dialog, but the second button is labelled for
        // approval and wired to ApproveConfirmListener.
        approveButton.setOnClickListener(v -> {
            Dialog approveDialog = new Dialog(this);
            approveDialog.setContentView(R.layout.delete_confirm);
            approveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView textAction = approveDialog.findViewById(R.id.text_action);
            Button btnCancel = approveDialog.findViewById(R.id.btn_cancle_alert);
            Button btnConfirm = approveDialog.findViewById(R.id.btn_delete_alert);

            textAction.setText(appStrings.getConfirmQuestion() == null ? "Are you sure ?" : appStrings.getConfirmQuestion() + " ?");
            btnConfirm.setText(appStrings.getApproveLabel() == null ? "APPROVE" : appStrings.getApproveLabel());
            btnCancel.setText(appStrings.getCancelLabel() == null ? "CANCEL" : appStrings.getCancelLabel());

            btnCancel.setOnClickListener(new CancelDialogListener(this, approveDialog));
            btnConfirm.setOnClickListener(new ApproveConfirmListener(this, approveDialog));
            approveDialog.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate. appStrings is a managed Realm object and cannot be
        // read after this.
        realm.close();
    }

    // Collects "message" values and array contents (recursing into "errors") into errorBuilder
    public String extractMessage(String json) throws IOException {
        // Walks the top-level fields of the parsed tree in order. A field named message has its
        // JSON text appended, quotes included. A field named errors is parsed again recursively.
        // Any field whose value is an array is appended on a new line without its brackets.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every field, including nested fields reached through recursion.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The nested object is turned back into text and parsed again. Its messages go
                // straight into errorBuilder, so the returned string is not needed.
                extractMessage(field.getValue().toString());
            }
            // Only the first character of the value's JSON text is checked. A string value always
            // starts with a quote, so a string that begins with [ never matches. A message whose
            // value is an array is appended twice, once by each check.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Example: {"message":"Invalid","errors":{"comment":["Required"]}} first appends "Invalid"
        // with its quotes. The recursion then appends a line separator and "Required" with its
        // quotes. The callers strip the quotes, so the final text is Invalid and Required on two
        // lines.
        return errorBuilder.toString();
    }
}
