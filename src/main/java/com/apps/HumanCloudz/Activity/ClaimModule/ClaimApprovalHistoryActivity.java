/*
 * Lists the approval steps of a claim, received as the "documentApprovals" extra, through
 * DocumentApprovalListAdapter, or shows an empty-state image when the list has no entries. The
 * title comes from the Realm label record with id 1, falling back to "History Details".
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.claim.DocumentApprovalListAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import hr.welrolor.DocumentApproval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class ClaimApprovalHistoryActivity extends AppCompatActivity {
    ImageView backButton,emptyImage;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;

    Realm realm;
    CloudRecord claimLabels;
    ArrayList<DocumentApproval> documentApprovals;

    /**
     * The extra must be present, since a null list throws on isEmpty; the layout manager and
     * adapter are only attached when there is at least one entry.
     */
    void showHistory(){
        if (documentApprovals.isEmpty()){
            emptyImage.setVisibility(View.VISIBLE);
        }else {
            emptyImage.setVisibility(View.GONE);

            DocumentApprovalListAdapter approvalListAdapter = new DocumentApprovalListAdapter(documentApprovals, ClaimApprovalHistoryActivity.this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(approvalListAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_approval_history);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

        // Same setup as the details screen: a schema change deletes the local database rather than
        // migrating it.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();

        RealmQuery realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        claimLabels = (CloudRecord) realmQuery.findFirst();

        TextView title = findViewById(R.id.textView11);
        // Unlike the details screen, this checks for a missing label record before reading from
        // it.
        title.setText(claimLabels == null || claimLabels.getHistoryDetails() == null ? "History Details" : claimLabels.getHistoryDetails());

        emptyImage = findViewById(R.id.image_no_data);

        backButton = findViewById(R.id.back_button);
        historyList = findViewById(R.id.lv_history);

        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");

        showHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        realm.close();
    }
}
