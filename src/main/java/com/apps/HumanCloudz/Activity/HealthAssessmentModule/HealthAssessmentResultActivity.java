/*
 * Fetches and shows the score status name and description for the assessment item whose id arrives
 * in the health_assessment_item_id extra, which HealthAssessmentQuestionActivity sets after a
 * successful submit. onCreate starts the request behind a non-cancelable dialog that both
 * callbacks dismiss. Errors are handled as on the question screen: fixed toasts for 404, 500 and
 * 429, and for any other status the JSON error body is collapsed into a warning dialog. The system
 * back key is ignored, so the button that calls finish is the only way out.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.AlertDialogs;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.assessment4.AssessmentResponse;
import app.health2.HealthService;
import app.health2.HealthServiceFactory;

public class HealthAssessmentResultActivity extends AppCompatActivity {
    TextView resultView, resultDescView;
    Button backButton;
    HealthService apiService;
    SharedPreferences preferences;
    private ProgressDialog loadingDialog;
    String apiToken, assessmentItemId;
    /**
     * Accumulator that parseErrorMessage appends to across its recursive calls; the error path
     * gives it a new builder before each parse.
     */
    StringBuilder errorMessage = new StringBuilder();

    private void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    // Collects "message" and array values of an error JSON, recursing into "errors"
    public String parseErrorMessage(String json) throws IOException {
        // Values are appended as JSON text: for {"message":"Not found"} the builder gets "Not
        // found" with its quotes, which the caller strips along with any braces.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message"))
                errorMessage.append(field.getValue().toString());
            if (field.getKey().equals("errors"))
                parseErrorMessage(field.getValue().toString());
            // Array values at any depth are added on a new line with their brackets removed, so
            // ["x","y"] contributes "x","y".
            if (field.getValue().toString().substring(0, 1).equals("["))
                errorMessage.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
        }
        return errorMessage.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assessment_result);
        Intent intent = getIntent();
        assessmentItemId = intent.getStringExtra("health_assessment_item_id");
        backButton = findViewById(R.id.btn_back_to_home);
        resultView = (TextView) findViewById(R.id.txt_result);
        resultDescView = (TextView) findViewById(R.id.txt_result_desc);
        // Sets the default Realm configuration, which deletes the database when a migration is
        // needed; the default instance is opened and closed at once, so this screen holds no
        // instance open.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        Realm.getDefaultInstance().close();
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token becomes an empty string and is still sent.
        apiToken = preferences.getString("api_token", "");
        apiService = HealthServiceFactory.create(this);
        showLoading();
        apiService.getHealthResultList(apiToken, assessmentItemId).enqueue(new Callback<AssessmentResponse>() {
            @Override
            public void onResponse(Call<AssessmentResponse> call, Response<AssessmentResponse> response) {
                loadingDialog.dismiss();
                // Only a successful response fills the two text views; every other outcome leaves
                // them as the layout set them.
                if (response.isSuccessful()) {
                    resultView.setText(response.body().getResponses().getHealthAssessmentScoreStatusName());
                    resultDescView.setText(response.body().getResponses().getDescription());
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(HealthAssessmentResultActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(HealthAssessmentResultActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(HealthAssessmentResultActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorMessage = new StringBuilder();
                                // If the body is not a JSON object, the JSONException goes to the
                                // catch, which shows the status code in a toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                String message = parseErrorMessage(jObjError.toString())
                                        .replace("{", "").replace("}", "").replace("\"", "");
                                AlertDialogs.showWarningDialog(HealthAssessmentResultActivity.this, message);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(HealthAssessmentResultActivity.this, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<AssessmentResponse> call, Throwable t) {
                // Only the dialog is dismissed; the request is not retried and no message is
                // shown.
                loadingDialog.dismiss();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty override that does not call super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
