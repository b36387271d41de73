/*
 * Shows one payroll adjustment taken from the launching Intent's extras and lets the approver
 * approve or reject it with a comment. onCreate loads localized labels from Realm, fills the
 * views, and wires the approve and reject buttons to confirmation dialogs whose confirm listeners
 * call approve() or reject(). Each sends a request through PayrollApi, keeps a blocking progress
 * dialog up until the callback, and on success returns RESULT_OK and finishes. Failed responses
 * become toasts for three status codes; otherwise collectErrorMessages flattens the JSON error
 * body into the shared errorMessages builder for a warning dialog.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.approval2.RequestDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.hr4.DocumentApproval;
import app.hr4.PayrollAdjustment2;

import com.apps.HumanCloudz.api.PayrollApi;
import com.apps.HumanCloudz.api.PayrollApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayrollApprovalDetailsActivity extends AppCompatActivity {

    /**
     * Approval history received from the caller; here it is only forwarded to the history screen.
     */
    ArrayList<DocumentApproval> documentApprovals;
    /**
     * Rows for the RecyclerView; must be non-null because onCreate calls isEmpty on it.
     */
    ArrayList<PayrollAdjustment2> parameterDetails;

    /**
     * Filled from the Intent extras in onCreate, except apiToken, which comes from shared
     * preferences; payrollId identifies the record for both approve and reject.
     */
    String payrollId, adjustmentParameterCode, employeeName, employeeCode,
            effectiveDate, period, workLocation, parameter,
            adjustmentType, amount, description, apiToken;

    TextView titleView,employeeNameView, employeeCodeView, adjustmentCodeView, periodView, effectiveDateView,
            workLocationView, parameterView, adjustmentView, amountView, descriptionView;

    ImageView backButton, historyButton;

    RecyclerView parameterRecycler;

    TextInputEditText commentInput;

    Button rejectButton, approveButton;

    LinearLayoutManager layoutManager;

    /**
     * Built once in onCreate; approve and reject both send their requests through it.
     */
    PayrollApi apiService;

    SharedPreferences preferences;

    /**
     * Replaced by each showLoading call; the request callbacks dismiss whichever instance is
     * current.
     */
    private ProgressDialog loadingDialog;

    /**
     * Shared accumulator for collectErrorMessages; the recursive call for a nested errors object
     * appends to this same builder, and the error handlers replace it before each parse.
     */
    StringBuilder errorMessages = new StringBuilder();

    /**
     * Opened in onCreate and closed in onDestroy; a labels record found through it is a managed
     * object and is only readable while this Realm is open.
     */
    Realm realm;

    /**
     * Localized UI strings; a null getter means no translation, and each use falls back to an
     * English literal.
     */
    CloudRecord labels;

    /**
     * Builds a new non-cancelable dialog each time, so the back button cannot close it; every
     * callback path therefore has to dismiss it.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Sends the approval with the current comment text and stored token; Retrofit runs the call in
     * the background and on Android delivers the callback on the main thread, which the Toast,
     * dialog and finish calls rely on.
     */
    void approve() {
        showLoading();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = apiService.approvePayrollAdjustment(payrollId, apiToken,comment,"PUT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so the spinner goes away on every response, successful or not.
                loadingDialog.dismiss();
                // isSuccessful is true for any 2xx status.
                if (response.isSuccessful()) {
                    Toast.makeText(PayrollApprovalDetailsActivity.this, "Data has been Approve", Toast.LENGTH_SHORT).show();
                    // The result Intent carries value_code back to the screen that started this
                    // one for a result; setResult comes before finish so the result is delivered.
                    Intent intent = new Intent();
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // 404, 500 and 429 get fixed toasts; any other non-2xx status, such as 400 or
                    // 422, falls to the default branch that parses the error body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(PayrollApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PayrollApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(PayrollApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // A fresh builder makes collectErrorMessages start empty, so
                                // messages from an earlier failed attempt are not shown again.
                                errorMessages = new StringBuilder();
                                // The error body can be read only once. A body that is not a JSON
                                // object throws JSONException, which is caught and shown as a
                                // generic warning.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                // This local String shadows the field; stripping removes braces
                                // left by object values and the quotes that JsonNode.toString puts
                                // around strings, leaving plain text lines.
                                String errorMessages = collectErrorMessages(jsonObject.toString())
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(PayrollApprovalDetailsActivity.this, errorMessages);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(PayrollApprovalDetailsActivity.this, "Something went wrong");
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(PayrollApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as approve but against rejectPayrollAdjustment: same loading dialog, same
     * status-code handling and error parsing, and on success the same RESULT_OK result Intent
     * before finishing.
     */
    void reject() {
        showLoading();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = apiService.rejectPayrollAdjustment(payrollId, apiToken,comment,"PUT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(PayrollApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(PayrollApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PayrollApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(PayrollApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // As in approve, the shared builder is replaced before parsing so
                                // each failure shows only its own messages.
                                errorMessages = new StringBuilder();
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                String errorMessages = collectErrorMessages(jsonObject.toString())
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(PayrollApprovalDetailsActivity.this, errorMessages);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(PayrollApprovalDetailsActivity.this, "Something went wrong");
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(PayrollApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Order matters: Realm is configured before the label lookup, labels must exist before any
     * label text is applied, and the views are found before the extras are written into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll_approval_details);

        // Realm.init must run before a configuration is built; the default configuration is
        // process-wide, and the history screen sets it the same way again.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // On a schema change the local database is deleted instead of migrated, so stored labels
        // can vanish and the null fallback below takes over.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelsQuery = realm.where(CloudRecord.class);
        labelsQuery.equalTo("id", 1);
        // Without a CloudRecord with id 1 an empty record stands in, so every label takes its
        // English default.
        labels = labelsQuery.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // A missing api_token yields an empty string rather than null, and that value is still
        // sent with the requests.
        apiToken = preferences.getString("api_token", "");
        apiService = PayrollApiFactory.createPayrollApi(this);

        RelativeLayout rootLayout = findViewById(R.id.root_layout_news);

        backButton = findViewById(R.id.back_button);
        // main_item_ic is the icon that opens the approval history screen, wired at the end of
        // onCreate.
        historyButton = findViewById(R.id.main_item_ic);
        titleView = findViewById(R.id.textView11);
        backButton.setOnClickListener(
                view -> finish()
        );

        employeeNameView = findViewById(R.id.tv_employee_name_approver);
        employeeCodeView = findViewById(R.id.tv_employee_code_approver);
        adjustmentCodeView = findViewById(R.id.tv_payroll_adjustment_code);
        periodView = findViewById(R.id.tv_payroll_period);
        effectiveDateView = findViewById(R.id.tv_payroll_effective_date);
        workLocationView = findViewById(R.id.tv_payroll_work_location);
        parameterView = findViewById(R.id.tv_payroll_parameter);
        adjustmentView = findViewById(R.id.tv_payroll_adjustment);
        amountView = findViewById(R.id.tv_payroll_amount);
        descriptionView = findViewById(R.id.tv_payroll_desc);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);
        layoutManager = new LinearLayoutManager(this);
        parameterRecycler = findViewById(R.id.rl_payroll_adjustment_parameter_details);

        TextView langAdjCode = findViewById(R.id.lang_adjustment_code);
        TextView langPeriod = findViewById(R.id.lang_period);
        TextView langEffectiveDate = findViewById(R.id.lang_effective_date);
        TextView langLocation = findViewById(R.id.lang_work_location);
        TextView langPayrollParameter = findViewById(R.id.lang_payroll_parameter);
        TextView langAdjustmentType = findViewById(R.id.lang_adjustment_type);
        TextView langAmount = findViewById(R.id.lang_amount);
        TextView langDescription = findViewById(R.id.lang_description);
        TextInputLayout tiCommentDialog = findViewById(R.id.lang_commentTL);

        // Each label uses its English text only when the stored translation is null; an empty
        // stored string is not null and is shown as is.
        String apprAdjParam = labels.getApprovalAdjustmentParameter() == null ? "Approval Adjustment Parameter" : labels.getApprovalAdjustmentParameter();
        titleView.setText(apprAdjParam);
        String adjCd = labels.getAdjustmentCode() == null ? "Adjustment Code" : labels.getAdjustmentCode();
        langAdjCode.setText(adjCd);
        String perd = labels.getPeriod() == null ? "Period" : labels.getPeriod();
        langPeriod.setText(perd);
        String effectiveDateLabel = labels.getEffectiveDate() == null ? "Effective Date" : labels.getEffectiveDate();
        langEffectiveDate.setText(effectiveDateLabel);
        String workLocationLabel = labels.getWorkLocation() == null ? "Work Location" : labels.getWorkLocation();
        langLocation.setText(workLocationLabel);
        String payrollParameterLabel = labels.getPayrollParameter() == null ? "Payroll Parameter" : labels.getPayrollParameter();
        langPayrollParameter.setText(payrollParameterLabel);
        String adjustmentTypeLabel = labels.getAdjustmentType() == null ? "Adjustment Type" : labels.getAdjustmentType();
        langAdjustmentType.setText(adjustmentTypeLabel);
        String amnt = labels.getAmount() == null ? "Amount" : labels.getAmount();
        langAmount.setText(amnt);
        String desc = labels.getDescription() == null ? "Description" : labels.getDescription();
        langDescription.setText(desc);
        String cmnt = labels.getComment() == null ? "Comment" : labels.getComment();
        tiCommentDialog.setHint(cmnt);
        String aprv = labels.getApprove() == null ? "Approve" : labels.getApprove();
        approveButton.setText(aprv);
        String rjct = labels.getReject() == null ? "Reject" : labels.getReject();
        rejectButton.setText(rjct);

        Intent intent = getIntent();

        // Unchecked casts of Serializable extras; the caller must put ArrayLists of these element
        // types under these keys, and a missing extra leaves the field null.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("payroll_documentApprovals");
        parameterDetails = (ArrayList<PayrollAdjustment2>) intent.getSerializableExtra("payroll_payrollAdjustmentParameterDetails");

        payrollId = intent.getStringExtra("payroll_id");
        adjustmentParameterCode = intent.getStringExtra("payroll_adjustment_parameter_code");
        employeeName = intent.getStringExtra("payroll_employee_name");
        employeeCode = intent.getStringExtra("payroll_employee_code");
        effectiveDate = intent.getStringExtra("payroll_effective_date");
        period = intent.getStringExtra("payroll_period");
        workLocation = intent.getStringExtra("payroll_work_location");
        parameter = intent.getStringExtra("payroll_parameter");
        // The key is spelled payroll_adjusment_type and must match the sender's key exactly.
        adjustmentType = intent.getStringExtra("payroll_adjusment_type");

        amount = intent.getStringExtra("payroll_amount");
        description = intent.getStringExtra("payroll_desc");

        employeeNameView.setText(employeeName);
        employeeCodeView.setText(employeeCode);
        adjustmentCodeView.setText(adjustmentParameterCode);
        periodView.setText(period);
        effectiveDateView.setText(effectiveDate);
        workLocationView.setText(workLocation);
        parameterView.setText(parameter);
        adjustmentView.setText(adjustmentType);

        // The pattern groups digits in threes and drops decimals, so 1500000 becomes 1,500,000
        // with English symbols; the grouping character follows the device locale, giving 1.500.000
        // in Indonesian. The extra must be a whole-number string, as Long.parseLong throws
        // NumberFormatException on null, empty or decimal text.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String formattedNumber = formatter.format(Long.parseLong(amount));

        // The currency prefix is fixed text and is not taken from labels.
        amountView.setText("RP. "+formattedNumber);
        descriptionView.setText(description);

        // With no parameter rows the RecyclerView gets no layout manager or adapter and stays
        // empty.
        if (!parameterDetails.isEmpty()) {
            RequestDetailAdapter adapter = new RequestDetailAdapter(parameterDetails,PayrollApprovalDetailsActivity.this);
            parameterRecycler.setLayoutManager(layoutManager);
            parameterRecycler.setAdapter(adapter);
        }

        // Each tap builds a fresh dialog from the shared delete_confirm layout; btn_delete_alert
        // serves as the confirm button and is relabelled for rejecting.
        rejectButton.setOnClickListener(
                view -> {
                    final Dialog dialog = new Dialog(PayrollApprovalDetailsActivity.this);
                    dialog.setContentView(R.layout.delete_confirm);
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView txtHead = dialog.findViewById(R.id.text_action);
                    Button btnCancel = dialog.findViewById(R.id.btn_cancle_alert);
                    Button btnDelete = dialog.findViewById(R.id.btn_delete_alert);
                    // The question mark is appended only to a stored translation, since the
                    // English fallback already contains it.
                    String areYouSure = labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure()+" ?";
                    txtHead.setText(areYouSure);
                    String reject = labels.getReject() == null ? "REJECT" : labels.getReject();
                    btnDelete.setText(reject);
                    String cancel = labels.getCancel() == null ? "CANCEL" : labels.getCancel();
                    btnCancel.setText(cancel);
                    // The cancel listener only closes the dialog; RejectConfirmListener calls
                    // reject() and then closes it.
                    btnCancel.setOnClickListener(new RejectCancelListener(PayrollApprovalDetailsActivity.this, dialog));
                    btnDelete.setOnClickListener(new RejectConfirmListener(PayrollApprovalDetailsActivity.this, dialog));
                    dialog.show();
                }
        );

        // Same confirmation dialog as for reject, relabelled and wired to the approve listeners.
        approveButton.setOnClickListener(
                view -> {
                    final Dialog dialog = new Dialog(PayrollApprovalDetailsActivity.this);
                    dialog.setContentView(R.layout.delete_confirm);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView txtHead = dialog.findViewById(R.id.text_action);
                    Button btnCancel = dialog.findViewById(R.id.btn_cancle_alert);
                    Button btnDelete = dialog.findViewById(R.id.btn_delete_alert);
                    String areYouSure = labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure()+" ?";
                    txtHead.setText(areYouSure);
                    String approve = labels.getApprove() == null ? "APPROVE" : labels.getApprove();
                    btnDelete.setText(approve);
                    String cancel = labels.getCancel() == null ? "CANCEL" : labels.getCancel();
                    btnCancel.setText(cancel);
                    btnCancel.setOnClickListener(new ApproveCancelListener(PayrollApprovalDetailsActivity.this, dialog));
                    btnDelete.setOnClickListener(new ApproveConfirmListener(PayrollApprovalDetailsActivity.this, dialog));
                    dialog.show();
                }
        );

        historyButton.setOnClickListener(
                view-> {
                    Intent historyIntent = new Intent(PayrollApprovalDetailsActivity.this, PayrollApprovalHistoryActivity.class);
                    // The list received from the caller is passed on under the same key the
                    // history screen reads.
                    historyIntent.putExtra("payroll_documentApprovals", documentApprovals);
                    startActivityForResult(historyIntent, 1);
                }
        );
    }

    /**
     * Walks the top-level fields of a JSON object and appends to the errorMessages field: each
     * message value, one line per array-valued field with brackets removed, and, by recursion, the
     * same for the errors object. Example: {"message":"Invalid","errors":{"name":["required"]}}
     * appends "Invalid" in quotes, then the recursion adds a line break and "required" in quotes;
     * the key name is left out. It returns the whole builder, including text appended before this
     * call.
     */
    public String collectErrorMessages(String jsonString)
    {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        try {
            // readTree throws an IOException subtype on malformed text; it is caught and whatever
            // was collected so far is returned.
            rootNode = mapper.readTree(jsonString);
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {

                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value","parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

                if(field.getKey().equals("message")){
                    // toString keeps the JSON quotes around a string value; the callers strip them
                    // afterwards.
                    errorMessages.append(field.getValue().toString());
                }
                if(field.getKey().equals("errors")){
                    // The recursion appends into the same field, so its return value is not needed
                    // here.
                    collectErrorMessages(field.getValue().toString());
                }
                // Arrays are spotted by the first character of the serialized value, and this test
                // runs for every field; if errors is itself an array, the recursive call finds no
                // fields in it and this branch appends it instead.
                if(field.getValue().toString().substring(0, 1).equals("["))
                {
                    // Only brackets are removed and commas between elements stay, so ["a","b"]
                    // becomes "a","b", and a,b once the callers strip the quotes.
                    errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString()
                            .replace("[", "")
                            .replace("]", ""));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return errorMessages.toString();
    }

    @Override
    protected void onDestroy() {
        // Closing the Realm here ends access to the managed labels record, so nothing may read
        // labels after this.
        super.onDestroy();
        realm.close();
    }
}
