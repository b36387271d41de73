/*
 * Lists the approval history entries handed over by the details screen, or shows a no-data image
 * when there are none. onCreate loads localized labels from Realm, sets the title, finds the views
 * and layout manager, reads the list from the Intent extra and only then calls populateHistory,
 * which depends on all of them.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval2.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.hr4.DocumentApproval;

public class PayrollApprovalHistoryActivity extends AppCompatActivity {

    ImageView backButton;

    ImageView emptyView;

    RecyclerView historyList;

    CloudRecord labels;

    /**
     * Unchecked cast from the Intent extra; it must be non-null because populateHistory calls
     * isEmpty on it.
     */
    ArrayList<DocumentApproval> documentApprovals;

    LinearLayoutManager layoutManager;

    Realm realm;

    /**
     * An adapter is attached only when there are entries; with none, the list gets no adapter and
     * the empty-state image is shown.
     */
    void populateHistory() {
        if (documentApprovals.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            DocumentApprovalAdapter adapter = new DocumentApprovalAdapter(documentApprovals, PayrollApprovalHistoryActivity.this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll_approval_history);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        // The default configuration is process-wide, so this call replaces the one set by an
        // earlier screen.
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelsQuery = realm.where(CloudRecord.class);
        labelsQuery.equalTo("id", 1);
        // Like the details screen, an empty record stands in when the one with id 1 is missing.
        labels = labelsQuery.findFirst();
        if (labels == null) {
            labels = new CloudRecord();
        }

        TextView titleView = findViewById(R.id.textView11);
        String hstry = labels.getHistoryDetails() == null ? "History Details" : labels.getHistoryDetails();
        titleView.setText(hstry);
        emptyView = findViewById(R.id.image_no_data);

        backButton = findViewById(R.id.back_button);
        historyList = findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(view -> finish());

        Intent intent = getIntent();

        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("payroll_documentApprovals");

        populateHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null and isClosed checks let onDestroy run safely if onCreate stopped before the
        // Realm was opened or it was already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
