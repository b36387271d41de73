/*
 * Shows one learning path of a training module: its course sessions in a list and, when the server
 * allows it, a button to start the quiz. onCreate reads the path and module details from the
 * launching intent, loads localized labels from the Realm record with id 1, and fills the list.
 * onResume then asks the training service for evaluation records of the training code, and shows
 * the quiz button only if one of them matches this path and has its evaluation flag set. The
 * button passes the evaluation and participant ids found there to TrainingEvaluationActivity.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.TrainingSessionAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.training.model.CourseSession;
import app.training.TrainingRecord;
import app.training.TrainingResponse;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingModuleLearningActivity extends AppCompatActivity {

    RelativeLayout rootLayout;
    LinearLayoutManager listLayoutManager;
    Button takeQuizButton;

    /**
     * Sessions arrive through the intent and are null if the extra is absent; setupCoursePathList
     * shows that case as no data.
     */
    ArrayList<CourseSession> coursePaths;

    ImageView noDataImage,backButton;

    TextView learningPathLabel,trainingNameView, pathView, dateView;
    /**
     * learningPathId is compared with each evaluation record's module id to decide whether the
     * quiz may be taken.
     */
    String trainingModuleName, trainingCode, trainingAuthor, learningPathId, learningPathStartDate, learningPathEndDate, learningPathName, coursePathName;
    RecyclerView coursePathList;

    private SharedPreferences preferences;
    private String apiToken;
    private TrainingService apiClient;
    private ProgressDialog loadingDialog;
    private CloudRecord labels;
    private Realm realm;

    /**
     * Collects text across recursive parseErrorMessage calls, so it has to be replaced before each
     * new parse.
     */
    private StringBuilder errorMessages = new StringBuilder();

    /**
     * These are filled from the matching evaluation record and stay empty until a match is found.
     * The quiz intent sends them as they stand.
     */
    String evaluationId ="";
    String participantId ="";

    /**
     * Each call builds a new non-cancelable progress dialog and keeps only the latest in
     * loadingDialog, which the request callbacks dismiss.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Walks the top-level fields of a JSON error body and appends to errorMessages. It adds the
     * message value, and every value whose text starts with "[" on a new line with its brackets
     * removed. An errors object is parsed recursively into the same builder. For
     * {"message":"Bad","errors":{"name":["required"]}} the result is "Bad" in quotes, a line
     * separator, then "required" in quotes. The return value is the whole builder, not just this
     * call's part.
     */
    public String parseErrorMessage(String json) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        String key;
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            key = field.getKey();
            Log.e("Value", "parse: Key: " + key + "\tValue:" + field.getValue());
            if (key.equals("message")) {
                errorMessages.append(field.getValue().toString());
            }
            if (key.equals("errors")) {
                parseErrorMessage(field.getValue().toString());
            }
            // Array values are added whatever their key, at any depth reached through errors.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }
        return errorMessages.toString();
    }

    /**
     * Sends the evaluation-list request for this training code, ordered by training.created_at
     * descending, and sets the quiz button's visibility from the result. The loading dialog is
     * shown before the call and dismissed first in both callbacks.
     */
    void loadLearningPaths(){
        showLoading();
        Call<TrainingResponse> trainingModuleCall = apiClient.getEvaluationList("GET",apiToken,"1","training_code, training_name, course_path_name, training_template_question_name",trainingCode,"start_evaluation_date","","training.created_at","desc");
        trainingModuleCall.enqueue(new Callback<TrainingResponse>() {
            @Override
            public void onResponse(@NonNull Call<TrainingResponse> call, @NonNull Response<TrainingResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    List<TrainingRecord> trainingRecords = response.body().getResponses().getItems();
                    boolean permission = false;

                    // An empty list hides the button and leaves evaluationId and participantId as
                    // they were.
                    if (trainingRecords.isEmpty()){
                        takeQuizButton.setVisibility(View.GONE);
                    }else {
                        // Every record is checked, and later matches overwrite earlier ones. With
                        // two flagged evaluations for this path, the ids come from the last one. A
                        // matching record whose flag is false does not clear a permission set by
                        // another record.
                        for (int i = 0; i < trainingRecords.size(); i++) {
                            if (trainingRecords.get(i).getModuleId().toString().equals(learningPathId)){
                                if (trainingRecords.get(i).getEvaluation()) {
                                    permission = true;
                                    evaluationId = trainingRecords.get(i).getTrainingId().toString();
                                    participantId = trainingRecords.get(i).getParticipantId().toString();
                                }
                            }
                        }

                        if (permission){
                            takeQuizButton.setVisibility(View.VISIBLE);
                        }else {
                            takeQuizButton.setVisibility(View.GONE);
                        }
                    }

                } else {

                    // Status codes 429, 404 and 500 get fixed text, and any other code has its
                    // body parsed for the server's messages.
                    switch (response.code()) {
                        case 429: {
                            AlertDialogs.showWarningDialog(TrainingModuleLearningActivity.this, "Too Many Attempts");
                            break;
                        }
                        case 404: {
                            AlertDialogs.showWarningDialog(TrainingModuleLearningActivity.this, "Url Not Found");
                            break;
                        }
                        case 500: {
                            AlertDialogs.showWarningDialog(TrainingModuleLearningActivity.this, "Server Error");
                            break;
                        }
                        default: {
                            try {
                                // This is reset because parseErrorMessage appends to the field and
                                // returns all of it; without the reset, earlier error text would
                                // appear again.
                                errorMessages = new StringBuilder();
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                // Building a JSONObject first rejects a body that is not JSON
                                // before Jackson reads it. Braces and quotes are then removed for
                                // display.
                                String errorMessage = parseErrorMessage(jObjError.toString()).replace("{", "");
                                errorMessage = errorMessage.replace("}", "");
                                errorMessage = errorMessage.replace("\"", "");
                                AlertDialogs.showWarningDialog(TrainingModuleLearningActivity.this, errorMessage);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(TrainingModuleLearningActivity.this, "Server Error");
                            }

                            break;
                        }
                    }
                }
            }

            // On a network failure the dialog closes, but no message is shown and the button keeps
            // its previous visibility.
            @Override
            public void onFailure(@NonNull Call<TrainingResponse> call, @NonNull Throwable t) {

                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Shows the no-data image when there are no sessions. Otherwise it binds the sessions to the
     * list through an adapter, which also receives the root layout and the author name. A null
     * coursePaths reaches the NullPointerException catch and is also shown as no data.
     */
    void setupCoursePathList(){

        try {
            if (coursePaths.isEmpty()){
                noDataImage.setVisibility(View.VISIBLE);
            }else {
                noDataImage.setVisibility(View.GONE);

                TrainingSessionAdapter trainingSessionAdapter = new TrainingSessionAdapter(coursePaths,TrainingModuleLearningActivity.this,rootLayout, trainingAuthor);
                coursePathList.setLayoutManager(listLayoutManager);
                coursePathList.setAdapter(trainingSessionAdapter);


            }
        }catch (NullPointerException e){
            noDataImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters here. Realm must be set up and labels loaded before the quiz button text is
     * set, and the views must be bound before setupCoursePathList runs. The API client and token
     * are created here and first used in onResume, which Android calls after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training_module_learning);
        Realm.init(this);
        RealmConfiguration.Builder realmConfiguration = new RealmConfiguration.Builder();
        // With this setting, Realm deletes the stored database when the schema changes instead of
        // migrating it.
        realmConfiguration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfiguration.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        // labels is dereferenced below without a null check, so a record with id 1 must already
        // exist.
        labels = realmQuery.findFirst();

        Intent moveIntent = getIntent();
        // This is an unchecked cast of the serialized extra; it yields null when the launcher did
        // not add one.
        coursePaths = (ArrayList<CourseSession>) moveIntent.getSerializableExtra("courseSessionPathArrayList");
        moveIntent.getStringExtra("trainingModule_id");
        trainingModuleName = moveIntent.getStringExtra("trainingModule_training_module");
        moveIntent.getStringExtra("trainingModule_start_date");
        moveIntent.getStringExtra("trainingModule_end_date");
        trainingCode = moveIntent.getStringExtra("trainingModule_training_code");
        trainingAuthor = moveIntent.getStringExtra("trainingModule_training_author");

        learningPathId = moveIntent.getStringExtra("learningPath_id");
        moveIntent.getStringExtra("learningPath_id_course_path");
        moveIntent.getStringExtra("learningPath_id_training");
        learningPathStartDate = moveIntent.getStringExtra("learningPath_start_date");
        learningPathEndDate = moveIntent.getStringExtra("learningPath_end_date");
        learningPathName = moveIntent.getStringExtra("learningPath_learning_path_name");
        coursePathName = moveIntent.getStringExtra("learningPath_course_path_name");

        rootLayout = findViewById(R.id.root_layout);
        noDataImage = findViewById(R.id.image_no_data);
        backButton = findViewById(R.id.back_button);
        learningPathLabel = findViewById(R.id.tv_learning_path);
        trainingNameView = findViewById(R.id.tv_training_name);
        pathView = findViewById(R.id.tv_path);
        dateView = findViewById(R.id.tv_date_training);
        coursePathList = findViewById(R.id.lv_list_learning_path);
        takeQuizButton = findViewById(R.id.btn_take_quiz);
        listLayoutManager = new LinearLayoutManager(this);
        // Each label falls back to fixed text when the stored value is null.
        takeQuizButton.setText(labels.getTakeQuizText()==null?"TAKE QUIZ":labels.getTakeQuizText());
        backButton.setOnClickListener(view -> finish());

        learningPathLabel.setText(coursePathName);
        trainingNameView.setText(trainingModuleName);
        // A missing extra appears as the text "null" in these joined strings.
        pathView.setText(learningPathName +" / "+coursePathName);
        dateView.setText(learningPathStartDate +" - "+learningPathEndDate);

        setupCoursePathList();

        apiClient = TrainingFactory.create(this);
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // When no token is stored, it defaults to an empty string and is still sent with requests.
        apiToken = preferences.getString("api_token", "");

        // The ids are read at click time, so they come from the latest loadLearningPaths result.
        takeQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrainingModuleLearningActivity.this,TrainingEvaluationActivity.class);
                intent.putExtra("evaluation_id",evaluationId);
                intent.putExtra("id_training_module",learningPathId);
                intent.putExtra("id_training_participant",participantId);
                // When the quiz screen closes, onResume runs again and reloads evaluations, so the
                // button reflects the new state.
                startActivityForResult(intent,1);
            }
        });

    }

    @Override
    public void onResume() {  // After a pause OR at startup
        super.onResume();
        loadLearningPaths();
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in onCreate; after this, the managed labels object can no longer
        // be read.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
