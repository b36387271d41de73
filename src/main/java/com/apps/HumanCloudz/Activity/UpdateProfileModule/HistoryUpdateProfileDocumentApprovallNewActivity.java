/*
 * Lists the document approvals received in the "documentApprovals" intent extra through
 * DocumentApprovalAdapter, or shows a no-data image when the list is empty.
 * HistoryUpdateProfileDetailActivity opens it from its main icon with that extra. onCreate opens
 * the default Realm only to read the history title from the CloudRecord row with id 1. It then
 * finds the views and reads the extra before showApprovals runs, and onDestroy closes the Realm.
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

import com.apps.HumanCloudz.adapter.db.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.hr.approval.DocumentApproval;

public class HistoryUpdateProfileDocumentApprovallNewActivity extends AppCompatActivity {
    ImageView backButton, noDataImage;

    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    ArrayList<DocumentApproval> approvals;

    Realm realm;

    CloudRecord labels;

    /**
     * Relies on onCreate having set approvals, the views and layoutManager first. approvals is
     * null if the extra was not supplied. For an empty list no adapter is set.
     */
    void showApprovals() {
        if (approvals.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            DocumentApprovalAdapter adapter = new DocumentApprovalAdapter(approvals, HistoryUpdateProfileDocumentApprovallNewActivity.this);

            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_update_profile_document_approvall_new);

        Realm.init(this);
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = configurationBuilder.build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> cloudRecordQuery = realm.where(CloudRecord.class);
        cloudRecordQuery.equalTo("id", 1);
        // Requires a CloudRecord row with id 1; the title line reads labels without a null check.
        labels = cloudRecordQuery.findFirst();

        TextView title = findViewById(R.id.textView11);
        // Falls back to "History Details" when no history title is stored.
        title.setText(labels.getHistoryTitle() == null ? "History Details" : labels.getHistoryTitle());

        backButton = findViewById(R.id.back_button);
        noDataImage = findViewById(R.id.image_no_data);
        historyList = findViewById(R.id.lv_history);

        layoutManager = new LinearLayoutManager(HistoryUpdateProfileDocumentApprovallNewActivity.this);
        Intent intent = getIntent();
        approvals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");

        backButton.setOnClickListener(v -> finish());

        showApprovals();
    }

    @Override
    protected void onDestroy() {
        // The isClosed guard skips closing an instance that is already closed, and closing happens
        // before super.onDestroy.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
