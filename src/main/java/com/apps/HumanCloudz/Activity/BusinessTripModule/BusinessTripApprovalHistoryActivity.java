/*
 * Lists the approval history of a business trip that the launching screen passes in. onCreate
 * opens the default Realm and sets the title from the label record with id 1, using "History
 * Details" when that label is null. It then reads the documentApprovals list from the Intent and
 * hands it to populateList. populateList either shows the no-data image or binds a
 * DocumentApprovalAdapter with a vertical linear layout. The Realm opened in onCreate is closed in
 * onDestroy.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.businesstrip.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.hr2.DocumentApproval;

public class BusinessTripApprovalHistoryActivity extends AppCompatActivity {

    ArrayList<DocumentApproval> documentApprovals;
    RecyclerView recyclerView;
    SharedPreferences preferences;
    LinearLayoutManager layoutManager;
    ImageView backButton, noDataImage;
    CloudRecord langText;
    Realm realm;

    /**
     * An empty list shows the no-data image and leaves the RecyclerView without an adapter.
     * Otherwise the image is hidden and the layout manager and adapter are attached.
     */
    void populateList() {


        if (documentApprovals.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            DocumentApprovalAdapter adapter = new DocumentApprovalAdapter(documentApprovals, this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_trip_approval_history);

        Realm.init(this);
        // Uses the same default configuration as the other trip screens, so a schema change
        // deletes the local database instead of migrating it.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        langText = query.findFirst();


        String hLabel = langText.getHistoryDetailsLabel() == null ? "History Details" : langText.getHistoryDetailsLabel();
        ((TextView) findViewById(R.id.textView11)).setText(hLabel);

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        String apiToken = preferences.getString("api_token", "");
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        backButton = (ImageView) findViewById(R.id.back_button_business_trip_history);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history_business_trip);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(v -> {
            finish();
        });

        Intent intent = getIntent();
        // The list arrives under the same key that the approval detail screen uses when it starts
        // this screen.
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");

        populateList();
    }

    @Override
    protected void onDestroy() {
        // The isClosed check avoids a second close, and the Realm is closed before super.onDestroy
        // runs.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

}
