/*
 * Loads the questions of one assessment item from HealthService, shows them in a RecyclerView,
 * collects one answer per question, and posts the answers as multipart parts before opening
 * HealthAssessmentResultActivity. onCreate reads the token from the HCIPref preferences and the
 * item id from the intent, then calls loadQuestions, whose success callback fills answers with an
 * empty slot per question and attaches the adapter. onAnswerChanged only updates slots that
 * loadQuestions created, so submitAnswers sends answers only after a successful load. Both network
 * calls share one progress dialog field and one error path that turns the response into a toast or
 * a warning dialog.
 */
package com.apps.HumanCloudz.Activity.HealthAssessmentModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.assessment.HealthAssessmentQuestionAdapter;
import com.apps.HumanCloudz.listener.LogCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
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

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.assessmentsubmit.AssessmentSubmitResponse;
import app.healthassessment2.HealthAssessmentQuestionDetail;
import app.healthassessment2.HealthAssessmentResponse;
import app.healthassessment2.KeyValue;
import app.health2.HealthService;
import app.health2.HealthServiceFactory;

/**
 * Shows the questions of one assessment item and keeps one answer slot per question in answers.
 * The adapter fills those slots through onAnswerChanged, and submitAnswers posts them as multipart
 * parts.
 */
public class HealthAssessmentQuestionActivity extends AppCompatActivity implements LogCallback {
    TextView itemView, nameView, descView, itemDescView;
    String description, assessmentName, itemName, itemId;
    RecyclerView itemList;
    ImageView backButton, noDataImage;
    private ProgressDialog loadingDialog;
    LinearLayoutManager layoutManager;
    LinearLayout typeCodeLayout;
    Button submitButton;
    HealthService apiService;
    SharedPreferences preferences;
    String apiToken;
    Realm realm;
    String typeCode;
    /**
     * Shared accumulator that parseErrorMessage appends to at every level of recursion; each error
     * path replaces it with a new builder first, so text from an earlier failure does not carry
     * over.
     */
    StringBuilder errorMessage = new StringBuilder();
    /**
     * One KeyValue per question in server order: the key is the question detail id as a string,
     * and the value is an empty string until an answer is reported.
     */
    List<KeyValue> answers = new ArrayList<>();
    /**
     * LinkedHashMap keeps the parts in index order; because each key contains the index, a second
     * submit overwrites the entries with the same index instead of adding new ones.
     */
    LinkedHashMap<String, RequestBody> questionIdParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> answerParts = new LinkedHashMap<>();
    RequestBody tokenPart;
    RequestBody itemIdPart;
    RequestBody methodPart;
    RequestBody questionIdPart, answerPart;

    /**
     * Creates a new non-cancelable dialog on each call and stores it in loadingDialog for the
     * network callbacks to dismiss; the user cannot close it, so it stays up until onResponse or
     * onFailure runs.
     */
    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    // Collects "message" and array values of an error JSON, recursing into "errors"
    public String parseErrorMessage(String json) throws IOException {
        // Each field value is appended as JSON text, so strings keep their quotes, and the callers
        // strip braces and quotes afterwards. For
        // {"message":"Invalid","errors":{"name":["required"]}} the message adds "Invalid" with
        // quotes, and the errors object is parsed again, where its array field adds a line break
        // and "required"; after the callers' replace calls the text is Invalid, a new line, then
        // required.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message"))
                errorMessage.append(field.getValue().toString());
            // The nested object is serialized and parsed again, and the recursive call appends to
            // the same errorMessage, so its return value is not needed here.
            if (field.getKey().equals("errors"))
                parseErrorMessage(field.getValue().toString());
            // An array value at any depth is added on a new line with its brackets removed, and
            // its elements stay comma-separated: ["a","b"] becomes "a","b".
            if (field.getValue().toString().substring(0, 1).equals("["))
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
        }
        return errorMessage.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment_question);
        // Realm gets a default configuration that deletes the local database when the schema needs
        // a migration instead of migrating it; the instance opened here stays open until onDestroy
        // closes it.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord labels = query.findFirst();
        // A missing token becomes an empty string, which is still sent with the requests below.
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        apiService = HealthServiceFactory.create(this);
        Intent intent = getIntent();
        description = intent.getStringExtra("description");
        assessmentName = intent.getStringExtra("health_assessment_name");
        typeCode = intent.getStringExtra("type_assessment_code");
        itemName = intent.getStringExtra("health_assessment_item_name");
        itemId = intent.getStringExtra("health_assessment_item_id");
        backButton = findViewById(R.id.back_button);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        noDataImage.setVisibility(View.GONE);
        itemView = (TextView) findViewById(R.id.tv_health_item);
        nameView = (TextView) findViewById(R.id.tv_health_name);
        descView = (TextView) findViewById(R.id.tv_health_desc);
        typeCodeLayout = findViewById(R.id.health_type_code);
        itemDescView = (TextView) findViewById(R.id.tv_health_item_desc);
        itemList = findViewById(R.id.lv_item);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(view -> finish());
        nameView.setText(assessmentName);
        descView.setText(description);
        itemView.setText(itemName);
        // For a MANDATORY assessment the back arrow is hidden, and onBackPressed then ignores the
        // back key, so only a successful submit leaves this screen; any other type code hides
        // typeCodeLayout instead.
        if (typeCode.equals("MANDATORY")) {
            backButton.setVisibility(View.GONE);
        } else {
            typeCodeLayout.setVisibility(View.GONE);
        }
        // Submit stays hidden until loadQuestions gets a response, so answers cannot be posted
        // before the question request has returned.
        loadQuestions();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswers();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!typeCode.equals("MANDATORY"))
            finish();
    }

    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    void loadQuestions() {
        showLoading();
        apiService.getHealthQuestionList(apiToken, itemId).enqueue(new Callback<HealthAssessmentResponse>() {
            @Override
            public void onResponse(Call<HealthAssessmentResponse> call, Response<HealthAssessmentResponse> response) {
                loadingDialog.dismiss();
                // The button is also shown for error responses; onFailure does not show it.
                submitButton.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    itemDescView.setText(response.body().getResponses().getQuestion().getDescription());
                    List<HealthAssessmentQuestionDetail> details = response.body().getResponses().getQuestion().getDetails();
                    // An empty detail list leaves answers empty and attaches no adapter, so a
                    // later submit sends only the method, token and item id parts.
                    if (!details.isEmpty()) {
                        for (int i = 0; i < details.size(); i++) {
                            // Slots follow the order of details, and their keys use the same
                            // getId().toString() text that onAnswerChanged compares against.
                            answers.add(new KeyValue(details.get(i).getId().toString(), ""));
                        }
                        HealthAssessmentQuestionAdapter adapter = new HealthAssessmentQuestionAdapter(details, HealthAssessmentQuestionActivity.this, HealthAssessmentQuestionActivity.this);
                        itemList.setLayoutManager(layoutManager);
                        itemList.setAdapter(adapter);
                    }
                } else {
                    // 404, 500 and 429 get fixed toasts; any other status tries to read the error
                    // body as JSON and shows the collected messages in a warning dialog.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(HealthAssessmentQuestionActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(HealthAssessmentQuestionActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(HealthAssessmentQuestionActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessage = new StringBuilder();
                                // If this text is not a JSON object, the JSONException is caught
                                // and a toast with the status code is shown instead.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String message = parseErrorMessage(jObjError.toString())
                                        .replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(HealthAssessmentQuestionActivity.this, message);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(HealthAssessmentQuestionActivity.this, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthAssessmentResponse> call, Throwable t) {
                // Only the dialog is dismissed: no message is shown and the submit button stays
                // hidden.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onAnswerChanged(int questionId, String answer) {
        // Matches the questionId against keys built from getId().toString(). Unknown ids are ignored, and
        // a repeat call for the same questionId overwrites the earlier answer.
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).getKey().equals(String.valueOf(questionId)))
                answers.get(i).setValue(answer);
        }
    }

    /**
     * Notes and comments reported through the callback are not stored, so only answers reach
     * submitAnswers.
     */
    @Override
    public void onNotesChanged(int id, String message) {

    }

    @Override
    public void onCommentChanged(int id, String message) {

    }

    void submitAnswers() {
        showLoading();
        // For answers [("12","a"),("15","")] the loop builds
        // health_assessment_question_answer[0][id_question_detail]=12, [0][answer_choice]=a,
        // [1][id_question_detail]=15 and [1][answer_choice] as an empty string, so an unanswered
        // question is still posted with an empty choice.
        for (int i = 0; i < answers.size(); i++) {
            questionIdPart = RequestBody.create(
                    MediaType.parse("text/plain"), answers.get(i).getKey());
            answerPart = RequestBody.create(
                    MediaType.parse("text/plain"), answers.get(i).getValue());
            questionIdParts.put("health_assessment_question_answer[" + i + "][id_question_detail]", questionIdPart);
            answerParts.put("health_assessment_question_answer[" + i + "][answer_choice]", answerPart);
        }
        tokenPart = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        itemIdPart = RequestBody.create(MediaType.parse("text/plain"), itemId);
        // The literal text POST is sent as a part of its own, alongside the token and the item id.
        methodPart = RequestBody.create(MediaType.parse("text/plain"), "POST");
        apiService.addHealthEmployee(methodPart, tokenPart, itemIdPart, questionIdParts, answerParts)
                .enqueue(new Callback<AssessmentSubmitResponse>() {
                    @Override
                    public void onResponse(Call<AssessmentSubmitResponse> call, Response<AssessmentSubmitResponse> response) {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            Toast.makeText(HealthAssessmentQuestionActivity.this,
                                    "Health assessment has been submitted", Toast.LENGTH_SHORT).show();
                            // The result screen gets the item id from the response body, not the
                            // local itemId; finish removes this screen so that going back does not
                            // reopen the submitted form.
                            Intent intent = new Intent(HealthAssessmentQuestionActivity.this,
                                    HealthAssessmentResultActivity.class);
                            intent.putExtra("health_assessment_item_id",
                                    response.body().getResponses().getItemId().toString());
                            startActivity(intent);
                            finish();
                        } else {
                            switch (response.code()) {
                                case 404:
                                    Toast.makeText(HealthAssessmentQuestionActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(HealthAssessmentQuestionActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;
                                case 429:
                                    Toast.makeText(HealthAssessmentQuestionActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    try {
                                        errorMessage = new StringBuilder();
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String message = parseErrorMessage(jObjError.toString())
                                                .replace("{", "").replace("}", "").replace("\"", "");
                                        AlertDialogs.showWarningDialog(HealthAssessmentQuestionActivity.this, message);
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        // Unlike loadQuestions, an unreadable error body here
                                        // shows a fixed text instead of the status code.
                                        Toast.makeText(HealthAssessmentQuestionActivity.this, "Submission failed", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AssessmentSubmitResponse> call, Throwable t) {
                        // Only the dialog is closed; answers and parts are kept, so pressing
                        // submit again rebuilds the same keys.
                        loadingDialog.dismiss();
                    }
                });
    }
}
