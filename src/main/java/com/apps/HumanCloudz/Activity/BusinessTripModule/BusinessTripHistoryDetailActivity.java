/*
 * Shows the approval history of one of the user's own business trips and lets the user edit or
 * delete it. onCreate reads the trip id, status, dates, description and history list from the
 * Intent and sets the title from the label record with id 1. The status decides whether the edit
 * and delete icons are shown. Editing opens BusinessTripActivity with request code 1 and is_edit
 * true; when it returns RESULT_OK with "edited_success", onActivityResult passes that result to
 * this screen's caller and finishes. Deleting asks for confirmation, then sends the delete request
 * behind a blocking progress dialog handled by DeleteCallback.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.apps.HumanCloudz.adapter.approval.RealmStatusApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.approval2.DocumentApproval;
import api.HrApiFactory;
import api.HrService;

public class BusinessTripHistoryDetailActivity extends AppCompatActivity {

    /**
     * These are app.approval2 DocumentApproval entries, read from the "documentApprovals" extra.
     */
    ArrayList<DocumentApproval> historyEntries;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    /**
     * Read from Intent extras in onCreate. The dates and description are passed unchanged to the
     * edit screen, and the id is also used by the delete request.
     */
    String apiToken, status, businessTripId, startDate, endDate, description;
    LinearLayoutManager layoutManager;
    ImageView backButton, noDataImage, editButton, deleteButton;
    private HrService apiService;
    /**
     * extractErrorMessages appends to this builder across calls until it is replaced.
     */
    StringBuilder messages = new StringBuilder();
    CloudRecord langText;
    Realm realm;

    /**
     * A localized delete label gets " ?" appended, while the default already ends with it. The
     * only button is the positive one, so no request is sent unless the user presses it.
     */
    void confirmDelete() {
        String hint = langText.getDeleteDataLabel() == null ? "Delete data ?" : langText.getDeleteDataLabel() + " ?";
        String yes = langText.getYesLabel() == null ? "Yes" : langText.getYesLabel();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        AlertDialog alertDialog;
        alertDialogBuilder.setMessage(hint);
        alertDialogBuilder.setPositiveButton(yes, (dialogInterface, which) -> {

            // The progress dialog is created only after confirmation and is non-cancelable, so it
            // stays up until DeleteCallback, which receives it together with this activity,
            // handles it.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();

            // The request carries the stored token and the trip id read from the Intent.
            apiService.deleteBusinessTrip("DELETE", apiToken, businessTripId).enqueue(new DeleteCallback(this, dialog));

        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    void populateList() {


        // An empty history shows the no-data image and sets no adapter. Otherwise the image is
        // hidden and a RealmStatusApprovalAdapter is attached.
        if (historyEntries.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            RealmStatusApprovalAdapter adapter = new RealmStatusApprovalAdapter(historyEntries, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the edit screen. Any other outcome, such as a cancelled edit, leaves
        // this screen open.
        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                String returnResult = data.getStringExtra("value_code");
                // Calling equals on the literal gives false rather than throwing when the extra is
                // missing.
                if ("edited_success".equals(returnResult)) {
                    Intent newIntent = new Intent();
                    newIntent.putExtra("value_code", "edited_success");
                    setResult(Activity.RESULT_OK, newIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_trip_history_detail);

        Realm.init(this);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        langText = query.findFirst();


        String hLabel = langText.getHistoryDetailsLabel() == null ? "History Details" : langText.getHistoryDetailsLabel();
        ((TextView) findViewById(R.id.textView11)).setText(hLabel);

        // Used only by the delete request in confirmDelete.
        apiService = HrApiFactory.create(this);

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        backButton = (ImageView) findViewById(R.id.back_button_business_trip_history);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        editButton = (ImageView) findViewById(R.id.iv_edit);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history_business_trip);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(v -> {
            finish();
        });

        Intent intent = getIntent();
        historyEntries = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");

        businessTripId = intent.getStringExtra("id_business_trip");
        status = intent.getStringExtra("status_business_trip");

        startDate = intent.getStringExtra("start_date_business_trip");
        endDate = intent.getStringExtra("end_date_business_trip");
        description = intent.getStringExtra("desc_business_trip");

        // "Approved" and "Reject" show both icons and "Pending" hides them. Any other status value
        // leaves the visibility set by the layout.
        switch (status) {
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

        populateList();

        // The edit screen receives the current values plus is_edit true and replies through
        // onActivityResult with request code 1.
        editButton.setOnClickListener(v -> {
            Intent editIntent = new Intent(BusinessTripHistoryDetailActivity.this, BusinessTripActivity.class);
            editIntent.putExtra("id_business_trip", businessTripId);
            editIntent.putExtra("start_date_business_trip", startDate);
            editIntent.putExtra("end_date_business_trip", endDate);
            editIntent.putExtra("desc_business_trip", description);
            editIntent.putExtra("is_edit", true);
            startActivityForResult(editIntent, 1);
        });

        deleteButton.setOnClickListener(v -> {
            confirmDelete();
        });

    }

    // Collects "message" and array values of the error JSON, recursing into "errors"
    public String extractErrorMessages(String json) throws IOException {
        // Works the same way as the approval detail screen's version. For example,
        // {"errors":{"end_date":["invalid"]}} adds a line separator followed by "invalid" to
        // messages, and the result includes anything already in the builder.
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                messages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                extractErrorMessages(field.getValue().toString());
            }
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }

        return messages.toString();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm is closed after super.onDestroy; langText cannot be read after this.
        if (realm != null) {
            realm.close();
        }
    }
}
