/*
 * Shows one employee's assessment answers, passed in through the launching Intent, so a reviewer
 * can edit and resubmit them. onCreate reads screen labels from the local Realm record with id 1.
 * It flattens the categories into keyValuePairs_category and their indicators into mItemDetails,
 * then hands the categories to ReviewCategoryAdapter. The LogCallback methods edit those two lists
 * in place. The submit click turns both lists into multipart text parts keyed by category and
 * indicator ids, and sends them through the assessment API with the auth token, assessment id and
 * notes.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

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

import api.assessment.AssessmentApi;
import api.assessment.AssessmentApiFactory;

import app.assessment.ItemDetails;
import app.assessment.KeyValue;
import app.assessment2.AssessmentCategory;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.assessments.ReviewCategoryAdapter;
import com.apps.HumanCloudz.listener.LogCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputEditText;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewDetailsActivity extends AppCompatActivity implements LogCallback {
    SharedPreferences sharedPreferences;

    AssessmentApi api_service;
    TextView tv_employee_name, tv_cycle, tv_template;
    RecyclerView rv_assessment;
    LinearLayoutManager layoutManager;
    TextInputEditText et_notes;
    TextView submit;
    Realm realm;

    ArrayList<AssessmentCategory> assessmentList_;
    /**
     * One entry per category, built in assessmentList_ order: the label is the template category
     * id as text, and the value is the category description, which onNotesChanged overwrites by
     * position.
     */
    List<KeyValue> keyValuePairs_category = new ArrayList<>();
    /**
     * As used here, code holds the indicator id, title the comment, description the score text,
     * and note the question type code that decides which of score or comment is sent.
     */
    List<ItemDetails> mItemDetails = new ArrayList<>();
    /**
     * These maps live as fields and are never cleared, but each submit rebuilds the same part
     * names, so put overwrites the earlier values instead of adding duplicates.
     */
    LinkedHashMap<String, RequestBody> paramsCategoryKey = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> paramsScoreKey = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> paramsCommentKey = new LinkedHashMap<>();


    /**
     * Scratch bodies, reassigned for each category or indicator inside the submit loops.
     */
    RequestBody cat_desc_key;
    RequestBody score;
    RequestBody comment;

    String template;
    String cycle;
    String assessmentDesc;
    String cycle_start;
    String cycle_finish;
    String auth_token;

    String employee_code;
    String assessment_id;
    String employee_name;


    ImageView back_button;

    CloudRecord languageLabels;

    /**
     * Shared by collectMessages across its recursive calls, which is why the recursive call's
     * return value can be ignored; the error path resets it before each parse.
     */
    StringBuilder messageBuilder = new StringBuilder();

    // Collects "message" values and array values from a JSON error body, recursing into "errors".
    public String collectMessages(String json) throws IOException {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(jsonFactory);
        JsonNode rootNode = null;

        rootNode = mapper.readTree(json);

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

            // toString keeps the JSON quotes around a text value; the caller strips them
            // afterwards.
            if (field.getKey().equals("message")) {
                messageBuilder.append( field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The nested object is reserialized and parsed again, and its messages land in the
                // same builder.
                collectMessages(field.getValue().toString());

            }

            // Any array value is appended on a new line with its brackets removed; for example
            // "score":["The score is required."] adds the quoted sentence, whose quotes the caller
            // later removes.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]",""));

            }
        }

        return messageBuilder.toString();

    }


    /**
     * The stored text becomes the indicator's score part on submit, unless the item's question
     * type is FREE_TEXT.
     */
    @Override
    public void onAnswerChanged(int indicatorId, String scoreText) {
        System.out.println("TR a IDNya : "+indicatorId);
        System.out.println("TR a score : "+scoreText);
        // indicatorId is matched as text against each item's code, not used as a list index; every
        // item with that code is updated.
        for (int i = 0; i < mItemDetails.size(); i++) {
            if (mItemDetails.get(i).getCode().equals(String.valueOf(indicatorId))) {
                mItemDetails.get(i).setDescription(scoreText);
            }
        }

    }

    /**
     * Stored as the item's title, which submit sends as the comment only for FREE_TEXT items.
     */
    @Override
    public void onCommentChanged(int indicatorId,String comment) {
        for (int i = 0; i < mItemDetails.size(); i++) {
            if (mItemDetails.get(i).getCode().equals(String.valueOf(indicatorId))) {
                mItemDetails.get(i).setTitle(comment);
            }
        }
    }

    @Override
    public void onNotesChanged(int position,String categoryNotes) {
        // position must be a valid index into keyValuePairs_category, which holds one entry per
        // category in assessmentList_ order; otherwise get throws IndexOutOfBoundsException.
        keyValuePairs_category.get(position).setValue(categoryNotes);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_details);

        tv_employee_name = findViewById(R.id.tv_employee_name_approver);
        tv_cycle = findViewById(R.id.tv_cycle);
        tv_template = findViewById(R.id.tv_template);
        rv_assessment = findViewById(R.id.rv_assessment);
        layoutManager = new LinearLayoutManager(ReviewDetailsActivity.this);

        et_notes = findViewById(R.id.et_notes);
        submit = findViewById(R.id.submit);
        back_button = findViewById(R.id.back_button);
        back_button.setOnClickListener((View)->{
            finish();
        });

        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // When the stored schema no longer matches, the local database is deleted rather than
        // migrated.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> languages = realm.where(CloudRecord.class);
        languages.equalTo("id", 1);
        // findFirst returns null when no record has id 1; the label lines below need that record
        // to exist, and fall back to English text only field by field.
        languageLabels = languages.findFirst();

        TextView title = findViewById(R.id.textView11);
        TextView lang_cycle = findViewById(R.id.lang_cycle);
        TextView lang_tmplt = findViewById(R.id.lang_template);

        title.setText(languageLabels.getReviewLabel() == null ? "Review" : languageLabels.getReviewLabel());
       lang_cycle.setText(languageLabels.getCycleLabel() == null ? "Cycle" : languageLabels.getCycleLabel());
        lang_tmplt.setText(languageLabels.getTemplateLabel() == null ? "Template" : languageLabels.getTemplateLabel());
        submit.setText(languageLabels.getSubmitLabel() == null ? "Submit" : languageLabels.getSubmitLabel());

        api_service = AssessmentApiFactory.create(this);
        sharedPreferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The token is an empty string when none has been stored.
        auth_token = sharedPreferences.getString("api_token", "");

        Intent intent = getIntent();

        // The extra must be present, since isEmpty is called on it next.
        assessmentList_ = (ArrayList<AssessmentCategory>) intent.getSerializableExtra("assessmentList_");

        intent.getStringExtra("type_view");
        assessmentDesc = intent.getStringExtra("assessment_description");
        cycle = intent.getStringExtra("cycle");
        cycle_start = intent.getStringExtra("cycle_start");
        cycle_finish = intent.getStringExtra("cycle_finish");
        template = intent.getStringExtra("template");
        assessment_id = intent.getStringExtra("assessment_id");
        employee_code = intent.getStringExtra("employee_code");
        employee_name = intent.getStringExtra("employee_name");

        tv_employee_name.setText(employee_code + " - " + employee_name);
        tv_cycle.setText(cycle + " [ " + cycle_start + " - " + cycle_finish + " ]");
        tv_template.setText(template);
        et_notes.setText(assessmentDesc);

        // With an empty list no adapter is attached and both lists stay empty, so submit sends
        // only the method, token, assessment id and notes.
        if (!assessmentList_.isEmpty()) {
            for (int cat_ = 0; cat_ < assessmentList_.size(); cat_++) {
                String assessment_category = assessmentList_.get(cat_).getDescription() != null ? assessmentList_.get(cat_).getDescription() : "";
                keyValuePairs_category.add(new KeyValue(assessmentList_.get(cat_).getTemplateCategoryId().toString(), assessment_category));

                for (int ind_ = 0; ind_ < assessmentList_.get(cat_).getIndicators().size(); ind_++) {
                    String comment = assessmentList_.get(cat_).getIndicators().get(ind_).getComment() != null ? assessmentList_.get(cat_).getIndicators().get(ind_).getComment() : "";
                    // Yes/no answers are reduced to whole numbers, so a score of 1.0 becomes "1";
                    // other types keep the number's own text, such as "3.5".
                    String score = (assessmentList_.get(cat_).getIndicators().get(ind_).getQuestionTypeCode().equals("IS_YESNO")) ?
                            String.valueOf(assessmentList_.get(cat_).getIndicators().get(ind_).getScore().intValue()) :
                            assessmentList_.get(cat_).getIndicators().get(ind_).getScore().toString();

                    System.out.println("ININI  " + ind_ + " " + score);
                    // Items are added category by category, in adapter order. Each indicator's
                    // code is matched later by onAnswerChanged and onCommentChanged.
                    mItemDetails.add(new ItemDetails(assessmentList_.get(cat_).getTemplateCategoryId().toString(),
                            assessmentList_.get(cat_).getIndicators().get(ind_).getTemplateIndicatorId().toString(),
                            comment, score, assessmentList_.get(cat_).getIndicators().get(ind_).getQuestionTypeCode()));

                }
            }

            ReviewCategoryAdapter adapter = new ReviewCategoryAdapter(assessmentList_, this, this);
            rv_assessment.setLayoutManager(layoutManager);
            rv_assessment.setAdapter(adapter);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestBody method, token, notes, assessmentIdPart;
                String notes_ = et_notes.getText().toString();


                // Each category becomes one part, for example id 7 gives
                // "assessment_category[7][assessment_category_description]" with the current
                // description as its body.
                for(int counter =0; counter < keyValuePairs_category.size() ; counter++){
                    cat_desc_key = RequestBody.create(okhttp3.MediaType.parse("text/plain"), keyValuePairs_category.get(counter).getValue());
                    paramsCategoryKey.put("assessment_category[" + keyValuePairs_category.get(counter).getLabel() + "][assessment_category_description]", cat_desc_key);

                }



                // Every indicator sends both a score part and a comment part; the one that does
                // not apply to its question type is sent empty.
                for(int counter =0; counter < mItemDetails.size() ; counter++){

                    // FREE_TEXT items carry their answer in the comment, so their score is blank;
                    // for other items the comment is blank.
                    if(mItemDetails.get(counter).getNote().equals("FREE_TEXT")){
                        score = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "");
                        comment = RequestBody.create(okhttp3.MediaType.parse("text/plain"), mItemDetails.get(counter).getTitle());
                    }else{
                        score = RequestBody.create(okhttp3.MediaType.parse("text/plain"), mItemDetails.get(counter).getDescription());
                        comment = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "");
                    }

                    // For an indicator with code 12 the part names are
                    // "assessment_indicator[12][score]" and "assessment_indicator[12][comment]".
                    paramsScoreKey.put("assessment_indicator" + "[" + mItemDetails.get(counter).getCode()+ "]" + "[score]", score);
                    paramsCommentKey.put("assessment_indicator" + "[" + mItemDetails.get(counter).getCode()+ "]" + "[comment]", comment);

                }


                token = RequestBody.create(okhttp3.MediaType.parse("text/plain"), auth_token);
                assessmentIdPart = RequestBody.create(okhttp3.MediaType.parse("text/plain"), assessment_id);
                method = RequestBody.create(okhttp3.MediaType.parse("text/plain"), "POST");
                notes = RequestBody.create(okhttp3.MediaType.parse("text/plain"), notes_);

                // The call runs asynchronously, and Retrofit on Android delivers these callbacks
                // on the main thread, where the toasts and dialog are shown.
                api_service.updateReview(method, token, assessmentIdPart, notes,paramsCategoryKey,paramsScoreKey,paramsCommentKey).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(ReviewDetailsActivity.this, "Data has been submitted", Toast.LENGTH_SHORT).show();
                            // A successful update closes the screen and returns to the caller.
                            finish();

                        } else {

                            // Three status codes get fixed messages; any other error code is
                            // expected to carry a JSON body with readable messages.
                            switch (response.code()){
                                case 404:
                                    Toast.makeText(ReviewDetailsActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(ReviewDetailsActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;
                                case 429:
                                    Toast.makeText(ReviewDetailsActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                    break;
                                default: try {
                                    // A fresh builder keeps messages from an earlier failed submit
                                    // out of this dialog.
                                    messageBuilder = new StringBuilder();
                                    // The error body can be read only once; a body that is not a
                                    // JSON object throws JSONException and ends in the generic
                                    // failure toast.
                                    JSONObject response_body = new JSONObject(response.errorBody().string());
                                    String response_msg = collectMessages(response_body.toString());
                                    // JsonNode text keeps braces and quotes from nested objects
                                    // and strings; they are stripped so the dialog shows plain
                                    // text.
                                    response_msg = response_msg.replace("{","");
                                    response_msg = response_msg.replace("}","");
                                    response_msg = response_msg.replace("\"","");
                                    AlertDialogs.showWarningDialog(ReviewDetailsActivity.this,response_msg);
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ReviewDetailsActivity.this, "Failed to submit data", Toast.LENGTH_SHORT).show();
                                }
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached when no HTTP response arrived at all, for example on a network
                        // failure.
                        Toast.makeText(ReviewDetailsActivity.this, "Failed to submit data", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closes the Realm instance opened in onCreate, which is not otherwise closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }
}
