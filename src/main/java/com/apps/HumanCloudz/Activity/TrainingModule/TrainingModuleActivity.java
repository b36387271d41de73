/*
 * Shows the learning paths of one training module passed in by the launching screen, with no
 * network or database access. onCreate reads the module and participant lists and the module
 * details from Intent extras, binds the views, sets the title to the module name and calls
 * populateList, which either shows a no-data image or hands everything to LearningPathAdapter.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.TrainingModule.LearningPathAdapter;
import com.humancloudz.hci.R;

import java.util.ArrayList;

import app.training.model.TrainingEvaluation;

public class TrainingModuleActivity extends AppCompatActivity {
    RecyclerView learningPathList;
    String moduleId,moduleName,startDate,endDate,trainingCode;
    ImageView backButton,noDataImage;
    TextView titleText;
    ArrayList<TrainingEvaluation> modules;
    ArrayList<Object> participants;
    LinearLayoutManager layoutManager;

    /**
     * Depends on onCreate having set modules, the views and layoutManager; an empty module list
     * shows the no-data image and leaves the list without an adapter.
     */
    void populateList(){
        if (modules.isEmpty()){
            noDataImage.setVisibility(View.VISIBLE);
        }else{
            noDataImage.setVisibility(View.GONE);
            LearningPathAdapter adapter = new LearningPathAdapter(modules, TrainingModuleActivity.this,participants,moduleId,moduleName,startDate,endDate,trainingCode);
            learningPathList.setLayoutManager(layoutManager);
            learningPathList.setAdapter(adapter);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_module);

        Intent intent=getIntent();
        // Both lists arrive as Serializable extras under fixed keys, so the sender must put
        // ArrayLists under these names; the casts are unchecked.
        modules = (ArrayList<TrainingEvaluation>) getIntent().getSerializableExtra("trainingModuleArrayList");
        participants= (ArrayList<Object>) getIntent().getSerializableExtra("trainingParticipantArrayList");
        moduleId =intent.getStringExtra("trainingModule_id");
        moduleName =intent.getStringExtra("trainingModule_training_module");

        startDate =intent.getStringExtra("trainingModule_start_date");
        endDate =intent.getStringExtra("trainingModule_end_date");
        trainingCode =intent.getStringExtra("trainingModule_training_code");

        noDataImage= (ImageView) findViewById(R.id.image_no_data);
        backButton= findViewById(R.id.back_button);
        learningPathList= findViewById(R.id.lv_list_learning_path);
        titleText= findViewById(R.id.tv_learning_path);
        // Created once here and reused by populateList.
        layoutManager= new LinearLayoutManager(this);


        backButton.setOnClickListener(view -> finish());
        titleText.setText(moduleName);
      populateList();
    }
}
