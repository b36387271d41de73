/*
 * Lists the approval entries that TrainingApprovalDetailsActivity forwards under
 * "documentApprovals", typed as app.hr6 DocumentApproval to match that sender and shown through
 * ApprovalListAdapter, or shows a no-data image when the list is empty. onCreate configures Realm,
 * reads the title label from the CloudRecord with id 1, binds the views and layout manager, and
 * then calls showHistory, which needs all of them in place.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.TrainingModule.ApprovalListAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.hr6.DocumentApproval;

public class TrainingApprovalHistoryListActivity extends AppCompatActivity {

    //region Variables

    ArrayList<DocumentApproval> documentApprovals;

    /*View Control*/
    ImageView noDataImage, backButton;
    RecyclerView historyList;

    /*Adapter*/
    LinearLayoutManager layoutManager;

    /*Tools*/
    CloudRecord cloudRecord;
    Realm realm;
    //endregion

    void showHistory() {
        // Needs a non-null list from the intent; for an empty list no adapter is set and only the
        // image is visible.
        if (documentApprovals.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            ApprovalListAdapter adapter = new ApprovalListAdapter(documentApprovals, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_approval_history_list);

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.deleteRealmIfMigrationNeeded();
        // Setting the default configuration before getDefaultInstance lets this screen open Realm
        // on its own; a schema change deletes local data instead of migrating it.
        Realm.setDefaultConfiguration(configBuilder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        cloudRecord = (CloudRecord) query.findFirst();

        /*Language*/
        TextView moduleNameTv = findViewById(R.id.textView11);
        // Falls back to "History Details" when no stored label exists.
        moduleNameTv.setText(cloudRecord.getHistoryDetailsLabel() == null ? "History Details" : cloudRecord.getHistoryDetailsLabel());

        /*Control*/
        noDataImage = findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button);
        historyList = findViewById(R.id.lv_history_approval);

        /*Adapter*/
        layoutManager = new LinearLayoutManager(this);

        /*Events*/
        backButton.setOnClickListener(view -> finish());

        /*Get Data Intent*/
        documentApprovals = (ArrayList<DocumentApproval>) getIntent().getSerializableExtra("documentApprovals");

        /*Show History*/
        showHistory();
    }

    @Override
    protected void onDestroy() {
        // Closes Realm before the superclass teardown and skips it if the instance was never
        // opened or is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
