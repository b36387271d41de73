/*
 * Shows an approval history list that was passed in by intent. onCreate opens the default Realm
 * and reads the CloudRecord with id 1 to get the localized title. It then wires the back button
 * and takes the serialized "documentApprovals" list from the intent. showHistoryList then shows
 * either the no-data image or an ApprovalDocumentAdapter. The Realm opened here is closed in
 * onDestroy.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.leave.ApprovalDocumentAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.leave.Approval;

public class LeaveApprovalHistoryActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView backButton;
    LinearLayoutManager layoutManager;
    ArrayList<Approval> documentApprovals;

    /**
     * Holds the localized labels; it may be null when no record with id 1 exists.
     */
    CloudRecord localizedStrings;

    Realm realm;
    ImageView noDataImage;

    /**
     * Requires documentApprovals to be non-null. An empty list shows only the no-data image, and
     * no adapter is attached.
     */
    void showHistoryList(){
        if(documentApprovals.isEmpty()){
            noDataImage.setVisibility(View.VISIBLE);
        }else{
            noDataImage.setVisibility(View.GONE);
            ApprovalDocumentAdapter approvalDocumentAdapter = new ApprovalDocumentAdapter(documentApprovals,this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(approvalDocumentAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_history);

        Realm.init(this);
        // deleteRealmIfMigrationNeeded discards the local database instead of migrating it when
        // the schema changes, so the label record may be absent; the null check below covers that
        // case.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> formQuery = realm.where(CloudRecord.class);
        formQuery.equalTo("id",1);
        localizedStrings = formQuery.findFirst();

        TextView textView11 = (TextView) findViewById(R.id.textView11);
        // Falls back to "History Details" when either the record or its title is missing.
        textView11.setText(localizedStrings == null || localizedStrings.getHistoryTitle() == null?"History Details":localizedStrings.getHistoryTitle());

        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button_business_trip_history);
        recyclerView = findViewById(R.id.lv_history_business_trip);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(view->finish());

        Intent receivedIntent = getIntent();
        // The sender must put this extra as a Serializable ArrayList; the unchecked cast assumes
        // it holds Approval elements.
        documentApprovals = (ArrayList<Approval>) receivedIntent.getSerializableExtra("documentApprovals");
        showHistoryList();
    }

    @Override
    protected void onDestroy() {
        // The Realm is closed only if it is still open, so calling onDestroy again does not close
        // it twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
