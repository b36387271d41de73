/*
 * Shows one business trip request to an approver and sends an approval or a rejection together
 * with the typed comment. onCreate reads the trip fields from the launching Intent, fills the
 * labels from the CloudRecord with id 1 (English defaults where a label is null) and wires the
 * buttons. The approve and reject buttons each open a confirmation dialog built from the
 * delete_confirm layout, handled by listener objects that receive this activity and that dialog.
 * approve() and reject() show a blocking progress dialog and send the request asynchronously; on
 * success they return RESULT_OK with value_code "approve_success" and finish. Error bodies go
 * through extractErrorMessages, which appends into the shared messages builder, so each error path
 * replaces the builder first.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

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

import app.hr2.DocumentApproval;
import api.HrApiFactory;
import api.HrService;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessTripApprovalDetailActivity extends AppCompatActivity {

    /**
     * Created in onCreate by HrApiFactory and used by approve() and reject() to send the decision.
     */
    private HrService apiService;
    /**
     * apiToken comes from the "HCIPref" preferences and is "" if none is stored; every other
     * string here is an Intent extra read in onCreate, and businessTripId identifies the trip in
     * both requests.
     */
    String apiToken, level, employeeName, employeeCode, department, startDate, endDate, description, businessTripId;
    SharedPreferences preferences;
    /**
     * Not shown on this screen; it is passed unchanged to the history screen when the main icon is
     * tapped.
     */
    ArrayList<DocumentApproval> documentApprovals;
    ImageView backButton, mainIcon;
    Button rejectButton, approveButton;
    TextInputEditText commentInput;
    TextView employeeNameView, departmentView, employeeCodeView, startDateView, endDateView, descriptionView,
            employeeCodeLabel, descriptionLabel, startDateLabel, endDateLabel;
    TextInputLayout commentLayout;

    /**
     * extractErrorMessages appends to this builder and returns its whole content, so it must be
     * replaced before each parse or text from an earlier error would be shown again.
     */
    StringBuilder messages = new StringBuilder();
    /**
     * Realm-managed record of localized labels; it is only readable while realm is open, and
     * onDestroy closes realm.
     */
    CloudRecord langText;
    Realm realm;
    /**
     * Holds the dialog from the latest showProgress call, which is the one both callbacks dismiss.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds a new dialog on each call and makes it non-cancelable, so back and outside touches
     * cannot close it; only a callback's dismiss() unblocks the screen.
     */
    private void showProgress() {
        String showProgress = "\tLoading...";
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(showProgress); // Setting Message
        progressDialog.setCancelable(false);
        progressDialog.show(); // Display Progress Dialog
    }

    /**
     * The comment is read when the request is sent (an empty string if nothing was typed). Unlike
     * reject(), every non-success status goes straight to error-body parsing, with no fixed
     * message per status code.
     */
    void approve() {
        showProgress();
        String comment = commentInput.getText().toString();
        apiService.approveBusinessTrip("PUT", apiToken, businessTripId, comment).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before the status is checked so the screen unblocks on both success
                // and error.
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    Toast.makeText(BusinessTripApprovalDetailActivity.this, "Data has been approved", Toast.LENGTH_SHORT).show();
                    // The launching screen receives RESULT_OK with this value_code, and finish()
                    // then closes this screen.
                    Intent newIntent = new Intent();
                    newIntent.putExtra("value_code", "approve_success");
                    setResult(Activity.RESULT_OK, newIntent);

                    finish();
                } else {
                    try {
                        messages = new StringBuilder();
                        // errorBody().string() consumes the body, so it can only be read once. A
                        // body that is not a JSON object throws JSONException here, and the
                        // failure is logged and a generic failure message is shown.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Example: the body {"message":"Invalid
                        // data","errors":{"comment":["required"]}} yields "Invalid data", a line
                        // separator and "required" (each still quoted). The replace chain then
                        // strips the braces and double quotes, leaving Invalid data and required
                        // on two lines.
                        String error = extractErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        // Html.fromHtml turns any markup or entities in the server text into plain
                        // text before the toast.
                        Toast.makeText(BusinessTripApprovalDetailActivity.this, Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        // JSONException covers a body that is not a JSON object; IOException
                        // covers reading the body or Jackson's re-parse.
                        e.printStackTrace();
                        Toast.makeText(BusinessTripApprovalDetailActivity.this, "Approval failed, Try Again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls this when no HTTP response arrived, and the same message is shown
                // whatever the Throwable is.
                progressDialog.dismiss();
                Toast.makeText(BusinessTripApprovalDetailActivity.this, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same request flow as approve() through rejectBusinessTrip, but splits failures:
     * 404, 500 and 429 get fixed toasts and their body is not read, while any other status has its
     * parsed error text shown in a warning dialog instead of a toast.
     */
    void reject() {
        showProgress();
        String comment = commentInput.getText().toString();
        apiService.rejectBusinessTrip("PUT", apiToken, businessTripId, comment).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(BusinessTripApprovalDetailActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent newIntent = new Intent();
                    // Rejection returns the same value_code as approval, so a caller reading the
                    // result cannot tell the two actions apart.
                    newIntent.putExtra("value_code", "approve_success");
                    setResult(Activity.RESULT_OK, newIntent);

                    finish();
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(BusinessTripApprovalDetailActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(BusinessTripApprovalDetailActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(BusinessTripApprovalDetailActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                messages = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());

                                String error = extractErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(BusinessTripApprovalDetailActivity.this, error);

                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(BusinessTripApprovalDetailActivity.this, "Reject failed, Try Again", Toast.LENGTH_SHORT).show();
                            }

                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BusinessTripApprovalDetailActivity.this, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_trip_approval_detail);

        // Realm.init must run before any Realm use. With deleteRealmIfMigrationNeeded, a schema
        // change deletes the local database instead of migrating it.
        Realm.init(this);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        // The record with id 1 holds the localized labels used in this method and in the dialog
        // listeners below.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        langText = query.findFirst();

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        apiService = HrApiFactory.create(this);

        backButton = (ImageView) findViewById(R.id.back_button_business_trip_history);
        mainIcon = (ImageView) findViewById(R.id.main_item_ic);

        backButton.setOnClickListener(v -> {
            finish();
        });

        Intent intent = getIntent();
        // This is an unchecked cast of the serialized list sent by the launching screen under
        // "documentApprovals".
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");

        businessTripId = intent.getStringExtra("id_business_trip");
        employeeName = intent.getStringExtra("employee_name");
        department = intent.getStringExtra("department");
        level = intent.getStringExtra("level");
        employeeCode = intent.getStringExtra("employee_code");

        startDate = intent.getStringExtra("start_date_business_trip");
        endDate = intent.getStringExtra("end_date_business_trip");
        description = intent.getStringExtra("desc_business_trip");

        employeeNameView = (TextView) findViewById(R.id.tv_employee_name_approver);
        departmentView = (TextView) findViewById(R.id.tv_departement_approver);
        employeeCodeView = (TextView) findViewById(R.id.tv_employee_code);
        startDateView = (TextView) findViewById(R.id.tv_tgl_mulai_approver);
        endDateView = (TextView) findViewById(R.id.tv_tgl_selesai_approver);
        descriptionView = (TextView) findViewById(R.id.tv_deskripsi_approver);

        employeeCodeLabel = (TextView) findViewById(R.id.lang_employee_code);
        descriptionLabel = (TextView) findViewById(R.id.lang_description);
        startDateLabel = (TextView) findViewById(R.id.lang_start_date);
        endDateLabel = (TextView) findViewById(R.id.lang_end_date);
        commentLayout = (TextInputLayout) findViewById(R.id.lang_commentTL);

        rejectButton = (Button) findViewById(R.id.btn_reject);
        approveButton = (Button) findViewById(R.id.btn_approve);

        commentInput = (TextInputEditText) findViewById(R.id.et_comment_approver_dialog);

        // Each label below uses the localized text when the record has one, and otherwise falls
        // back to the English literal.
        String bLabel = langText.getApprovalBusinessTripLabel() == null ? "Approval Business Trip" : langText.getApprovalBusinessTripLabel();
        ((TextView) findViewById(R.id.textView11)).setText(bLabel);

        String codeLabel = langText.getEmployeeCodeLabel() == null ? "Employee Code" : langText.getEmployeeCodeLabel();
        employeeCodeLabel.setText(codeLabel);

        String descriptionLabelText = langText.getDescriptionLabel() == null ? "Description" : langText.getDescriptionLabel();
        descriptionLabel.setText(descriptionLabelText);

        String start = langText.getStartDateLabel() == null ? "Start Date" : langText.getStartDateLabel();
        startDateLabel.setText(start);

        String end = langText.getEndDateLabel() == null ? "End Date" : langText.getEndDateLabel();
        endDateLabel.setText(end);

        String comment = langText.getCommentLabel() == null ? "Comment" : langText.getCommentLabel();
        commentLayout.setHint(comment);

        String approve = langText.getApproveLabel() == null ? "APPROVE" : langText.getApproveLabel();
        approveButton.setText(approve);

        String reject = langText.getRejectLabel() == null ? "REJECT" : langText.getRejectLabel();
        rejectButton.setText(reject);

        employeeNameView.setText(employeeName);
        // Example: department "Finance" and level "Staff" display as "Finance , Staff".
        departmentView.setText(department + " , " + level);
        employeeCodeView.setText(employeeCode);
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        descriptionView.setText(description);

        // Opens the history list with the same approvals, using request code 1.
        mainIcon.setOnClickListener(v -> {
            Intent historyIntent = new Intent(BusinessTripApprovalDetailActivity.this, BusinessTripApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent, 1);
        });

        rejectButton.setOnClickListener(view -> {
            // A localized label gets " ?" appended, e.g. "Are you sure" becomes "Are you sure ?";
            // the default already ends with " ?".
            String actionTitle = langText.getAreYouSureLabel() == null ? "Are you sure ?" : langText.getAreYouSureLabel() + " ?";
            // The confirm button of the reject dialog carries the reject label.
            String message = langText.getRejectLabel() == null ? "REJECT" : langText.getRejectLabel();
            String cancel = langText.getCancelLabel() == null ? "CANCEL" : langText.getCancelLabel();
            // A new dialog is built on each tap. The transparent window background lets only the
            // delete_confirm layout's own background show.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView actionTitleView = (TextView) dialog.findViewById(R.id.text_action);
            Button cancelBtn = (Button) dialog.findViewById(R.id.btn_cancle_alert);
            Button actionBtn = (Button) dialog.findViewById(R.id.btn_delete_alert);
            actionTitleView.setText(actionTitle);
            actionBtn.setText(message);
            cancelBtn.setText(cancel);

            // Both listeners receive this activity and the dialog they belong to.
            cancelBtn.setOnClickListener(new CancelDialogListener(this, dialog));
            actionBtn.setOnClickListener(new ConfirmDialogListener(this, dialog));

            dialog.show();
        });

        approveButton.setOnClickListener(view -> {
            String actionTitle = langText.getAreYouSureLabel() == null ? "Are you sure ?" : langText.getAreYouSureLabel() + " ?";
            String approveLabel = langText.getApproveLabel() == null ? "APPROVE" : langText.getApproveLabel();
            String cancel = langText.getCancelLabel() == null ? "CANCEL" : langText.getCancelLabel();
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView actionTitleView = (TextView) dialog.findViewById(R.id.text_action);
            Button cancelBtn = (Button) dialog.findViewById(R.id.btn_cancle_alert);
            Button actionBtn = (Button) dialog.findViewById(R.id.btn_delete_alert);
            actionTitleView.setText(actionTitle);
            actionBtn.setText(approveLabel);
            cancelBtn.setText(cancel);

            // The approve dialog uses different listener classes from the reject dialog, again
            // given this activity and the dialog.
            cancelBtn.setOnClickListener(new CloseDialogListener(this, dialog));
            actionBtn.setOnClickListener(new ActionDialogListener(this, dialog));

            dialog.show();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this close, langText can no longer be read.
        if (realm != null) {
            realm.close();
        }
    }

    // Collects "message" and array values of the error JSON, recursing into "errors"
    public String extractErrorMessages(String json) throws IOException {
        // Only the object passed in is walked, one level deep. A "message" value is appended as
        // JSON text, quotes included. An "errors" value is parsed again by a recursive call whose
        // return value is ignored, because that call appends into the same messages builder. The
        // result is the builder's entire content, including anything appended before this call.
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every field at error level, including nested ones during recursion.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                extractErrorMessages(field.getValue().toString());
            }
            // The test applies to every field whatever its key, so any array value is added on a
            // new line with its brackets removed. For example, ["a","b"] becomes "a","b", and the
            // caller's quote stripping turns that into a,b.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }

        return messages.toString();

    }

}
