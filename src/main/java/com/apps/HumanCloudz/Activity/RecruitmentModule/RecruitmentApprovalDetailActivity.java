/*
 * Shows one recruitment request to an approver and sends the approver's decision to the server.
 * onCreate reads the request fields and the approval history from the launching Intent and fills
 * the views. It sets screen labels from the CloudRecord with id 1 in Realm, falling back to
 * English text. The approve and reject buttons each open a confirmation dialog. approve() and
 * reject() send the comment with the stored API token and request id; on success they return
 * RESULT_OK to the caller and close, and on an error response extractMessages() gathers the server
 * messages into the shared messageBuilder, which each caller resets first.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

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

import app.recruitment2.RecruitmentApi;
import app.recruitment2.RecruitmentApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.hr.model2.ApprovalRecord;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecruitmentApprovalDetailActivity extends AppCompatActivity {
    ImageView backButton, historyButton;
    String employeeName, employeeCode, department, level, recruitmentCode, recruitmentName, workLocation,
            position, startDate, endDate, description;
    TextInputEditText commentInput;
    TextView approverNameView, approverDepartmentView, employeeCodeApproverView, employeeCodeView,
            eventCodeView, eventNameView, workLocationView, positionView,
            startDateView, endDateView, descriptionView, titleView;
    String apiToken, id_recruitment;
    /**
     * Shared buffer that extractMessages() appends to, including from its recursive calls;
     * approve() and reject() replace it before each parse so text from an earlier error is not
     * shown again.
     */
    StringBuilder messageBuilder = new StringBuilder();
    ArrayList<ApprovalRecord> documentApprovals;
    private RecruitmentApi apiService;
    /**
     * Holds the dialog most recently created by showLoading(); the request callbacks dismiss this
     * one.
     */
    private ProgressDialog loadingDialog;
    Button rejectButton;
    Button approveButton;
    SharedPreferences preferences;
    Realm realm;
    CloudRecord labels;

    /**
     * Builds a new non-cancelable dialog on each call, which blocks the screen until a request
     * callback dismisses it, so each call is paired with one enqueued request.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(RecruitmentApprovalDetailActivity.this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Sends the typed comment, which may be empty, with the literal "PUT", the API token and the
     * request id. Retrofit calls back on the main thread, and every path dismisses the loading
     * dialog first.
     */
    void approve() {
        showLoading();
        String cmnt = commentInput.getText().toString();
        apiService.approve("PUT", apiToken, id_recruitment, cmnt).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(RecruitmentApprovalDetailActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    i.putExtra("value_code", "approve_success");
                    // The "value_code" extra tells the caller the
                    // request was handled.
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    JSONObject jObjError;
                    try {

                        // The error body must parse as a JSON object, or JSONException leads to
                        // the generic toast; the body is read as a string here and can be consumed
                        // only once.
                        messageBuilder = new StringBuilder();
                        jObjError = new JSONObject(response.errorBody().string());
                        // Example: {"message":"Invalid","errors":{"comment":["required"]}} yields
                        // "Invalid" (with quotes), a line break and "required" (with quotes), and
                        // the three replaces then leave Invalid and required on two lines.
                        String parsedMessage = extractMessages(jObjError.toString());
                        parsedMessage = parsedMessage.replace("{", "");
                        parsedMessage = parsedMessage.replace("}", "");
                        parsedMessage = parsedMessage.replace("\"", "");
                        // Html.fromHtml turns any tags or entities in the server text into plain
                        // text for the toast.
                        Toast.makeText(RecruitmentApprovalDetailActivity.this, Html.fromHtml(parsedMessage).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(RecruitmentApprovalDetailActivity.this, "Approval failed, Try Again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP response arrived at all, so the body parsing above is
                // skipped.
                loadingDialog.dismiss();
                Toast.makeText(RecruitmentApprovalDetailActivity.this, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same request shape as approve() but on the reject endpoint; unlike approve(), known status
     * codes get fixed messages and parsed errors go to a warning dialog.
     */
    void reject() {
        showLoading();
        String cmnt = commentInput.getText().toString();
        apiService.reject("PUT", apiToken, id_recruitment, cmnt).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(RecruitmentApprovalDetailActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent();
                    // Returns the same "approve_success" value as approve(), so the caller handles
                    // both outcomes alike.
                    i.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    JSONObject jObjError;
                    // Codes 404, 500 and 429 get fixed text without reading the body; any other
                    // failing status, for example 422, is parsed as in approve().
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(RecruitmentApprovalDetailActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(RecruitmentApprovalDetailActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(RecruitmentApprovalDetailActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {

                                messageBuilder = new StringBuilder();
                                jObjError = new JSONObject(response.errorBody().string());
                                String parsedMessage = extractMessages(jObjError.toString());
                                parsedMessage = parsedMessage.replace("{", "");
                                parsedMessage = parsedMessage.replace("}", "");
                                parsedMessage = parsedMessage.replace("\"", "");
                                // The stripped message keeps its line breaks here because it goes
                                // to a warning dialog instead of through Html.fromHtml into a
                                // toast.
                                AlertDialogs.showWarningDialog(RecruitmentApprovalDetailActivity.this, parsedMessage);

                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(RecruitmentApprovalDetailActivity.this, "Rejection failed, Try Again", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(RecruitmentApprovalDetailActivity.this, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_approval_detail);

        // Realm is initialised and its default configuration set again here. With
        // deleteRealmIfMigrationNeeded, a schema change deletes the stored data instead of
        // migrating it.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        // The record with id 1 holds the stored screen texts that are read below.
        io.realm.RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = (CloudRecord) query.findFirst();
        apiService = RecruitmentApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // Gives an empty token when none has been saved.
        apiToken = preferences.getString("api_token", "");
        backButton = (ImageView) findViewById(R.id.back_button_business_trip_history);
        historyButton = (ImageView) findViewById(R.id.main_item_ic);
        backButton.setOnClickListener(view -> finish());
        Intent i = getIntent();
        // This list is not shown on this screen; it is only passed on to the history screen.
        documentApprovals = (ArrayList<ApprovalRecord>) i.getSerializableExtra("documentApprovals");
        id_recruitment = i.getStringExtra("id_recruitment");
        employeeName = i.getStringExtra("employee_name");
        employeeCode = i.getStringExtra("employee_code");
        department = i.getStringExtra("department");
        level = i.getStringExtra("level");
        recruitmentCode = i.getStringExtra("code_recruitment");
        recruitmentName = i.getStringExtra("name_recruitment");
        workLocation = i.getStringExtra("work_location_recruitment");
        position = i.getStringExtra("position_recruitment");
        startDate = i.getStringExtra("start_recruitment");
        endDate = i.getStringExtra("end_recruitment");
        description = i.getStringExtra("desc_recruitment");
        // A null description becomes empty text, since this value is given to Html.fromHtml below.
        String descriptionText = description == null ? "" : description;
        titleView = (TextView) findViewById(R.id.textView11);
        approverNameView = (TextView) findViewById(R.id.tv_employee_name_approver);
        employeeCodeApproverView = (TextView) findViewById(R.id.tv_employee_code_approver);
        approverDepartmentView = (TextView) findViewById(R.id.tv_departement_approver);
        employeeCodeView = (TextView) findViewById(R.id.tv_employee_code);
        commentInput = (TextInputEditText) findViewById(R.id.et_comment_approver_dialog);
        rejectButton = (Button) findViewById(R.id.btn_reject);
        approveButton = (Button) findViewById(R.id.btn_approve);
        eventCodeView = (TextView) findViewById(R.id.tv_event_code);
        eventNameView = (TextView) findViewById(R.id.tv_event_name);
        workLocationView = (TextView) findViewById(R.id.tv_work_location);
        positionView = (TextView) findViewById(R.id.tv_position_name);
        startDateView = (TextView) findViewById(R.id.tv_tgl_mulai_approver);
        endDateView = (TextView) findViewById(R.id.tv_tgl_selesai_approver);
        descriptionView = (TextView) findViewById(R.id.tv_deskripsi_approver);

        TextView lang_employee_code = (TextView) findViewById(R.id.lang_employee_code);
        TextView lang_event_code = (TextView) findViewById(R.id.lang_event_code);
        TextView lang_event_date = (TextView) findViewById(R.id.lang_event_date);
        TextView lang_work_location = (TextView) findViewById(R.id.lang_work_location);
        TextView lang_position = (TextView) findViewById(R.id.lang_position);
        TextView lang_start_date = (TextView) findViewById(R.id.lang_start_date);
        TextView lang_end_date = (TextView) findViewById(R.id.lang_end_date);
        TextView lang_description = (TextView) findViewById(R.id.lang_description);
        TextInputLayout lang_comment = (TextInputLayout) findViewById(R.id.lang_commentTL);

        // Each label uses the stored text when it is non-null, otherwise the English default.
        titleView.setText(labels.getApprovalRecruitmentLabel() == null ? "Approval Recruitment" : labels.getApprovalRecruitmentLabel());
        lang_employee_code.setText(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel());
        lang_event_code.setText(labels.getEventCodeLabel() == null ? "Event Code" : labels.getEventCodeLabel());
        lang_event_date.setText(labels.getEventDateLabel() == null ? "Event Date" : labels.getEventDateLabel());
        lang_work_location.setText(labels.getWorkLocationLabel() == null ? "Work Location" : labels.getWorkLocationLabel());
        lang_position.setText(labels.getPositionLabel() == null ? "Position" : labels.getPositionLabel());
        lang_start_date.setText(labels.getStartDateLabel() == null ? "Start Date" : labels.getStartDateLabel());
        lang_end_date.setText(labels.getEndDateLabel() == null ? "End Date" : labels.getEndDateLabel());
        lang_description.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
        lang_comment.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
        approveButton.setText(labels.getApproveLabel() == null ? "APPROVE" : labels.getApproveLabel());
        rejectButton.setText(labels.getRejectLabel() == null ? "REJECT" : labels.getRejectLabel());

        approverNameView.setText(employeeName);
        employeeCodeApproverView.setText(employeeCode);
        // Joins two values, for example "Finance" and "Staff" give "Finance , Staff".
        approverDepartmentView.setText(department + " , " + level);
        employeeCodeView.setText(employeeCode);
        eventCodeView.setText(recruitmentCode);
        eventNameView.setText(recruitmentName);
        workLocationView.setText(workLocation);
        positionView.setText(position);
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        // fromHtml followed by toString drops tags and styling, so only plain text of an HTML
        // description is shown.
        descriptionView.setText(Html.fromHtml(descriptionText).toString());

        // The reject button only opens a confirmation dialog built from the delete_confirm layout,
        // whose confirm button is relabelled with the reject text.
        rejectButton.setOnClickListener(view -> {
            Dialog myDialog = new Dialog(RecruitmentApprovalDetailActivity.this);
            myDialog.setContentView(R.layout.delete_confirm);
            // A transparent window background leaves only the layout's own drawn shape visible.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView actionTv = (TextView) myDialog.findViewById(R.id.text_action);
            Button cancelButton = (Button) myDialog.findViewById(R.id.btn_cancle_alert);
            Button deleteButton = (Button) myDialog.findViewById(R.id.btn_delete_alert);

            // " ?" is appended only to a stored label; the English default already ends in "?".
            actionTv.setText(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel() + " ?");
            deleteButton.setText(labels.getRejectLabel() == null ? "REJECT" : labels.getRejectLabel());
            cancelButton.setText(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel());

            // Both dialog listeners receive this activity and the dialog they belong to.
            cancelButton.setOnClickListener(new CancelClickListener(this, myDialog));
            deleteButton.setOnClickListener(new ConfirmClickListener(this, myDialog));
            myDialog.show();
        });

        approveButton.setOnClickListener(view -> {
            Dialog myDialog = new Dialog(RecruitmentApprovalDetailActivity.this);
            myDialog.setContentView(R.layout.delete_confirm);
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView actionTv = (TextView) myDialog.findViewById(R.id.text_action);
            Button cancelButton = (Button) myDialog.findViewById(R.id.btn_cancle_alert);
            // This local approveButton hides the field inside the lambda; it is the dialog's
            // confirm button, not the button on the screen.
            Button approveButton = (Button) myDialog.findViewById(R.id.btn_delete_alert);

            actionTv.setText(labels.getAreYouSureLabel() == null ? "Are you sure ?" : labels.getAreYouSureLabel() + " ?");
            approveButton.setText(labels.getApproveLabel() == null ? "APPROVE" : labels.getApproveLabel());
            cancelButton.setText(labels.getCancelLabel() == null ? "CANCEL" : labels.getCancelLabel());

            cancelButton.setOnClickListener(new CloseClickListener(this, myDialog));
            approveButton.setOnClickListener(new ApprovalDetailClickListener(this, myDialog));
            myDialog.show();
        });

        historyButton.setOnClickListener(view -> {
            Intent historyIntent = new Intent(RecruitmentApprovalDetailActivity.this, RecruitmentApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            // Passes on the same approvals list received from the Intent, with request code 1.
            startActivityForResult(historyIntent, 1);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; labels is read from that instance, so it
        // is not used after this point.
        realm.close();
    }

    // Collects "message" values and array entries of a JSON error body, descending into "errors".
    public String extractMessages(String json) throws IOException {
        // Returns the whole buffer, including anything appended before this call, which is why
        // callers reset messageBuilder first.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        // Walks only the top-level fields of this object; of the nested objects, only the one
        // under "errors" is descended into.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every key and value at error level.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString serialises the node as JSON, so a text value keeps its quotes, which
                // the callers strip.
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call's return value is ignored because it appends to the same
                // shared buffer.
                extractMessages(field.getValue().toString());
            }
            // Any array value, under any key, is added on a new line with its brackets removed but
            // element quotes and commas kept, for example ["a","b"] becomes "a","b".
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }
}
