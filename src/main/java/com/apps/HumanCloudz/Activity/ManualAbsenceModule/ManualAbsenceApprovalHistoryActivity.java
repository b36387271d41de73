/*
 * Lists the approval trail of a manual attendance entry, which the previous screen passes in the
 * "documentApprovals" extra. onCreate reads the history title from the Realm CloudRecord with id
 * 1, falling back to "History Details", and finds the views. It then calls populateHistory, which
 * either shows the no-data image or binds the list to an ApprovalHistoryAdapter.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DocumentApproval;
import com.apps.HumanCloudz.adapter.ApprovalHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class ManualAbsenceApprovalHistoryActivity extends AppCompatActivity {
    RecyclerView historyList;
    ImageView backButton, emptyImage;
    /**
     * Must be supplied by the caller, because populateHistory calls isEmpty on it without a null
     * check.
     */
    ArrayList<DocumentApproval> documentApprovals;
    LinearLayoutManager layoutManager;
    Realm realm;
    CloudRecord labels;

    /**
     * An empty list only shows the no-data image and leaves the RecyclerView without an adapter.
     */
    void populateHistory() {
        if (documentApprovals.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            ArrayList<DocumentApproval> documentList = documentApprovals;
            ApprovalHistoryAdapter approvalHistoryAdapter = new ApprovalHistoryAdapter(documentList, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(approvalHistoryAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_absence_approval_history);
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
        emptyImage = findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button_business_trip_history);
        historyList = findViewById(R.id.lv_history_business_trip);
        // Created before populateHistory runs, since that method attaches it to the list.
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        populateHistory();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, and only while the instance is set and still open.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
