/*
 * Lists the approval history handed over by the approval details screen, using
 * DocumentHistoryAdapter in a vertical list, or shows a no-data image when that list is empty. The
 * title comes from the stored CloudRecord labels, and onCreate must set up every view and read the
 * intent extra before populateHistory runs.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval3.DocumentHistoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.resign.PelvaTra;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class ResignationApprovalHistoryActivity extends AppCompatActivity {

    TextView txtSubject;
    RecyclerView historyList;
    ImageView backButton, noDataImage;

    CloudRecord labels;
    Realm realm;
    ArrayList<PelvaTra> approvals;
    LinearLayoutManager layoutManager;
    /**
     * Needs approvals, the views and layoutManager from onCreate; the adapter is attached only
     * when there are entries, so an empty list leaves the RecyclerView without one.
     */
    void populateHistory() {
        if (approvals.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            DocumentHistoryAdapter historyAdapter = new DocumentHistoryAdapter(approvals, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(historyAdapter);

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resignation_approval_history);
        Realm.init(ResignationApprovalHistoryActivity.this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();

        txtSubject = findViewById(R.id.textView11);

        // labels is used without a null check, so the CloudRecord with id 1 must exist; a null
        // title field falls back to a fixed English text.
        txtSubject.setText(labels.getHistoryDetails() == null ? "History Details" : labels.getHistoryDetails());

        noDataImage = findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button_business_trip_history);
        historyList = findViewById(R.id.lv_history_business_trip);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(v -> {
            finish();
        });
        Intent passedIntent = getIntent();
        // The caller must supply this extra, since populateHistory calls isEmpty on it directly.
        approvals = (ArrayList) passedIntent.getSerializableExtra("documentApprovals");
        populateHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that a Realm instance that was never opened is not closed.
        if (realm != null) {
            realm.close();
        }
    }
}
