/*
 * Shows one backdated attendance request passed in through Intent extras and lets the approver
 * approve or reject it with a comment. onCreate reads the extras and reads label record id 1 from
 * the default Realm to get localized texts, using English defaults when a label is null. It then
 * wires the buttons: history opens AttendanceBackApprovalHistoryActivity with the approvals list,
 * and approve and reject each open a confirmation dialog whose confirm listener calls
 * approveAttendance or rejectAttendance. Both send a request with the stored token, the id and the
 * comment, show a blocking progress dialog, and on success return RESULT_OK and finish. Error
 * bodies become text through extractMessages, which appends to the shared messageBuilder.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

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

import app.hr5.HrApi;
import app.hr5.HrApiFactory;
import app.payroll.DocumentApproval;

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

public class AttendanceBackApprovalDetailsActivity extends AppCompatActivity {
    ImageView backButton, historyButton;
    TextView employeeNameView, employeeCodeView, attendanceCodeView, payrollPeriodView;
    TextInputEditText commentInput;
    Button rejectButton, approveButton;
    /**
     * The first five values come from the launching Intent; apiToken comes from the "HCIPref"
     * preferences and is "" when none is stored.
     */
    String idAttendance, employeeName, employeeCode, attendanceCode, payrollPeriod, apiToken;

    Realm realm;
    /**
     * Label record with id 1; each getter that returns null makes the screen fall back to a
     * built-in English text.
     */
    CloudRecord labels;
    SharedPreferences prefs;
    private HrApi apiClient;
    /**
     * Replaced by every showLoading call, so the callbacks dismiss the dialog from the most recent
     * request.
     */
    private ProgressDialog progressDialog;
    /**
     * Not shown on this screen; it is only passed on unchanged to the history screen.
     */
    ArrayList<DocumentApproval> approvals;
    /**
     * Shared by every recursive extractMessages call, which all append to it; callers replace it
     * before each parse so that text from an earlier failure is not returned again.
     */
    StringBuilder messageBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_back_approval_details);

        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; a missing extra gives null.
        approvals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        idAttendance = intent.getStringExtra("id_attendance");
        employeeName = intent.getStringExtra("employee_name");
        employeeCode = intent.getStringExtra("employee_code");
        attendanceCode = intent.getStringExtra("attendance_code");
        payrollPeriod = intent.getStringExtra("attendance_payroll_period");

        // The default configuration is set on every create; deleteRealmIfMigrationNeeded makes a
        // schema change wipe the local database instead of migrating it.
        Realm.init(this);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // findFirst gives null when no record with id 1 exists, and the label lookups below
        // dereference it, so that record must already be stored before this screen opens.
        labels = query.findFirst();

        TextView titleView = findViewById(R.id.textView11);
        titleView.setText(labels.getApprovalAttendanceBackdate() == null ?
                "Approval Attendance Backdate" : labels.getApprovalAttendanceBackdate());

        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        apiClient = HrApiFactory.create(this);

        backButton = findViewById(R.id.back_button);
        historyButton = findViewById(R.id.main_item_ic);

        backButton.setOnClickListener(view -> finish());

        employeeNameView = findViewById(R.id.tv_employee_name_approver);
        employeeCodeView = findViewById(R.id.tv_employee_code);
        attendanceCodeView = findViewById(R.id.tv_attendance_code);
        payrollPeriodView = findViewById(R.id.tv_payroll_period);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);

        TextView attendanceCodeLangView = findViewById(R.id.lang_attendance_backdate_code);
        TextView payrollPeriodLangView = findViewById(R.id.lang_payroll_period);
        TextView employeeCodeLangView = findViewById(R.id.lang_employee_code);
        TextInputLayout commentLangView = findViewById(R.id.lang_commentTL);

        attendanceCodeLangView.setText(labels.getAttendanceBackdateCode() == null ? "Attendance Backdate Code" : labels.getAttendanceBackdateCode());
        payrollPeriodLangView.setText(labels.getPayrollPeriod() == null ? "Payroll Period" : labels.getPayrollPeriod());
        employeeCodeLangView.setText(labels.getEmployeeCode() == null ? "Employee Code" : labels.getEmployeeCode());
        commentLangView.setHint(labels.getComment() == null ? "Comment" : labels.getComment());
        approveButton.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
        rejectButton.setText(labels.getReject() == null ? "REJECT" : labels.getReject());

        employeeNameView.setText(employeeName);
        employeeCodeView.setText(employeeCode);
        attendanceCodeView.setText(attendanceCode);
        payrollPeriodView.setText(payrollPeriod);

        // The history screen is started for result with request code 1 and gets the same list
        // object as an extra.
        historyButton.setOnClickListener(view -> {
            Intent historyIntent = new Intent(this, AttendanceBackApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", approvals);
            startActivityForResult(historyIntent, 1);
        });

        // A new confirmation dialog is built on each click; it reuses the delete_confirm layout
        // and relabels its btn_delete_alert button.
        rejectButton.setOnClickListener(view -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView actionLabel = dialog.findViewById(R.id.text_action);
            Button cancelButton = dialog.findViewById(R.id.btn_cancle_alert);
            Button rejectDialogBtn = dialog.findViewById(R.id.btn_delete_alert);

            // A stored label gets " ?" appended, for example "Sure" becomes "Sure ?"; the fallback
            // text already ends with it.
            actionLabel.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            rejectDialogBtn.setText(labels.getReject() == null ? "REJECT" : labels.getReject());
            cancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            // The cancel button on both dialogs only dismisses: this one uses
            // DismissDialogListener and the approve dialog uses CancelDialogListener, which do the
            // same.
            cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
            rejectDialogBtn.setOnClickListener(new RejectConfirmListener(this, dialog));

            dialog.show();
        });

        approveButton.setOnClickListener(view -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView actionLabel = dialog.findViewById(R.id.text_action);
            Button cancelButton = dialog.findViewById(R.id.btn_cancle_alert);
            Button approveDialogBtn = dialog.findViewById(R.id.btn_delete_alert);

            actionLabel.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            approveDialogBtn.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
            cancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));
            approveDialogBtn.setOnClickListener(new ApproveConfirmListener(this, dialog));

            dialog.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; the label object read from it must not be
        // used after this.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    // Loading
    private void showLoading() {
        // A new non-cancelable dialog is made per request, so the user cannot act on the screen
        // until a callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // Approval Action
    void approveAttendance() {
        showLoading();

        String comment = commentInput.getText().toString();

        // "PUT" goes as the first argument together with the token, id and comment; enqueue runs
        // the call asynchronously and Retrofit delivers the callbacks on the Android main thread,
        // where the UI calls below are allowed.
        apiClient.approveAttendanceBackdate("PUT", apiToken, idAttendance, comment).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first in both callbacks, so the loading dialog closes whatever the
                // outcome.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The caller receives value_code "approve_success" together with RESULT_OK.
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    try {
                        // extractMessages appends to this field, so it is replaced here to drop
                        // text from an earlier failure.
                        messageBuilder = new StringBuilder();

                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        String messageContent = extractMessages(errorJson.toString());
                        // extractMessages returns the raw JSON text of values, so quotes and
                        // braces are removed. For example "\"Invalid data\"" becomes Invalid data.
                        // Html.fromHtml then turns any markup or entities into plain text.
                        messageContent = messageContent
                                .replace("{", "")
                                .replace("}", "")
                                .replace("\"", "");
                        Toast.makeText(AttendanceBackApprovalDetailsActivity.this, Html.fromHtml(messageContent).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        // On a body read or JSON failure the stack trace is printed and a generic
                        // message is shown.
                        e.printStackTrace();
                        Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called from RejectConfirmListener; it sends the same arguments as approveAttendance but
     * handles errors by status code.
     */
    void rejectAttendance() {
        showLoading();

        String comment = commentInput.getText().toString();

        apiClient.rejectAttendanceBackdate("PUT", apiToken, idAttendance, comment).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The success path sends the same value_code as approval, so the caller sees
                    // no difference between the two outcomes.
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // For 404, 500 and 429 a fixed message is shown without reading the body;
                    // every other error code has its body parsed and shown in a warning dialog
                    // instead of a toast.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;

                        case 429:
                            Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;

                        default:
                            try {
                                messageBuilder = new StringBuilder();

                                JSONObject errorJson = new JSONObject(response.errorBody().string());
                                String messageContent = extractMessages(errorJson.toString());
                                messageContent = messageContent
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                // Unlike the approve path, this message is not passed through
                                // Html.fromHtml.
                                AlertDialogs.showWarningDialog(AttendanceBackApprovalDetailsActivity.this, messageContent);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AttendanceBackApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Collects the "message" value and all array values of an error JSON, descending into "errors".
    public String extractMessages(String msg) {
        // Each top-level field is checked against three independent rules. A "message" key appends
        // its JSON text. An "errors" key recurses on its JSON text, and the recursion appends into
        // the same builder; its return value is ignored. Any value whose JSON text starts with "["
        // appends a line separator plus the array text without brackets. For example,
        // {"message":"Bad","errors":{"comment":["Required"]}} gives "Bad" then a new line and
        // "Required", and the caller later strips the quotes.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);

        JsonNode rootNode = null;
        try {
            rootNode = mapper.readTree(msg);
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                // Logs every key and value it visits at error level.
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
                if (field.getKey().equals("message")) {
                    messageBuilder.append(field.getValue().toString());
                }
                if (field.getKey().equals("errors")) {
                    extractMessages(field.getValue().toString());
                }
                // An array with several items keeps its commas, so ["a","b"] gives "a","b", which
                // becomes a,b after the caller strips the quotes.
                if (field.getValue().toString().substring(0, 1).equals("[")) {
                    messageBuilder.append(System.getProperty("line.separator")).
                            append(field.getValue().toString().replace("[", "").replace("]", ""));
                }

            }
        } catch (IOException ioException) {
            // Jackson reports malformed JSON as an IOException subtype, so parsing stops here and
            // whatever was already appended is returned.
            ioException.printStackTrace();
        }
        // Returns the whole shared builder, including anything appended before this call when the
        // caller did not reset it.
        return messageBuilder.toString();
    }
}
