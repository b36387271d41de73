/*
 * Shows the approval history of one request. The list of DocumentApproval steps arrives as a
 * Serializable extra. showHistory either shows an empty-state image or binds the list to a
 * RecyclerView through DocumentApprovalAdapter with a vertical LinearLayoutManager. Realm is
 * opened only to read label record id 1 for the title and is closed in onDestroy. onCreate calls
 * showHistory last, after the views, layout manager and list are set, which showHistory depends
 * on.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.attendancebackdate.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.payroll.DocumentApproval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class AttendanceBackApprovalHistoryActivity extends AppCompatActivity {
    ImageView backButton, emptyImageView;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    CloudRecord labels;
    Realm realm;
    ArrayList<DocumentApproval> approvals;

    /**
     * Requires a non-null approvals list; when it is empty the adapter is never set, so the list
     * stays blank behind the image.
     */
    void showHistory() {
        if (approvals.isEmpty()) {
            emptyImageView.setVisibility(View.VISIBLE);
        } else {
            emptyImageView.setVisibility(View.GONE);
            DocumentApprovalAdapter adapter = new DocumentApprovalAdapter(approvals, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_back_approval_history);

        Realm.init(this);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // As on the details screen, the label record with id 1 must exist, because its getter is
        // called right after.
        labels = query.findFirst();

        TextView titleView = findViewById(R.id.textView11);
        titleView.setText(labels.getHistoryDetails() == null ?
                "History Details" : labels.getHistoryDetails());

        emptyImageView = (ImageView) findViewById(R.id.image_no_data);
        backButton = (ImageView) findViewById(R.id.back_button);
        historyList = (RecyclerView) findViewById(R.id.lv_history);

        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        // The same list that AttendanceBackApprovalDetailsActivity put under "documentApprovals",
        // restored by deserialization.
        approvals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        showHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
