/*
 * Lists the approval steps of one loan request, received as a DocumentApproval list in the
 * "documentApprovals" extra. onCreate opens Realm only to read the title label, binds the views
 * and then calls showHistory. showHistory either shows the no-data image or attaches an
 * ApprovalDocumentAdapter to the RecyclerView.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.loan.ApprovalDocumentAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.hr3.DocumentApproval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class LoanApprovalHistoryActivity extends AppCompatActivity {

    RecyclerView historyList;
    ArrayList<DocumentApproval> documentApprovals;
    ImageView backButton, emptyImage;
    LinearLayoutManager layoutManager;
    CloudRecord labels;
    Realm realm;

    /**
     * Needs the views, layoutManager and documentApprovals that onCreate sets first. An empty list
     * makes the image visible and sets no adapter, so the list stays blank; otherwise the image is
     * hidden and the adapter is attached.
     */
    void showHistory() {
        if (documentApprovals.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            ApprovalDocumentAdapter adapter = new ApprovalDocumentAdapter(documentApprovals, this);
            // The layout manager is attached here rather than in onCreate; a RecyclerView shows no
            // items without one.
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_approval_history);
        Realm.init(this);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
        TextView titleView = findViewById(R.id.textView11);
        titleView.setText(labels.getHistoryDetails() == null ? "History Details" : labels.getHistoryDetails());
        emptyImage = findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button);
        historyList = findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // Unchecked cast; the extra must be present because showHistory calls isEmpty on it.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        showHistory();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate, after which labels must not be used.
        realm.close();
    }
}
