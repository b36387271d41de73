/*
 * Shows one overtime request received through intent extras, lets the approver add a comment, and
 * approves or rejects it through the HR API, returning RESULT_OK to the caller on success.
 * onCreate opens Realm and reads the CloudRecord with id 1 for screen labels, using English
 * fallbacks where a label is null. It then reads the API token from shared preferences, fills the
 * views from the extras and wires confirmation dialogs that call approve() or reject(). Both calls
 * show a blocking progress dialog that each callback dismisses. Error bodies are flattened to text
 * by parseMessages, which appends into the shared messageBuilder field, so each caller resets that
 * field before parsing.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.Activity;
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

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.hr.model.DocumentApproval;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.HrApiFactory;
import api.HrService;

public class OvertimeApprovalDetailsActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;
    /*VARIABLE*/
    ArrayList<DocumentApproval> documentApprovals;
    String apiToken;
    /**
     * Accumulator shared by the recursive parseMessages calls; it is replaced before every parse
     * so text from an earlier error does not carry over into the next message.
     */
    StringBuilder messageBuilder = new StringBuilder();
    /**
     * Id of the overtime request, sent as the record id in both the approve and reject calls.
     */
    String overtimeId;
    String employeeCode;
    String employeeName;
    String departmentName;
    String levelName;
    String overtimeType;
    String overtimeDate;
    String isHoliday;
    String calcType;
    String hours;
    String minute;
    String isExtraMeal;
    String description;
    String employeeBackupName;
    /*VIEW COMPONENT*/
    ImageView backButton;
    ImageView moduleIcon;
    TextView moduleNameView;
    TextView employeeNameView;
    TextView departmentView;
    TextView employeeCodeView;
    TextView overtimeTypeView;
    TextView dateView;
    TextView holidayView;
    TextView calcTypeView;
    TextView hoursView;
    TextView minuteView;
    TextView extraMealView;
    TextView descriptionView;
    TextView employeeBackupView;
    TextInputLayout commentLayout;
    TextInputEditText commentInput;
    Button approveButton;
    Button rejectButton;
    /*LABEL*/
    TextView overtimeTypeLabel;
    TextView dateLabel;
    TextView holidayLabel;
    TextView calcTypeLabel;
    TextView hoursLabel;
    TextView minuteLabel;
    TextView extraMealLabel;
    TextView descriptionLabel;
    TextView employeeCodeLabel;
    TextView employeeBackupLabel;

    /*API*/

    private HrService apiService;
    SharedPreferences preferences;
    Realm realm;
    /**
     * CloudRecord with id 1, loaded in onCreate; each getter returning null makes the screen use
     * its built-in English text instead.
     */
    CloudRecord labels;

    /*FUCTION HADLING*/
    void approve() {
        // The progress dialog is not cancelable, so the screen stays blocked until a callback
        // dismisses it; every branch of both callbacks dismisses it first.
        showLoading();
        // The comment is sent as typed and may be an empty string.
        String comment = commentInput.getText().toString();
        // enqueue runs the request in the background, and Retrofit delivers the callbacks on the
        // main thread, so they can touch views and finish the activity directly.
        Call<ResponseBody> call = apiService.approveOvertimeLetter("PUT", apiToken, overtimeId, comment);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // isSuccessful is true only for HTTP status codes 200 to 299.
                if (response.isSuccessful()) {
                    Toast.makeText(OvertimeApprovalDetailsActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The caller receives the same "approve_success" value for both approve and
                    // reject, so it handles both results the same way.
                    intent.putExtra("value_code", "approve_success");
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else {
                    try {
                        // Fresh builder so parseMessages starts from empty text.
                        messageBuilder = new StringBuilder();
                        // The error body can be read only once. A body that is not JSON throws
                        // here, and the catch below shows a generic error message.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Example: body {"message":"Invalid","errors":{"comment":["Required"]}}
                        // makes parseMessages return "Invalid" and "Required" on two lines, each
                        // still wrapped in JSON quotes; the replace calls strip the quotes and any
                        // leftover braces.
                        String messageRes = parseMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        // Html.fromHtml decodes HTML entities in the server text; it also
                        // collapses whitespace, so the line breaks from parseMessages show as
                        // spaces in the toast.
                        Toast.makeText(OvertimeApprovalDetailsActivity.this, Html.fromHtml(messageRes).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(OvertimeApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Retrofit calls onFailure only when no HTTP response arrives, such as a network error
            // or timeout, so the message assumes a connectivity problem.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(OvertimeApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Each call creates a new dialog and stores it in the field; the callbacks dismiss whichever
     * dialog the field holds at that moment.
     */
    private void showLoading() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Same request flow as approve, but failed responses are handled differently: 404, 500 and 429
     * get fixed toasts, and any other status parses the error body and shows it in a warning
     * dialog.
     */
    void reject() {
        showLoading();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = apiService.rejectOvertimeLetter("PUT", apiToken, overtimeId, comment);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(OvertimeApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("value_code", "approve_success");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    int statusCode = response.code();
                    // Only the default branch reads the error body; the three known codes never
                    // parse it.
                    switch (statusCode) {
                        case 404:
                            Toast.makeText(OvertimeApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(OvertimeApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(OvertimeApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        // Covers every other non-2xx code, for example a 422 validation error
                        // whose JSON lists field messages.
                        default:
                            try {
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String messageRes = parseMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                // The message goes to the warning dialog as plain text without
                                // Html.fromHtml, so it keeps the line breaks added by
                                // parseMessages.
                                AlertDialogs.showWarningDialog(OvertimeApprovalDetailsActivity.this, messageRes);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(OvertimeApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(OvertimeApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /*LIFECYCLE*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_approval_details);

        //Realm Configuration
        Realm.init(this);
        // Rebuilds the default Realm configuration each time the screen opens;
        // deleteRealmIfMigrationNeeded wipes the local database, including the label record, when
        // the stored schema no longer matches.
        RealmConfiguration.Builder configuration = new RealmConfiguration.Builder();
        configuration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configuration.build());
        realm = Realm.getDefaultInstance();

        // Labels are stored in one CloudRecord row with id 1; findFirst returns that row or null.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Without a stored token the empty string is sent as the token value.
        apiToken = preferences.getString("api_token", "");

        apiService = HrApiFactory.create(this);

        backButton = findViewById(R.id.back_button);
        moduleIcon = findViewById(R.id.main_item_ic);
        moduleNameView = findViewById(R.id.module_name);
        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);
        backButton.setOnClickListener(view -> {
            finish();
        });

        employeeNameView = findViewById(R.id.tv_employee_name_approver);
        departmentView = findViewById(R.id.tv_departement_approver);
        employeeCodeView = findViewById(R.id.tv_employee_code_approver);
        overtimeTypeView = findViewById(R.id.tv_type_overtime_letter_approver);
        dateView = findViewById(R.id.tv_date_overtime_letter_approver);
        holidayView = findViewById(R.id.tv_is_holiday_overtime_letter_approver);
        calcTypeView = findViewById(R.id.tv_calc_type_overtime_letter_approver);
        hoursView = findViewById(R.id.tv_hours_overtime_letter_approver);
        extraMealView = findViewById(R.id.tv_is_extra_meal_overtime_letter_approver);
        TextView otNameView = findViewById(R.id.tv_name_overtime_letter_approver);
        descriptionView = findViewById(R.id.tv_description_overtime_letter_approver);
        minuteView = findViewById(R.id.tv_minute_overtime_letter_approver);
        employeeBackupView = findViewById(R.id.tv_employee_backup);

        commentInput = findViewById(R.id.et_comment_approver_dialog);
        commentLayout = findViewById(R.id.lang_commentTL);

        /*LABEL*/
        overtimeTypeLabel = findViewById(R.id.lang_over_type);
        dateLabel = findViewById(R.id.lang_over_time_date);
        holidayLabel = findViewById(R.id.lang_is_holiday);
        calcTypeLabel = findViewById(R.id.lang_calc_type);
        hoursLabel = findViewById(R.id.lang_over_time_hour);
        minuteLabel = findViewById(R.id.lang_over_time_minut);
        extraMealLabel = findViewById(R.id.lang_extra_mealtv);
        descriptionLabel = findViewById(R.id.lang_description);
        employeeCodeLabel = findViewById(R.id.lang_employee_code);
        employeeBackupLabel = findViewById(R.id.lang_employee_backup);

        // Every label below follows the same rule: the localized text from the record when it is
        // non-null, otherwise the fixed English default.
        moduleNameView.setText(labels.getApprovalOvertimeLetter() == null ? "Approval Overtime Letter" : labels.getApprovalOvertimeLetter());
        employeeCodeLabel.setText(labels.getEmployeeCode() == null ? "Employee Code" : labels.getEmployeeCode());
        overtimeTypeLabel.setText(labels.getOvertimeType() == null ? "Overtime Type" : labels.getOvertimeType());
        dateLabel.setText(labels.getOvertimeDate() == null ? "Overtime Date" : labels.getOvertimeDate());
        holidayLabel.setText(labels.getIsHoliday() == null ? "Is Holiday" : labels.getIsHoliday());
        calcTypeLabel.setText(labels.getCalcType() == null ? "Calc Type" : labels.getCalcType());
        hoursLabel.setText(labels.getOvertimeHours() == null ? "Overtime Hours" : labels.getOvertimeHours());
        minuteLabel.setText(labels.getOvertimeMinute() == null ? "Overtime Minute" : labels.getOvertimeMinute());
        extraMealLabel.setText(labels.getIsExtraMeal() == null ? "Is Extra Meal" : labels.getIsExtraMeal());
        descriptionLabel.setText(labels.getDescription() == null ? "Description" : labels.getDescription());
        employeeBackupLabel.setText(labels.getEmployeeBackup() == null ? "Employee Backup" : labels.getEmployeeBackup());
        commentLayout.setHint(labels.getComment() == null ? "Comment" : labels.getComment());
        approveButton.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
        rejectButton.setText(labels.getReject() == null ? "REJECT" : labels.getReject());

        //get intent date from list
        Intent intent = getIntent();
        // The list is kept unchanged so it can be passed to the history screen under the same
        // extra key.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        overtimeId = intent.getStringExtra("id_overtime");
        employeeCode = intent.getStringExtra("employee_code");
        employeeName = intent.getStringExtra("employee_name");
        departmentName = intent.getStringExtra("departement_name");
        levelName = intent.getStringExtra("level_name");
        overtimeType = intent.getStringExtra("overtime_type");
        overtimeDate = intent.getStringExtra("overtime_date");
        isHoliday = intent.getStringExtra("overtime_is_holiday");
        calcType = intent.getStringExtra("overtime_calc_type");
        hours = intent.getStringExtra("overtime_hours");
        minute = intent.getStringExtra("overtime_minute");
        isExtraMeal = intent.getStringExtra("overtime_is_extra_meal");
        description = intent.getStringExtra("overtime_desc");
        employeeBackupName = intent.getStringExtra("overtime_employee_backup_name");


        //set data to the view
        employeeNameView.setText(employeeName);
        // Java string joining turns a missing extra into the text "null", for example "Sales ,
        // null" when no level name is sent.
        departmentView.setText(departmentName + " , " + levelName);
        employeeCodeView.setText(employeeCode);
        overtimeTypeView.setText(overtimeType);
        dateView.setText(overtimeDate);
        // The extra must be a decimal integer string: "1" shows Yes and any other number, such as
        // "0", shows No; text that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        if (Integer.valueOf(isHoliday) == 1) {
            holidayView.setText("Yes");
        } else {
            holidayView.setText("No");
        }

        calcTypeView.setText(calcType);
        hoursView.setText(hours);
        // Same parsing rule as the holiday flag: only "1" shows Yes.
        if (Integer.valueOf(isExtraMeal) == 1) {
            extraMealView.setText("Yes");

        } else {
            extraMealView.setText("No");
        }
        descriptionView.setText(description);
        try {
            minuteView.setText(minute);
        } catch (NullPointerException e) {
            minuteView.setText("");
        }

        try {
            employeeBackupView.setText(employeeBackupName);
        } catch (NullPointerException e) {
            employeeBackupView.setText("");
        }
        // Tapping the module icon opens the approval history with the list that came in with this
        // screen's intent.
        moduleIcon.setOnClickListener(view -> {
            Intent showApprovalHistory = new Intent(OvertimeApprovalDetailsActivity.this, OvertimeApprovalHistoryActivity.class);
            showApprovalHistory.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(showApprovalHistory, 1);
        });

        // The confirmation reuses the delete_confirm layout; its delete button is relabeled as the
        // reject action.
        rejectButton.setOnClickListener(view -> {
            Dialog rejectConfirm = new Dialog(OvertimeApprovalDetailsActivity.this);
            rejectConfirm.setContentView(R.layout.delete_confirm);
            rejectConfirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title = rejectConfirm.findViewById(R.id.text_action);
            Button rejectCancelButton = rejectConfirm.findViewById(R.id.btn_cancle_alert);
            Button rejectYesButton = rejectConfirm.findViewById(R.id.btn_delete_alert);

            // A localized prompt gets " ?" appended, while the English fallback already ends with
            // it.
            title.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            rejectYesButton.setText(labels.getReject() == null ? "REJECT" : labels.getReject());
            rejectCancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            rejectCancelButton.setOnClickListener(v -> {
                rejectConfirm.dismiss();
            });

            // reject() shows its own progress dialog before the confirmation closes, so the screen
            // stays blocked until the request finishes.
            rejectYesButton.setOnClickListener(v -> {
                reject();
                rejectConfirm.dismiss();

            });

            rejectConfirm.show();
        });
        // Same confirmation flow as reject, with the delete button relabeled as approve.
        approveButton.setOnClickListener(view -> {
            Dialog approveConfirm = new Dialog(OvertimeApprovalDetailsActivity.this);
            approveConfirm.setContentView(R.layout.delete_confirm);
            approveConfirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView title = approveConfirm.findViewById(R.id.text_action);
            Button approveCancelButton = approveConfirm.findViewById(R.id.btn_cancle_alert);
            Button approveYesButton = approveConfirm.findViewById(R.id.btn_delete_alert);

            title.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            approveYesButton.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
            approveCancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            approveCancelButton.setOnClickListener(v -> {
                approveConfirm.dismiss();
            });

            approveYesButton.setOnClickListener(v -> {
                approve();
                approveConfirm.dismiss();

            });

            approveConfirm.show();
        });
    }

    /**
     * Walks the top-level fields in order and appends text to messageBuilder in three cases: the
     * value of "message" is appended with its JSON quotes, the object under "errors" is parsed
     * recursively into the same builder, and any field whose JSON value starts with "[" adds a new
     * line plus the array text without brackets. Other objects and scalars are skipped, and the
     * result also holds whatever the builder already contained.
     */
    public String parseMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        // readTree throws IOException on malformed JSON; the callers pass JSONObject.toString(),
        // which is always well-formed JSON.
        rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // The recursive call's return value is ignored because it writes into the same
                // builder this loop appends to.
                parseMessages(field.getValue().toString());
            }

            // Example: a value ["a","b"] is appended as "a","b"; the caller then strips the
            // quotes, leaving a,b. Every JsonNode prints at least one character, so substring(0,
            // 1) always has a character to read.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder
                        .append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Returns the whole builder, so a recursive call's output is already included when the top
        // level returns.
        return messageBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            // Closes the Realm instance opened in onCreate, which also detaches the labels record
            // read from it.
            realm.close();
        }
    }
}
