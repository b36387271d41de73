/*
 * Lists the approval steps passed in the documentApprovals extra; the list itself needs no network
 * or database read. onCreate sets up Realm only to read the localized title from the CloudRecord
 * with id 1. It then finds the views and calls populateList. populateList shows an empty-state
 * image for an empty list, or binds an ApprovalAdapter otherwise.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approvals.ApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.employees.Approval;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

public class SuspensionApprovalHistoryActivity extends AppCompatActivity {

    ArrayList<Approval> documents;
    LinearLayoutManager layoutManager;
    ImageView emptyImage, backButton;
    RecyclerView recyclerView;
    Realm realm;
    CloudRecord appStrings;

    /**
     * Must run after onCreate has assigned the views and layoutManager. With an empty list only
     * the image is shown, and the RecyclerView is given no adapter.
     */
    void populateList() {
        if (documents.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            ApprovalAdapter adapter = new ApprovalAdapter(documents, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspension_approval_history);
        //tEMPAT menaruh dta
        Realm.init(this);
        //init config untuk migration
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        //get instance realm
        realm = Realm.getDefaultInstance();
        appStrings = realm.where(CloudRecord.class).equalTo("id", Integer.valueOf(1)).findFirst();

        TextView titleView = findViewById(R.id.textView11);
        titleView.setText(appStrings.getHistoryTitle() == null ? "History Details" : appStrings.getHistoryTitle());

        emptyImage = findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button_business_trip_history);
        recyclerView = findViewById(R.id.lv_history_business_trip);
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(view -> finish());
        Intent i = getIntent();
        // Unchecked cast of the Serializable list that the details screen sends.
        documents = (ArrayList<Approval>) i.getSerializableExtra("documentApprovals");
        populateList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips the close when the Realm was never opened or is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
