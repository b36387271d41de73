/*
 * A screen where a reviewer scores a candidate's interview questions and submits the review.
 * onCreate flattens the question groups passed in the Intent into a list of StringQuad entries of
 * id, answer, score and question score. It shows the groups through ReviewCategoryAdapter, whose
 * question rows report edits back through onAnswerChanged and onScoreChanged. On submit, every
 * entry becomes a set of indexed multipart fields sent with updateReview. Error responses are
 * shown as toasts, or as a warning dialog built from the response JSON by extractMessages.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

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
import com.apps.HumanCloudz.listener.RequestCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.recruitment.RecruitmentQuestionGroup;
import app.recruitment.StringQuad;
import app.recruitment2.RecruitmentApi;
import app.recruitment2.RecruitmentApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the RequestCallback for the nested question adapters, so all answer and score edits land
 * in this activity's questions list.
 */
public class RecruitmentReviewDetailsActivity extends AppCompatActivity implements RequestCallback {
    RecyclerView questionList;
    LinearLayoutManager layoutManager;
    TextInputEditText notesInput;
    TextView submitButton;
    ArrayList<RecruitmentQuestionGroup> questionGroups;
    String recruitmentId,testItemId,candidateId,eventId,recruitmentEventCode,recruitmentEventName,candidateCode,candidateName,apiToken;
    ImageView backButton;
    RequestBody questionIdBody,answerBody,scoreBody,tokenBody,
            methodBody,recruitmentIdBody,candidateIdBody,testItemIdBody,eventIdBody,questionScoreBody,notesBody,testItemBody,eventInterviewBody;
    /**
     * Multipart parts keyed by indexed field names; insertion order follows question order. The
     * maps are never cleared, so a second submit overwrites the same keys for the same indices.
     */
    LinkedHashMap<String, RequestBody> questionIdParts=new LinkedHashMap<>(),answerParts=new LinkedHashMap<>(),scoreParts=new LinkedHashMap<>(),questionScoreParts=new LinkedHashMap<>(),
            testItemParts=new LinkedHashMap<>(),eventInterviewParts=new LinkedHashMap<>();
    TextView eventView,candidateView;
    SharedPreferences preferences;
    /**
     * Each StringQuad holds the question id as text, the answer, the given score and the
     * question's weight score, in that order.
     */
    List<StringQuad> questions = new ArrayList<StringQuad>();
    Realm realm;

    /**
     * Shared accumulator for extractMessages, which appends to it across recursive calls; callers
     * must replace it before each top-level call.
     */
    StringBuilder messageBuilder = new StringBuilder();

    // Collects "message" values and array-valued fields (recursing into "errors") into messageBuilder.
    public String extractMessages(String jsonString) throws IOException {

        JsonFactory jsonFactory = new JsonFactory();
        // Each call parses its own JSON text, so nested objects are handed down as re-serialized
        // strings.
        JsonNode rootNode = new ObjectMapper(jsonFactory).readTree(jsonString);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();

        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            // Appends the node's JSON text, quotes included; the caller strips quotes later.
            if(field.getKey().equals("message")){
                messageBuilder.append(field.getValue().toString());
            }

            // Recursion appends into the same builder. For an array value, fields() yields
            // nothing, so only the bracket branch below adds text.
            if(field.getKey().equals("errors")){
                extractMessages(field.getValue().toString());
            }

            // The node's JSON text is never empty, so taking the first character is in range.
            // Example: {"message":"Invalid","errors":{"score":["required"]}} yields "Invalid" in
            // quotes, then a newline and "required" in quotes.
            if(field.getValue().toString().substring(0, 1).equals("[")){
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString()
                        .replace("[","").replace("]",""));
            }

        }

        return messageBuilder.toString();
    }

    /**
     * Linear scan by id; every entry with a matching id is updated, and an unknown id changes
     * nothing.
     */
    @Override
    public void onAnswerChanged(int id, String answer) {

        for(int i = 0; i < questions.size(); i++) {

            if(questions.get(i).getFirst().equals(String.valueOf(id))) {

                questions.get(i).setSecond(answer);

            }

        }

    }

    /**
     * Same lookup as onAnswerChanged, but it stores the score in the third slot.
     */
    @Override
    public void onScoreChanged(int id, String score) {

        for(int i = 0; i < questions.size(); i++) {

            if(questions.get(i).getFirst().equals(String.valueOf(id))) {

                questions.get(i).setThird(score);

            }

        }

    }

    private RecruitmentApi recruitmentApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_review_details);
        questionList=(RecyclerView)findViewById(R.id.rv_assessment);
        layoutManager=new LinearLayoutManager(this);
        notesInput=(TextInputEditText)findViewById(R.id.et_notes);
        submitButton=(TextView)findViewById(R.id.submit);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> finish());
        eventView=(TextView)findViewById(R.id.tv_event);
        candidateView=(TextView)findViewById(R.id.tv_candidate);

        // With deleteRealmIfMigrationNeeded, a schema change wipes the local database instead of
        // failing to open it.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // findFirst returns null when no record has id 1.
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id",1);
        CloudRecord labels = labelQuery.findFirst();

        recruitmentApi = RecruitmentApiFactory.create(this);
        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // Defaults to an empty token when none is stored.
        apiToken=preferences.getString("api_token","");

        Intent intent = getIntent();
        questionGroups=(ArrayList<RecruitmentQuestionGroup>)intent.getSerializableExtra("recruitmentQuestions_");
        recruitmentId=intent.getStringExtra("recruitment_id");
        testItemId=intent.getStringExtra("id_recruitment_test_item");
        candidateId=intent.getStringExtra("id_recruitment_candidate");
        eventId=intent.getStringExtra("id_recruitment_event");
        recruitmentEventCode=intent.getStringExtra("recruitment_event_code");
        recruitmentEventName=intent.getStringExtra("recruitment_event_name");
        candidateCode=intent.getStringExtra("recruitment_candidate_code");
        candidateName=intent.getStringExtra("recruitment_candidate_name");
        eventView.setText(recruitmentEventCode+" - "+recruitmentEventName);
        candidateView.setText(candidateCode+" - "+candidateName);


        // Flattens the groups in group order, then question order, which matches the running
        // numbers ReviewCategoryAdapter gives the rows. Answer and score start as empty strings.
        // With no groups, no adapter is set, and submit sends only the header fields.
        if(!questionGroups.isEmpty()){
            for(int i=0;i<questionGroups.size();i++){
                for(int j=0;j<questionGroups.get(i).getRecruitmentQuestionDetail().size();j++){
                    questions.add(new StringQuad(questionGroups.get(i).getRecruitmentQuestionDetail().get(j).getId().toString(), "",
                            "", questionGroups.get(i).getRecruitmentQuestionDetail().get(j).getQuestionScore().toString()));
                }
            }

            ReviewCategoryAdapter assessmentCategoryAdapter=new ReviewCategoryAdapter(questionGroups, this, this);

            questionList.setLayoutManager(layoutManager);
            questionList.setAdapter(assessmentCategoryAdapter);

        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The per-question loop below reads these values and the current questions list at
                // click time.
                String recruitmentIdValue = recruitmentId;

                String testItemIdValue = testItemId;

                String candidateIdValue = candidateId;

                String eventIdValue = eventId;

                String notesValue = notesInput.getText().toString();

                for(int i=0;i<questions.size();i++) {

                    // MediaType.parse returns the text/plain type, so each value goes as a
                    // plain-text part.
                    questionIdBody = RequestBody.create(MediaType.parse("text/plain"), questions.get(i).getFirst());
                    answerBody = RequestBody.create(MediaType.parse("text/plain"), questions.get(i).getSecond());
                    scoreBody = RequestBody.create(MediaType.parse("text/plain"), questions.get(i).getThird());
                    questionScoreBody = RequestBody.create(MediaType.parse("text/plain"), questions.get(i).getFourth());
                    testItemBody =  RequestBody.create(MediaType.parse("text/plain"),testItemIdValue);
                    // The event-interview field for every question carries the recruitment id, not
                    // the event id.
                    eventInterviewBody =  RequestBody.create(MediaType.parse("text/plain"),recruitmentIdValue);
                    // Keys are indexed by list position: for i = 0 the answer goes under
                    // recruitment_question[0][answer_test].
                    questionIdParts.put("recruitment_question["+i+"][id_recruitment_question]", questionIdBody);
                    testItemParts.put("recruitment_question["+i+"][id_recruitment_test_item]", testItemBody);
                    eventInterviewParts.put("recruitment_question["+i+"][id_recruitment_event_interview]", eventInterviewBody);
                    answerParts.put("recruitment_question["+i+"][answer_test]", answerBody);
                    scoreParts.put("recruitment_question["+i+"][test_detail_score]",scoreBody);
                    questionScoreParts.put("recruitment_question["+i+"][question_score]",questionScoreBody);
                }

                tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                methodBody = RequestBody.create(MediaType.parse("text/plain"), "POST");
                recruitmentIdBody = RequestBody.create(MediaType.parse("text/plain"), recruitmentIdValue);
                testItemIdBody = RequestBody.create(MediaType.parse("text/plain"), testItemIdValue);
                candidateIdBody = RequestBody.create(MediaType.parse("text/plain"), candidateIdValue);
                eventIdBody = RequestBody.create(MediaType.parse("text/plain"), eventIdValue);
                notesBody = RequestBody.create(MediaType.parse("text/plain"), notesValue);

                // recruitmentIdBody is passed for two separate parameters of updateReview.
                recruitmentApi.updateReview(methodBody, tokenBody, recruitmentIdBody, testItemIdBody, candidateIdBody,
                        recruitmentIdBody, eventIdBody, notesBody, questionIdParts, testItemParts, eventInterviewParts, answerParts,
                        scoreParts, questionScoreParts).enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Only a 2xx response shows the confirmation and closes the screen; every
                        // other outcome keeps the entered data on screen.
                        if(response.isSuccessful()) {
                            Toast.makeText(RecruitmentReviewDetailsActivity.this, "Data has been submitted", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {

                            switch (response.code()) {
                                case 404:
                                    Toast.makeText(RecruitmentReviewDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(RecruitmentReviewDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;
                                case 429:
                                    Toast.makeText(RecruitmentReviewDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                    break;
                                // Any other status is expected to carry a JSON error body with
                                // message and errors fields.
                                default:

                                    try {
                                        // A fresh builder keeps text from an earlier failed submit
                                        // out of this message.
                                        messageBuilder = new StringBuilder();
                                        // The body is parsed as a JSONObject first, so a
                                        // non-object body raises JSONException and falls through
                                        // to the generic toast.
                                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                                        // Braces and quotes left by the JSON text are stripped,
                                        // e.g. a quoted "Invalid" becomes plain Invalid.
                                        String message = extractMessages(errorJson.toString()).replace("{","").replace("}","")
                                                .replace("\"","");

                                        AlertDialogs.showWarningDialog(RecruitmentReviewDetailsActivity.this, message);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(RecruitmentReviewDetailsActivity.this, "Failed to submit data", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(RecruitmentReviewDetailsActivity.this, "Failed to submit data", Toast.LENGTH_SHORT).show();
                    }

                });


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        if (realm != null) {
            realm.close();
        }
    }
}
