/*
 * Shows a course's sessions in a RecyclerView, one card_subject_session_training card per session.
 * The constructor reads the API token from preferences, builds the training service and loads a
 * label record from Realm. onBindViewHolder fills each card and wires two actions. Tapping the
 * card opens VideoLearning with the session's video code and file name. Tapping the file row
 * starts a download through DownloadClickListener, DownloadCallback and OpenFileListener, which
 * reach back into this adapter's package-private fields; parseMessages turns a JSON error body
 * into text for DownloadCallback.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.VideoLearning;
import com.apps.HumanCloudz.model.CloudRecord;
import app.training.model.CourseSession;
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
import java.util.Objects;

import app.training5.TrainingFactory;
import app.training5.TrainingService;

public class TrainingSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CourseSession> sessions;
    Activity activity;
    String apiToken;
    RelativeLayout rootLayout;
    TrainingService apiService;
    SharedPreferences prefs;
    /**
     * Every parseMessages call shares this builder, including the recursive ones. DownloadCallback
     * replaces it with a new builder before each parse, so earlier errors are not repeated.
     */
    StringBuilder errorMessage = new StringBuilder();
    /**
     * True while a download is in flight. DownloadClickListener sets it and DownloadCallback
     * clears it, so at most one download runs across all rows.
     */
    Boolean downloading = false;
    String author;
    private CloudRecord labels;
    public TrainingSessionAdapter(List<CourseSession> sessions, Activity activity, RelativeLayout rootLayout, String author) {
        this.sessions = sessions;
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.author = author;
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // An absent token yields an empty string, which is then sent as is with download requests.
        apiToken = prefs.getString("api_token", "");
        apiService = TrainingFactory.create(activity);

        Realm.init(Objects.requireNonNull(activity));
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        // A schema change wipes the local Realm file instead of requiring a migration.
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();
        // The stored record with id 1 supplies the subject session label
        RealmQuery<CloudRecord> q = realm.where(CloudRecord.class);
        q.equalTo("id", 1);
        labels = q.findFirst();
    }

    private Realm realm;

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a SessionViewHolder.
        SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
        // Falls back to "Subject Session" when the stored record has no label.
        sessionViewHolder.languageView.setText(labels.getSubjectSessionLabel()== null ? "Subject Session" : labels.getSubjectSessionLabel());
        sessionViewHolder.sessionName.setText(sessions.get(position).getCourseSessionName());
        sessionViewHolder.fileNameView.setText(sessions.get(position).getCourseSessionName());
        sessionViewHolder.urlView.setText(sessions.get(position).getCourseSessionYoutube());

        // The link row is hidden when the session has no YouTube link. The file row below depends
        // on the session name, not on the file.
        if(sessions.get(position).getCourseSessionYoutube() == null){
            sessionViewHolder.urlContainer.setVisibility(View.GONE);
        }else{
            sessionViewHolder.urlContainer.setVisibility(View.VISIBLE);
        }

        if(sessions.get(position).getCourseSessionName() == null){
            sessionViewHolder.fileContainer.setVisibility(View.GONE);
        }else{
            sessionViewHolder.fileContainer.setVisibility(View.VISIBLE);
        }


        sessionViewHolder.actionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goVideoActivity = new Intent(activity, VideoLearning.class);
                String url = sessions.get(position).getCourseSessionYoutube();
                String fileName = sessions.get(position).getCourseSessionFile();

                // Keeps the text between the first and second "=", so "watch?v=abc123" gives
                // "abc123". A missing link, or one with no text after an "=", sends "".
                url = url != null && url.split("=").length > 1 ? url.split("=")[1] : "";
                // A missing file name is sent as "" so the extra is never null.
                fileName = fileName == null ? "" : fileName;

                goVideoActivity.putExtra("videoCode", url);
                goVideoActivity.putExtra("author", author);

                // toString is called on the id, so every session passed in needs a non-null id.
                goVideoActivity.putExtra("idSessionPath", sessions.get(position).getId().toString());
                goVideoActivity.putExtra("titleVideo", sessions.get(position).getCourseSessionName());
                goVideoActivity.putExtra("videoFile", fileName);

                activity.startActivity(goVideoActivity);
            }
        });


        // Rows with a file get color_text_biru and rows without one get color_text_hitam.
        if(sessions.get(position).getCourseSessionFile() == null){
            sessionViewHolder.fileNameView.setTextColor(ContextCompat.getColor(activity, R.color.color_text_hitam));
        }else{
            sessionViewHolder.fileNameView.setTextColor(ContextCompat.getColor(activity, R.color.color_text_biru));
        }

        // The listener is attached to every row, and DownloadClickListener itself ignores sessions
        // with no file. It captures the position bound here.
        sessionViewHolder.fileContainer.setOnClickListener(new DownloadClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_subject_session_training, parent, false);
        return new SessionViewHolder(view);
    }

    private class SessionViewHolder extends RecyclerView.ViewHolder{
        TextView sessionName, urlView, fileNameView, languageView;
        LinearLayout fileContainer, urlContainer;
        CardView actionCard;

        SessionViewHolder(View view){
            super(view);
            sessionName = view.findViewById(R.id.tv_course_session_name);
            urlView = view.findViewById(R.id.tv_url);
            fileNameView = view.findViewById(R.id.tv_file_name);
            fileContainer = view.findViewById(R.id.ll_file);
            urlContainer = view.findViewById(R.id.ll_url);
            actionCard = view.findViewById(R.id.card_action);
            languageView = view.findViewById(R.id.lang_subject_session);
        }
    }

    /**
     * Walks each top-level field. A "message" value is appended as its JSON text. An "errors"
     * object is parsed recursively into the same builder. Any value whose JSON text starts with
     * "[" is appended on a new line with its brackets removed. For example,
     * {"message":"Bad","errors":{"name":["required"]}} appends "Bad" in quotes, then the recursion
     * adds a line break and "required" in quotes; the outer errors value starts with "{", so it
     * adds nothing more. The return value is the whole builder, not just this call's part.
     */
    public String parseMessages(String message) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(message);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Every field is logged at error level, including those seen during recursion.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessage.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                String messageNew = field.getValue().toString();
                parseMessages(messageNew);
            }
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                errorMessage.append(System.getProperty("line.separator") + field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }
        return errorMessage.toString();
    }
}
