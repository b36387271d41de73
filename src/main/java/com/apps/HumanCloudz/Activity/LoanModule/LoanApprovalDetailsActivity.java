/*
 * Shows one loan request to an approver and sends the approve or reject decision to the server.
 * onCreate reads screen labels from the Realm record with id 1, the API token from the "HCIPref"
 * preferences and the loan fields from Intent extras, then fills the views and wires the buttons.
 * The approve and reject buttons each open a confirmation dialog. approveLoan and rejectLoan send
 * the typed comment with the loan id and keep a blocking progress dialog up until the callback
 * arrives. On success they return RESULT_OK with "value_code" set to "approve_success" and close;
 * failed responses are turned into text by parseErrors, which shares the messageBuilder field with
 * them.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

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
import android.widget.RelativeLayout;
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

import app.hr3.DocumentApproval;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanApprovalDetailsActivity extends AppCompatActivity {

    String employeeCode, employeeName, department, level, installment, loanId, loanAmount, loanType, loanPeriod, loanTenor, loanDescription;
    TextView employeeNameView, departmentView, loanTypeView, amountView, startPeriodView, tenorView, installmentView, descriptionView, titleView, employeeCodeView;
    TextView loanTypeLabel, amountLabel, startPeriodLabel, tenorLabel, installmentLabel, descriptionLabel;
    TextInputLayout commentLayout;
    TextInputEditText commentInput;
    Button rejectButton, approveButton;
    /**
     * Received from the launching screen and handed unchanged to the history screen; this class
     * never reads its contents.
     */
    ArrayList<DocumentApproval> documentApprovals;
    ImageView backButton, historyButton;
    /**
     * Opened in onCreate and closed in onDestroy; labels is a record read from this instance, so
     * it is usable only between those two calls.
     */
    Realm realm;
    CloudRecord labels;
    SharedPreferences preferences;
    String apiToken;
    /**
     * Accumulator shared by parseErrors and its recursive calls; callers replace it with a fresh
     * builder before each parse, otherwise text from an earlier error would lead the next message.
     */
    StringBuilder messageBuilder = new StringBuilder();
    private ProgressDialog progressDialog;
    private LoanApi apiService;

    private void showLoading() {
        // A new dialog is made on each call and the field keeps only the latest, which the
        // response callbacks dismiss; it is not cancelable, so the user cannot remove it while the
        // request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    // Collects "message" values and array values of an error response, descending into "errors".
    public String parseErrors(String jsonInput) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // readTree throws a JsonProcessingException, an IOException subtype, on malformed JSON;
        // callers catch it and fall back to a generic failure toast.
        JsonNode rootNode = mapper.readTree(jsonInput);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            // toString on a text node gives its JSON form, so the message is appended with its
            // surrounding double quotes, which the callers strip afterwards.
            if (field.getKey().toString().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().toString().equals("errors")) {
                // The nested object is serialized and parsed again; its entries append to the same
                // messageBuilder, which is why the inner call's return value can be ignored.
                parseErrors(field.getValue().toString());
            }
            // Array values go on a new line with their brackets removed, and commas between
            // several items stay. Example:
            // {"message":"Invalid.","errors":{"amount":["Required."]}} appends "Invalid." in
            // quotes, then the recursive call adds a line break and "Required." in quotes; the
            // "errors" value itself starts with "{" and is skipped here. After the caller strips
            // braces and quotes, Invalid. and Required. appear on two lines.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "")
                                .replace("]", ""));
            }

        }
        // Returns the whole builder, so anything left over from an earlier parse is included
        // unless the caller reset it first.
        return messageBuilder.toString();
    }

    void rejectLoan() {
        // Shown before the request is queued; both callback paths dismiss it.
        showLoading();
        String comment = commentInput.getText().toString();
        // The comment is sent as typed, including when it is empty.
        Call<ResponseBody> call = apiService.reject(loanId, comment, apiToken, "PUT");
        // enqueue runs the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so toasts, setResult and finish can be called directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(LoanApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // Rejection returns the same "approve_success" code as approval, so a caller
                    // that checks this value treats both outcomes alike.
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // 404, 500 and 429 get fixed toasts without reading the body; every other
                    // error status is parsed as a JSON error body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(LoanApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(LoanApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(LoanApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Fresh builder so that only this response's messages appear.
                                messageBuilder = new StringBuilder();
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                // Removes the braces and quotes left by JSON serialization in
                                // parseErrors; braces or quotes that are part of the message text
                                // are removed as well.
                                String ErrorMessage = parseErrors(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                // Rejection errors are shown in a warning dialog, while approval
                                // errors use a toast.
                                AlertDialogs.showWarningDialog(LoanApprovalDetailsActivity.this, ErrorMessage);

                            } catch (JSONException | IOException f) {
                                f.printStackTrace();
                                Toast.makeText(LoanApprovalDetailsActivity.this, "Reject failed", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                // onFailure runs when no HTTP response was obtained, for example on a network or
                // conversion error; every such case shows the same text.
                Toast.makeText(LoanApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void approveLoan() {
        showLoading();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = apiService.approve(loanId, comment, apiToken, "PUT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(LoanApprovalDetailsActivity.this, "Data has been Approve", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Unlike rejectLoan, every error status, including 404, 500 and 429, goes
                    // through parseErrors; a body that is not JSON raises JSONException and ends
                    // in the "Approval failed" toast.
                    try {

                        messageBuilder = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String ErrorMessage = parseErrors(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        // Html.fromHtml turns any HTML tags or entities in the server text into
                        // plain text before it is shown.
                        Toast.makeText(LoanApprovalDetailsActivity.this, Html.fromHtml(ErrorMessage).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException f) {
                        f.printStackTrace();
                        Toast.makeText(LoanApprovalDetailsActivity.this, "Approval failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LoanApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_approval_details);

        // Realm is initialised and its default configuration replaced on each onCreate;
        // deleteRealmIfMigrationNeeded deletes the local database instead of migrating it when the
        // schema changes.
        Realm.init(this);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();

        // Record id 1 holds the display strings used for titles, labels and buttons below.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Falls back to an empty string when no token is stored, and is sent as is.
        apiToken = preferences.getString("api_token", "");
        apiService = LoanApiFactory.create(this);

        RelativeLayout root_layout_news = findViewById(R.id.root_layout_news);
        backButton = findViewById(R.id.back_button);
        historyButton = findViewById(R.id.main_item_ic);
        titleView = findViewById(R.id.textView11);
        backButton.setOnClickListener(v -> finish());

        employeeNameView = findViewById(R.id.tv_employee_name_approver);
        employeeCodeView = findViewById(R.id.tv_employee_code_approver);
        departmentView = findViewById(R.id.tv_departement_approver);
        loanTypeView = findViewById(R.id.tv_loan_type_employee_loan_approver);
        amountView = findViewById(R.id.tv_amount_employee_loan_approver);
        startPeriodView = findViewById(R.id.tv_start_periode_loan_approver);
        tenorView = findViewById(R.id.tv_tenor_loan_approver);
        installmentView = findViewById(R.id.tv_installment_loan_approver);
        loanTypeLabel = findViewById(R.id.lang_loan_type);
        amountLabel = findViewById(R.id.lang_amount);
        startPeriodLabel = findViewById(R.id.lang_start_period);
        tenorLabel = findViewById(R.id.lang_tenor);
        installmentLabel = findViewById(R.id.lang_installment);
        descriptionLabel = findViewById(R.id.lang_description);
        descriptionView = findViewById(R.id.tv_desc_employee_claim_approver);
        commentLayout = findViewById(R.id.lang_commentTL);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);

        // Each text uses the stored label when it is non-null and the built-in English text
        // otherwise.
        titleView.setText(labels.getApprovalLoan() == null ? "Approval Loan" : labels.getApprovalLoan());
        loanTypeLabel.setText(labels.getLoanType() == null ? "Loan Type" : labels.getLoanType());
        amountLabel.setText(labels.getAmount() == null ? "Amount" : labels.getAmount());
        startPeriodLabel.setText(labels.getStartPeriod() == null ? "Start Period" : labels.getStartPeriod());
        tenorLabel.setText(labels.getTenor() == null ? "Tenor" : labels.getTenor());
        installmentLabel.setText(labels.getInstallment() == null ? "Installment" : labels.getInstallment());
        descriptionLabel.setText(labels.getDescription() == null ? "Description" : labels.getDescription());
        commentLayout.setHint(labels.getComment() == null ? "Comment" : labels.getComment());
        approveButton.setText(labels.getApprove() == null ? "Approve" : labels.getApprove());
        rejectButton.setText(labels.getReject() == null ? "Reject" : labels.getReject());

        Intent intent = getIntent();
        // Unchecked cast of the serialized list; id_loan is the value that approveLoan and
        // rejectLoan send to the server.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        employeeName = intent.getStringExtra("employee_name");
        employeeCode = intent.getStringExtra("employee_code");
        department = intent.getStringExtra("department");
        level = intent.getStringExtra("level");
        loanId = intent.getStringExtra("id_loan");
        loanType = intent.getStringExtra("type_loan");
        loanAmount = intent.getStringExtra("amount_loan");
        loanPeriod = intent.getStringExtra("period_loan");
        loanTenor = intent.getStringExtra("tenor_loan");
        installment = intent.getStringExtra("installment_loan");
        loanDescription = intent.getStringExtra("desc_loan");

        // Formats with the default locale's grouping separator, e.g. "1500000" becomes
        // "1,500,000". Integer.valueOf requires a whole number in int range; a value such as
        // "1500000.00" throws NumberFormatException and stops onCreate.
        DecimalFormat decim = new DecimalFormat("#,###,###");
        String finalLoan = decim.format(Integer.valueOf(loanAmount));
        String finalInstallment = decim.format(Integer.valueOf(installment));

        employeeNameView.setText(employeeName);
        employeeCodeView.setText(employeeCode);
        // Joined as "department , level"; a missing extra appears as the text "null".
        departmentView.setText(department + " , " + level);
        loanTypeView.setText(loanType);
        amountView.setText(finalLoan);
        startPeriodView.setText(loanPeriod);
        tenorView.setText(loanTenor);
        installmentView.setText(finalInstallment);
        descriptionView.setText(loanDescription);

        // Opens the history screen with the same approval list under request code 1.
        historyButton.setOnClickListener(view -> {
            Intent historyIntent = new Intent(this, LoanApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent, 1);

        });


        rejectButton.setOnClickListener(view -> {
            // Built fresh on each tap from the delete_confirm layout; the transparent window
            // background lets the layout's own shape show.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            TextView action = dialog.findViewById(R.id.text_action);
            Button cancelButton = dialog.findViewById(R.id.btn_cancle_alert);
            Button confirmButton = dialog.findViewById(R.id.btn_delete_alert);

            // A stored label gets " ?" appended, while the default text already ends with it.
            action.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            confirmButton.setText(labels.getReject() == null ? "REJECT" : labels.getReject());
            cancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());


            cancelButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
            confirmButton.setOnClickListener(new ApproveConfirmClickListener(this, dialog));
            dialog.show();

        });

        // Same dialog as for rejection but with the approve label and different click listeners.
        approveButton.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView action = dialog.findViewById(R.id.text_action);
            Button cancelButton = dialog.findViewById(R.id.btn_cancle_alert);
            Button confirmButton = dialog.findViewById(R.id.btn_delete_alert);
            action.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure() + " ?");
            confirmButton.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
            cancelButton.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());
            cancelButton.setOnClickListener(new CloseDialogClickListener(this, dialog));
            confirmButton.setOnClickListener(new ActionConfirmClickListener(this, dialog));
            dialog.show();

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; labels must not be used after this.
        realm.close();
    }
}
