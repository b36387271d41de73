/*
 * Lists the course paths of one learning path and, when a row is tapped, opens a dialog for that
 * path's sessions; tapping a session starts VideoLearning with the session's video details.
 * onCreate reads the label record and API token, takes the learning path id and title from the
 * intent extras, then calls loadCourseSessions. That method queues the course path request and
 * registers both tap handlers. An unsuccessful response becomes a toast: a fixed text for 404, 500
 * and 429, or else the error body's message fields, which collectErrorMessages gathers into the
 * shared errorBuilder. The Realm instance opened in onCreate is closed in onDestroy.
 */
package com.apps.HumanCloudz;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.CoursePathVideoAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import app.coursepath.CoursePath;
import app.coursepath.CoursePathResponse;
import app.course.CourseSession;
import app.training5.TrainingFactory;
import app.training5.TrainingService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursePathVideo extends AppCompatActivity {

    ImageView backButton, noDataImage;
    TextView titleText, emptyCourseText;
    ListView coursePathList;
    /**
     * learningPathId comes from the "id_learning_path" extra and is sent with the course path
     * request; apiToken is an empty string when no token is stored.
     */
    String learningPathId, learnTitle, apiToken;
    /**
     * Shared by every call to collectErrorMessages. It must be
     * replaced before each top-level call, as at 252, or earlier messages pile up.
     */
    StringBuilder errorBuilder = new StringBuilder();
    Bundle extras;
    Realm realm;
    /**
     * Course paths from the last successful fetch, null before it; the session request picks its
     * entry by the tapped row position.
     */
    List<CoursePath> videos;
    /**
     * Label record with id 1; each label getter that returns null falls back to a fixed English
     * text.
     */
    CloudRecord labels;
    SharedPreferences prefs;
    TrainingService courseService;
    /**
     * Read by position when a session row is tapped, so it must hold the sessions of the course
     * path whose dialog is open.
     */
    List<CourseSession> sessions;
    /**
     * These three are replaced with the views of each newly opened dialog.
     */
    ListView sessionList;
    ProgressBar sessionProgress;
    TextView sessionEmptyText;

    // Appends the "message" and "invalid_fields" values of an error body, "invalid_fields" as its raw node text
    public String collectErrorMessages(String json) throws IOException {
        // A new mapper is built per call; readTree throws an IOException subtype when the text is
        // not valid JSON.
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        // Only top-level fields are visited, so a nested "message" appears only as part of the
        // invalid_fields node.
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {

            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e( "Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // toString yields JSON text, so a string message keeps its surrounding quotes,
                // which the caller strips.
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The whole invalid_fields node is appended once, nested messages included.
                // {"message":"Bad","invalid_fields":{"name":"required"}} builds
                // "Bad"{"name":"required"}.
                errorBuilder.append(field.getValue());
            }
        }
        // The result also includes whatever errorBuilder held before this call.
        return errorBuilder.toString();
    }

    public void loadCourseSessions() {
        // The first argument "GET" is passed as a request parameter alongside the token and
        // learning path id.
        courseService.getCoursePathList("GET", apiToken, learningPathId).enqueue(new Callback<CoursePathResponse>() {
            @Override
            public void onResponse(Call<CoursePathResponse> call, Response<CoursePathResponse> response) {
                if (response.isSuccessful()) {
                    videos = response.body().getResponses().getData();
                    // An empty list shows the no-data image and sets no adapter.
                    if (videos.isEmpty()) {
                        noDataImage.setVisibility(View.VISIBLE);
                    } else {
                        noDataImage.setVisibility(View.GONE);
                        CoursePathVideoAdapter adapter = new CoursePathVideoAdapter(videos, CoursePathVideo.this);
                        coursePathList.setAdapter(adapter);
                    }
                } else {
                    // These three codes get fixed messages without reading the error body; any
                    // other code goes through the body parse.
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(CoursePathVideo.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(CoursePathVideo.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(CoursePathVideo.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                errorBuilder=new StringBuilder();
                                // The error body is read once here; JSONException means it is not
                                // a JSON object, and its string form is handed on to Jackson.
                                JSONObject mainObject = new JSONObject(response.errorBody().string());
                                String formatData=collectErrorMessages(mainObject.toString());
                                String msg=formatData;
                                // Stripping braces and quotes turns "Bad"{"name":"required"} into
                                // Bad name:required. fromHtml then decodes entities such as &amp;
                                // into &.
                                msg=msg.replace("{","");
                                msg=msg.replace("}","");
                                msg=msg.replace("\"","");
                                String dsd= Html.fromHtml(msg).toString();
                                Toast.makeText(CoursePathVideo.this, "error get data : "+dsd, Toast.LENGTH_SHORT).show();
                            }catch (JSONException | IOException e) {
                                e.printStackTrace();
                                // Any parse failure falls back to the status code alone, e.g.
                                // "error get data : 401".
                                Toast.makeText(CoursePathVideo.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<CoursePathResponse> call, Throwable t) {
                Toast.makeText(CoursePathVideo.this, "No Internet Access !", Toast.LENGTH_SHORT).show();
            }
        });

        // Registered as soon as the request is queued, before any data arrives; until an adapter
        // is set the list has no rows to tap.
        coursePathList.setOnItemClickListener((adapterView, view, position, l) -> {
            // A new dialog and new session views are created for every tap.
            final Dialog sessionDialog = new Dialog(this);
            sessionDialog.setContentView(R.layout.list_course_session);
            String title = labels.getCourseSessionLabel() == null ? "Course Session" : labels.getCourseSessionLabel();
            sessionDialog.setTitle(title);
            sessionList = sessionDialog.findViewById(R.id.lv_course_session);
            sessionProgress = sessionDialog.findViewById(R.id.pb_course_session);
            sessionEmptyText = sessionDialog.findViewById(R.id.tv_session_empty);
            String text_session = labels.getNoSessionLabel() == null ? "No Session In This Course" : labels.getNoSessionLabel();
            sessionEmptyText.setText(text_session);
            sessionEmptyText.setVisibility(View.GONE);
            sessionProgress.setVisibility(View.VISIBLE);

            // The tapped position indexes videos directly, which holds because the adapter was
            // built from that same list.
            courseService.getCourseSessionPathList("GET", apiToken, videos.get(position).getId().toString())
                    .enqueue(new CoursePathVideoCallback(this));

            sessionList.setOnItemClickListener((sessionAdapterView, sessionView, sessionPosition, sessionRowId) -> {

                Intent intent = new Intent(CoursePathVideo.this, VideoLearning.class);
                String youTubeLink = sessions.get(sessionPosition).getSessionYoutube();
                String videoFile = sessions.get(sessionPosition).getSessionFile();
                // the video code is the part after "=" in the YouTube link; a link without one sends ""
                String youTubeID = youTubeLink != null && youTubeLink.split("=").length > 1 ? youTubeLink.split("=")[1] : "";
                String videoFilePath = videoFile == null ? "" : videoFile;
                intent.putExtra("videoCode", youTubeID);
                // Each session needs a non-null id and course path here, as both are dereferenced
                // directly.
                intent.putExtra("idSessionPath", sessions.get(sessionPosition).getSessionId().toString());
                intent.putExtra("titleVideo", sessions.get(sessionPosition).getSessionName());
                intent.putExtra("author", sessions.get(sessionPosition).getCoursePath().getAuthor());
                intent.putExtra("videoFile", videoFilePath);

                startActivity(intent);

            });
            sessionDialog.show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_path_video);
        // deleteRealmIfMigrationNeeded makes Realm discard its local file instead of migrating
        // when the schema changed; the default configuration set here applies process wide.
        Realm.init(this);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        // Stays null when no record with id 1 exists; the label reads below and in the tap handler
        // require it.
        labels = labelQuery.findFirst();
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        courseService = TrainingFactory.create(this);

        // The extras bundle must exist, as both keys are read from it directly.
        extras = getIntent().getExtras();
        learningPathId = extras.getString("id_learning_path");
        learnTitle = extras.getString("learn_title");

        backButton = findViewById(R.id.back_button_elearning);
        noDataImage = findViewById(R.id.image_no_data);
        titleText = findViewById(R.id.textView11);
        backButton.setOnClickListener(view -> finish());
        titleText.setText(learnTitle);
        emptyCourseText = findViewById(R.id.tv_course_not_found);
        coursePathList = findViewById(R.id.lv_course_path);
        String text_empty = labels.getNoCourseLabel() == null ? "No Course Found" : labels.getNoCourseLabel();
        emptyCourseText.setText(text_empty);
        emptyCourseText.setTypeface(null, Typeface.BOLD);
        emptyCourseText.setVisibility(View.GONE);

        // Starts the course path fetch and registers the list tap handler.
        loadCourseSessions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check keeps an already closed Realm from being closed again.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
