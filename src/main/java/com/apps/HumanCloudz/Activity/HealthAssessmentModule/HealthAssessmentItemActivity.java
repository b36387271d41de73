/*
 * Shows the items of one health assessment, all passed in through the launching Intent, in a list
 * driven by HealthAssessmentItemAdapter. The adapter is given the item list, the assessment's
 * name, type code, dates and description, and this activity twice. When the type code is
 * MANDATORY, the back button is hidden and the back key is ignored, which leaves onComplete as the
 * way this screen finishes itself. An empty item list shows the no-data image instead of the list.
 */
package com.apps.HumanCloudz.Activity.HealthAssessmentModule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.assessment.HealthAssessmentItemAdapter;
import com.apps.HumanCloudz.listener.TextCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.healthassessment.HealthAssessmentItem;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class HealthAssessmentItemActivity extends AppCompatActivity implements TextCallback {
    ImageView backButton, noDataImage;
    SharedPreferences prefs;
    RecyclerView itemList;
    LinearLayoutManager layoutManager;
    Realm realm;
    ArrayList<HealthAssessmentItem> historyItems;
    /**
     * typeCode is compared with MANDATORY in onCreate and onBackPressed, so the
     * "type_assessment_code" extra must be present.
     */
    String startDate, endDate, typeCode, description, assessmentName;

    @Override
    public void onComplete() {
        finish();
    }

    /**
     * super is not called, so for a MANDATORY type the back key does nothing; any other type
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (!typeCode.equals("MANDATORY")) {
            finish();
        }
    }

    /**
     * Sets up Realm the same way as the history screen, with the default configuration installed
     * before getDefaultInstance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment_item);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        CloudRecord labels = labelQuery.findFirst();
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        prefs.getString("api_token", "");

        backButton = (ImageView) findViewById(R.id.back_button);
        itemList = (RecyclerView) findViewById(R.id.lv_item);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);

        backButton.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // An unchecked cast: the "healthAssessmentItems" extra must be a serialized ArrayList of
        // HealthAssessmentItem, and it must be present because isEmpty is called on it.
        historyItems = (ArrayList<HealthAssessmentItem>) intent.getSerializableExtra("healthAssessmentItems");
        intent.getStringExtra("health_assessment_id");
        assessmentName = intent.getStringExtra("health_assessment_name");
        typeCode = intent.getStringExtra("type_assessment_code");
        description = intent.getStringExtra("description");
        startDate = intent.getStringExtra("start_date");
        endDate = intent.getStringExtra("end_date");

        if (typeCode.equals("MANDATORY"))
            backButton.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this);
        // The adapter and layout manager are attached only when there are items; otherwise the
        // list stays empty behind the no-data image.
        if (!historyItems.isEmpty()) {
            noDataImage.setVisibility(View.GONE);
            HealthAssessmentItemAdapter adapter = new HealthAssessmentItemAdapter(historyItems, typeCode, assessmentName, startDate, endDate, description, this, this);
            itemList.setLayoutManager(layoutManager);
            itemList.setAdapter(adapter);
        } else {
            noDataImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text delivered through TextCallback is ignored here.
     */
    @Override
    public void onTextReceived(String text) {

    }

    @Override
    protected void onDestroy() {
        // The isClosed check keeps a second close from running; the Realm is closed before
        // super.onDestroy.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

}
