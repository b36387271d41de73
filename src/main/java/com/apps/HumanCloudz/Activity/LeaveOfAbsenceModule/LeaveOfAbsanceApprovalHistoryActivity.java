/*
 * Shows a read-only list of approval steps handed over by the launching screen. onCreate opens the
 * default Realm, reads the CloudRecord with id 1 for a translated title, binds the views, takes
 * the serialized DocumentApproval list from the intent and then calls showHistory. showHistory
 * either reveals the empty-state image or attaches a DocumentApprovalAdapter. The Realm instance
 * opened in onCreate is held in a field until onDestroy closes it.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.s4.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.leave2.DocumentApproval;

public class LeaveOfAbsanceApprovalHistoryActivity extends AppCompatActivity {

    ArrayList<DocumentApproval> approvalList;

    RecyclerView historyList;
    LinearLayoutManager layoutManager;

    ImageView emptyImage, backButton;

    Realm realm;
    CloudRecord translations;

    /**
     * Needs approvalList, emptyImage, historyList and layoutManager to be set first, so onCreate
     * calls it last. An empty list only reveals the placeholder image, and the RecyclerView gets
     * no adapter.
     */
    void showHistory() {
        if (approvalList.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {

            emptyImage.setVisibility(View.GONE);

            DocumentApprovalAdapter approvalAdapter = new DocumentApprovalAdapter(approvalList, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(approvalAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_of_absance_approval_history);

        Realm.init(this);
        // deleteRealmIfMigrationNeeded makes Realm drop the local database instead of failing when
        // the stored schema no longer matches the model classes.
        RealmConfiguration realmConfigutaion = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfigutaion);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // findFirst gives null when no record has id 1. The title line below then falls back to
        // the English text, as it also does when the label itself is null.
        translations = query.findFirst();

        TextView titleView = (TextView) findViewById(R.id.textView11);
        titleView.setText(translations == null || translations.getHistoryDetailsLabel() == null ? "History Details" : translations.getHistoryDetailsLabel());

        emptyImage = (ImageView) findViewById(R.id.image_no_data);
        backButton = (ImageView) findViewById(R.id.back_button_business_trip_history);
        historyList = (RecyclerView) findViewById(R.id.lv_history_business_trip);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        approvalList = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        showHistory();
    }

    @Override
    protected void onDestroy() {
        // The isClosed check keeps close from being called a second time on an instance that is
        // already shut.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }


}
