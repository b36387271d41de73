/*
 * Shows one employee's pending profile change and lets the approver accept or reject it with a
 * comment. onCreate loads the localized labels from Realm, reads the employee fields and change
 * lists from the launching intent, and wires the buttons. Approve and reject each open a
 * confirmation dialog whose confirm button calls approveDocument or rejectDocument. Those methods
 * send a PUT request carrying the comment and finish with RESULT_OK on success; error bodies go
 * through parseErrorMessages, which fills the shared errorBuffer. The Realm instance opened in
 * onCreate is closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.db.ProfileHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.hr.approval.DocumentApproval;
import app.hr.approval.EmployeeUpdateDetail;
import app.post.EmployeeApi;
import app.post.PostApiFactory;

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

public class UpdateProfileApprovalDetailsActivity extends AppCompatActivity {

    /**
     * These employee fields are copied from the launching intent's string extras in onCreate;
     * updateProfileId identifies the change record in both the approve and the reject call.
     */
    String employeeName;
    String employeeCode;
    String updateDate;
    String updateProfileId;
    String level;
    String department;
    /**
     * Read from the HCIPref shared preferences; it is an empty string when no token is stored.
     */
    String apiToken;

    /**
     * Both lists arrive as serializable extras. documentApprovals is only forwarded to the history
     * screen, while employeeUpdateDetails feeds the change list.
     */
    ArrayList<EmployeeUpdateDetail> employeeUpdateDetails;
    ArrayList<DocumentApproval> documentApprovals;

    ImageView backButton,historyButton;
    TextView employeeNameText, employeeCodeText, departmentText, updateDateText, titleText,dateLabel;
    RecyclerView detailsList;
    LinearLayoutManager layoutManager;
    TextInputLayout commentLayout;
    TextInputEditText commentInput;
    Button rejectButton, approveButton;
    EmployeeApi approvalService;
    /**
     * Accumulates text across parseErrorMessages calls, including its recursive ones; each error
     * path replaces it with an empty builder before parsing.
     */
    StringBuilder errorBuffer = new StringBuilder();
    /**
     * Set by showLoadingDialog and dismissed by the request callbacks, so showLoadingDialog must
     * run before a request is queued.
     */
    private ProgressDialog progressDialog;
    SharedPreferences prefs;

    Realm realm;
    /**
     * Localized label record with id 1; every label getter below falls back to English text when
     * it returns null.
     */
    CloudRecord labels;


    /**
     * Non-cancelable, so back or an outside tap cannot close it; it stays until a request callback
     * dismisses it.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_approval_details);

        // Realm must be initialized before the default configuration is set and an instance is
        // opened. With deleteRealmIfMigrationNeeded, a schema change wipes the stored database
        // instead of migrating it.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        // Only the record with id 1 is read. onCreate calls label getters on it directly, so that
        // record must already exist when this screen opens.
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        labels = query.findFirst();

        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");

        approvalService = PostApiFactory.create(this);

        RelativeLayout toolbar = findViewById(R.id.root_layout_news);
        backButton = findViewById(R.id.back_button);
        historyButton = findViewById(R.id.main_item_ic);
        titleText = findViewById(R.id.textView11);


        backButton.setOnClickListener(view -> finish());


        employeeNameText = findViewById(R.id.tv_employee_name_approver);
        employeeCodeText = findViewById(R.id.tv_employee_code_approver);
        departmentText = findViewById(R.id.tv_departement_approver);
        updateDateText = findViewById(R.id.tv_update_date_employee_claim_approver);
        dateLabel = findViewById(R.id.lang_update_date);
        commentLayout = findViewById(R.id.lang_commentTL);
        detailsList = findViewById(R.id.rl_update_details);
        commentInput = findViewById(R.id.et_comment_approver_dialog);
        rejectButton = findViewById(R.id.btn_reject);
        approveButton = findViewById(R.id.btn_approve);
        layoutManager = new LinearLayoutManager(this);

        // Each text uses the stored label when present and the English default otherwise; for
        // example, a null approve label gives Approve.
        titleText.setText(labels.getProfileChangeApproval() == null ? "Profile Change Approval" : labels.getProfileChangeApproval());
        dateLabel.setText(labels.getDate() == null ? "Date" : labels.getDate());
        commentLayout.setHint(labels.getComment() == null ? "Comment" : labels.getComment());
        approveButton.setText(labels.getApprove() == null ? "Approve" : labels.getApprove());
        rejectButton.setText(labels.getReject() == null ? "Reject" : labels.getReject());



        Intent intent = getIntent();
        // These are unchecked casts, so the caller must put ArrayList extras under these keys.
        // employeeUpdateDetails must not be null because isEmpty is called on it below.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        employeeUpdateDetails = (ArrayList<EmployeeUpdateDetail>) intent.getSerializableExtra("employeeUpdateDetail");
        employeeName = intent.getStringExtra("employee_name");
        employeeCode = intent.getStringExtra("employee_code");
        department = intent.getStringExtra("department");
        level = intent.getStringExtra("level");
        updateProfileId = intent.getStringExtra("id_update_profile");
        updateDate = intent.getStringExtra("date_update_profile");
        intent.getStringExtra("office_name_update_profile");

        employeeNameText.setText(employeeName);
        employeeCodeText.setText(employeeCode);
        // Example: department Finance and level Staff show as Finance , Staff; a missing extra
        // shows as null in its place.
        departmentText.setText(department + " , " + level);
        updateDateText.setText(updateDate);

        // The layout manager and adapter are attached only when there are changes to list; an
        // empty list leaves the RecyclerView without them.
        if (!employeeUpdateDetails.isEmpty()) {
            ProfileHistoryAdapter profileHistoryAdapter = new ProfileHistoryAdapter(employeeUpdateDetails, this);
            detailsList.setLayoutManager(layoutManager);
            detailsList.setAdapter(profileHistoryAdapter);

        }

        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdateProfileApprovalDetailsActivity.this,HistoryApprovalUpdateProfileDocumentApprovallNewActivity.class);
                intent.putExtra("documentApprovals",
                        documentApprovals);
                // Opens the approval history with request code 1 and passes the approval list
                // unchanged.
                startActivityForResult(intent, 1);
            }
        });

        // Reject and approve reuse the same confirm layout. Its delete button acts as the confirm
        // button and is relabelled for the action.
        rejectButton.setOnClickListener(view -> {
            // custom dialog
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView message = dialog.findViewById(R.id.text_action);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancle_alert);
            Button btn_delete = dialog.findViewById(R.id.btn_delete_alert);

            // A stored label gets a space and a question mark appended; for example, label Sure
            // becomes Sure ?.
            message.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure()+" ?");
            btn_delete.setText(labels.getReject() == null ? "REJECT" : labels.getReject());
            btn_cancel.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            btn_cancel.setOnClickListener(new DismissDialogListener(this,dialog));
            btn_delete.setOnClickListener(new RejectConfirmListener(this, dialog));

            dialog.show();
        });

        approveButton.setOnClickListener(view -> {
            // custom dialog
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.delete_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView message = dialog.findViewById(R.id.text_action);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancle_alert);
            Button btn_delete = dialog.findViewById(R.id.btn_delete_alert);

            message.setText(labels.getAreYouSure() == null ? "Are you sure ?" : labels.getAreYouSure()+" ?");
            btn_delete.setText(labels.getApprove() == null ? "APPROVE" : labels.getApprove());
            btn_cancel.setText(labels.getCancel() == null ? "CANCEL" : labels.getCancel());

            btn_cancel.setOnClickListener(new CancelDialogListener(this,dialog));
            btn_delete.setOnClickListener(new ApproveConfirmListener(this,dialog));


            dialog.show();
        });
    }

    /**
     * Sends the reject request with the comment text and the stored token; no check is made here
     * on the comment, so it may be empty.
     */
    void rejectDocument() {
        showLoadingDialog();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = approvalService
                .rejectEmployeeUpdate(updateProfileId, apiToken, comment, "PUT");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so the loading dialog closes on every response, successful or
                // not.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Data has been rejected", Toast.LENGTH_SHORT).show();
                    // The result carries value_code approve_success for the caller, the same extra
                    // a successful approval sends.
                    Intent intent = new Intent();
                    intent.putExtra("value_code","approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Status codes 500, 404 and 429 get fixed messages without the body being
                    // read; any other error status has its body parsed as JSON.
                    switch (response.code()) {
                        case 500:
                            Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset so messages from an earlier failed attempt are not
                                // prefixed to this one, since parseErrorMessages appends to this
                                // buffer.
                                errorBuffer = new StringBuilder();
                                // A body that is not a JSON object throws JSONException. It is
                                // logged, and a generic toast appears.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // Braces and quotes left over from the JSON text are stripped; for
                                // example, "Invalid" becomes Invalid.
                                String displayedErrorMessage = parseErrorMessages(jObjError.toString())
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(UpdateProfileApprovalDetailsActivity.this, displayedErrorMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Request failed (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when no HTTP response was obtained; the loading dialog still closes.
                progressDialog.dismiss();
                Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "No internet access",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors rejectDocument but calls approveEmployeeUpdate; the response handling is the same
     * apart from the success toast.
     */
    void approveDocument() {
        showLoadingDialog();
        String comment = commentInput.getText().toString();
        Call<ResponseBody> call = approvalService
                .approveEmployeeUpdate(updateProfileId, apiToken, comment, "PUT");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Data has been Approve", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("value_code","approve_success");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    switch (response.code()) {
                        case 500:
                            Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorBuffer = new StringBuilder();
                                // A body that cannot be read or is not a JSON object goes to the
                                // catch block, which logs it and shows a toast with the status
                                // code.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String displayedErrorMessage = parseErrorMessages(jObjError.toString())
                                        .replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(UpdateProfileApprovalDetailsActivity.this, displayedErrorMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "Request failed (" + response.code() + ")", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(UpdateProfileApprovalDetailsActivity.this, "No internet access",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; the checks skip an instance that was never
        // opened or is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    // Collects "message" values and array entries of a JSON error body, descending into "errors".
    public String parseErrorMessages(String error) throws IOException {


        // Parses the text into a tree and walks only the top-level fields of that object.
        // Jackson's toString on a value yields its JSON text, so strings keep their quotes, which
        // callers strip.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(error);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if (field.getKey().equals("message")) {
                errorBuffer.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The recursive call appends into the same errorBuffer, so its return value is not
                // needed; nested fields are checked by these same rules.
                parseErrorMessages(field.getValue().toString());
            }

            // Array values are added on a new line with their brackets removed. Example: for
            // {"message":"Invalid","errors":{"comment":["required"]}}, "Invalid" is appended
            // first, then the recursion adds a line break and "required". The errors object itself
            // starts with a brace, so it is not appended.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorBuffer.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString()
                                .replace("[", "")
                                .replace("]", ""));
            }
        }

        // Returns the whole buffer, which also holds text from recursive calls and anything
        // appended since the caller last reset it.
        return errorBuffer.toString();
    }
}
