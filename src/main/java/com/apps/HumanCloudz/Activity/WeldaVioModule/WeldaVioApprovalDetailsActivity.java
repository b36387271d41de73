/*
 * Shows one shift switch request that awaits the user's decision and sends an approve or reject
 * call for it. onCreate reads the request fields and the approval list from the launching Intent,
 * loads label text from the Realm CloudRecord with id 1, and wires the buttons. Approve and Reject
 * each open a confirmation dialog whose positive button closes it and calls approveShift or
 * rejectShift. Both send the comment text with shiftId and the stored token, finish with RESULT_OK
 * on success, and otherwise show a warning built by parseErrorMessages through the shared
 * messageBuilder. The header icon opens the history screen with the same approval list.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.v2.Approval;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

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

public class WeldaVioApprovalDetailsActivity extends AppCompatActivity {

    /**
     * Id of the switch request, read from the "shift_id" extra and passed to both approveSwitch
     * and rejectSwitch.
     */
    String shiftId;
    String employeeName;
    String shiftDate, shiftNumber;
    String shiftEmployeeSwitch, shiftDateSwitch, shiftNumberSwitch;
    String shiftDesc;

    ImageView backButton, mainItemIcon;
    TextView tvEmployeeNameApprover, tvShiftDate, tvShiftNumber;
    TextView tvEmployeeSwitch, tvShiftDateSwitch, tvShiftNumberSwitch;
    TextView tvDesc,tvTitle;
    TextInputEditText etComment;
    Button btnReject, btnApprove;
    /**
     * Label texts: the Realm record with id 1, or an empty CloudRecord built in onCreate when none
     * exists, so it is non-null once onCreate has run.
     */
    CloudRecord strings;
    Realm realm;

    /**
     * Replaced on each showProgressDialog call; the network callbacks dismiss whichever dialog is
     * stored here at that moment.
     */
    private ProgressDialog progressDialog;
    WeldaVioApi apiService;
    /**
     * Read from the "api_token" preference in onCreate, empty string when the key is absent, and
     * sent with every approve or reject call.
     */
    String apiToken;
    /**
     * Only forwarded to the history screen; this activity does not read its entries.
     */
    ArrayList<Approval> documentApprovals;

    SharedPreferences preferences;

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        // Not cancelable, so a back press cannot close it while a request is pending; only the
        // onResponse and onFailure callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Sends the approval with the comment field text as reason, which may be empty, plus the
     * literal "PUT" as fourth argument. enqueue runs the call asynchronously, and Retrofit on
     * Android delivers the callbacks on the main thread, so they may update views and finish the
     * activity.
     */
    void approveShift() {
        showProgressDialog();
        String approveReason = etComment.getText().toString();
        Call<ResponseBody> call = apiService.approveSwitch(shiftId,apiToken,approveReason,"PUT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(WeldaVioApprovalDetailsActivity.this, "Data has been Approve", Toast.LENGTH_SHORT).show();
                    // The caller that started this screen for a result receives "value_code" =
                    // "approve_success" in the result Intent.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, returnIntent);
                    finish();


                } else {
                    int statusCode = response.code();
                    // 404, 500 and 429 get fixed messages; every other non-success status is read
                    // from the JSON error body.
                    switch (statusCode) {
                        case 404:
                            AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Url Not Found");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Server Error");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Too Many Attempts");
                            break;
                        default:
                            try {
                                // Reset before parsing because parseErrorMessages appends to this
                                // shared field; without it, text from an earlier failed attempt
                                // would be shown again.
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // Example: body
                                // {"message":"Invalid","errors":{"comment":["required"]}} yields
                                // "Invalid" and "required" on separate lines once braces and
                                // quotes are removed here.
                                String warningMessage = parseErrorMessages(jObjError.toString())
                                        .replace("{", "")
                                        .replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, warningMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Approval failed");
                            }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Any transport failure, not only missing connectivity, leads to this toast.
                progressDialog.dismiss();
                Toast.makeText(WeldaVioApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same flow as approveShift but through rejectSwitch; success returns the same
     * "approve_success" value code, so the result Intent does not tell rejection from approval.
     */
    void rejectShift() {
        showProgressDialog();
        String approveReason = etComment.getText().toString();
        Call<ResponseBody> call = apiService.rejectSwitch(shiftId,apiToken,approveReason,"PUT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(WeldaVioApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("value_code", "approve_success");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    int statusCode = response.code();
                    switch (statusCode) {
                        case 404:
                            AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Url Not Found");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Server Error");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Too Many Attempts");
                            break;
                        default:
                            try {
                                // Same reset as in approveShift, needed because messageBuilder is
                                // shared.
                                messageBuilder = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String warningMessage = parseErrorMessages(jObjError.toString())
                                        .replace("{", "")
                                        .replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, warningMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(WeldaVioApprovalDetailsActivity.this, "Rejection failed");
                            }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(WeldaVioApprovalDetailsActivity.this, "No internet access", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_switch_approval_details);

        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; the list is only handed on to the history
        // screen.
        documentApprovals = (ArrayList<Approval>) intent.getSerializableExtra("documentApprovals");
        shiftId = intent.getStringExtra("shift_id");
        employeeName = intent.getStringExtra("employee_name");
        shiftDate = intent.getStringExtra("shift_date");
        shiftNumber = intent.getStringExtra("shift_number");
        shiftEmployeeSwitch = intent.getStringExtra("shift_employee_switch");
        shiftDateSwitch = intent.getStringExtra("shift_date_switch");
        shiftNumberSwitch = intent.getStringExtra("shift_number_switch");
        shiftDesc = intent.getStringExtra("shift_desc");

        // The default configuration must be set before getDefaultInstance;
        // deleteRealmIfMigrationNeeded wipes the local database instead of failing when the schema
        // changed.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();

        // The label texts live in the CloudRecord whose id is 1.
        RealmQuery q = realm.where(CloudRecord.class);
        q.equalTo("id", 1);
        strings = (CloudRecord) q.findFirst();
        // Without a stored record, an empty one gives the label lookups below an object to call,
        // and each label falls back to its default when its getter returns null.
        if (strings == null) {
            strings = new CloudRecord();
        }
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token","");
        apiService = WeldaVioApiFactory.create(WeldaVioApprovalDetailsActivity.this);

        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.root_layout_news);
        backButton = (ImageView) findViewById(R.id.back_button);
        mainItemIcon = (ImageView) findViewById(R.id.main_item_ic);
        tvTitle = (TextView) findViewById(R.id.textView11);


        backButton.setOnClickListener( view -> finish());

        tvEmployeeNameApprover = (TextView) findViewById(R.id.tv_employee_name_approver);

        tvShiftDate = (TextView) findViewById(R.id.tv_shift_date);
        tvShiftNumber = (TextView) findViewById(R.id.tv_shift_number);

        tvEmployeeSwitch = (TextView) findViewById(R.id.tv_employee_switch);
        tvShiftDateSwitch = (TextView) findViewById(R.id.tv_shift_date_switch);
        tvShiftNumberSwitch = (TextView) findViewById(R.id.tv_shift_number_switch);

        tvDesc = (TextView) findViewById(R.id.tv_desc);

        etComment = (TextInputEditText) findViewById(R.id.et_comment_approver_dialog);

        btnReject = (Button) findViewById(R.id.btn_reject);
        btnApprove = (Button) findViewById(R.id.btn_approve);

        TextView langShiftDate = (TextView) findViewById(R.id.lang_shift_date);
        TextView langShiftNumber = (TextView) findViewById(R.id.lang_shift_number);

        TextView langEmployeeSwitch = (TextView) findViewById(R.id.lang_employee_switch);
        TextView langShiftDateSwitch = (TextView) findViewById(R.id.lang_shift_date_switch);
        TextView langShiftNumberSwitch = (TextView) findViewById(R.id.lang_shift_number_switch);

        TextView langDescription = (TextView) findViewById(R.id.lang_description);
        TextInputLayout langCommentTL = (TextInputLayout) findViewById(R.id.lang_commentTL);



        // Each label shows the stored text, or its built-in English default when the getter
        // returns null.
        tvTitle.setText(strings.getApprovalWeldaVioLabel() == null ? "Approval Shift Switch" : strings.getApprovalWeldaVioLabel());
        langShiftDate.setText(strings.getShiftDateLabel() == null ? "Shift Date" : strings.getShiftDateLabel());
        langShiftNumber.setText(strings.getShiftNumberLabel() == null ? "Shift NUmber" : strings.getShiftNumberLabel());
        langEmployeeSwitch.setText(strings.getEmployeeSwitchLabel() == null ? "Employee Switch" : strings.getEmployeeSwitchLabel());
        langShiftDateSwitch.setText(strings.getShiftDateSwitchLabel() == null ? "Shift Date Switch" : strings.getShiftDateSwitchLabel());
        langShiftNumberSwitch.setText(strings.getShiftNumberSwitchLabel() == null ? "Shift Number Switch" : strings.getShiftNumberSwitchLabel());

        langDescription.setText(strings.getDescriptionLabel() == null ? "Description" : strings.getDescriptionLabel());
        langCommentTL.setHint(strings.getCommentHint() == null ? "Comment" : strings.getCommentHint());
        btnApprove.setText(strings.getApproveLabel() == null ? "Approve" : strings.getApproveLabel());
        btnReject.setText(strings.getRejectLabel() == null ? "Reject" : strings.getRejectLabel());

        tvEmployeeNameApprover.setText(employeeName);

        tvShiftDate.setText(shiftDate);
        tvShiftNumber.setText(shiftNumber);

        tvEmployeeSwitch.setText(shiftEmployeeSwitch);
        tvShiftDateSwitch.setText(shiftDateSwitch);
        tvShiftNumberSwitch.setText(shiftNumberSwitch);

        tvDesc.setText(shiftDesc);

        // Opens the history screen with request code 1, passing the approval list under the same
        // extra key it arrived with.
        mainItemIcon.setOnClickListener(v -> {
            Intent historyIntent = new Intent(WeldaVioApprovalDetailsActivity.this, WeldaVioApprovalHistoryActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent, 1);
        });

        // Each tap builds a fresh confirmation dialog from the delete_confirm layout, whose
        // positive button here starts the rejection.
        btnReject.setOnClickListener(v -> {
            Dialog dialog = new Dialog(WeldaVioApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tvAlert = (TextView) dialog.findViewById(R.id.text_action);
            Button negBtn = (Button) dialog.findViewById(R.id.btn_cancle_alert);
            Button posBtn = (Button) dialog.findViewById(R.id.btn_delete_alert);

            // A stored question gets " ?" appended, e.g. "Proceed" becomes "Proceed ?"; the
            // default already carries it.
            tvAlert.setText(strings.getConfirmQuestion() == null ? "Are you sure ?" : strings.getConfirmQuestion() + " ?");
            posBtn.setText(strings.getRejectLabel() == null ? "REJECT" : strings.getRejectLabel());
            negBtn.setText(strings.getCancelLabel() == null ? "CANCEL" : strings.getCancelLabel());

            negBtn.setOnClickListener(new CancelClick(WeldaVioApprovalDetailsActivity.this, dialog));
            posBtn.setOnClickListener(new RejectClick(WeldaVioApprovalDetailsActivity.this, dialog));

            dialog.show();

        });
        // Same dialog as for Reject; only the positive label and its listener differ, here leading
        // to approveShift.
        btnApprove.setOnClickListener(v -> {
            Dialog dialog = new Dialog(WeldaVioApprovalDetailsActivity.this);
            dialog.setContentView(R.layout.delete_confirm);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tvAlert = (TextView) dialog.findViewById(R.id.text_action);
            Button negBtn = (Button) dialog.findViewById(R.id.btn_cancle_alert);
            Button posBtn = (Button) dialog.findViewById(R.id.btn_delete_alert);

            tvAlert.setText(strings.getConfirmQuestion() == null ? "Are you sure ?" : strings.getConfirmQuestion() + " ?");
            posBtn.setText(strings.getApproveLabel() == null ? "APPROVE" : strings.getApproveLabel());
            negBtn.setText(strings.getCancelLabel() == null ? "CANCEL" : strings.getCancelLabel());

            negBtn.setOnClickListener(new NoClick(WeldaVioApprovalDetailsActivity.this, dialog));
            posBtn.setOnClickListener(new ApproveClick(WeldaVioApprovalDetailsActivity.this, dialog));

            dialog.show();

        });
    }

    /**
     * Closes the Realm instance opened in onCreate; strings may be a managed Realm object, so it
     * must not be read after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    // Collects "message" and array-valued fields of an error JSON into messageBuilder, descending into "errors".
    public String parseErrorMessages(String myJson) throws IOException {
        // The JSON text is read again into a Jackson tree so that field values keep their JSON
        // form, with quotes and brackets, when turned into strings.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(myJson);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            // Jackson's toString keeps the quotes around text values; the callers strip them
            // afterwards.
            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            // Recurses into the nested value; the return value is ignored because everything
            // accumulates in messageBuilder.
            if (field.getKey().equals("errors")) {
                String objectMsg = field.getValue().toString();
                parseErrorMessages(objectMsg);
            }
            // Array values, e.g. ["required"], are appended on a new line with the brackets
            // removed, leaving "required" with its quotes.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"));
                messageBuilder.append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        // Returns the whole builder, including text appended before this call, which is why the
        // callers reset it first.
        return messageBuilder.toString();
    }

    /**
     * Instance-level accumulator, so the recursive calls of parseErrorMessages append to the same
     * text.
     */
    StringBuilder messageBuilder = new StringBuilder();

    /**
     * Positive button of the reject dialog: closes the dialog, then starts the request, which
     * shows its own progress dialog.
     */
    class RejectClick implements View.OnClickListener {

        private final Context context;
        Dialog dialog;

        public RejectClick(Context context, Dialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            rejectShift();


        }
    }
    /**
     * Negative button of the reject dialog; it only closes the dialog and sends nothing.
     */
    class CancelClick implements View.OnClickListener {

        private final Context context;
        Dialog dialog;

        public CancelClick(Context context, Dialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }
    /**
     * Positive button of the approve dialog: closes the dialog, then starts the approval request.
     */
    class ApproveClick implements View.OnClickListener {

        private final Context context;
        Dialog dialog;

        public ApproveClick(Context context, Dialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
            approveShift();


        }
    }
    /**
     * Negative button of the approve dialog; like CancelClick it only closes the dialog.
     */
    class NoClick implements View.OnClickListener {

        private final Context context;
        Dialog dialog;

        public NoClick(Context context, Dialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            dialog.dismiss();
        }
    }
}
