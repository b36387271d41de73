/*
 * Plays one course session video and shows its discussion, which the user can add to. The intent
 * extras choose the player. A non-empty videoCode shows the YouTube view, and the video is cued
 * once initialisation succeeds. An empty one streams the session file from the API base URL into a
 * VideoView with a MediaController. The discussion list loads in onCreate and again in every
 * onResume. When loading fails with an error response, parseMessages flattens the JSON error body
 * into the text of a toast.
 */
package com.apps.HumanCloudz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.training5.TrainingFactory;
import app.training5.TrainingService;
import app.discussion.CourseDiscussion;
import app.discussion.DiscussionResponse;

import com.apps.HumanCloudz.adapter.DiscussionAdapter;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoLearning extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    SharedPreferences preferences;
    String apiToken;
    TrainingService discussionService;
    VideoView videoView;
    FrameLayout videoFrame;
    Uri videoUri;
    ImageButton replayButton,fullscreenButton,sendButton;
    String videoCode,sessionPath,videoTitle,author;
    TextView titleView,authorView;
    EditText discussionInput;
    YouTubePlayerView playerView;
    Bundle extras;
    ListView discussionList;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only RESULT_OK with request code 5000 is handled. A positive currenttime restarts the
        // VideoView and seeks to that point in milliseconds; 0 or a missing value leaves playback
        // alone.
        if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            if (data.hasExtra("currenttime")) {
                // Here the user might have watched some duration of the video.
                int currentTime = data.getExtras().getInt("currenttime", 0);
                if (currentTime > 0 && videoView != null) {
                    videoView.start();
                    videoView.seekTo(currentTime);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_learning);
        preferences = getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        discussionService = TrainingFactory.create(this);
        playerView = findViewById(R.id.youtube_view_id);
        sendButton = findViewById(R.id.btn_discussion_send);
        discussionInput = findViewById(R.id.et_discussion);
        titleView = findViewById(R.id.tv_video_title);
        authorView = findViewById(R.id.tv_video_author);
        extras = getIntent().getExtras();
        videoFrame = findViewById(R.id.frame_layout_video);
        fullscreenButton = findViewById(R.id.btn_full_screen);
        videoView = findViewById(R.id.vv_course_session);
        replayButton = findViewById(R.id.btn_replay_activity);
        // The starting intent must carry these extras. videoCode must not be null, because it is
        // compared just below.
        sessionPath = extras.getString("idSessionPath");
        discussionList = findViewById(R.id.lvDiscussion);
        videoCode = extras.getString("videoCode");
        videoTitle = extras.getString("titleVideo");
        author = extras.getString("author");
        extras.getString("videoFile");
        authorView.setText("by: "+ author);
        titleView.setText(videoTitle);

        // An empty videoCode selects the streamed VideoView path; anything else selects YouTube.
        if (!videoCode.equals("")){
            playerView.initialize("YOUR_YOUTUBE_API_KEY",this);
            fullscreenButton.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            MediaController controller = new MediaController(VideoLearning.this);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // For example, sessionPath 12 gives base +
            // "api/course-session-path/download/12?api_token=" + the token; neither part is
            // URL-encoded.
            videoUri = Uri.parse(ApiConfig.getBaseUrl() + "api/course-session-path/download/" + sessionPath + "?api_token=" + apiToken);
            controller.setAnchorView(videoFrame);
            // The video view is sized to the full display in pixels.
            videoView.setLayoutParams(new FrameLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels));
            videoView.setMediaController(controller);
            videoView.setVideoURI(videoUri);
            videoView.canPause();
            // Playback starts only once the stream is prepared.
            videoView.setOnPreparedListener(mediaPlayer ->{
                videoView.requestFocus();
                videoView.start();
            });
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
                Toast.makeText(this, "Error Media Player, try again", Toast.LENGTH_SHORT).show();
                System.out.println("RR_ i "+ i);
                System.out.println("RR_ i1 "+i1);
                System.out.println("RR_ mediaPlayer "+mediaPlayer);
                return true;
            });

            // Recreating the activity reruns onCreate, which reloads the stream from the start.
            replayButton.setOnClickListener(v -> recreate());

            fullscreenButton.setOnClickListener(v -> {
            });
        }

        // The trimmed text is sent with the token and sessionPath. The list on screen changes only
        // when loadDiscussion runs, in onCreate and onResume.
        sendButton.setOnClickListener(view -> {
            discussionService.addDiscussion(apiToken, "POST", sessionPath, discussionInput.getText().toString().trim())
                .enqueue(new VideoLearningDiscussionCallback(VideoLearning.this));
        });
        loadDiscussion();

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDiscussion();
    }

    /**
     * A successful response replaces the ListView's adapter with all returned messages. A failed
     * call (onFailure) shows nothing.
     */
    public void loadDiscussion(){

        discussionService.getDiscussionList("GET", apiToken, sessionPath).enqueue(new Callback<DiscussionResponse>() {
            @Override
            public void onResponse(Call<DiscussionResponse> call, Response<DiscussionResponse> response) {
                if (response.isSuccessful()){

                    List<CourseDiscussion> responses = response.body().getResponses().getData();

                    DiscussionAdapter itemAdapter;

                    itemAdapter = new DiscussionAdapter(responses, VideoLearning.this);

                    discussionList.setAdapter(itemAdapter);

                } else {
                    try {
                        // parseMessages appends to this shared field, so it is reset here first;
                        // otherwise earlier error texts would pile up in later toasts.
                        messageBuilder = new StringBuilder();
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        // For example, {"message":"Invalid","errors":{"text":["required"]}} first
                        // adds "Invalid" with its quotes, then recursion into errors adds a line
                        // break and "required" from the array. After the quotes are removed, the
                        // toast reads Invalid, then required on the next line.
                        String errorMessage = parseMessages(errorJson.toString()).replace("{", "").replace("}","").replace("\"","");
                        Toast.makeText(VideoLearning.this, errorMessage, Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(VideoLearning.this, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<DiscussionResponse> call, Throwable t) {
            }
        });
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its state. Otherwise cueVideo loads the video but does not start
        // playing it.
        if (!wasRestored) {
            youTubePlayer.cueVideo(videoCode);
        }
    }
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
    /**
     * Shared by parseMessages and its recursive calls, which all append to it; loadDiscussion
     * clears it before each parse.
     */
    StringBuilder messageBuilder = new StringBuilder();
    /**
     * Walks the top-level fields of the JSON text. It appends any "message" value, recurses into
     * "errors", and for any value that is an array adds a new line with the brackets removed.
     * Quotes around string values stay for the caller to strip.
     */
    public String parseMessages(String jsonLine)
    {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        try {
            // Invalid JSON throws an IOException, which is caught, so the builder's current text
            // is returned unchanged.
            rootNode = mapper.readTree(jsonLine);
            Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
            while (fieldsIterator.hasNext()) {
                Map.Entry<String,JsonNode> field = fieldsIterator.next();
                Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());

                if (field.getKey().equals("message")) {
                    messageBuilder.append(field.getValue().toString());
                }

                if (field.getKey().equals("errors")){
                    // The return value is ignored, because the recursive call writes into the same
                    // messageBuilder.
                    parseMessages(field.getValue().toString());
                }

                // The check is on the first character of the value's JSON text. An object value
                // such as errors starts with "{" and adds nothing here.
                if (field.getValue().toString().substring(0,1).equals("[")) {
                    messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return messageBuilder.toString();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
