package com.apps.HumanCloudz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.CommentListAdapter;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;

import app.feed2.Post;
import app.feed2.PostComment;
import app.feed2.PostResponse;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the comments of one post and sends new ones. The comments come from refetching the first
 * page of the post list and taking the entry whose id is the "id_post" extra.
 */
public class CommentActivity extends AppCompatActivity {

    ListView commentList;
    EditText commentInput;
    ImageButton sendButton;
    ImageView profileImage;
    ProgressBar progressBar;
    Realm realm;
    Picasso photoLoader;
    EmployeeProfile userProfile;
    SocialApi commentService;
    int postId, position;

    /** The comments of the post whose id is postId; none when it is not among the posts. */
    List<PostComment> commentsOfThePost(List<Post> posts) {
        List<PostComment> comments = new ArrayList<>();
        for (Post post : posts) {
            if (post.getPostId() == postId) comments = post.getComments();
        }
        return comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        Realm.init(this);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<EmployeeProfile> cq = realm.where(EmployeeProfile.class);
        cq.equalTo("id", 1);
        userProfile = cq.findFirst();
        getSupportActionBar().setTitle("Comment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing token reads as an empty string and is still sent with the request.
        SharedPreferences prefs = getSharedPreferences("HCIPref",MODE_PRIVATE);
        String token = prefs.getString("api_token", "");
        commentService = SocialApiFactory.create(this);
        commentList = findViewById(R.id.lv_comment);
        commentInput = findViewById(R.id.et_comment_layout);
        sendButton = findViewById(R.id.btn_send_comment);
        profileImage = findViewById(R.id.iv_profile_comment);
        progressBar = findViewById(R.id.progress_comment);
        progressBar.setVisibility(View.VISIBLE);

        Intent i = getIntent();
        // Both extras default to 0, so without them no comments are shown and a new comment goes
        // to post id "0".
        postId = i.getIntExtra("id_post", 0);
        position = i.getIntExtra("position", 0);

        commentService.getPostList(token).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (response.isSuccessful()){
                    // The post is found by its id, as the list may have shifted since the caller
                    // read it. A post not on this first page shows no comments.
                    List<PostComment> data = commentsOfThePost(response.body().getResponse().getData());
                    CommentListAdapter adapter = new CommentListAdapter(CommentActivity.this, data);
                    commentList.setAdapter(adapter);
                    progressBar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(CommentActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(CommentActivity.this, "Not Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

        // This reads the same key as token, so both hold the same value.
        String token_apr = prefs.getString("api_token", "");

        // picasso start
        String imagePath = userProfile.getPhotoUrl();
        Picasso.Builder picasso = new Picasso.Builder(this);
        // Both callbacks are empty, so a failed photo load shows no message.
        photoLoader = picasso.build();
        photoLoader.load(imagePath).placeholder(R.drawable.noavatar).into(profileImage,
                new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
        // picasso end

        sendButton.setOnClickListener(v -> {
            // Disabled before the request so a second tap can't send the same text twice. Nothing
            // in this activity makes it clickable again.
            sendButton.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
            // The input text is sent as it is, including when it is empty.
            commentService.addComment(token_apr, String.valueOf(postId), commentInput.getText().toString(), "POST")
                    .enqueue(new CommentLoadCallback(CommentActivity.this, token));
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The Up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (photoLoader != null) {
            photoLoader.shutdown();
        }
    }
}
