/*
 * Shows an employee's own manual attendance entry with its approval trail and lets the employee
 * edit or delete it. onCreate loads labels from the Realm CloudRecord with id 1, reads the entry's
 * fields and its list of Approval items from the launching Intent, and sets edit and delete
 * visibility from the status. It then fills the list through populateHistory. Editing launches
 * ManualAbsenceActivity with request code 1, and onActivityResult passes a successful
 * "edited_success" result on to this screen's own caller before finishing. Deleting asks for
 * confirmation, then sends a DELETE request whose outcome is handled by DeleteCallback together
 * with a progress dialog.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.HrApiFactory;
import api.HrService;
import com.apps.HumanCloudz.adapter.approval.RealmApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import m.attendance.Approval;

public class ManualAbsenceDetailActivity extends AppCompatActivity {
    RecyclerView historyList;
    ImageView backButton, emptyImage, editButton, deleteButton;
    /**
     * Accumulates the text that extractMessages collects across its recursive calls.
     */
    StringBuilder messageBuilder = new StringBuilder();
    ArrayList<Approval> documentApprovals;
    LinearLayoutManager layoutManager;
    SharedPreferences prefs;
    /**
     * Copied from the Intent in onCreate and passed unchanged to the edit screen; absenceId also
     * identifies the entry to delete.
     */
    String absenceId, attendanceDate, checkIn, checkOut, status, attendanceDescription, apiToken;
    CloudRecord labels;
    Realm realm;
    private HrService apiService;

    /**
     * Shows two dialogs in sequence: the confirmation, then a non-cancelable progress dialog that
     * appears only after Yes is pressed. No negative button is set, so the confirmation is left by
     * back or an outside tap.
     */
    void confirmDelete() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        String pos = "Yes";
        String deleteMessage = "Delete data ?";
        // A stored delete message gets " ?" appended; the default text already has one.
        alert.setMessage(labels.getDeleteMessage() == null ? deleteMessage : labels.getDeleteMessage() + " ?");
        alert.setPositiveButton(labels.getYesLabel() == null ? pos : labels.getYesLabel(), (dialog, which) -> {
            AlertDialog.Builder progDialog = new AlertDialog.Builder(ManualAbsenceDetailActivity.this);
            progDialog.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View convertView = inflater.inflate(R.layout.dialog_connecting_progress, null);
            progDialog.setView(convertView);
            AlertDialog progressDialog = progDialog.create();
            /*Call for delete absence*/
            progressDialog.show();
            // Arguments go in the order method, token, id; DeleteCallback receives this activity
            // and the progress dialog shown just above.
            apiService.deleteAttendance("DELETE", apiToken, absenceId).enqueue(new DeleteCallback(ManualAbsenceDetailActivity.this, progressDialog));
        });
        alert.create().show();
    }

    /**
     * An empty list only shows the no-data image; otherwise the Approval items are bound through a
     * RealmApprovalAdapter. A null list throws here, so the extra must be present.
     */
    void populateHistory() {
        if (documentApprovals.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            ArrayList<Approval> documentList = documentApprovals;
            RealmApprovalAdapter realmApprovalAdapter = new RealmApprovalAdapter(documentList, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(realmApprovalAdapter);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1, the edit screen, is handled; any other result, or one that is not
        // RESULT_OK, leaves this screen open.
        switch (requestCode) {
            case (1): {
                if (resultCode == RESULT_OK) {
                    // A successful edit is forwarded: this screen sets the same value code as its
                    // own result and finishes.
                    String value_code = intent.getStringExtra("value_code");
                    if ("edited_success".equals(value_code)) {
                        Intent i = new Intent();
                        i.putExtra("value_code", "edited_success");
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_absence_detail);
        Realm.init(this);
        final RealmConfiguration.Builder configBuilder =
                new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }
        ((TextView) findViewById(R.id.textView11)).setText(labels.getHistoryTitle() == null ? "History Details" : labels.getHistoryTitle());
        apiService = HrApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        backButton = findViewById(R.id.back_button);
        emptyImage = findViewById(R.id.image_no_data);
        editButton = findViewById(R.id.iv_edit);
        deleteButton = findViewById(R.id.iv_delete);
        historyList = findViewById(R.id.lv_history_absence);
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        documentApprovals = (ArrayList<Approval>) intent.getSerializableExtra("documentApprovals");
        absenceId = intent.getStringExtra("id_absence");
        attendanceDate = intent.getStringExtra("attendance_date");
        checkIn = intent.getStringExtra("check_in");
        checkOut = intent.getStringExtra("check_out");
        status = intent.getStringExtra("status_absence");
        attendanceDescription = intent.getStringExtra("attendance_description");
        // A null status is mapped to an empty string because switching on a null String throws
        // NullPointerException. "Approved" and "Reject" show both buttons, "Pending" hides them,
        // and any other value keeps the visibility set in the layout.
        switch (status == null ? "" : status) {
            case "Approved":
            case "Reject":
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case "Pending":
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
        }
        populateHistory();
        deleteButton.setOnClickListener(v -> confirmDelete());
        // The edit screen receives the current values plus is_edit set to true, and it is started
        // with request code 1, the code onActivityResult checks.
        editButton.setOnClickListener(v -> {
            Intent editIntent = new Intent(ManualAbsenceDetailActivity.this, ManualAbsenceActivity.class);
            editIntent.putExtra("id_absence", absenceId);
            editIntent.putExtra("attendance_date", attendanceDate);
            editIntent.putExtra("check_in", checkIn);
            editIntent.putExtra("check_out", checkOut);
            editIntent.putExtra("attendance_description", attendanceDescription);
            editIntent.putExtra("is_edit", true);
            startActivityForResult(editIntent, 1);
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Same walk as in the approval details screen: "message" values and bracket-stripped array
     * values are appended to messageBuilder, and "errors" is parsed recursively into the same
     * builder. The returned text is the whole builder, including anything left from earlier calls.
     */
    public String extractMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                extractMessages(field.getValue().toString());
            }
            String firstChar = field.getValue().toString().substring(0, 1);
            if (firstChar.equals("[")) {
                messageBuilder.append(System.getProperty("line.separator"));
                messageBuilder.append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return messageBuilder.toString();
    }
}
