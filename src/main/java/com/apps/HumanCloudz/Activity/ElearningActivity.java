/*
 * Shows the available learning paths from the training service as a grid and opens a video screen
 * for the one tapped. onCreate wires the back button, opens the default Realm, reads the API token
 * from shared preferences and starts loadLearningPaths. That method shows a blocking progress
 * dialog, enqueues the request and registers the grid click listener. The callback dismisses the
 * dialog and either fills the grid or reports the error through parseErrors and the shared
 * messageBuilder. The learningPaths field set by the callback is what the click listener reads.
 */
package com.apps.HumanCloudz.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.training5.TrainingFactory;
import app.training5.TrainingService;
import com.apps.HumanCloudz.CoursePathVideo;
import com.apps.HumanCloudz.adapter.VideoLearningAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.coursepath.LearningPath;
import app.coursepath.LearningPathResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ElearningActivity extends AppCompatActivity {

    SharedPreferences preferences;
    String apiToken;
    TrainingService apiService;
    GridView videoGrid;
    /**
     * Assigned in onResponse and indexed by the click listener with the same positions the adapter
     * was built from.
     */
    List<LearningPath> learningPaths;
    ImageView noDataImage, backButton;
    Realm realm;
    /**
     * Created fresh on each showLoadingDialog call and dismissed in both request callbacks.
     */
    private ProgressDialog loadingDialog;
    StringBuilder messageBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning);

        backButton = findViewById(R.id.back_button_elearning);
        noDataImage = findViewById(R.id.image_no_data);

        backButton.setOnClickListener(view -> finish());

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // A schema mismatch deletes the local Realm file instead of migrating it.
        configBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = configBuilder.build();
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // findFirst returns null when no row has id 1.
        CloudRecord labels = labelQuery.findFirst();

        preferences = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        apiService = TrainingFactory.create(this);
        videoGrid = findViewById(R.id.gv_video);

        loadLearningPaths();
    }

    @Override
    protected void onDestroy() {
        // Releases the instance opened in onCreate before the activity is torn down.
        realm.close();
        super.onDestroy();
    }

    private void showLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("\tLoading...");
        // Not cancelable, so the dialog blocks the screen until a callback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    // Collects "message" values and invalid field entries from an error response body.
    public String parseErrors(String jsonString) {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator;
        try {
            // Malformed input throws an IOException subtype, and the method returns what was
            // appended so far.
            rootNode = mapper.readTree(jsonString);
            fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
                if (field.getKey().equals("message")) {
                    messageBuilder.append(field.getValue().toString());
                }

                if (field.getKey().equals("invalid_fields")) {
                    // The recursive call gathers nested messages, then the raw JSON of
                    // invalid_fields is appended. For example,
                    // {"message":"Denied","invalid_fields":{"id":"x"}} gives "Denied"{"id":"x"},
                    // which the caller strips to Deniedid:x.
                    parseErrors(field.getValue().toString());
                    messageBuilder.append(field.getValue());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return messageBuilder.toString();
    }

    public void loadLearningPaths() {
        showLoadingDialog();
        apiService.getLearningPathList("GET", apiToken).enqueue(new Callback<LearningPathResponse>() {
            @Override
            public void onResponse(Call<LearningPathResponse> call, Response<LearningPathResponse> response) {

                // Dismissed before any branch, so the dialog closes whatever the status.
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    learningPaths = response.body().getResponses().getItems();

                    // An empty list shows the placeholder and leaves the grid without an adapter.
                    if (learningPaths.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        VideoLearningAdapter adapter = new VideoLearningAdapter(ElearningActivity.this, learningPaths);
                        videoGrid.setAdapter(adapter);
                    }
                } else {
                    // 404, 500 and 429 get fixed texts; other codes are explained from the error
                    // body.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(ElearningActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(ElearningActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(ElearningActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // A new builder ensures the toast holds only this response's
                                // messages.
                                messageBuilder = new StringBuilder();
                                // The error body can be read once. A non-object body throws
                                // JSONException, and the catch shows the status code.
                                JSONObject mainObject = new JSONObject(response.errorBody().string());
                                String message = parseErrors(mainObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                                Toast.makeText(ElearningActivity.this, "error get data : " + Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(ElearningActivity.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<LearningPathResponse> call, Throwable t) {
                // The dialog must also be dismissed here, or it would stay on screen after a
                // failed call.
                loadingDialog.dismiss();
                // Every failure, whatever its cause, shows this same message.
                Toast.makeText(ElearningActivity.this, "No Internet Access !", Toast.LENGTH_SHORT).show();
            }
        });
        // Registered before the data arrives, but the grid has no items until onResponse sets an
        // adapter, so a tap can only reach a position once learningPaths is filled.
        videoGrid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ElearningActivity.this, CoursePathVideo.class);
            // The id is converted to a String before it is passed, so the extra is stored as a
            // string value.
            intent.putExtra("id_learning_path", learningPaths.get(position).getId().toString());
            intent.putExtra("learn_title", learningPaths.get(position).getTitle());
            startActivity(intent);
        });
    }
}
