/*
 * Shows one leave request's details and approval steps, and lets the user edit or delete the
 * request. onCreate loads localized labels from the Realm record with id 1, builds the API client
 * and reads api_token from SharedPreferences. It then reads the leave fields and approval list
 * from the intent, and the status decides whether the edit and delete icons show. Editing launches
 * LeaveSubmissionActivity with request code 1 and passes an "edited_success" result back to this
 * screen's caller. Deleting goes through a confirmation dialog, then a progress dialog, then
 * DeleteLeaveCallback, which uses parseErrorMessages and errorBuilder to report server errors.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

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

import com.apps.HumanCloudz.adapter.approval.ApprovalStatusAdapter2;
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

import app.leave4.LeaveApproval;
import okhttp3.ResponseBody;
import retrofit2.Call;
import app.leave5.LeaveApi;
import app.leave5.LeaveApiFactory;

public class LeaveHistoryDetailActivity extends AppCompatActivity {
    ImageView backButton, noDataImage, editButton, deleteButton;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ArrayList<LeaveApproval> documentApprovals;

    String leaveId;
    String startDate;
    String endDate;
    String description;
    String status;
    String photo;
    String typeName;
    String fileType;

    CloudRecord localizedStrings;

    Realm realm;
    private LeaveApi apiService;
    SharedPreferences prefs;
    String token;

    /**
     * Collects text across parseErrorMessages calls, including the recursive ones; callers replace
     * it before each parse.
     */
    StringBuilder errorBuilder = new StringBuilder();

    /**
     * Only the positive button sends the request, so dismissing the confirmation dialog deletes
     * nothing.
     */
    void showDeleteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);

        // Assumes the CloudRecord was found in onCreate; only its individual labels are
        // null-checked, with English fallbacks.
        builder.setMessage((localizedStrings.getDeleteMessage() == null ?"Delete data":localizedStrings.getDeleteMessage())+" ?");
        builder.setPositiveButton((localizedStrings.getYesLabel() == null ?"Yes":localizedStrings.getYesLabel()), (dialogInterface, i) -> {
            AlertDialog.Builder builderProgress = new AlertDialog.Builder(this);
            // Not cancelable, so the progress view stays up while the request runs;
            // DeleteLeaveCallback is the one that closes it.
            builderProgress.setCancelable(false);
            LayoutInflater inflater = this.getLayoutInflater();
            builderProgress.setView(inflater.inflate(R.layout.dialog_connecting_progress, null));
            AlertDialog progressDialog = builderProgress.create();
            progressDialog.show();

            // Sends the stored token, the literal "DELETE" and the leave id received from the
            // intent.
            Call<ResponseBody> deleteCall = apiService.delete(token, "DELETE", leaveId);
            // The callback gets the progress dialog so it can dismiss it on success, error and
            // failure alike.
            deleteCall.enqueue(new DeleteLeaveCallback(LeaveHistoryDetailActivity.this,progressDialog));
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    void showApprovalList(){
        // Requires documentApprovals to be non-null; an empty list shows only the no-data image.
        if(documentApprovals.isEmpty()){
            noDataImage.setVisibility(View.VISIBLE);
        }else{
            noDataImage.setVisibility(View.GONE);
            ApprovalStatusAdapter2 approvalStatusAdapter = new ApprovalStatusAdapter2(documentApprovals,this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(approvalStatusAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the edit screen is launched below; results from
        // other requests, and cancelled edits, are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String resultValue = data.getStringExtra("value_code");
            // Forwarding the same result and finishing closes this screen too, so the caller of
            // this screen also learns that the edit succeeded.
            if("edited_success".equals(resultValue)) {
                Intent intent = new Intent();
                intent.putExtra("value_code", "edited_success");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leave_history_detail);

        Realm.init(this);
        // deleteRealmIfMigrationNeeded wipes the local database on a schema change instead of
        // migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id",1);
        localizedStrings = labelQuery.findFirst();

        TextView textView11 = (TextView) findViewById(R.id.textView11);
        // Requires the CloudRecord with id 1 to exist; only the title inside it has a fallback.
        textView11.setText(localizedStrings.getHistoryTitle() == null?"History Details":localizedStrings.getHistoryTitle());

        apiService = LeaveApiFactory.create(this);

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // A missing token becomes an empty string, and that empty string is still sent with the
        // delete request.
        token = prefs.getString("api_token", "");

        backButton = findViewById(R.id.back_button);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        editButton = findViewById(R.id.iv_edit);
        deleteButton = findViewById(R.id.iv_delete);
        recyclerView = findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(view->finish());

        Intent receivedIntent = getIntent();
        documentApprovals = (ArrayList<LeaveApproval>) receivedIntent.getSerializableExtra("documentApprovals");
        leaveId = receivedIntent.getStringExtra("id_leave");
        startDate = receivedIntent.getStringExtra("start_date_leave");
        endDate = receivedIntent.getStringExtra("end_date_leave");
        description = receivedIntent.getStringExtra("desc_leave");
        status = receivedIntent.getStringExtra("status_leave");
        photo = receivedIntent.getStringExtra("photo_leave");
        typeName = receivedIntent.getStringExtra("type_name_leave");
        fileType = receivedIntent.getStringExtra("fileType");

        // status must be present in the intent, because switching on a null String throws. Values
        // other than the three listed leave the icons at the visibility set in the layout.
        switch (status){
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

        showApprovalList();
        deleteButton.setOnClickListener(view->showDeleteDialog());
        editButton.setOnClickListener(view->{
            // Passes every field received plus is_edit=true, so the submission screen gets the
            // current values and an edit flag; the result returns to onActivityResult.
            Intent intent = new Intent(LeaveHistoryDetailActivity.this, LeaveSubmissionActivity.class);
            intent.putExtra("id_leave",leaveId);
            intent.putExtra("start_date_leave",startDate);
            intent.putExtra("end_date_leave",endDate);
            intent.putExtra("desc_leave",description);
            intent.putExtra("status_leave",status);
            intent.putExtra("photo_leave",photo);
            intent.putExtra("type_name_leave",typeName);
            intent.putExtra("fileType",fileType);
            intent.putExtra("is_edit",true);
            startActivityForResult(intent, 1);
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
     * Walks the top-level fields of a JSON error object and appends text to errorBuilder. A
     * "message" field is appended as its JSON text, quotes included, and an "errors" object is
     * walked recursively. For example, {"message":"Invalid","errors":{"date":["Required"]}}
     * produces "Invalid" followed by a line holding "Required". Callers strip the quotes
     * afterwards.
     */
    public String parseErrorMessages(String jsonString) throws IOException {
        JsonFactory factory = new JsonFactory();

        ObjectMapper mapper = new ObjectMapper(factory);

        JsonNode rootNode = mapper.readTree(jsonString);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while(fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            if(field.getKey().equals("message")){
                errorBuilder.append(field.getValue().toString());
            }

            if(field.getKey().equals("errors")){
                // The recursive call's return value is ignored because it writes into the same
                // builder.
                parseErrorMessages(field.getValue().toString());
            }

            // Any field whose JSON text starts with "[" is added on a new line with its brackets
            // removed, e.g. ["Required"] becomes "Required".
            if(field.getValue().toString().substring(0,1).equals("[")){
                errorBuilder.append(System.getProperty("line.separator"));
                errorBuilder.append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        // Returns the whole builder, so text from earlier calls is included unless the caller
        // replaced the builder first.
        return errorBuilder.toString();
    }
}
