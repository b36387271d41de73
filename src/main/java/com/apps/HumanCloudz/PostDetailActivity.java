/*
 * Shows one social post with its author, text, counts, image and comments, and lets the user like,
 * share, comment on, report or delete it. onCreate binds the views and reads three things: the
 * label record, the stored token and login id, and the post id from the intent. onResume then
 * calls loadPostDetail, so the post is fetched again each time the screen comes back. The response
 * handler fills the views and attaches listeners that capture that response. The like, share and
 * comment taps send their own requests through the API objects made from SocialApiFactory. The
 * Realm instance, and the Picasso instance built on the first successful load, are released in
 * onDestroy.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.CommentRecyclerAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.feed.Comment;
import app.feed.PostsResponse;

import app.api.base.BaseService;
import app.api.base.BaseServiceFactory;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;

import config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailActivity extends AppCompatActivity {

    private LinearLayoutManager commentLayoutManager;
    CloudRecord labels;
    RecyclerView commentList;
    TextView nameView;
    TextView contentView;
    TextView timeView;
    TextView likeCountView;
    TextView commentCountView;
    TextView sharesCountView;
    ToggleButton shareToggle;
    ToggleButton likeToggle;
    ImageView commentButton;
    ImageView deleteButton;
    ImageView profileImage;
    ImageView postImage;
    int likeStatus;
    int shareStatus;
    /**
     * Filled from the post's like count in loadPostDetail and read only by the like-count click
     * listener, which opens the like list when it is above zero.
     */
    int commentTotal;
    int shareTotal;
    /**
     * The post's own id, copied from the response on each like tap and sent with the like request.
     */
    int likerId;
    EditText commentInput;
    ImageButton sendCommentButton;
    Realm realm;
    Picasso picasso;
    SocialApi postService;
    BaseService networkHelper;
    SharedPreferences prefs;
    String loginId;
    String postId;
    String apiToken;
    Bundle extras;
    FrameLayout videoContainer;

    Date now = new Date();

    SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");


    public PostDetailActivity() {

        String time =   timeFormat.format(now);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        // Realm is initialised and given a default configuration that deletes the stored data
        // instead of migrating when the schema changes, and this happens before any instance is
        // opened.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        // Labels come from the record with id 1; its label getters may return null, and each label
        // use in this screen falls back to an English default in that case.
        RealmQuery<CloudRecord> rowQuery = realm.where(CloudRecord.class).equalTo("id", 1);
        labels = rowQuery.findFirst();
        getSupportActionBar().setTitle("Post Detail");

        nameView    = (TextView)findViewById(R.id.tv_name_cv);
        contentView = (TextView)findViewById(R.id.tv_content_cv);
        timeView  = (TextView)findViewById(R.id.tv_time_cv);
        likeCountView  = (TextView)findViewById(R.id.tv_like_count);
        commentCountView = (TextView)findViewById(R.id.tv_comment_count) ;
        sharesCountView    = (TextView)findViewById(R.id.tv_shares_count);
        videoContainer = (FrameLayout)findViewById(R.id.fl_video_post);
        commentList     = (RecyclerView)findViewById(R.id.lc_comment_detail);
        commentLayoutManager = new LinearLayoutManager(getApplicationContext());
        commentList.setLayoutManager(commentLayoutManager);
        commentInput  =(EditText)findViewById(R.id.et_comment_detail);
        sendCommentButton = (ImageButton)findViewById(R.id.btn_send_comment_detail);
        profileImage = (ImageView)findViewById(R.id.img_profile_cv);
        shareToggle = (ToggleButton)findViewById(R.id.btn_share_cv);
        likeToggle = (ToggleButton)findViewById(R.id.btn_like);
        commentButton = (ImageView)findViewById(R.id.btn_comment) ;
        deleteButton = (ImageView)findViewById(R.id.btn_socmed_delete);
        postImage = (ImageView) findViewById(R.id.img_post_upload_card) ;
        // A missing token or login id is read as an empty string; the login id is later compared
        // with the post owner's id to choose between the report and delete actions.
        prefs = getSharedPreferences("HCIPref",MODE_PRIVATE);
        apiToken = prefs.getString("api_token","");
        loginId = prefs.getString("login_id","");
        postService = SocialApiFactory.create(getApplicationContext());
        extras = getIntent().getExtras();
        // The post id is taken from the extra keyed "idUser", so the activity must be started with
        // an extras bundle holding it.
        postId = extras.getString("idUser");
    }

    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means every return to the screen, for example back
        // from the profile or zoom screen, shows fresh counts and rebuilds all listeners.
        loadPostDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate opened the instance.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // Picasso is only built inside a successful response, so it may still be null here;
        // shutting it down releases its cache and worker threads.
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    /**
     * The post detail response handler; the like, unlike, report, delete and comment helpers
     * reach the screen through it.
     */
    abstract class PostDetailWrapper implements Callback<PostsResponse> {
        /**
         * Inside the lambdas of loadPostDetail's handler, this is the wrapper rather than the
         * activity, so this field is how helpers handed the wrapper get back to the activity.
         */
        final PostDetailActivity activity = PostDetailActivity.this;
    }

    public void loadPostDetail(){
        // The method is sent as the string "GET" with the post id and token; the call runs
        // asynchronously and Retrofit delivers its callbacks on the main thread, where they touch
        // views.
        Call<PostsResponse> getPostPersonal = postService.getPost(postId,apiToken, "GET");
        getPostPersonal.enqueue(new PostDetailWrapper() {
            @Override
            public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
                int statusCode = response.code();
                if(response.isSuccessful()){
                    // Every value is read from the first entry of the response's data list, so the
                    // server is expected to return the post as element 0.
                    nameView.setText(response.body().getData().get(0).getUser().getName());
                    contentView.setText(response.body().getData().get(0).getContent());
                    timeView.setText(response.body().getData().get(0).getTimeAgo());
                    // Counts are shown as number, space, label; for example a like count of 3 with
                    // no stored label gives "3 Like". The share count is the size of the shares
                    // list.
                    likeCountView.setText(response.body().getData().get(0).getLikeCount() + " "+(labels.getLikeLabel() == null ? "Like" : labels.getLikeLabel()));
                    commentCountView.setText(response.body().getData().get(0).getCommentCount()+ " " +(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel()));
                    sharesCountView.setText(response.body().getData().get(0).getShares().size()+ " "+(labels.getShareLabel() == null ? "Share" : labels.getShareLabel()));
                    likeStatus = response.body().getData().get(0).getLike();
                    shareStatus = response.body().getData().get(0).getShare();
                    commentTotal = response.body().getData().get(0).getLikeCount();
                    // The checked state is the inverse of the status: 1 leaves the toggle
                    // unchecked and 0 checks it, while any other value keeps its current state.
                    if(likeStatus == 1){
                        likeToggle.setChecked(false);
                    }
                    else if(likeStatus == 0){
                        likeToggle.setChecked(true);
                    }
                    // someone else's post can be reported, an own post can be deleted
                    if(!response.body().getData().get(0).getIdUser().toString().equals(loginId)){
                        // The owner id is compared as a string with the stored login id, so an
                        // empty login id puts every post in this report branch.
                        deleteButton.setVisibility(View.VISIBLE);
                        deleteButton.setBackgroundResource(R.drawable.ic_report_grey_800_18dp);
                        deleteButton.setOnClickListener(v -> {
                            AlertDialog.Builder reportPostDialog = new AlertDialog.Builder(PostDetailActivity.this);
                            reportPostDialog.setIcon(R.drawable.ic_launcher);
                            reportPostDialog.setTitle("What is going on ?");
                            // The adapter order defines the issue id sent with a report, so
                            // inserting or reordering entries changes which id the server
                            // receives.
                            final ArrayAdapter<String> dialogArrayAdapter = new ArrayAdapter<String>(PostDetailActivity.this, android.R.layout.select_dialog_singlechoice);
                            dialogArrayAdapter.add("it's annoying or  not interesting");
                            dialogArrayAdapter.add("i think it shouldn't be on Qampus");
                            dialogArrayAdapter.add("it's spam");
                            dialogArrayAdapter.add("Pornography");
                            dialogArrayAdapter.add("Racist");
                            dialogArrayAdapter.add("Hoax");

                            reportPostDialog.setNegativeButton("cancel", (dialog, which) -> {
                                dialog.dismiss();
                            });

                            reportPostDialog.setAdapter(dialogArrayAdapter, (dialog, which) -> {
                                SocialApi reportPostCall  = SocialApiFactory.create(getApplicationContext());
                                // issue ids start at 1
                                int idIssue = which + 1;
                                String strName = dialogArrayAdapter.getItem(which);
                                AlertDialog.Builder builderInner = new AlertDialog.Builder(PostDetailActivity.this,R.style.MyDialogTheme);
                                builderInner.setMessage(strName);
                                builderInner.setTitle("Are you sure want to report this post ?");
                                builderInner.setPositiveButton("Report",(dialog2,which1) -> {
                                    // Confirming sends the post owner's id, the post id and the
                                    // issue id; for example picking "it's spam" at position 2
                                    // sends "3". Here this is the wrapper, and ReportCallback
                                    // receives it together with the inner dialog.
                                    reportPostCall.reportPost("POST", response.body().getData().get(0).getIdUser().toString(), response.body().getData().get(0).getId().toString(),String.valueOf(idIssue), apiToken).enqueue(new ReportCallback(this,dialog2));
                                });

                                builderInner.show();

                            });
                            reportPostDialog.show();
                        });
                        // Tapping the name on another user's post opens their profile with their
                        // id, name and photo path.
                        nameView.setOnClickListener(v -> {
                            Intent  detailProfile = new Intent(PostDetailActivity.this,ProfileDetailActivity.class);
                            detailProfile.putExtra("login_id",response.body().getData().get(0).getIdUser());
                            detailProfile.putExtra("name", response.body().getData().get(0).getUser().getName());
                            detailProfile.putExtra("photo_path", response.body().getData().get(0).getUser().getPhotoPath());
                            startActivity(detailProfile);
                        });
                    }
                    else{
                        deleteButton.setVisibility(View.VISIBLE);
                        deleteButton.setBackgroundResource(R.drawable.ic_clear_grey_800_18dp);
                        deleteButton.setOnClickListener(v -> {
                            SocialApi deletePostCall  = SocialApiFactory.create(getApplicationContext());
                            AlertDialog.Builder deleteDialog = new AlertDialog.Builder(PostDetailActivity.this,R.style.MyDialogTheme);
                            deleteDialog.setTitle("Delete");
                            deleteDialog.setMessage("Are You Sure ?");
                            deleteDialog.setPositiveButton("Delete",(dialog2,which1) -> {
                                // The post id is sent with "DELETE" as the method string, and the
                                // wrapper, not the activity, is passed to
                                // PostDetailFinishCallback.
                                deletePostCall.deletePost("DELETE", apiToken, String.valueOf(response.body().getData().get(0).getId())).enqueue(new PostDetailFinishCallback(this));
                            });
                            deleteDialog.setNegativeButton("Cancel",null);
                            deleteDialog.create().show();
                        });
                        // For an own post the profile screen is opened with no extras.
                        nameView.setOnClickListener(v ->{
                            Intent detailProfile = new Intent(PostDetailActivity.this,ProfileDetailActivity.class);
                            startActivity(detailProfile);
                        });
                    }
                    // Picasso is built once per activity and reused across reloads from onResume,
                    // which is why onDestroy shuts it down only if it exists.
                    if (picasso == null) {
                        picasso = new Picasso.Builder(PostDetailActivity.this).build();
                    }
                    Picasso mPicassoMedia = picasso;

                    // The video frame is always hidden; only image posts get their media shown.
                    videoContainer.setVisibility(View.GONE);

                    // An image is shown only when a filename exists and the media type is exactly
                    // "image". Its URL is the base URL, then "social/", then the filename, and the
                    // zoom screen gets the same URL.
                    if((response.body().getData().get(0).getFilename() == null) || (!response.body().getData().get(0).getMediaType().equals("image"))){
                        postImage.setVisibility(View.GONE);
                    }
                    else{
                        postImage.setVisibility(View.VISIBLE);
                        RequestCreator creatorImage = mPicassoMedia.load(ApiConfig.getBaseUrl()+"social/"+response.body().getData().get(0).getFilename());
                        creatorImage.placeholder(R.drawable.noavatar);
                        creatorImage.into(postImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }

                        });
                    }
                    networkHelper = BaseServiceFactory.create();
                    // The profile photo URL is the base URL joined directly to the photo path,
                    // without the "social/" segment used for post media.
                    RequestCreator profile = mPicassoMedia.load(ApiConfig.getBaseUrl()+response.body().getData().get(0).getUser().getPhotoPath());
                    profile.placeholder(R.drawable.noavatar);
                    profile.into(profileImage,new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

                    postImage.setOnClickListener(v -> {
                        Intent imageZoom = new Intent(PostDetailActivity.this, ZoomImage.class);
                        imageZoom.putExtra("photo_path", ApiConfig.getBaseUrl()+"social/"+response.body().getData().get(0).getFilename());
                        startActivity(imageZoom);
                    });

                    likeToggle.setOnClickListener(v -> {
                        // The toggle is made unclickable before the request, so repeat taps send
                        // nothing more until it is made clickable again.
                        likeToggle.setClickable(false);
                        // The status is re-read from the response this listener captured, so
                        // within one load it does not follow earlier taps. A status of 0 activates
                        // the toggle and sends a like with the post's id from the response. A
                        // status of 1 deactivates it and sends an unlike with the intent's post
                        // id. Any other status leaves the activation as it was, and the branch
                        // follows that.
                        likeStatus = response.body().getData().get(0).getLike();
                        likerId = response.body().getData().get(0).getId();
                        if (likeStatus == 1) {
                            likeToggle.setActivated(false);
                        } else if (likeStatus == 0) {
                            likeToggle.setActivated(true);
                        }

                        if (likeToggle.isActivated()) {
                            postService.likePost("POST",apiToken,String.valueOf(likerId)).enqueue(new LikeCallback(this));
                        } else if (!likeToggle.isActivated()) {
                            postService.unlikePost("DELETE",apiToken,String.valueOf(postId)).enqueue(new UnlikeCallback(this));
                        }
                    });
                    // Comments come from the same response; the click listener is given the
                    // wrapper, so it reaches the activity through the wrapper's field.
                    List<Comment> comments = response.body().getData().get(0).getComments();
                    CommentRecyclerAdapter commentRecyclerAdapter = new CommentRecyclerAdapter(PostDetailActivity.this,comments);
                    commentList.setAdapter(commentRecyclerAdapter);
                    commentRecyclerAdapter.setListener(new PostDetailClickListener(this));
                }
                else if((statusCode == 304) || (statusCode == 405)){
                    // Only 304 and 405 close the screen with a message; other unsuccessful codes
                    // leave the screen as it is.
                    Toast.makeText(PostDetailActivity.this, "Content not found", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            @Override
            public void onFailure(Call<PostsResponse> call, Throwable t) {
                // A network or parsing failure only shows the error text, and the screen keeps
                // whatever it last showed.
                Toast.makeText(PostDetailActivity.this,t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        commentButton.setOnClickListener(v -> {

        });

        // This listener and the ones below are set on every call, outside the asynchronous
        // response, so they exist before the post has loaded. They read fields the handler sets
        // later, and before the first response commentTotal and shareStatus are both 0.
        likeCountView.setOnClickListener(v -> {
            if(commentTotal > 0){
                Intent showLikeList = new Intent(this,ListFriendActivity.class);
                showLikeList.putExtra("friend_type","list_like");
                showLikeList.putExtra("post_id",postId);
                startActivity(showLikeList);
            }
        });

        shareToggle.setOnClickListener(v -> {
            SocialApi toShare  = SocialApiFactory.create(getApplicationContext());
            // The activation is set from the last loaded share status, with 1 clearing it and 0
            // setting it, but the share request is sent in every case.
            if (shareStatus == 1) {
                shareToggle.setActivated(false);

            } else if (shareStatus == 0) {
                shareToggle.setActivated(true);
            }
            toShare.sharePost("POST",apiToken,postId).enqueue(new ShareCallback(this));
        });
        sendCommentButton.setOnClickListener(v -> {
            // The send button is disabled before the request so repeated taps do not post the
            // comment twice; the text is sent as typed, even when empty.
            sendCommentButton.setClickable(false);
            postService.addComment(apiToken,postId,commentInput.getText().toString(),"POST").enqueue(new CommentAddedCallback(this));
        });
    }
}
