/*
 * Shows the approval steps passed in the intent as a list, or the no-data image when the list is
 * empty. The title comes from the CloudRecord with id 1 and falls back to a fixed text when its
 * history title is null.
 */
package com.apps.HumanCloudz.Activity.WorkHistoryModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.documentapproval.DocumentApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import java.util.ArrayList;

import app.suspension2.DocumentApproval;
import io.realm.Realm;

/**
 * The approval steps of a suspension picked in the work-history timeline, passed in as
 * "documentApprovals"; an image shows when there are none.
 */
public class SuspensionApprovalDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspension_approval_history);
        Realm.init(this);
        Realm realm = Realm.getDefaultInstance();
        // The label is read while the Realm is open, because close below invalidates this managed
        // object.
        CloudRecord labels = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();
        ((TextView) findViewById(R.id.textView11)).setText(labels.getHistoryTitle() == null ? "History Details" : labels.getHistoryTitle());
        realm.close();
        ImageView emptyImage = findViewById(R.id.image_no_data);
        RecyclerView list = findViewById(R.id.lv_history_business_trip);
        findViewById(R.id.back_button_business_trip_history).setOnClickListener(view -> finish());

        Intent intent = getIntent();
        // The starting screen must put an ArrayList of DocumentApproval under this key as a
        // Serializable extra.
        ArrayList<DocumentApproval> approvals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        emptyImage.setVisibility(approvals.isEmpty() ? View.VISIBLE : View.GONE);
        // The layout manager and adapter are set only for a non-empty list; for an empty list the
        // RecyclerView is left without an adapter.
        if (!approvals.isEmpty()) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new DocumentApprovalAdapter(approvals, this));
        }
    }
}
