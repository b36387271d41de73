/*
 * Lists the approval history of one request. onCreate reads the title label from the Realm record
 * with id 1, falling back to History Details, and reads the documentApprovals list from the
 * intent. updateHistoryList then either shows the no-data image or binds that list to an
 * ApprovalStatusAdapter.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approvalcard.ApprovalStatusAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.approval.ApprovalDocument;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class EmployeeRequestApprovalHistoryActivity extends AppCompatActivity {

    ImageView backButton,emptyImage;
    RecyclerView historyRecycler;
    LinearLayoutManager layoutManager;
    ArrayList<ApprovalDocument> documentApprovals;
    Realm realm;
    CloudRecord labels;

    /**
     * Must run after documentApprovals has been read from the intent. If the extra is absent the
     * list is null, and isEmpty throws.
     */
    void updateHistoryList(){
        if(documentApprovals.isEmpty()){
            emptyImage.setVisibility(View.VISIBLE);
        }else{
            emptyImage.setVisibility(View.GONE);
            // The layout manager and adapter are attached only when the list has entries, so an
            // empty list leaves the recycler without either.
            ApprovalStatusAdapter businessTripHistoryAdapter = new ApprovalStatusAdapter(documentApprovals,this);
            historyRecycler.setLayoutManager(layoutManager);
            historyRecycler.setAdapter(businessTripHistoryAdapter);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_request_approval_history);

        emptyImage = findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button_business_trip_history);
        historyRecycler = findViewById(R.id.lv_history_business_trip);
        layoutManager=new LinearLayoutManager(this);

        /*=================================Realm===============================================*/
        Realm.init(this);
        // Same setup as the details screen: Realm.init first, then a configuration that wipes the
        // database when a migration is needed.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = builder.build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> rQuery = realm.where(CloudRecord.class);
        rQuery.equalTo("id",1);
        // When no record with id 1 exists, a new empty record is used and the title takes its
        // default.
        labels = rQuery.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }
        /*=================================Realm===============================================*/

        TextView titleView = findViewById(R.id.textView11);
        titleView.setText(labels.getHistoryDetailsLabel() == null ? "History Details" : labels.getHistoryDetailsLabel());

        backButton.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // getSerializableExtra returns null when the launcher did not pass the list.
        documentApprovals = (ArrayList<ApprovalDocument>) intent.getSerializableExtra("documentApprovals");

        updateHistoryList();
    }

    @Override
    protected void onDestroy() {
        // Releases Realm before super.onDestroy. The checks skip a Realm that was never opened or
        // is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
