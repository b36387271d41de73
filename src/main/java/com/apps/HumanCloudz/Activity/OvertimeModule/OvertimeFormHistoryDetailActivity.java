/*
 * Shows one overtime letter's approval history and lets the user edit or delete the letter.
 * onCreate reads the letter's fields and approval records from the launching intent, loads display
 * labels from Realm, and shows or hides the edit and delete buttons by approval status. Edit opens
 * OvertimeFormActivity with the same fields; on an "edited_success" result this screen passes that
 * result on and closes. Delete asks for confirmation, sends a DELETE request, and
 * DeleteOvertimeCallback reports back through setResult and finish, using collectErrorMessages and
 * errorMessage to turn API error bodies into toast text.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.overtime.ApprovalListAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;
import app.overtime.ApprovalRecord;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class OvertimeFormHistoryDetailActivity extends AppCompatActivity {
    String apiToken;
    ImageView backButton, noDataImage, editButton, deleteButton;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    /**
     * Approval records passed in by the launching screen and shown as the history list.
     */
    ArrayList<ApprovalRecord> approvals;
    Realm realm;
    String overtimeId, overtimeType, overtimeDate, isHoliday, isExtraOvertime, calcType, overtimeHour, description, approvalStatus, overtimeMinute, employeeBackupId, employeeBackupName;
    private HrService apiService;
    /**
     * Localized labels from the Realm record with id 1; each getter may return null, in which case
     * the screen uses an English default.
     */
    CloudRecord labels;
    /**
     * Shared buffer that collectErrorMessages appends to; callers reset it before each use.
     */
    StringBuilder errorMessage = new StringBuilder();

    /**
     * Two dialogs are involved: the confirmation, and, on Yes, a progress dialog that can't be
     * cancelled. The progress dialog stays up until DeleteOvertimeCallback dismisses it on
     * success, error or network failure.
     */
    void showDeleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // With a null label the message is "Delete data ?"; otherwise " ?" is appended to the
        // label.
        String confirmMessage = labels.getDeleteData() == null ? "Delete data ?" : labels.getDeleteData() + " ?";
        builder.setMessage(confirmMessage);
        String yesText = labels.getYes() == null ? "Yes" : labels.getYes();
        builder.setPositiveButton(yesText, (dialog, which) -> {
            AlertDialog.Builder progressDialogBuilder = new AlertDialog.Builder(this);
            progressDialogBuilder.setCancelable(false);
            progressDialogBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
            AlertDialog progressDialog = progressDialogBuilder.create();
            progressDialog.show();
            apiService.deleteOvertimeLetter("DELETE", apiToken, overtimeId).enqueue(new DeleteOvertimeCallback(this, progressDialog));
        });
        builder.create().show();
    }

    void refreshList() {
        // An empty list only shows the no-data image; the adapter is attached only when there is
        // at least one record.
        if (approvals.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            ApprovalListAdapter itemAdapter = new ApprovalListAdapter(approvals, OvertimeFormHistoryDetailActivity.this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(itemAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the edit screen started from the edit button.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String status = data.getStringExtra("value_code");
            // A successful edit is passed on with the same value_code and this screen closes,
            // since its fields came from the intent and no longer match the edited letter.
            if ("edited_success".equals(status)) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("value_code", "edited_success");
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_form_history_detail);
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // If the stored schema no longer matches the models, the local database is deleted rather
        // than migrated.
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // The record with id 1 must exist, since its getters are called below without a null
        // check.
        labels = query.findFirst();
        ((TextView) findViewById(R.id.textView11)).setText(labels.getHistoryDetails() == null ? "History Details" : labels.getHistoryDetails());
        apiService = HrApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        backButton = findViewById(R.id.back_button);
        noDataImage = findViewById(R.id.image_no_data);
        editButton = findViewById(R.id.iv_edit);
        deleteButton = findViewById(R.id.iv_delete);
        historyList = findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // The extra must hold an ArrayList of ApprovalRecord; the cast is not checked.
        approvals = (ArrayList<ApprovalRecord>) intent.getSerializableExtra("documentApprovals");
        overtimeId = intent.getStringExtra("id_overtime");
        overtimeType = intent.getStringExtra("type_overtime");
        overtimeDate = intent.getStringExtra("date_overtime");
        isHoliday = intent.getStringExtra("is_holiday_overtime");
        isExtraOvertime = intent.getStringExtra("is_extra_overtime");
        calcType = intent.getStringExtra("cal_type_overtime");
        overtimeHour = intent.getStringExtra("hour_overtime");
        overtimeMinute = intent.getStringExtra("minute_overtime");
        description = intent.getStringExtra("desc_overtime");
        approvalStatus = intent.getStringExtra("status_approval_overtime");
        employeeBackupId = intent.getStringExtra("id_employee_backup");
        employeeBackupName = intent.getStringExtra("name_employee_backup");

        // Show/hide edit/delete based on status
        switch (approvalStatus) {
            case "Reject":
            case "Approved":
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case "Pending":
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
        }

        refreshList();

        // Set click listeners after UI setup
        deleteButton.setOnClickListener(v -> showDeleteConfirmation());
        // The edit form gets the current values plus is_edit set to true; its result comes back
        // through onActivityResult with request code 1.
        editButton.setOnClickListener(v -> {
            Intent editIntent = new Intent(this, OvertimeFormActivity.class);
            editIntent.putExtra("id_overtime", overtimeId);
            editIntent.putExtra("type_overtime", overtimeType);
            editIntent.putExtra("date_overtime", overtimeDate);
            editIntent.putExtra("is_holiday_overtime", isHoliday);
            editIntent.putExtra("is_extra_overtime", isExtraOvertime);
            editIntent.putExtra("cal_type_overtime", calcType);
            editIntent.putExtra("hour_overtime", overtimeHour);
            editIntent.putExtra("minute_overtime", overtimeMinute);
            editIntent.putExtra("desc_overtime", description);
            editIntent.putExtra("id_employee_backup", employeeBackupId);
            editIntent.putExtra("name_employee_backup", employeeBackupName);
            editIntent.putExtra("is_edit", true);
            startActivityForResult(editIntent, 1);
        });
    }

    // Collects the message and error texts of an API error body into errorMessage.
    public String collectErrorMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonString);

        // Only the top-level fields are walked here. The errors object is handled by a recursive
        // call that appends into the same buffer, so the returned string is the whole buffer, not
        // just this level's text.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // The value is the node's JSON text, so a string keeps its quotes; callers strip
                // quotes and braces afterwards.
                errorMessage.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                collectErrorMessages(field.getValue().toString());
            }
            // Array values, such as the per-field lists inside errors, go on a new line with their
            // brackets removed. For {"message":"Invalid","errors":{"date":["required"]}} the
            // buffer ends up as "Invalid" and then, on the next line, "required", each still
            // quoted until the caller strips the quotes.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        return errorMessage.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; labels can no longer be read after this.
        if (realm != null) {
            realm.close();
        }
    }
}
