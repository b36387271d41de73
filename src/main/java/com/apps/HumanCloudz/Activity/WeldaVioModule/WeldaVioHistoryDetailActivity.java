/*
 * Shows the approval history of one shift switch request and lets the user edit or delete it.
 * onCreate loads display labels from the Realm record with id 1 and reads the request fields and
 * approval list from the launching intent. Edit and delete are shown only for Reject or Approved
 * status. Editing opens WeldaVioFormActivity for a result, and a reported success is passed back
 * up. Deleting runs a confirmation dialog, then a blocking progress dialog, then a DELETE call
 * whose reply DeleteCallback handles, using parseErrors to turn error JSON into text.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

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

import com.apps.HumanCloudz.adapter.history.WeldaVioHistoryDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;
import app.weldavio.DocumentApproval;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class WeldaVioHistoryDetailActivity extends AppCompatActivity {
    /**
     * Request fields copied from the launching intent's extras; the edit form receives them again
     * under the same keys.
     */
    String weldaVioId,shiftDate,employeeId,shiftNumberId,shiftDateSwitch,employeeIdSwitch,shiftNumberIdSwitch,description,approveStatusName;
    ImageView backButton,noDataImage;
    ImageView editButton,deleteButton;
    ArrayList<DocumentApproval> approvals;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    WeldaVioApi apiRequest;
    SharedPreferences prefs;
    String apiToken;
    /**
     * A Realm-managed CloudRecord, or an unsaved empty one when none is stored; null getters make
     * each caller fall back to its English default.
     */
    CloudRecord labels;
    Realm realm;
    /**
     * Shared accumulator for parseErrors, which appends to it across recursive calls;
     * DeleteCallback replaces it before each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();


    /**
     * Only a positive button is set. Choosing it shows a non-cancelable progress dialog while the
     * request runs, and DeleteCallback dismisses that dialog on success, error and failure.
     */
    void showDeleteConfirmation() {
        AlertDialog.Builder closeBuilder = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert);
        // With a stored label the message is the label plus " ?"; without one it is "Delete data
        // ?".
        closeBuilder.setMessage(labels.getDeleteDataLabel() == null ? "Delete data ?": labels.getDeleteDataLabel()+" ?");
        closeBuilder.setPositiveButton(labels.getYesLabel() == null ? "Yes" : labels.getYesLabel(), (dialogInterface, i) -> {
            //Progress Bar
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(WeldaVioHistoryDetailActivity.this);
            progressBuilder.setCancelable(false);
            progressBuilder.setView(getLayoutInflater().inflate(R.layout.dialog_connecting_progress,null));

            AlertDialog progressDialog = progressBuilder.create();
            progressDialog.show();

            apiRequest.deleteSwitch("DELETE", apiToken, weldaVioId).enqueue(new DeleteCallback(WeldaVioHistoryDetailActivity.this, progressDialog));
        });
        closeBuilder.create().show();
    }
    void populateHistory(){
        // An empty list shows the no-data image and attaches no adapter; otherwise the image is
        // hidden and the list is bound with the layout manager created in onCreate.
        if (approvals.isEmpty()){
            noDataImage.setVisibility(View.VISIBLE);
        }
        else {
            noDataImage.setVisibility(View.GONE);
            WeldaVioHistoryDetailAdapter adapter = new WeldaVioHistoryDetailAdapter(approvals,
                    WeldaVioHistoryDetailActivity.this);

            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the edit form is started below. An edited_success
        // result is forwarded with RESULT_OK to this screen's own caller, and this screen
        // finishes.
        if (requestCode == 1){
            if(resultCode == RESULT_OK){
                if ("edited_success".equals(data.getStringExtra("value_code"))){

                    Intent intent = new Intent();
                    intent.putExtra("value_code","edited_success");
                    setResult(RESULT_OK, intent);
                    this.finish();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_switch_history_detail);

        //configurate Dynamic Label

        Realm.init(this);

        RealmConfiguration.Builder realm_config_builder = new RealmConfiguration.Builder();
        // When the stored schema no longer matches, the database is deleted instead of migrated;
        // the labels are then absent and the defaults are used.
        realm_config_builder.deleteRealmIfMigrationNeeded();

        RealmConfiguration config = realm_config_builder.build();
        // This default configuration applies to every later Realm.getDefaultInstance() call in the
        // process, not only on this screen.
        Realm.setDefaultConfiguration(config);

        // The instance stays open until onDestroy because a found labels object is live and
        // managed, and it can only be read while its Realm is open.
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        labels = realmQuery.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }

        TextView title = (TextView) findViewById(R.id.textView11);
        title.setText(labels.getHistoryDetailsLabel() == null ? "History Details" : labels.getHistoryDetailsLabel());

        //Connect Shared preference
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);

        // A missing token yields an empty string, which is then sent with the delete request.
        apiToken = prefs.getString("api_token", "");
        apiRequest= WeldaVioApiFactory.create(WeldaVioHistoryDetailActivity.this);

        //get Intent Extra
        Intent i = getIntent();
        approvals = (ArrayList<DocumentApproval>) i.getSerializableExtra("documentApprovals");
        weldaVioId = i.getStringExtra("id_WeldaVio");
        shiftDate = i.getStringExtra("WeldaVio_shift_date");
        employeeId = i.getStringExtra("WeldaVio_id_employee");
        shiftNumberId = i.getStringExtra("WeldaVio_id_shift_number");
        shiftDateSwitch = i.getStringExtra("WeldaVio_shift_date_switch");
        employeeIdSwitch = i.getStringExtra("WeldaVio_id_employee_switch");
        shiftNumberIdSwitch = i.getStringExtra("WeldaVio_id_shift_number_switch");
        description = i.getStringExtra("WeldaVio_description");
        approveStatusName = i.getStringExtra("WeldaVio_approve_status_name");

        backButton = findViewById(R.id.back_button);
        noDataImage = findViewById(R.id.image_no_data);
        editButton = findViewById(R.id.iv_edit);
        deleteButton = findViewById(R.id.iv_delete);
        historyList = findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);


        backButton.setOnClickListener(v-> this.finish());
        //Approval Status name (Reject, Approved, Pending)
        switch (approveStatusName) {
            case "Reject":
            case "Approved":
                editButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case "Pending":
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        populateHistory();

// When the delete button clicked show confirmation dialog
        deleteButton.setOnClickListener(v -> showDeleteConfirmation());

        //When the edit button clicked opens the edit form
        editButton.setOnClickListener(v -> {
            Intent intent = new Intent(WeldaVioHistoryDetailActivity.this, WeldaVioFormActivity.class);
            //Load the selected data to form
            intent.putExtra("is_edit",true);
            // Keys must match what WeldaVioFormActivity reads. The approval status is not
            // passed on.
            intent.putExtra("id_WeldaVio",weldaVioId);
            intent.putExtra("WeldaVio_shift_date",shiftDate);
            intent.putExtra("WeldaVio_id_employee",employeeId);
            intent.putExtra("WeldaVio_id_shift_number",shiftNumberId);
            intent.putExtra("WeldaVio_shift_date_switch",shiftDateSwitch);
            intent.putExtra("WeldaVio_id_employee_switch",employeeIdSwitch);
            intent.putExtra("WeldaVio_id_shift_number_switch",shiftNumberIdSwitch);
            intent.putExtra("WeldaVio_description",description);
            // Request code 1 ties the form's result to onActivityResult above.
            startActivityForResult(intent,1);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance opened in onCreate; the checks skip a Realm that is absent or
        // already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Walks the top-level fields of a JSON object, appends to errorBuilder and returns the
     * builder's whole content, including text left from earlier calls. A message value is appended
     * in JSON form, with its quotes. An errors object is walked by a recursive call; its return
     * value is dropped because it appends to the same builder. Any array value is appended on a
     * new line with its brackets removed. A root that is not an object has no fields, so the
     * builder comes back unchanged.
     */
    public String parseErrors(String jsonLine) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonLine);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if(field.getKey().equals("message")) {
                errorBuilder.append(field.getValue().toString());
            }
            if(field.getKey().equals("errors")) {
                parseErrors(field.getValue().toString());
            }
            // Example: for shift_date with value ["required","too early"] this appends a line
            // separator and then "required","too early".
            if(field.getValue().toString().substring(0 ,1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorBuilder.toString();
    }
}
