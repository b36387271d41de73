/*
 * Lists the approval entries of one request, received as a serialized list in the
 * "documentApprovals" extra. onCreate sets up Realm to read the title from the CloudRecord with id
 * 1, finds the views, then calls showHistory, which either shows the no-data image or binds the
 * list to a WeldaVioApprovalDetailAdapter in a vertical LinearLayoutManager. The Realm instance is
 * closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.history.WeldaVioApprovalDetailAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.v2.Approval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class WeldaVioApprovalHistoryActivity extends AppCompatActivity {
    ImageView backButton;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    ImageView imageNoData;
    Realm realm;
    CloudRecord strings;
    ArrayList<Approval> documentApprovals;
    /**
     * Needs imageNoData, recyclerView, layoutManager and documentApprovals assigned first, which
     * is why onCreate calls it last; it expects the list extra to be present.
     */
    void showHistory(){
        if(documentApprovals.isEmpty()){
            imageNoData.setVisibility(View.VISIBLE);
        }else {
            imageNoData.setVisibility(View.GONE);
            WeldaVioApprovalDetailAdapter adapter = new WeldaVioApprovalDetailAdapter(documentApprovals, WeldaVioApprovalHistoryActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_switch_approval_history);
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery q = realm.where(CloudRecord.class);
        q.equalTo("id", 1);
        strings = (CloudRecord) q.findFirst();
        TextView tvTitle = (TextView) findViewById(R.id.textView11);
        // Falls back to "History Details" when no record exists or the record has no title.
        tvTitle.setText(strings == null || strings.getHistoryTitle() == null ? "History Details" : strings.getHistoryTitle());

        imageNoData = findViewById(R.id.image_no_data);
        backButton = (ImageView) findViewById(R.id.back_button);
        recyclerView = (RecyclerView) findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(view -> finish());
        // Unchecked cast of the serialized list sent by the details screen.
        documentApprovals = (ArrayList<Approval>) getIntent().getSerializableExtra("documentApprovals");
        showHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check skips the close when the instance was already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
