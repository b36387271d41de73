/*
 * Shows one pending manual attendance entry to an approver and sends the approve or reject
 * decision to the HR API. onCreate loads display labels from the Realm CloudRecord with id 1, the
 * API token from the "HCIPref" preferences and the entry's fields from the launching Intent. It
 * then wires the approve and reject buttons to confirmation dialogs. approveAbsence and
 * rejectAbsence share the progressDialog and messageBuilder fields: each shows a fresh progress
 * dialog and enqueues a PUT request with the comment text. On success each returns RESULT_OK with
 * value_code "approve_success" and finishes. Failed responses are read through extractMessages,
 * which fills messageBuilder, so the builder is replaced before each parse.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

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

import api.HrApiFactory;
import api.HrService;
import app.model.DocumentApproval;
import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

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

public class ManualAbsenceApprovalDetailsActivity extends AppCompatActivity {
    Button approveButton, rejectButton;
    /**
     * Collects error text across extractMessages and its recursive calls; it is replaced with a
     * new builder before each error parse so text from an earlier failure is not shown again.
     */
    StringBuilder messageBuilder = new StringBuilder();
    SharedPreferences prefs;
    /**
     * Read once in onCreate from the "api_token" preference; it is an empty string when nothing
     * was stored, and it is sent as is with both API calls.
     */
    String apiToken;
    TextView employeeNameView, employeeCodeView, departmentView, attendanceDateView, checkInView, checkOutView, descriptionView;
    TextView attendanceDateLabel, checkInLabel, checkOutLabel, descriptionLabel;
    TextInputEditText commentInput;
    TextInputLayout commentLayout;
    /**
     * Copied from the launching Intent's extras in onCreate; absenceId identifies the entry in
     * both the approve and the reject request.
     */
    String absenceId, employeeName, employeeCode, department, level, attendanceDate, checkIn, checkOut, attendanceDescription;
    /**
     * Approval trail received from the caller; here it is only handed on to the history screen.
     */
    ArrayList<DocumentApproval> documentApprovals;
    Realm realm;
    ImageView mainItemIcon, backButton;
    /**
     * Localized labels from Realm, or an unmanaged empty record when none is stored; every getter
     * use below falls back to an English default when it returns null.
     */
    CloudRecord labels;
    private HrService apiService;
    /**
     * Holds the dialog of the latest request; the callbacks dismiss whatever this field refers to
     * when they run.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds a new dialog on each call; because it is not cancelable, back and outside taps do not
     * close it, and it stays until a request callback dismisses it.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Sends the approval with the comment field's text as remarks; both callbacks dismiss the
     * progress dialog first, so it never outlives the request.
     */
    void approveAbsence() {
        showProgressDialog();
        String remarks = commentInput.getText().toString();
        apiService.approveAttendance(absenceId, apiToken, "PUT", remarks).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                    // The result Intent carries value_code "approve_success" back to the activity
                    // that started this one.
                    Intent i = new Intent();
                    i.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    try {
                        messageBuilder = new StringBuilder();
                        // Only the body of a failed response is parsed. A body that is not a JSON
                        // object ends in the catch, which shows a generic message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // The collected JSON text still carries braces and quotes, which are
                        // removed before Html.fromHtml turns any HTML markup into plain text.
                        String parseMessage = extractMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        String txt = Html.fromHtml(parseMessage).toString();
                        Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, txt, Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // Reached when the error body cannot be read or is not a JSON object, and
                        // also when the Jackson parse in extractMessages fails, since Jackson's
                        // exceptions extend IOException.
                        Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "Failed to approve data", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request flow as approveAbsence, but through rejectAttendance and with fixed messages
     * for some status codes.
     */
    void rejectAbsence() {
        showProgressDialog();
        String remarks = commentInput.getText().toString();
        apiService.rejectAttendance(absenceId, apiToken, "PUT", remarks).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    // Rejection returns the same "approve_success" value code as approval, so the
                    // caller receives one code for either decision.
                    i.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    int errorCode = response.code();
                    // 404, 500 and 429 get fixed toasts without reading the body; any other code
                    // has its JSON body parsed and shown in a warning dialog instead of a toast.
                    switch (errorCode) {
                        case 404:
                            Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String parseMessage = extractMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                // Unlike the approve path, this text is not passed through
                                // Html.fromHtml before display.
                                AlertDialogs.showWarningDialog(ManualAbsenceApprovalDetailsActivity.this, parseMessage);

                            } catch (
                                    JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "Failed to reject data", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ManualAbsenceApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_absence_approval_details);
        // Realm is initialized and the default configuration is set on every start of this screen;
        // with deleteRealmIfMigrationNeeded, a schema change wipes the stored data, labels
        // included, instead of failing to open.
        Realm.init(this);
        final RealmConfiguration.Builder configBuilder =
                new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // Only the record with id 1 holds labels; findFirst returns null when it is missing.
        labels = query.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }
        ((TextView) findViewById(R.id.textView11)).setText(labels.getApprovalAttendanceTitle() == null ? "Approval Attendance" : labels.getApprovalAttendanceTitle());
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // An empty token is used when no login value was saved.
        apiToken = prefs.getString("api_token", "");
        apiService = HrApiFactory.create(this);
        backButton = findViewById(R.id.back_button);
        mainItemIcon = findViewById(R.id.main_item_ic);
        backButton.setOnClickListener(v -> finish());
        employeeNameView = findViewById(R.id.tv_employee_name_approver);
        employeeCodeView = findViewById(R.id.tv_employee_code_approver);
        departmentView = findViewById(R.id.tv_departement_approver);
        attendanceDateView = findViewById(R.id.tv_date_attendance_approver);
        checkInView = findViewById(R.id.tv_checkIn_attendance_approver);
        checkOutView = findViewById(R.id.tv_checkOut_attendance_approver);
        descriptionView = findViewById(R.id.tv_desc_attendance_approver);
        attendanceDateLabel = findViewById(R.id.lang_attendance_date);
        checkInLabel = findViewById(R.id.lang_check_in);
        checkOutLabel = findViewById(R.id.lang_check_out);
        descriptionLabel = findViewById(R.id.lang_description);
        commentLayout = findViewById(R.id.lang_commentTL);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);
        attendanceDateLabel.setText(labels.getAttendanceDateLabel() == null ? "Attendance Date" : labels.getAttendanceDateLabel());
        checkInLabel.setText(labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
        checkOutLabel.setText(labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
        descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        commentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
        approveButton.setText(labels.getApproveLabel() == null ? "APPROVE" : labels.getApproveLabel());
        rejectButton.setText(labels.getRejectLabel() == null ? "REJECT" : labels.getRejectLabel());
        Intent intent = getIntent();
        // The extras are read without checks, so a missing string extra stays null and its view
        // shows nothing.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        absenceId = intent.getStringExtra("id_absence");
        employeeName = intent.getStringExtra("employee_name");
        employeeCode = intent.getStringExtra("employee_code");
        department = intent.getStringExtra("department");
        level = intent.getStringExtra("level");
        attendanceDate = intent.getStringExtra("attendance_date");
        checkIn = intent.getStringExtra("attendance_check_in");
        checkOut = intent.getStringExtra("attendance_check_out");
        attendanceDescription = intent.getStringExtra("attendance_desc");
        employeeNameView.setText(employeeName);
        employeeCodeView.setText(employeeCode);
        // String concatenation renders a missing department or level as the text "null", e.g.
        // "Finance , null".
        departmentView.setText(department + " , " + level);
        attendanceDateView.setText(attendanceDate);
        checkInView.setText(checkIn);
        checkOutView.setText(checkOut);
        descriptionView.setText(attendanceDescription);
        // Opens the approval history screen with the same list received from the caller, using
        // request code 1.
        mainItemIcon.setOnClickListener(view -> {
            Intent historyIntent = new Intent(this, ManualAbsenceApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent, 1);
        });
        // Each tap builds a new confirmation dialog from the delete_confirm layout and relabels
        // its buttons for rejecting; both listener objects receive this activity and the dialog.
        rejectButton.setOnClickListener(view -> {
            Dialog rejectAlert = new Dialog(this);
            rejectAlert.setContentView(R.layout.delete_confirm);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            rejectAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView confirmationText = rejectAlert.findViewById(R.id.text_action);
            Button cancelButton = (Button) rejectAlert.findViewById(R.id.btn_cancle_alert);
            Button rejectConfirmButton = (Button) rejectAlert.findViewById(R.id.btn_delete_alert);
            // A stored confirm message gets " ?" appended; the default text already ends with a
            // question mark.
            confirmationText.setText(labels.getConfirmMessage() == null ? "Are you sure ?" : labels.getConfirmMessage() + " ?");
            rejectConfirmButton.setText(labels.getRejectLabel() == null ? "REJECT" : labels.getRejectLabel());
            cancelButton.setText(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel());
            cancelButton.setOnClickListener(new CancelClickListener(this, rejectAlert));
            rejectConfirmButton.setOnClickListener(new ConfirmClickListener(this, rejectAlert));
            rejectAlert.show();
        });
        // Builds the same dialog as reject, but wires it with a different pair of listener classes
        // and the approve label.
        approveButton.setOnClickListener(view -> {
            Dialog approveAlert = new Dialog(this);
            approveAlert.setContentView(R.layout.delete_confirm);
            approveAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView confirmationText = approveAlert.findViewById(R.id.text_action);
            Button cancelButton = (Button) approveAlert.findViewById(R.id.btn_cancle_alert);
            Button approveConfirmButton = (Button) approveAlert.findViewById(R.id.btn_delete_alert);
            confirmationText.setText(labels.getConfirmMessage() == null ? "Are you sure ?" : labels.getConfirmMessage() + " ?");
            approveConfirmButton.setText(labels.getApproveLabel() == null ? "APPROVE" : labels.getApproveLabel());
            cancelButton.setText(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel());
            cancelButton.setOnClickListener(new CloseClickListener(this, approveAlert));
            approveConfirmButton.setOnClickListener(new ActionClickListener(this, approveAlert));
            approveAlert.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance opened in onCreate; labels may be read from it, so labels
        // must not be used after this point.
        realm.close();
    }

    /**
     * Walks the top-level fields of a JSON object and appends readable text to messageBuilder,
     * returning the builder's whole content rather than only this call's part. A "message" field
     * adds its JSON text, quotes included. An "errors" field is parsed by a recursive call whose
     * output lands in the same builder, so its return value is not needed. Any field whose JSON
     * text starts with "[" adds a line break and the array text without brackets. Example:
     * {"message":"Invalid","errors":{"remarks":["Required"]}} gives "Invalid" in quotes, a line
     * break, then "Required" in quotes.
     */
    public String extractMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Each key and value is written to the error log.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // If "errors" is an array, the recursive call finds no fields and adds nothing;
                // the array is then added by the "[" check below in this same loop.
                extractMessages(field.getValue().toString());
            }
            // The first character of the value's JSON text marks arrays; object, string and number
            // values are skipped by this check.
            String firstChar = field.getValue().toString().substring(0, 1);
            if (firstChar.equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"));
                messageBuilder.append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }

}
