/*
 * Fetches the learning paths and shows them in a grid; tapping a cell opens CoursePathVideo with
 * that path's id and title. onCreate opens Realm, reads the label record with id 1 for the action
 * bar title and reads the API token. It then calls loadLearningPaths, which queues the request and
 * sets the tap handler. An unsuccessful response shows the empty text and a toast built from the
 * error body's message fields through collectErrorMessages and the shared errorBuilder.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.VideoLearningAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.coursepath.LearningPath;
import app.coursepath.LearningPathResponse;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElearingModule extends AppCompatActivity {

    GridView videoGrid;
    TextView emptyText;
    /**
     * Label record with id 1; only the e-learning label is read, falling back to "E-Learning" when
     * null.
     */
    CloudRecord labels;
    /**
     * Shared by every call to collectErrorMessages. It is replaced
     * at 664 before each top-level call.
     */
    StringBuilder errorBuilder = new StringBuilder();
    Realm realm;
    String apiToken;
    /**
     * Filled by the last successful fetch; the grid tap handler indexes it by cell position.
     */
    List<LearningPath> learningPaths;
    SharedPreferences prefs;
    TrainingService courseService;
    ProgressBar progressBar;

    // Appends the "message" and "invalid_fields" values of an error body, "invalid_fields" as its raw node text
    public String collectErrorMessages(String json) throws IOException {
        // A fresh mapper per call; invalid JSON raises an IOException subtype, which the caller
        // catches.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        // Only top-level keys are checked, so a nested "message" appears only as part of the
        // invalid_fields node.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e( "Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // A string value keeps its JSON quotes here; the caller removes them.
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The nested node is appended once, as its raw text.
                // {"message":"Invalid","invalid_fields":{"message":"x"}} builds
                // "Invalid"{"message":"x"}, shown as Invalidmessage:x.
                errorBuilder.append(field.getValue());
            }
        }
        // Also holds anything appended before this call, which is why the caller resets
        // errorBuilder first.
        return errorBuilder.toString();
    }

    public void loadLearningPaths() {
        courseService.getLearningPathList("GET", apiToken).enqueue(new Callback<LearningPathResponse>() {
            @Override
            public void onResponse(Call<LearningPathResponse> call, Response<LearningPathResponse> response) {
                // Hidden before the branch so that both outcomes leave the spinner off.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An empty list shows the empty text and leaves the grid without an adapter.
                    learningPaths = response.body().getResponses().getItems();
                    if (learningPaths.isEmpty()) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.GONE);
                        VideoLearningAdapter adapter = new VideoLearningAdapter(ElearingModule.this, learningPaths);
                        videoGrid.setAdapter(adapter);
                    }
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                    try {
                        // A fresh builder keeps messages from an earlier failure out of this
                        // toast.
                        errorBuilder=new StringBuilder();
                        // Throws JSONException when the body is not a JSON object, which leads to
                        // the status-code toast.
                        JSONObject mainObject = new JSONObject(response.errorBody().string());
                        String formatData=collectErrorMessages(mainObject.toString());
                        String msg=formatData;
                        msg=msg.replace("{","");
                        msg=msg.replace("}","");
                        // Entities such as &amp; are shown as they are; no HTML decoding is
                        // applied here.
                        msg=msg.replace("\"","");
                        Toast.makeText(ElearingModule.this, msg, Toast.LENGTH_SHORT).show();
                    }catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ElearingModule.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LearningPathResponse> call, Throwable t) {
                // A network failure also shows the empty text, since the grid gets no data.
                progressBar.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                Toast.makeText(ElearingModule.this, "No Internet Access !", Toast.LENGTH_SHORT).show();
            }
        });

        // Set right after queueing; cells exist only once an adapter is set, and by then
        // learningPaths is filled.
        videoGrid.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent goToCoursePathVideo = new Intent(ElearingModule.this, CoursePathVideo.class);
            // The id is passed as a string, which CoursePathVideo reads back with getString.
            goToCoursePathVideo.putExtra("id_learning_path", learningPaths.get(i).getId().toString());
            goToCoursePathVideo.putExtra("learn_title", learningPaths.get(i).getTitle());
            startActivity(goToCoursePathVideo);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearing_module);
        // deleteRealmIfMigrationNeeded drops the local Realm file instead of migrating when the
        // schema differs.
        Realm.init(this);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        labels = labelQuery.findFirst();
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        courseService = TrainingFactory.create(this);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // labels must be non-null here, since its getter is called directly.
        String title = labels.getElearningLabel() == null ? "E-Learning" : labels.getElearningLabel();
        getSupportActionBar().setTitle(title);
        emptyText = findViewById(R.id.tv_course_not_found);
        emptyText.setVisibility(View.GONE);
        videoGrid = findViewById(R.id.gv_video);
        progressBar = findViewById(R.id.pb_todo);

        // Starts the one fetch this screen makes and registers the grid tap handler.
        loadLearningPaths();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and then also falls through to the superclass call.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
