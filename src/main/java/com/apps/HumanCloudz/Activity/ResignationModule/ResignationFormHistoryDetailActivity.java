/*
 * Shows the approval documents of one resignation request, passed in through the launching intent,
 * and offers edit and delete depending on the request's status text. Edit opens
 * ResignationFormActivity with request code 1 and the request's id, date and reason. When that
 * form returns edited_success, this screen passes the same result back to its own caller and
 * closes. Delete asks for confirmation, shows a blocking progress dialog and hands the server call
 * to ResignationHistoryDeleteCallback. Labels come from the Realm record with id 1, and the Realm
 * opened in onCreate is closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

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

import com.apps.HumanCloudz.adapter.approval3.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.pelvatra.ApprovalTransaction;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ResignationFormHistoryDetailActivity extends AppCompatActivity {

    ImageView backButton;
    ImageView noDataView;
    ImageView editButton;
    ImageView deleteButton;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    private EmployeeApi apiService;

    SharedPreferences preferences;
    String apiToken;

    /**
     * Copied from the launching intent's extras and passed on unchanged to the edit form; resignId
     * also names the request to delete.
     */
    String resignId;
    String resignDate;
    String resignReason;
    String status;

    CloudRecord labels;
    Realm realm;

    /**
     * Shared builder for parseErrorMessages; nothing in this class clears it, so repeated parses
     * keep appending to it.
     */
    StringBuilder errorMessages = new StringBuilder();

    /**
     * Only a positive button is set, so closing the dialog any other way leaves the request as it
     * is.
     */
    void showDeleteConfirmation() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ResignationFormHistoryDetailActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // When a delete-message label exists, " ?" is added after it; otherwise the English
        // default is used.
        alertDialog.setMessage(labels.getDeleteMessageLabel() == null ? "Delete data ?" : (labels.getDeleteMessageLabel() + " ?"));
        alertDialog.setPositiveButton(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel(),
                (dialog, which) -> {
                    /* show progress and delete data */
                    AlertDialog.Builder alert = new AlertDialog.Builder(ResignationFormHistoryDetailActivity.this);
                    // The progress dialog can't be cancelled by the user, so it stays up until
                    // code closes it; the delete callback is given this dialog.
                    alert.setCancelable(false);
                    alert.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
                    AlertDialog progressDialog = alert.create();
                    progressDialog.show();
                    /* delete data */
                    apiService.deleteResign("DELETE", apiToken, resignId).enqueue(new ResignationHistoryDeleteCallback(this, progressDialog));
                });

        alertDialog.create().show();
    }

    void loadDocuments() {
        // Depends on documents having been read from the intent first, which onCreate does before
        // it calls this method. An empty list shows the no-data image and leaves the list without
        // an adapter.
        if (documents.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);

            /* Set instance/variable */
            DocumentApprovalAdapter adapter = new DocumentApprovalAdapter(documents, this);

            /* Set adapter */
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Approval documents deserialized from the documentApprovals extra.
     */
    ArrayList<ApprovalTransaction> documents;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an edit success under request code 1 is handled: it is returned as this activity's
        // own result with the same value_code, and the screen closes so that its caller receives
        // that result.
        if (requestCode == 1 && resultCode == RESULT_OK)
            if ("edited_success".equals(data.getStringExtra("value_code"))) {
                Intent i = new Intent();
                i.putExtra("value_code", "edited_success");
                setResult(RESULT_OK, i);
                finish();
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation_form_history_detail);

        // Same Realm setup as the history screen: a default configuration that drops the database
        // when a migration would be needed, and labels read from the record with id 1.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        ((TextView) findViewById(R.id.textView11))
                .setText(labels.getHistoryDetailsTitle() == null ? "History Details" : labels.getHistoryDetailsTitle());

        /* Initiate elements */
        backButton = (ImageView) findViewById(R.id.back_button);
        noDataView = (ImageView) findViewById(R.id.image_no_data);
        editButton = (ImageView) findViewById(R.id.iv_edit);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);

        recyclerView = (RecyclerView) findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);

        apiService = PostApiFactory.create(this);

        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

        backButton.setOnClickListener(v -> {
            finish();
        });

        Intent thisIntent = getIntent();
        documents = (ArrayList<ApprovalTransaction>) thisIntent.getSerializableExtra("documentApprovals");

        resignId = thisIntent.getStringExtra("id_resign");
        resignDate = thisIntent.getStringExtra("date_resign");
        resignReason = thisIntent.getStringExtra("reason_resign");

        status = thisIntent.getStringExtra("status_resign");

        // Pending hides edit and delete, Reject and Approved show both, and any other status
        // leaves them as the layout declares.
        switch (status) {
            case "Pending":
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
            case "Reject":
            case "Approved":
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
        }

        loadDocuments();

        deleteButton.setOnClickListener(v -> showDeleteConfirmation());

        editButton.setOnClickListener(v -> {
            Intent edit = new Intent(this, ResignationFormActivity.class);
            edit.putExtra("id_resign", resignId);
            edit.putExtra("date_resign", resignDate);
            edit.putExtra("reason_resign", resignReason);
            edit.putExtra("is_edit", true);
            // Started for a result with request code 1, so onActivityResult can catch
            // edited_success when the form returns.
            startActivityForResult(edit, 1);
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate, skipping an instance that is null or already
        // closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /* Get error messages */
    public String parseErrorMessages(String json) throws IOException {
        // Same parser as on the history screen: message values are appended in JSON form, errors
        // objects are recursed into, and any bracketed value goes on a new line without its
        // brackets, all into the errorMessages field.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = fieldsIterator.next();

            Log.e("Value", ("parse: Key: " + entry.getKey() + "\tValue:" + entry.getValue()));

            if (entry.getKey().equals("message")) {
                errorMessages.append((entry.getValue()).toString());
            }

            if (entry.getKey().equals("errors")) {
                parseErrorMessages(entry.getValue().toString());
            }

            if (entry.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator"))
                        .append(entry.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        return errorMessages.toString();
    }
}
