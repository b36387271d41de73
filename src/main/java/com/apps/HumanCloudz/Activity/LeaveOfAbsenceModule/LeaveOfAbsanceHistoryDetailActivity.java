/*
 * Shows the approval steps of one leave-of-absence request and lets the user edit or delete it.
 * onCreate opens the default Realm for translated labels, builds the HrService, reads the stored
 * API token, copies the request fields and attachment lists from the intent, sets edit and delete
 * visibility by status, and fills the list through showList. Edit hands the same fields to
 * LeaveOfAbsanceActivity with request code 1, and onActivityResult passes an "edited_success"
 * result back up and closes this screen. Delete goes through showDeleteDialog, which depends on
 * apiService, apiToken and idLeave having been set in onCreate.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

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

import com.apps.HumanCloudz.adapter.approval.ColoredApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.leave2.DocumentApproval;

public class LeaveOfAbsanceHistoryDetailActivity extends AppCompatActivity{

    ArrayList<DocumentApproval> approvalList;
    ArrayList<String> imageList, fileList;

    RecyclerView historyList;
    LinearLayoutManager layoutManager;

    ImageView emptyImage, backButton, editButton, deleteButton;

    String idLeave, dateLeave, typeLeave, descLeave, photoLeave, statusLeave;

    Realm realm;
    CloudRecord translations;
    /**
     * Output buffer of extractMessage. Its recursive calls append here, and nothing in this class
     * clears it between calls.
     */
    StringBuilder messages = new StringBuilder();

    /**
     * Asks for confirmation, then shows a non-cancelable progress dialog and sends the delete for
     * idLeave. The dialog is handed to DeleteLeaveCallback along with this activity, and nothing
     * in this method dismisses it.
     */
    void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);

        // A non-null label gets " ?" appended, so "Delete data" becomes "Delete data ?".
        // translations itself is read without a null check, so the CloudRecord with id 1 has to
        // exist.
        String message = translations.getDeleteDataLabel() == null ? "Delete data ?" : translations.getDeleteDataLabel() + " ?";

        builder.setMessage(message);

        String yes = translations.getYesLabel() == null ? "Yes" : translations.getYesLabel();

        builder.setPositiveButton(yes, (dialogInterface, i) -> {
            AlertDialog.Builder progressBuilder = new AlertDialog.Builder(this);
            // Back presses and taps outside the dialog won't close it while the delete request is
            // in flight.
            progressBuilder.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
            progressBuilder.setView(view);
            final AlertDialog progressDialog = progressBuilder.create();
            progressDialog.show();

            Call<ResponseBody> deleteCall = apiService.deleteLeaveAbsence("DELETE", apiToken, idLeave);

            deleteCall.enqueue(new DeleteLeaveCallback(this,progressDialog));
        });
        builder.create().show();
    }


    private HrService apiService;
    SharedPreferences prefs;
    /**
     * Read from the HCIPref preferences with "" as the default, so a missing token is sent as an
     * empty string.
     */
    String apiToken;

    /**
     * Called once from onCreate after approvalList and the views are set. An empty list shows the
     * placeholder image and leaves the RecyclerView without an adapter.
     */
    void showList() {
        if (approvalList.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {

            emptyImage.setVisibility(View.GONE);

            ColoredApprovalAdapter approvalAdapter = new ColoredApprovalAdapter(approvalList, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(approvalAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the edit screen started from the edit button. Only RESULT_OK carrying
        // value_code "edited_success" is forwarded: this screen returns the same code to its own
        // caller and finishes. Any other result leaves the detail screen open.
        if (requestCode == 1){
            if (resultCode == RESULT_OK){
                String valueCode = data.getStringExtra("value_code");
                if ("edited_success".equals(valueCode)){
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("value_code","edited_success");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_of_absance_history_detail);

        Realm.init(this);
        RealmConfiguration realmConfigutaion = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfigutaion);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        translations = query.findFirst();

        TextView titleView = (TextView) findViewById(R.id.textView11);
        titleView.setText(translations.getHistoryDetailsLabel() == null ? "History Details" : translations.getHistoryDetailsLabel());

        backButton = (ImageView) findViewById(R.id.back_button);
        emptyImage = (ImageView) findViewById(R.id.image_no_data);
        editButton = (ImageView) findViewById(R.id.iv_edit);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        historyList = (RecyclerView) findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);

        apiService = HrApiFactory.create(this);

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);

        apiToken = prefs.getString("api_token", "");

        backButton.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        approvalList = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        imageList = (ArrayList<String>) intent.getSerializableExtra("leave_absence_image");
        fileList = (ArrayList<String>) intent.getSerializableExtra("leave_absence_file");
        idLeave = intent.getStringExtra("id_leave");
        dateLeave = intent.getStringExtra("date_leave");
        typeLeave = intent.getStringExtra("type_leave");
        descLeave = intent.getStringExtra("desc_leave");
        photoLeave = intent.getStringExtra("photo_leave");
        statusLeave = intent.getStringExtra("status_leave");
        
        // A switch on a null String throws NullPointerException, so a missing status_leave extra
        // is turned into "" first.
        if (statusLeave == null) {
            statusLeave = "";
        }
        
        // Reject and Approved show both actions and Pending hides them. Any other value, including
        // "", leaves the visibility that the layout sets.
        switch (statusLeave) {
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
        
        showList();

        deleteButton.setOnClickListener(view -> showDeleteDialog());

        // Sends every field read from the intent back out, plus is_edit set to true. Request code
        // 1 ties the outcome to onActivityResult.
        editButton.setOnClickListener(view -> {
            Intent editIntent = new Intent(this, LeaveOfAbsanceActivity.class);
            editIntent.putExtra("id_leave", idLeave);
            editIntent.putExtra("date_leave", dateLeave);
            editIntent.putExtra("type_leave", typeLeave);
            editIntent.putExtra("desc_leave", descLeave);
            editIntent.putExtra("status_leave", statusLeave);
            editIntent.putExtra("photo_leave", photoLeave);
            editIntent.putExtra("leave_absence_image", imageList);
            editIntent.putExtra("leave_absence_file", fileList);
            editIntent.putExtra("is_edit",true);
            startActivityForResult(editIntent, 1);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    // Collects "message" and array values from a JSON error body, descending into "errors".
    public String extractMessage(String response) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;

        rootNode = mapper.readTree(response);

        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()){

            Map.Entry<String,JsonNode> field = fieldsIterator.next();

            // Every field visited, at every nesting depth, is logged at error level.
            Log.e("Value", "parse: Key: " +field.getKey()+"\tValue:"+field.getValue() );

            if(field.getKey().equals("message")){
                // JsonNode.toString gives JSON text, so a string value keeps its double quotes,
                // for example "Invalid".
                messages.append(field.getValue().toString());
            }

            if(field.getKey().equals("errors")){
                // The return value is dropped because the nested call appends straight into the
                // same messages field.
                extractMessage(field.getValue().toString());
            }

            // A value whose JSON text starts with "[" is an array. It goes on a new line with the
            // brackets removed, so ["a","b"] adds "a","b".
            if(field.getValue().toString().substring(0,1).equals("[")){
                messages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }

        }

        String finalMessage = messages.toString();

        return finalMessage;
    }
}
