/*
 * Shows one profile-update history entry whose data all comes from intent extras: the date, a
 * "status By approver" line, a background colour picked by status, and the changed fields. The
 * fields are listed through UpdateFieldAdapter, or a no-data image appears when there are none.
 * Tapping the main icon passes the same document approvals on to
 * HistoryUpdateProfileDocumentApprovallNewActivity. onCreate opens the default Realm and reads the
 * CloudRecord row with id 1, and onDestroy closes the Realm.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.db.UpdateFieldAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

import app.hr.approval.DocumentApproval;
import app.hr.approval.EmployeeUpdateDetail;

public class HistoryUpdateProfileDetailActivity extends AppCompatActivity {
    ImageView backButton, mainIcon, noDataImage;
    TextView dateText, statusText;
    LinearLayout backgroundLayout;

    RecyclerView historyList;
    LinearLayoutManager layoutManager;
    /**
     * Received from the caller and only forwarded when the main icon is tapped.
     */
    ArrayList<DocumentApproval> documentApprovals;
    /**
     * Rows for the list; this must be non-null, because the emptiness check below reads it
     * directly.
     */
    ArrayList<EmployeeUpdateDetail> employeeDetails;

    String updateDate, updateStatus, approverName;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_update_profile_detail);

        Realm.init(this);
        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = configurationBuilder.build();
        Realm.setDefaultConfiguration(configuration);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        CloudRecord labels = labelQuery.findFirst();

        backButton = findViewById(R.id.back_button);
        mainIcon = findViewById(R.id.main_item_ic);
        noDataImage = findViewById(R.id.image_no_data);
        dateText = findViewById(R.id.textView11);
        statusText = findViewById(R.id.status_approval);
        backgroundLayout = findViewById(R.id.background_approval);
        historyList = findViewById(R.id.lv_history);

        backButton.setOnClickListener(v -> finish());

        layoutManager = new LinearLayoutManager(HistoryUpdateProfileDetailActivity.this);

        Intent intent = getIntent();
        documentApprovals = (ArrayList<DocumentApproval>) intent.getSerializableExtra("documentApprovals");
        employeeDetails = (ArrayList<EmployeeUpdateDetail>) intent.getSerializableExtra("employeeUpdateDetails");
        updateDate = intent.getStringExtra("update_date");
        updateStatus = intent.getStringExtra("update_status");
        approverName = intent.getStringExtra("update_current_approver_name");
        // A null status becomes an empty string so the switch below can run, since switching on a
        // null String throws. The status line is plain concatenation: status "Approved" with
        // approver "Ana" gives "Approved By Ana", and a missing approver name prints as "null".
        String status = updateStatus;
        if (status == null) {
            status = "";
        }

        dateText.setText(updateDate);
        statusText.setText(status + " By " + approverName);

        // Below Jelly Bean, setBackgroundDrawable is used because setBackground only exists from
        // that API level on. Each branch loads a colour resource as a drawable.
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            // The match is exact and case-sensitive: only "Pending", "Approved" and "Reject"
            // change the background, and any other text keeps the layout's default.
            switch (status) {
                case "Pending":
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        backgroundLayout.setBackgroundDrawable(ContextCompat.getDrawable(HistoryUpdateProfileDetailActivity.this, R.color.text_pending));
                    } else {
                        backgroundLayout.setBackground(ContextCompat.getDrawable(HistoryUpdateProfileDetailActivity.this, R.color.text_pending));
                    }
                    break;
                case "Approved":
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        backgroundLayout.setBackgroundDrawable(ContextCompat.getDrawable(HistoryUpdateProfileDetailActivity.this, R.color.text_approve));
                    } else {
                        backgroundLayout.setBackground(ContextCompat.getDrawable(HistoryUpdateProfileDetailActivity.this, R.color.text_approve));
                    }
                    break;
                case "Reject":
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                        backgroundLayout.setBackgroundDrawable(ContextCompat.getDrawable(HistoryUpdateProfileDetailActivity.this, R.color.text_reject));
                    } else {
                        backgroundLayout.setBackground(ContextCompat.getDrawable(HistoryUpdateProfileDetailActivity.this, R.color.text_reject));
                    }
                    break;

                default:
                    break;
            }
        } catch (NullPointerException e) {
            System.out.println(e);
        }
        if (!employeeDetails.isEmpty()) {
            historyList.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.GONE);
            historyList.invalidate();
            UpdateFieldAdapter historyAdapter = new UpdateFieldAdapter(employeeDetails,
                    HistoryUpdateProfileDetailActivity.this);
            // The view cache is sized to the row count, so off-screen rows are kept instead of
            // being recycled.
            historyList.setItemViewCacheSize(employeeDetails.size());
            historyList.setLayoutManager(layoutManager);
            historyList.setAdapter(historyAdapter);
        } else {
            historyList.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
        }

        // Passes the approvals on unchanged and starts the screen for a result with request code
        // 1.
        mainIcon.setOnClickListener(v -> {
            Intent historyIntent = new Intent(HistoryUpdateProfileDetailActivity.this,
                    HistoryUpdateProfileDocumentApprovallNewActivity.class);
            historyIntent.putExtra("documentApprovals", documentApprovals);
            startActivityForResult(historyIntent,1);
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm before the base class teardown runs.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }
}
