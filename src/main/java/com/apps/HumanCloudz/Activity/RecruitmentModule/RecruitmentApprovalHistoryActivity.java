/*
 * Lists the approval steps of a recruitment request, which arrive as a serializable ArrayList
 * under the "documentApprovals" extra. onCreate opens Realm to read the header label from the
 * CloudRecord with id 1, binds the views, and then calls populateList(). populateList() either
 * shows the no-data image or attaches a DocumentApprovalAdapter with a vertical
 * LinearLayoutManager.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.recruitment.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

import app.hr.model2.ApprovalRecord;

public class RecruitmentApprovalHistoryActivity extends AppCompatActivity {
    ImageView backButton, emptyImage;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ArrayList<ApprovalRecord> documentApprovals;
    SharedPreferences preferences;
    Realm realm;
    CloudRecord labels;

    /**
     * Relies on onCreate having assigned the views, the layout manager and the list first; for an
     * empty list no adapter is set, so only the image is shown.
     */
    void populateList() {
        if (documentApprovals.isEmpty()) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
            DocumentApprovalAdapter documentApprovalAdapter = new DocumentApprovalAdapter(documentApprovals, RecruitmentApprovalHistoryActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(documentApprovalAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_approval_history);

        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        io.realm.RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = (CloudRecord) query.findFirst();

        TextView headerTv = (TextView) findViewById(R.id.textView11);
        // Uses the stored header text when it is non-null, otherwise "History Details".
        headerTv.setText(labels.getHistoryDetailsLabel() == null?"History Details":labels.getHistoryDetailsLabel());
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        preferences.getString("api_token", "");
        emptyImage = (ImageView) findViewById(R.id.image_no_data);
        backButton = (ImageView) findViewById(R.id.back_button_business_trip_history);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history_business_trip);
        layoutManager = new LinearLayoutManager(RecruitmentApprovalHistoryActivity.this);

        backButton.setOnClickListener(view -> finish());

        Intent i = getIntent();
        // The list comes from the detail screen's history button.
        documentApprovals = (ArrayList<ApprovalRecord>) i.getSerializableExtra("documentApprovals");

        populateList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate, from which labels was read.
        realm.close();
    }

}
