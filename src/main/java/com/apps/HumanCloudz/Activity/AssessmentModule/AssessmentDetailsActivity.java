/*
 * Shows the details of one assessment: cycle, template, notes and a list of categories. Everything
 * comes from the launching intent. Localized field labels are read from the Realm record with id
 * 1, with English defaults used where a label is null. The Realm instance opened in onCreate is
 * closed in onDestroy.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.AssessmentCategory;
import com.apps.HumanCloudz.adapter.assessments.AssessmentCategoryAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class AssessmentDetailsActivity extends AppCompatActivity {

    TextView employeeNameApproverText,departmentApproverText,cycleText,templateText,notesText;
    RecyclerView assessmentRecycler;
    LinearLayoutManager layoutManager;
    ImageView backButton;
    SharedPreferences preferences;

    /**
     * Filled from the intent extra "assessmentList_".
     */
    ArrayList<AssessmentCategory> assessmentList;
    String viewType,description,cycle,cycleStart,cycleFinish,template;
    /**
     * Realm row with id 1, holding the localized UI labels.
     */
    CloudRecord labels;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_details);

        employeeNameApproverText = (TextView) findViewById(R.id.tv_employee_name_approver);
        departmentApproverText = (TextView) findViewById(R.id.tv_departement_approver);
        cycleText = (TextView) findViewById(R.id.tv_cycle);
        templateText = (TextView) findViewById(R.id.tv_template);
        notesText = (TextView) findViewById(R.id.tv_notes);
        assessmentRecycler = (RecyclerView) findViewById(R.id.rv_assessment);
        layoutManager = new LinearLayoutManager(this);
        backButton =findViewById(R.id.back_button);
        backButton.setOnClickListener(view -> {
            finish();
        });


        //Configure Realm
        Realm.init(this);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        // This instance stays open while the activity lives and is closed in onDestroy.
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        labels = realmQuery.findFirst();


        //TextViews
        TextView titleText   = (TextView)findViewById(R.id.textView11);
        TextView cycleLang   = (TextView)findViewById(R.id.lang_cycle);
        TextView templateLang   = (TextView)findViewById(R.id.lang_template);
        TextView notesLang   = (TextView)findViewById(R.id.lang_notes);

        //Initialize Text
        titleText.setText(labels.getAssessmentLabel() == null ? "Assessment" : labels.getAssessmentLabel());
        cycleLang.setText(labels.getCycleLabel() == null ? "Cycle" : labels.getCycleLabel());
        templateLang.setText(labels.getTemplateLabel() == null ? "Template" : labels.getTemplateLabel());
        notesLang.setText(labels.getNotesLabel() == null ? "Notes" : labels.getNotesLabel());
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);

        preferences.getString("api_token", "");

        Intent intent = getIntent();
        assessmentList = (ArrayList<AssessmentCategory>) intent.getSerializableExtra("assessmentList_");
        viewType = intent.getStringExtra("type_view");
        description = intent.getStringExtra("assessment_description");
        cycle = intent.getStringExtra("cycle");
        cycleStart = intent.getStringExtra("cycle_start");
        cycleFinish = intent.getStringExtra("cycle_finish");
        template = intent.getStringExtra("template");

        // viewType must be present in the intent, because equals is called on it. In "view_only"
        // mode the approver name and department rows are hidden.
        if (viewType.equals("view_only")){
            employeeNameApproverText.setVisibility(View.GONE);
            departmentApproverText.setVisibility(View.GONE);
        }
        // For example, cycle "Q1" with start "S" and finish "F" shows "Q1 [ S - F ]". A missing
        // extra appears as "null".
        cycleText.setText(cycle+" [ "+cycleStart+" - "+cycleFinish+" ]");
        templateText.setText(template);
        notesText.setText(description);

        // With an empty list the RecyclerView gets neither a layout manager nor an adapter, so it
        // shows nothing.
        if (!assessmentList.isEmpty()){
            AssessmentCategoryAdapter categoryAdapter = new AssessmentCategoryAdapter(assessmentList,this);
            assessmentRecycler.setLayoutManager(layoutManager);
            assessmentRecycler.setAdapter(categoryAdapter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate, releasing the Realm reference.
        realm.close();
    }

}
