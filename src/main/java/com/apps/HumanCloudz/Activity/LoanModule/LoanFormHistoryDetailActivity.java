/*
 * Displays a loan's approval history from a list handed over by the launching Intent, with the
 * header title read from a locally stored label record. onCreate sets the Realm default
 * configuration and opens an instance that onDestroy closes. It then binds the views, reads the
 * serialized approval list and passes control to showHistory. showHistory either reveals the
 * empty-state image or attaches a HistoryDocumentAdapter to the RecyclerView.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loan2.LoanApiFactory;
import app.hr.loan.Approval;

import com.apps.HumanCloudz.adapter.loan.HistoryDocumentAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

public class LoanFormHistoryDetailActivity extends AppCompatActivity {

    ImageView backButton, noDataImage;
    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    ArrayList<Approval> documentApprovals;

    SharedPreferences preferences;

    CloudRecord labels;
    /**
     * Opened in onCreate and closed in onDestroy, so the managed labels record stays readable for
     * the activity's whole lifetime.
     */
    Realm realm;

    /**
     * Shows the approval history, or the empty-state image when there is none.
     */
    void showHistory() {
        // Must run after documentApprovals is assigned from the Intent. The layout manager and
        // adapter are attached only when the list has entries, so an empty list leaves the
        // RecyclerView with no adapter.
        if (documentApprovals.isEmpty()) {
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            noDataImage.setVisibility(View.GONE);
            HistoryDocumentAdapter historyDocumentAdapter = new HistoryDocumentAdapter(documentApprovals, this);
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(historyDocumentAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_form_history_detail);

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // When the schema changes, the local database is wiped rather than migrated, so stored
        // labels do not survive such a change.
        configBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        // Load page labels from realm
        labels = realm.where(CloudRecord.class).equalTo("id", 1).findFirst();

        // Init Header label
        TextView title = findViewById(R.id.textView11);
        // A null label falls back to the built-in English title.
        title.setText(labels.getHistoryDetails() == null ? "History Details" : labels.getHistoryDetails());

        LoanApiFactory.create(this);

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        preferences.getString("api_token", "");

        backButton = findViewById(R.id.back_button);
        noDataImage = findViewById(R.id.image_no_data);
        ImageView edit = findViewById(R.id.iv_edit);
        ImageView delete = findViewById(R.id.iv_delete);

        historyList = findViewById(R.id.lv_history);
        layoutManager = new LinearLayoutManager(this);

        backButton.setOnClickListener(view -> finish());

        // The caller must put a serializable ArrayList of Approval under the key
        // documentApprovals; the unchecked cast relies on that type.
        documentApprovals = (ArrayList<Approval>) getIntent().getSerializableExtra("documentApprovals");
        showHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
