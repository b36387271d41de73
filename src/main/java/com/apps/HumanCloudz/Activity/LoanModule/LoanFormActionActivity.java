/*
 * Shows the actions available for one of the user's own loan requests and routes to the edit,
 * detail and history screens. onCreate reads labels from Realm, the token from preferences and the
 * loan fields from Intent extras. It then shows or hides the edit and delete icons according to
 * the status and the "no_delete" flag. Edit, view detail and history are all started with request
 * code 1, and onActivityResult passes an "edited_success" result back to this screen's caller and
 * closes it. Delete asks for confirmation, then sends the request behind a progress dialog that
 * DeleteFormResponseCallback receives.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.hr.loan.Approval;
import app.loan2.LoanApi;
import app.loan2.LoanApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class LoanFormActionActivity extends AppCompatActivity {

    /**
     * Copies of the launch extras, forwarded unchanged to the edit screen.
     */
    String loanType, loanAmount, loanPeriod, loanTenor, loanDescription, loanId, loanStatus, installment;
    Button viewDetailButton, approvalHistoryButton;
    ArrayList<Approval> documentApprovals;
    ImageView backButton, editButton, deleteButton;
    Realm realm;
    CloudRecord labels;
    SharedPreferences preferences;
    String apiToken;
    /**
     * Read from the "no_delete" extra, false when absent; when true, edit and delete stay hidden
     * even for finished loans.
     */
    Boolean noDelete;
    LoanApi apiService;
    /**
     * Shared by parseErrors and its recursive calls; it needs a fresh builder before each new
     * parse, or earlier messages stay in front.
     */
    StringBuilder messageBuilder = new StringBuilder();


    // Collects "message" values and array values of an error response, descending into "errors".
    public String parseErrors(String jsonInput) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonInput);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().toString().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().toString().equals("errors")) {
                // The nested object is parsed again, and its entries append to the same
                // messageBuilder, so the inner return value is not needed.
                parseErrors(field.getValue().toString());
            }
            // Array values are added on a new line without brackets; e.g. ["Required."] adds a
            // line break and "Required." in quotes, while the "errors" object itself, starting
            // with "{", is skipped.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }
        return messageBuilder.toString();
    }


    void confirmDelete() {
        // Deletion takes two steps: this confirmation, then on Yes a non-cancelable progress
        // dialog and the request. There is no negative button, so the confirmation closes without
        // deleting only through back or an outside touch.
        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        confirmBuilder.setMessage(labels.getDeleteData() == null ? "Delete data ?" : labels.getDeleteData() + " ?");
        confirmBuilder.setPositiveButton(labels.getYes() == null ? "Yes" : labels.getYes(), (dialogInterface, i) -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
            AlertDialog connectingDialog = builder.create();
            connectingDialog.show();
            // Arguments follow the order of LoanApi.delete, with the loan id last, unlike the
            // approve and reject calls.
            Call<ResponseBody> call = apiService.delete(apiToken, "DELETE", loanId);
            // The callback receives both this activity and the progress dialog; all response
            // handling happens there.
            call.enqueue(new DeleteFormResponseCallback(this, connectingDialog));
        });


        AlertDialog confirmDialog = confirmBuilder.create();
        confirmDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent revenueData) {
        super.onActivityResult(requestCode, resultCode, revenueData);
        // All three child screens use request code 1, so a RESULT_OK from any of them with
        // "edited_success" is passed back and closes this screen. Putting the constant first in
        // equals means a missing extra fails the check instead of throwing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if ("edited_success".equals(revenueData.getStringExtra("value_code"))) {
                    Intent intent = new Intent();
                    intent.putExtra("value_code", "edited_success");
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_form_action);

        Realm.init(this);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();

        apiService = LoanApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

        backButton = findViewById(R.id.back_button);
        ImageView emptyImage = findViewById(R.id.image_no_data);
        editButton = findViewById(R.id.iv_edit);
        deleteButton = findViewById(R.id.iv_delete);
        viewDetailButton = findViewById(R.id.bt_view_detail);
        approvalHistoryButton = findViewById(R.id.bt_approval);
        viewDetailButton.setText(labels.getLoanViewDetail() == null ? "Loan View Detai" : labels.getLoanViewDetail());
        approvalHistoryButton.setText(labels.getApprovalHistory() == null ? "Approval History" : labels.getApprovalHistory());
        backButton.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        documentApprovals = (ArrayList<Approval>) intent.getSerializableExtra("documentApprovals");
        loanId = intent.getStringExtra("id_loan");
        loanType = intent.getStringExtra("type_loan");
        loanAmount = intent.getStringExtra("amount_loan");
        loanPeriod = intent.getStringExtra("period_loan");
        loanTenor = intent.getStringExtra("tenor_loan");
        installment = intent.getStringExtra("installment_loan");
        loanDescription = intent.getStringExtra("desc_loan");
        loanStatus = intent.getStringExtra("status_loan");
        noDelete = intent.getBooleanExtra("no_delete", false);

        // "Pending" hides both icons; "Reject" and "Approved" show them unless noDelete is set;
        // any other status leaves the visibility set in the layout. Switching on a String requires
        // loanStatus to be non-null.
        switch (loanStatus) {
            case "Pending":
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
            case "Reject":
            case "Approved":

                if (noDelete) {
                    editButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                } else {
                    editButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);

                }
                break;
        }

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the current values with is_edit set to true; the result comes back
                // through onActivityResult.
                Intent intent = new Intent(LoanFormActionActivity.this, LoanFormActivity.class);
                intent.putExtra("id_loan", loanId);
                intent.putExtra("type_loan", loanType);
                intent.putExtra("amount_loan", loanAmount);
                intent.putExtra("period_loan", loanPeriod);
                intent.putExtra("tenor_loan", loanTenor);
                intent.putExtra("installment_loan", installment);
                intent.putExtra("desc_loan", loanDescription);
                intent.putExtra("status_loan", loanStatus);
                intent.putExtra("is_edit",true);
                startActivityForResult(intent, 1);
            }
        });


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });


        viewDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the loan id is passed to the detail screen.
                Intent intent = new Intent(LoanFormActionActivity.this, LoanFormVIewDetailActivity.class);
                intent.putExtra("id_loan", loanId);
                startActivityForResult(intent, 1);
            }
        });


        approvalHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoanFormActionActivity.this, LoanFormHistoryDetailActivity.class);
                // The Approval list from the launch extras is passed on unchanged.
                intent.putExtra("documentApprovals", documentApprovals);
                startActivityForResult(intent, 1);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; labels must not be used after this.
        realm.close();
    }
}
