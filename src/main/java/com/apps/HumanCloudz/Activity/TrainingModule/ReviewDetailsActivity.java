/*
 * Shows one training review, lets the user answer its questions and submits the answers. On
 * creation it reads display labels from the local Realm record with id 1, then fetches the review
 * and its question groups from the training service and lists them through EvaluationQuizAdapter.
 * The AlertCallback methods onAnswerTyped and onChoiceSelected store essays and choices in
 * questionItems, matched by question id. After a confirmation dialog, submit turns each stored
 * answer into indexed multipart parts and sends them with the token, ids and notes. Failed
 * responses from both calls show a warning dialog, and parseErrorMessages flattens a JSON error
 * body into text through the shared errorMessages builder.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import app.training2.AnswerItem;
import app.training4.TrainingQuestionGroup;
import app.training4.TrainingResponse;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.TrainingModule.EvaluationQuizAdapter;
import com.apps.HumanCloudz.listener.AlertCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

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
import retrofit2.Response;

/**
 * The activity is its own AlertCallback, and its two callback methods at the end are the only
 * writers of answer data into questionItems.
 */
public class ReviewDetailsActivity extends AppCompatActivity implements AlertCallback{
    /**
     * Each showProgress call replaces this reference, so a later dismiss acts only on the most
     * recently shown dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Shared across the recursive calls of parseErrorMessages, so both error handlers reset it
     * before parsing, or text from earlier errors would be shown again.
     */
    private StringBuilder errorMessages = new StringBuilder();
    private TrainingService apiService;
    private SharedPreferences prefs;
    private String apiToken;
    RecyclerView reviewList;
    LinearLayoutManager layoutManager;
    ImageView backButton;
    TextView trainingNameView,questionNameView,pathView,submitButton;
    /**
     * These bodies are rebuilt on every confirmed submit from the current answers, token, ids and
     * notes.
     */
    RequestBody blankBody1,blankBody2,methodBody,choiceIdBody,questionIdBody,answerEssayBody,
            apiTokenBody,trainingIdBody,trainingCodeBody,notesBody;
    /**
     * Holds one AnswerItem per question across all groups, in group order, each starting with an
     * empty essay and choice id until the callbacks fill them.
     */
    List<AnswerItem> questionItems = new ArrayList<>();
    /**
     * Insertion-ordered maps of multipart parts keyed by a 1-based question index; they are never
     * cleared, so a repeated submit overwrites the same keys.
     */
    LinkedHashMap<String,RequestBody> questionIdParts = new LinkedHashMap<>();
    LinkedHashMap<String,RequestBody> answerEssayParts = new LinkedHashMap<>();
    LinkedHashMap<String,RequestBody> choiceIdParts = new LinkedHashMap<>();
    /**
     * trainingId and trainingCode are set only by a successful load, and submit refuses to run
     * while either is still null.
     */
    String trainingCode,trainingId,trainingReviewerId;
    TextInputEditText notesInput;
    private CloudRecord labels;
    private Realm realm;

    /**
     * The dialog cannot be cancelled by the user, so every response and failure path must dismiss
     * it.
     */
    private void showProgress(){
        progressDialog = new ProgressDialog(ReviewDetailsActivity.this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Requests the review with "GET" as the method value, trainingReviewerId passed twice and
     * "REVIEW" as the type, then fills the header views and the question list.
     */
    void loadReviews(){
        showProgress();
        apiService.getReviewQuestionList("GET",apiToken,
                trainingReviewerId,"REVIEW",trainingReviewerId).enqueue(new retrofit2.Callback<TrainingResponse>() {
            @Override
            public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                if (response.isSuccessful()) {
                    // The reviewer's own id is sent later as the training id field, and its
                    // training review id as the training code field.
                    trainingId = response.body().getResponses().getTrainingReviewer().getId().toString();
                    trainingCode = response.body().getResponses().getTrainingReviewer().getIdTrainingReview().toString();
                    trainingNameView.setText(response.body().getResponses().getTrainingReviewer().getTrainingName());
                    questionNameView.setText(response.body().getResponses().getTrainingReviewer().getTrainingTemplateQuestionName());
                    pathView.setText(response.body().getResponses().getTrainingReviewer().getCoursePathName());
                    List<TrainingQuestionGroup> questionGroups = response.body().getResponses().getTrainingQuestions();
                    // With no question groups no adapter is attached and questionItems stays
                    // empty, so a submit would send no question parts.
                    if(!questionGroups.isEmpty()) {

                        // Flattens all groups into questionItems; for example groups of 2 and 3
                        // questions give 5 items at indices 0 to 4, sent later under keys 1 to 5.
                        for(int j = 0; j<questionGroups.size(); j++) {
                            for (int i = 0; i<questionGroups.get(j).getQuestions().size(); i++) {
                                questionItems.add(new AnswerItem(questionGroups.get(j).getQuestions().get(i).getId().toString(),
                                        "", ""));
                            }
                        }

                        EvaluationQuizAdapter adapter = new EvaluationQuizAdapter(questionGroups, ReviewDetailsActivity.this,ReviewDetailsActivity.this);
                        layoutManager = new LinearLayoutManager(ReviewDetailsActivity.this);
                        reviewList.setLayoutManager(layoutManager);
                        reviewList.setAdapter(adapter);
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    // Codes 404, 500 and 429 get fixed messages; any other failure code has its
                    // body parsed for server-supplied messages.
                    switch (response.code()) {
                        case 404:
                            AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Url Not Found");
                            break;
                        case 500:
                            AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Server Error");
                            break;
                        case 429:
                            AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Too Many Attempts");
                            break;
                        default:
                            try {
                                errorMessages = new StringBuilder();
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                // Example: a body
                                // {"message":"Invalid","errors":{"name":["required"]}} gives
                                // "Invalid", a line break and "required" once braces and quotes
                                // are stripped.
                                String error = parseErrorMessages(jsonObject.toString()).replace("{", "")
                                        .replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, error);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Server Error");
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<TrainingResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_details_training);

        // Deleting the realm when a migration is needed means a schema change wipes locally stored
        // records instead of migrating them.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();

        // The record with id 1 supplies the screen's labels; each label that is null falls back to
        // an English default below.
        RealmQuery<CloudRecord> rQuery = realm.where(CloudRecord.class);
        rQuery.equalTo("id", Integer.valueOf(1));
        labels = rQuery.findFirst();

        TextView labelReview = findViewById(R.id.textView11);
        TextInputLayout langNotes = findViewById(R.id.lang_notes);
        labelReview.setText(labels.getReviewLabel() == null ?
                "Review" : labels.getReviewLabel());
        langNotes.setHint(labels.getNotesLabel() == null ?
                "Notes" : labels.getNotesLabel());

        // This extra is the only input identifying which review is loaded.
        trainingReviewerId = getIntent().getStringExtra("id_training_reviewer");
        apiService = TrainingFactory.create(ReviewDetailsActivity.this);
        prefs = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token yields an empty string, which is still sent to the service as is.
        apiToken = prefs.getString("api_token", "");
        trainingNameView = findViewById(R.id.tv_training_name);
        questionNameView = findViewById(R.id.tv_question_name);
        pathView = findViewById(R.id.tv_path);
        submitButton = findViewById(R.id.submit);
        backButton = findViewById(R.id.back_button);
        reviewList = findViewById(R.id.lv_list_review_question);
        notesInput = findViewById(R.id.et_notes);
        submitButton.setText(labels.getSubmitLabel() == null ?
                "Submit" : labels.getSubmitLabel());
        backButton.setOnClickListener(v -> finish());
        // The load is asynchronous, so the submit button can be tapped before data arrives, which
        // the null check on confirmation handles.
        loadReviews();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReviewDetailsActivity.this, R.style.MyDialogTheme);
                alertDialogBuilder.setTitle("Review info");
                alertDialogBuilder.setMessage("Are you sure submit ? ")
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int id) {
                                // Both values come from the load response, so submitting without
                                // them would have no training to update.
                                if (trainingId == null || trainingCode == null) {
                                    AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Review data is not loaded");
                                    return;
                                }
                                showProgress();
                                // Builds three parts per stored answer; for i = 0 the keys are
                                // training_question[1][id_question], [answer_essay] and
                                // [id_training_question_choice].
                                for(int i = 0; i<questionItems.size(); i++) {
                                    questionIdBody = RequestBody.create(MediaType.parse("text/plain"),questionItems.get(i).getQuestionId());
                                    answerEssayBody = RequestBody.create(MediaType.parse("text/plain"),questionItems.get(i).getAnswerEssay());
                                    choiceIdBody = RequestBody.create(MediaType.parse("text/plain"),questionItems.get(i).getChoiceId());
                                    questionIdParts.put("training_question["+(i+1)+"][id_question]",questionIdBody);
                                    answerEssayParts.put("training_question["+(i+1)+"][answer_essay]",answerEssayBody);
                                    choiceIdParts.put("training_question["+(i+1)+"][id_training_question_choice]",choiceIdBody);
                                }
                                // The method value "PUT" travels as a text part, the same way
                                // loadReviews sends "GET" as an argument.
                                methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");
                                apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                                trainingIdBody = RequestBody.create(MediaType.parse("text/plain"), trainingId);
                                // The two blank parts fill positional slots of updateReview, so
                                // the argument order of all these bodies must match that method's
                                // signature.
                                blankBody1 = RequestBody.create(MediaType.parse("text/plain"), "");
                                trainingCodeBody = RequestBody.create(MediaType.parse("text/plain"), trainingCode);
                                blankBody2 = RequestBody.create(MediaType.parse("text/plain"), "");
                                notesBody = RequestBody.create(MediaType.parse("text/plain"), notesInput.getText().toString());

                                apiService.updateReview(methodBody, apiTokenBody,trainingIdBody,
                                        blankBody1,trainingCodeBody,blankBody2,notesBody,questionIdParts,answerEssayParts,choiceIdParts).enqueue(new retrofit2.Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        // The dialog is dismissed before branching, so both the
                                        // success and error paths start with it closed.
                                        progressDialog.dismiss();
                                        if(response.isSuccessful()){
                                            Toast.makeText(ReviewDetailsActivity.this,"Data has been submitted",Toast.LENGTH_SHORT).show();
                                            // Only a successful update closes the screen; on
                                            // errors the answers stay in place for another try.
                                            finish();
                                        } else {
                                            switch (response.code()) {
                                                case 404:
                                                    AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Url Not Found");
                                                    break;
                                                case 500:
                                                    AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Server Error");
                                                    break;
                                                case 429:
                                                    AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Too Many Attempts");
                                                    break;
                                                default:
                                                    try {
                                                        // Reset as in loadReviews so that only this
                                                        // response's messages reach the dialog.
                                                        errorMessages = new StringBuilder();
                                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                                        String error = parseErrorMessages(jsonObject.toString()).replace("{", "")
                                                                .replace("}", "").replace("\"", "");
                                                        AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, error);
                                                        // This break sits inside the try, so a parse
                                                        // exception falls out of the switch after the
                                                        // catch's dialog.
                                                        break;
                                                    } catch (JSONException | IOException e) {
                                                        e.printStackTrace();
                                                        AlertDialogs.showWarningDialog(ReviewDetailsActivity.this, "Server Error");
                                                    }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // As on load, a network failure only closes the progress
                                        // dialog and keeps the screen open.
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate, guarded so an already closed realm is left
        // alone.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    // Collects "message" values and array contents of an error JSON into errorMessages, descending into "errors".
    public String parseErrorMessages(String jsonStr) throws IOException {
        // Parses the text with Jackson and walks only the top-level fields of the given object.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(jsonStr);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every key and value at error level, including non-error fields of the body.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")){
                // The value is appended as JSON text, quotes included, which is why callers strip
                // quote characters afterwards.
                errorMessages.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The nested object's text is parsed recursively into the same builder, so its
                // return value is not needed here.
                parseErrorMessages(field.getValue().toString());
            }

            // A value whose text starts with "[" is an array; its brackets are removed and it is
            // added on a new line, so ["a","b"] becomes "a","b" before callers strip the quotes.
            if (field.getValue().toString().substring(0,1).equals("[")){
                errorMessages.append(System.getProperty("line.separator")).append(field.getValue().toString()
                        .replace("[", "").replace("]", ""));
            }
        }
        // Returns everything the builder holds, which includes text from earlier calls unless the
        // caller reset it first.
        return String.valueOf(errorMessages);
    }

    @Override
    public void onAnswerTyped(int questionId, String answer) {
        for(int i = 0;i<questionItems.size();i++){
            // questionId is compared with each item's question id, not with the list index.
            // Every item carrying that id is updated, and an id not in the list changes nothing.
            if(questionItems.get(i).getQuestionId().equals(String.valueOf(questionId))){
                // A new answer replaces the earlier essay text, while the stored choice id is
                // kept, so one item can carry both.
                questionItems.get(i).setAnswerEssay(answer);
            }
        }
    }

    @Override
    public void onChoiceSelected(int questionId, String choiceId) {
        for(int i = 0;i<questionItems.size();i++){
            // Matches on question id as in onAnswerTyped. The choice is stored as the choice id that the
            // submit step sends for this question.
            if(questionItems.get(i).getQuestionId().equals(String.valueOf(questionId))){
                // The latest selection wins, since each call overwrites the previously stored
                // choice id for that question.
                questionItems.get(i).setChoiceId(choiceId);
            }
        }
    }
}
