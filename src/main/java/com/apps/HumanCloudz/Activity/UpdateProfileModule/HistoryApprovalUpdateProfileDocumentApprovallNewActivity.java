/*
 * Shows the document approvals passed in the "documentApprovals" intent extra as a list through
 * ApprovalStatusAdapter, or a no-data image when that list is empty. onCreate opens the default
 * Realm only to read the history title from the CloudRecord row with id 1. It then finds the
 * views, builds the layout manager and reads the extra before calling showApprovals. The Realm is
 * closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.db.ApprovalStatusAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.hr.approval.DocumentApproval;

public class HistoryApprovalUpdateProfileDocumentApprovallNewActivity extends AppCompatActivity {
    ImageView backButton, noDataImage;

    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    ArrayList<DocumentApproval> approvals;

    Realm realm;

    CloudRecord labels;

    /**
     * Needs approvals, noDataImage, historyList and layoutManager to be set already, so it runs
     * last in onCreate. approvals is null when the extra is missing. An empty list attaches no
     * adapter.
     */
    void showApprovals() {
        if (approvals.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            ApprovalStatusAdapter adapter = new ApprovalStatusAdapter(approvals, HistoryApprovalUpdateProfileDocumentApprovallNewActivity.this);

            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_approval_update_profile_document_approvall_new);

        Realm.init(this);
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = configurationBuilder.build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> cloudRecordQuery = realm.where(CloudRecord.class);
        cloudRecordQuery.equalTo("id", 1);
        // Needs a CloudRecord row with id 1, because the title read below uses labels without a
        // null check.
        labels = cloudRecordQuery.findFirst();

        TextView title = findViewById(R.id.textView11);
        // A null history title falls back to "History Details".
        title.setText(labels.getHistoryTitle() == null ? "History Details" : labels.getHistoryTitle());

        backButton = findViewById(R.id.back_button);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);

        layoutManager = new LinearLayoutManager(HistoryApprovalUpdateProfileDocumentApprovallNewActivity.this);
        Intent intent = getIntent();
        approvals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");

        backButton.setOnClickListener(v -> finish());

        showApprovals();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm only if it is still open, and does so before the base class teardown.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
