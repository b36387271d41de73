/*
 * Lists the approval entries passed in under the "documentApprovals" extra, using
 * RealmApprovalAdapter, or shows a no-data image when the list is empty. The title comes from the
 * CloudRecord row with id 1, with an English default when its getter returns null. The Realm
 * instance opened in onCreate is closed in onDestroy, before the superclass call.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.RealmApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import m.attendance.Approval;

/**
 * Displays approval document history in a list view.
 */
public class HistoryAbsenceDocumentApprovallNewActivity extends AppCompatActivity {
    ImageView backButton, noDataView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ArrayList<Approval> documents;
    CloudRecord labels;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_absence_document_approvall_new);

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // On a schema change the local database is deleted rather than migrated, the same as on
        // the detail screen.
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        // Load labels from Realm
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // labels is a live Realm object, so it can be read only while realm stays open.
        labels = query.findFirst();

        TextView titleLabel = (TextView) findViewById(R.id.textView11);
        titleLabel.setText(labels.getHistoryDetailsLabel() == null ? "History Details" : labels.getHistoryDetailsLabel());

        backButton = (ImageView) findViewById(R.id.back_button);
        noDataView = (ImageView) findViewById(R.id.image_no_data);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history_absence);
        layoutManager = new LinearLayoutManager(this);

        Intent approvalIntent = getIntent();
        // The list arrives as a Serializable extra. It must be assigned before populateList runs,
        // so the order of calls in onCreate matters.
        documents = (ArrayList<Approval>) approvalIntent.getSerializableExtra("documentApprovals");

        backButton.setOnClickListener(view -> finish());

        populateList();
    }

    /**
     * An empty list shows only the image. Otherwise the adapter gets the list, and the layout
     * manager is attached before the adapter.
     */
    void populateList(){
        if(documents.isEmpty()){
            // Show no data image
            noDataView.setVisibility(View.VISIBLE);
        }else{
            noDataView.setVisibility(View.GONE);
            RealmApprovalAdapter adapter = new RealmApprovalAdapter(documents, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        if (realm != null) {
            // Closed before super.onDestroy, after which labels can no longer be read.
            realm.close();
        }
        super.onDestroy();
    }
}
