/*
 * Shows one training evaluation quiz and sends the user's answers back to the server. onCreate
 * reads the label record from Realm, the ids from the launching Intent and the API token from
 * shared preferences, then calls loadEvaluation. loadEvaluation fetches the module details and
 * question groups, fills the two lists and adds one AnswerItem per question. The quiz adapter
 * reports choices and typed text through onChoiceSelected and onAnswerTyped, which write into the
 * answers list by question id. On a confirmed submit the answers are flattened into indexed
 * multipart fields and sent, and error bodies are turned into readable text by parseErrorMessage,
 * which builds into the shared errorMessage builder.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.EvaluationQuizGroupAdapter;
import com.apps.HumanCloudz.adapter.TrainingModule.EvaluationTypeAdapter;
import com.apps.HumanCloudz.listener.AlertCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.training2.AnswerItem;
import app.training2.QuestionGroup;
import app.training2.TrainingDataResponse;
import app.training2.TrainingOption;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingEvaluationActivity extends AppCompatActivity implements AlertCallback {
    String trainingId;
    String evaluationId;
    TextView trainingNameText,questionNameText,pathText,dateText,submitButton;
    RecyclerView instructionList,quizList;
    ImageView backButton;
    String trainingModuleId;
    String trainingParticipantId;
    LinearLayoutManager layoutManager;
    private ProgressDialog progressDialog;
    /**
     * Shared accumulator for parseErrorMessage, including its recursive calls; each error branch
     * replaces it with a new builder before parsing, so text from an earlier error is not carried
     * over.
     */
    private StringBuilder errorMessage = new StringBuilder();
    /**
     * One entry per question, appended in group order after a successful load. onChoiceSelected and
     * onAnswerTyped find entries by question id, so the answers keep that order.
     */
    List<AnswerItem> answers =new ArrayList<>();

    /**
     * Multipart fields keyed by indexed names built at submit time; because they are fields, a
     * second submit reuses the same keys and overwrites the earlier values rather than adding new
     * ones.
     */
    LinkedHashMap<String, RequestBody> idQuestionMap = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> answerEssayMap = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> choiceIdMap = new LinkedHashMap<>();
    RequestBody trainingIdBody,evaluationIdBody,trainingModuleIdBody,participantIdBody,apiTokenBody,methodBody;
    RequestBody idQuestionBody,answerEssayBody,choiceIdBody;
    private TrainingService apiService;
    private SharedPreferences preferences;
    private String apiToken;
    private Realm realm;
    private CloudRecord labels;
    /**
     * A new dialog is created on each call and stored in progressDialog, so the dismiss calls in
     * the callbacks act on the latest one shown.
     */
    private void showProgressDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog

        progressDialog.show();
    }
    /**
     * Matches by comparing the string form of questionId with each stored id; an id with no entry
     * changes nothing, and every entry with that id is updated.
     */
    @Override
    public void onChoiceSelected(int questionId, String choiceId) {
      for (int i=0;i<answers.size();i++){
          if (answers.get(i).getQuestionId().equals(String.valueOf(questionId))){
              answers.get(i).setChoiceId(choiceId);
          }

      }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training_evaluation);
        // Realm must be initialised and given a default configuration before getDefaultInstance;
        // deleteRealmIfMigrationNeeded makes Realm drop the local file instead of failing when the
        // stored schema differs.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        // The record with id 1 supplies custom captions; the quiz title and the submit text fall
        // back to "Quiz" and "Submit" when its label getters return null.
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = (CloudRecord) query.findFirst();

        TextView tv= (TextView)findViewById(R.id.textView11);
        tv.setText(labels.getQuizLabel() == null ? "Quiz":labels.getQuizLabel() );

        Intent intent = getIntent();
        evaluationId = intent.getStringExtra("evaluation_id");
        trainingModuleId = intent.getStringExtra("id_training_module");
        trainingParticipantId = intent.getStringExtra("id_training_participant");
        apiService = TrainingFactory.create(TrainingEvaluationActivity.this);
        preferences = getSharedPreferences("HCIPref",Context.MODE_PRIVATE);
        // An empty string is used when no token has been stored, so the request still goes out,
        // carrying an empty token.
        apiToken = preferences.getString("api_token", "");

        trainingNameText = (TextView) findViewById(R.id.tv_training_name);
        questionNameText = (TextView) findViewById(R.id.tv_question_name);
        pathText = (TextView) findViewById(R.id.tv_path);
        dateText = (TextView) findViewById(R.id.tv_date_training);
        submitButton = (TextView) findViewById(R.id.submit);
        backButton = (ImageView) findViewById(R.id.back_button);
        submitButton.setText(labels.getSubmitLabel() == null ? "Submit":labels.getSubmitLabel());
        instructionList = (RecyclerView) findViewById(R.id.lv_list_petunjuk_pengisian);
        quizList = (RecyclerView) findViewById(R.id.lv_list_learning_quiz);


        backButton.setOnClickListener(view -> finish());
        // Runs after all views are bound, because its callbacks and the submit listener write to
        // them.
        loadEvaluation();
    }
    /**
     * The submit listener is attached here whatever the load result. A submit after a failed load
     * finds trainingId null and only shows a warning.
     */
    void loadEvaluation(){
        showProgressDialog();
        // The "GET" string is passed as the first request argument; the response arrives
        // asynchronously, so the lists and trainingId stay unset until onResponse runs.
        apiService.getEvaluationQuestionList("GET",apiToken,evaluationId,trainingModuleId,trainingParticipantId).enqueue(new Callback<TrainingDataResponse>() {
            @Override
            public void onResponse(Call<TrainingDataResponse> call, Response<TrainingDataResponse> response) {
                if (response.isSuccessful()){
                    // trainingId is set only here; submit checks it to tell whether a load has
                    // succeeded.
                    trainingId = response.body().getResponses().getTrainingModule().getId().toString();
                    trainingNameText.setText(response.body().getResponses().getTrainingModule().getTrainingName());
                    questionNameText.setText(response.body().getResponses().getTrainingModule().getTrainingTemplateQuestionName());
                    pathText.setText(response.body().getResponses().getTrainingModule().getCoursePathName());
                    dateText.setText(response.body().getResponses().getTrainingModule().getStartEvaluationDate() + " - "+response.body().getResponses().getTrainingModule().getEndEvaluationDate());
                    List<TrainingOption> intructions= response.body().getResponses().getEvaluationTypeList();
                    // A list gets an adapter only when it is non-empty, so an empty list leaves
                    // that RecyclerView without a layout manager or adapter.
                    if(!intructions.isEmpty()){
                        EvaluationTypeAdapter adapter= new EvaluationTypeAdapter(intructions,TrainingEvaluationActivity.this);
                        layoutManager =new LinearLayoutManager(TrainingEvaluationActivity.this);
                        instructionList.setLayoutManager(layoutManager);
                        instructionList.setAdapter(adapter);
                    }
                    List<QuestionGroup> groups= response.body().getResponses().getTrainingQuestions();
                    if (!groups.isEmpty()){
                        // Walks groups, then questions, in order, so groups of two and three
                        // questions give five entries with empty choice and essay; unanswered
                        // questions are later sent as empty strings.
                        for (int g=0 ;g <groups.size();g++){
                            for (int j=0; j<groups.get(g).getQuestions().size();j++){
                              answers.add(new AnswerItem(groups.get(g).getQuestions().get(j).getId().toString(),"",""));
                            }
                        }

                        EvaluationQuizGroupAdapter adapter = new EvaluationQuizGroupAdapter(groups,TrainingEvaluationActivity.this,TrainingEvaluationActivity.this);
                        layoutManager =new LinearLayoutManager(TrainingEvaluationActivity.this);
                        quizList.setLayoutManager(layoutManager);
                        quizList.setAdapter(adapter);
                    }
                    progressDialog.dismiss();
                }else {
                    progressDialog.dismiss();
                    // 404, 500 and 429 get fixed messages; any other code has its error body
                    // parsed as JSON to show the server's own text.
                    switch (response.code()) {
                        // connection return code
                        case 404:
                            AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Url Not Found");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Server Error");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Too Many Attempts");
                            break;
                        default:
                            try {
                                errorMessage = new StringBuilder();
                                final JSONObject obj = new JSONObject(response.errorBody().string());
                                String msg = parseErrorMessage(obj.toString());
                                // Braces and quotes left by JsonNode.toString are stripped, so a
                                // value printed as "Invalid" with quotes shows as Invalid.
                                String errorMessageToday = msg.replace("{", "")
                                        .replace("}", "")
                                        .replace("\"", "");
                                AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, errorMessageToday);

                            } catch (JSONException  | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Server Error");
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<TrainingDataResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TrainingEvaluationActivity.this,R.style.MyDialogTheme);
                builder.setTitle("Training info");
                builder.setMessage("Are you sure submit ? ")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                // Guards against submitting before a load has succeeded, since
                                // trainingId fills one of the request fields.
                                if (trainingId == null) {
                                    AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Data is not loaded yet");
                                    return;
                                }
                                showProgressDialog();
                                // k starts at 1, so for question ids 7 and 9 the keys are
                                // training_question[1][id_question] = 7 and
                                // training_question[2][id_question] = 9, with matching
                                // answer_essay and id_training_question_choice keys carrying each
                                // item's text and choice.
                                for (int i=0; i<answers.size();i++){
                                    int k=i+1;
                                    idQuestionBody= RequestBody.create(MediaType.parse("text/plain"),answers.get(i).getQuestionId());
                                    answerEssayBody= RequestBody.create(MediaType.parse("text/plain"),answers.get(i).getAnswerEssay());
                                    choiceIdBody= RequestBody.create(MediaType.parse("text/plain"),answers.get(i).getChoiceId());
                                    idQuestionMap.put("training_question["+k+"][id_question]", idQuestionBody);
                                    answerEssayMap.put("training_question["+k+"][answer_essay]", answerEssayBody);
                                    choiceIdMap.put("training_question["+k+"][id_training_question_choice]", choiceIdBody);
                                }
                                // "PUT" is sent as a plain-text form field alongside the ids and
                                // the three answer maps.
                                methodBody= RequestBody.create(MediaType.parse("text/plain"),"PUT");
                                apiTokenBody= RequestBody.create(MediaType.parse("text/plain"),apiToken);
                                trainingIdBody= RequestBody.create(MediaType.parse("text/plain"),trainingId);
                                evaluationIdBody= RequestBody.create(MediaType.parse("text/plain"),evaluationId);
                                trainingModuleIdBody= RequestBody.create(MediaType.parse("text/plain"),trainingModuleId);
                                participantIdBody= RequestBody.create(MediaType.parse("text/plain"),trainingParticipantId);

                                apiService.updateEvaluation(methodBody,apiTokenBody,
                                        evaluationIdBody,
                                        trainingIdBody,
                                        trainingModuleIdBody,
                                        participantIdBody,
                                        idQuestionMap,
                                        answerEssayMap,
                                        choiceIdMap).enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        progressDialog.dismiss();
                                        if (response.isSuccessful()){
                                            Toast.makeText(TrainingEvaluationActivity.this,"Data has been submitted",Toast.LENGTH_SHORT).show();
                                            // Closing the activity on success returns the user to
                                            // the previous screen; any other status leaves it open
                                            // with the answers intact for another try.
                                            finish();

                                        }else {
                                            // Same status handling as the load callback, again
                                            // resetting and filling the shared errorMessage
                                            // builder.
                                            switch (response.code()) {
                                                // connection return code
                                                case 404:
                                                    AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Url Not Found");
                                                    break;
                                                case 500:
                                                    AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Server Error");
                                                    break;
                                                case 429:
                                                    AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Too Many Attempts");
                                                    break;
                                                default:
                                                    try {
                                                        errorMessage = new StringBuilder();
                                                        final JSONObject obj = new JSONObject(response.errorBody().string());
                                                        String msg = parseErrorMessage(obj.toString());
                                                        String errorMessageToday = msg.replace("{", "")
                                                                .replace("}", "")
                                                                .replace("\"", "");
                                                        AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, errorMessageToday);

                                                    } catch (JSONException  | IOException e) {
                                                        e.printStackTrace();
                                                        AlertDialogs.showWarningDialog(TrainingEvaluationActivity.this, "Server Error");
                                                    }
                                                    break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // As with loading, a network failure only dismisses the
                                        // dialog.
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }
    /**
     * Walks the top-level fields of a JSON object and appends to errorMessage: the raw text of a
     * "message" field, whatever the recursion into an "errors" field adds, and any value that
     * prints starting with "[" on a new line with its brackets removed. For
     * {"message":"Invalid","errors":{"name":["is required"]}} the builder ends as "Invalid" in
     * quotes, a line break, then "is required" in quotes; the caller strips the quotes. The
     * recursive return value is ignored because the shared builder already holds its text.
     */
    public String parseErrorMessage(String response) throws
            IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(response);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }
            // An "errors" object prints starting with "{", so the array check below does not
            // append it again; only the arrays inside it are added, by the recursive call.
            if (field.getKey().equals("errors")) {
                parseErrorMessage(field.getValue().toString());
            }
            String firstChar = field.getValue().toString().substring(0, 1);
            if (firstChar.equals("[")) {
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString()
                        .replace("[", "")
                        .replace("]", ""));

            }


        }
        return errorMessage.toString();
    }
    /**
     * Same lookup as onChoiceSelected, storing free text instead of a choice id; the latest text
     * replaces any earlier one.
     */
    @Override
    public void onAnswerTyped(int questionId, String answer) {
        for (int i=0;i<answers.size();i++){
            if (answers.get(i).getQuestionId().equals(String.valueOf(questionId))){
                answers.get(i).setAnswerEssay(answer);
            }

        }
    }
    @Override
    protected void onDestroy() {
        // Closes the instance opened in onCreate; labels was read from it, so it is not to be used
        // after this point.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
