/*
 * Shows a read-only list of the approval steps that the overtime details screen passes as a
 * serialized ArrayList of DocumentApproval. onCreate opens Realm to localize the header, finds the
 * views, reads the list from the intent and calls setupList. setupList shows a no-data image when
 * the list is empty and otherwise binds a DocumentApprovalAdapter through a vertical
 * LinearLayoutManager.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.hr.model.DocumentApproval;

import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.adapter.overtime.DocumentApprovalAdapter;

public class OvertimeApprovalHistoryActivity extends AppCompatActivity {

    /*VARIABLE*/
    ArrayList<DocumentApproval> documentApprovals;

    LinearLayoutManager layoutManager;
    ImageView noDataView, backButton;
    RecyclerView historyList;

    Realm realm;
    CloudRecord labels;

    /**
     * Must run after the views and layoutManager are assigned in onCreate. An empty list shows the
     * no-data image and sets no adapter.
     */
    void setupList() {
        if (documentApprovals.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            DocumentApprovalAdapter adapter = new DocumentApprovalAdapter(documentApprovals, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_approval_history);

        //Realm Configuration
        Realm.init(this);
        RealmConfiguration.Builder configuration = new RealmConfiguration.Builder();
        configuration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configuration.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // Same single label row with id 1 that the details screen reads.
        labels = query.findFirst();

        TextView historyLable = findViewById(R.id.textView11);
        // Uses the localized header when present, otherwise "History Details".
        historyLable.setText(labels.getHistoryDetails() == null ? "History Details" : labels.getHistoryDetails());

        noDataView = findViewById(R.id.image_no_data);
        //back button
        backButton = findViewById(R.id.back_button_business_trip_history);
        //approvalHistoryList
        historyList = findViewById(R.id.lv_history_business_trip);
        //layout manager
        layoutManager = new LinearLayoutManager(this);

        //listener
        backButton.setOnClickListener(view -> {
            finish();
        });

        Intent intentReceiver = getIntent();
        // The key must match the "documentApprovals" extra the details screen puts when it opens
        // this screen.
        documentApprovals = (ArrayList<DocumentApproval>) intentReceiver.getSerializableExtra("documentApprovals");
        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            // Releases the Realm instance opened in onCreate.
            realm.close();
        }
    }
}
