/*
 * Drives a RecyclerView of social posts. Adapter position 0 is a fixed row that opens the post
 * composer, and positions 1 to n show posts[position - 1]. While loading is set, the last position
 * holds a blank Post added by showLoading and is shown as a progress or tap-to-retry footer.
 * onBindViewHolder fills each post row from its Post and loads images through one shared Picasso
 * instance. It gives video rows a uri for Toro playback and wires like, share, comment, delete and
 * zoom actions to SocialApi calls and other activities. Paging code pairs showLoading with
 * removeLoading, adds posts with addPosts and switches the footer with setRetryMode.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.CommentActivity;
import com.apps.HumanCloudz.ListFriendActivity;
import com.apps.HumanCloudz.PostActivity;
import com.apps.HumanCloudz.ProfileDetailActivity;
import com.apps.HumanCloudz.cache.GlobalConfig;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import config.ApiConfig;
import app.feed2.Post;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;

import im.ene.toro.exoplayer.ExoPlayerViewHelper;

import im.ene.toro.widget.Container;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * True between showLoading and removeLoading; only then does getItemViewType give the last
     * position the footer type 2.
     */
    private boolean loading;
    /**
     * Holds posts only; adapter positions are one higher than list indexes because of the composer
     * row at position 0.
     */
    List<Post> posts;
    private RefreshListener listener;

    /**
     * Adapter-wide scratch values that each bind and each like or share click overwrites, so they
     * describe the most recently touched row, not any particular row.
     */
    int likeState;
    int shareState;
    int likeCount;
    int shareCount;

    Activity activity;
    Date createdDate;
    /**
     * When true the footer shows the tap-to-retry layout instead of the progress bar.
     */
    private boolean retryMode  = false;

    /**
     * Receives onToggled(true) just before the composer activity is started from row 0.
     */
    private ValueCallback refreshCallback;


    /**
     * Default Realm instance opened in the constructor and not closed anywhere in this class.
     */
    Realm realm;
    /**
     * Profile with id 1, used to build the photo path handed to the composer; onBindViewHolder
     * dereferences it, so it has to be present before any row binds.
     */
    EmployeeProfile userProfile;

    /**
     * Shared like the like and share fields above; click handlers re-read posts.get(position - 1)
     * rather than relying on currentPost, which a later bind may have replaced.
     */
    int postId;
    Post currentPost;
    /**
     * Adapter-owned Picasso with logging on, used for avatars, post images and the zoom dialog.
     */
    private Picasso picasso;

    public void release() {


    }

    /**
     * Installs a default Realm configuration for the whole app, replacing any set earlier, then
     * opens a default instance and reads profile id 1. It also builds the Picasso instance that
     * every row uses.
     */
    public PostAdapter(Activity activity, RefreshListener listener, final SwipeRefreshLayout layout, ValueCallback refreshCallback){
        createdDate = new Date();
        String x = String.valueOf(createdDate);
        this.activity = activity;
        this.listener = listener;

        posts = new ArrayList<>();
        this.refreshCallback = refreshCallback;


        Realm.init(activity);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        // With this flag a schema change wipes the stored data instead of failing with a migration
        // error.
        realmConfig.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfig.build());
        this.realm = Realm.getDefaultInstance();

        RealmQuery<EmployeeProfile> profileRealmQuery =realm.where(EmployeeProfile.class);
        profileRealmQuery.equalTo("id",1);
        // findFirst returns null when no profile with id 1 is stored.
        userProfile =  profileRealmQuery.findFirst();

        Picasso.Builder builder = new Picasso.Builder(activity);
        builder.loggingEnabled(true);
        this.picasso = builder.build();



    }
    /**
     * Header row holding the button that opens the composer.
     */
    public class PostButtonHolder extends RecyclerView.ViewHolder {
        ButtonBarLayout postButton;
        PostButtonHolder(View itemView) {
            super(itemView);
            postButton = itemView.findViewById(R.id.btn_post);
        }
    }


    /**
     * Row for one post (view type 1). The holder also acts as the player for its video. The helper
     * is created on first use and dropped in release().
     */
    public class SocialHolder extends RecyclerView.ViewHolder implements im.ene.toro.ToroPlayer {
        TextView nameView;
        TextView timeView;
        TextView contentView;
        TextView likeCountView;
        TextView commentCountView;
        TextView sharesCountView;
        ImageView profileImage;
        ImageView zoomImage;
        ImageView postImage;
        /**
         * The application object has to be a GlobalConfig, or constructing a holder throws
         * ClassCastException; its playerConfig is handed to the ExoPlayer helper.
         */
        GlobalConfig app = (GlobalConfig) activity.getApplicationContext();

        ToggleButton shareToggle;
        ToggleButton likeToggle;
        ImageView commentButton;
        ImageView deleteButton;
        SimpleExoPlayerView videoView;

        FrameLayout imageFrame;
        FrameLayout videoFrame;

        /**
         * Per-row copies of the post's liked and share values, refreshed on each bind.
         */
        int likeStateItem;
        int shareStateItem;

        /**
         * Created lazily in initialize and nulled in release, so null means no player is prepared
         * for this row.
         */
        @Nullable ExoPlayerViewHelper playerHelper;
        @Nullable im.ene.toro.ToroPlayer.EventListener playerCallback;
        Uri videoUri;

        SocialHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name_cv);
            timeView = itemView.findViewById(R.id.tv_time_cv);
            contentView = itemView.findViewById(R.id.tv_content_cv);
            likeCountView = itemView.findViewById(R.id.tv_like_count);
            commentCountView = itemView.findViewById(R.id.tv_comment_count);
            sharesCountView = itemView.findViewById(R.id.tv_shares_count);

            profileImage = itemView.findViewById(R.id.img_profile_cv);
            shareToggle = itemView.findViewById(R.id.btn_share_cv);
            likeToggle = itemView.findViewById(R.id.btn_like);
            commentButton = itemView.findViewById(R.id.btn_comment);
            deleteButton = itemView.findViewById(R.id.btn_socmed_delete);
            postImage = itemView.findViewById(R.id.img_post_upload_card);

            imageFrame = itemView.findViewById(R.id.frame_layout_post);
            videoFrame = itemView.findViewById(R.id.fl_video_post);
            videoView = itemView.findViewById(R.id.vv_post_video);
        }

        /**
         * Only stores the uri. It is read when the helper is first built in initialize(Container, ...), so
         * it must be set before playback begins. A later call does not change an existing helper.
         */
        void setVideoUri(@NonNull Uri uri) {

            videoUri = uri;
        }

        @Override
        public void initialize(@NonNull Container container, @NonNull im.ene.toro.media.PlaybackInfo playbackInfo) {
            // Built once per holder and kept across helper rebuilds; all four of its callbacks are
            // empty.
            if (playerCallback == null) {
                playerCallback = new im.ene.toro.ToroPlayer.EventListener() {
                    @Override
                    public void onBuffering() {

                    }

                    @Override
                    public void onPlaying() {

                    }

                    @Override
                    public void onPaused() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                };
            }
            // The helper captures videoUri here and is rebuilt only after release() has cleared it.
            if (playerHelper == null) {
                playerHelper = new ExoPlayerViewHelper(this, videoUri, null, app.playerConfig);
                playerHelper.addPlayerEventListener(playerCallback);
            }

            // Runs on every initialize, for a new or a reused helper, passing Toro's playback info
            // through each time.
            playerHelper.initialize(container, playbackInfo);
        }

        @Override
        public void onSettled(@NonNull Container container) {

        }

        @Override
        public boolean isPlaying() {
            return playerHelper != null && playerHelper.isPlaying();
        }

        /**
         * Detaches the callback before releasing the helper, and nulls both so the next
         * initialize(Container, ...) starts fresh.
         */
        @Override
        public void release() {
            if (playerCallback != null) {
                playerHelper.removePlayerEventListener(playerCallback);
            }
            playerCallback = null;
            if (playerHelper != null) {
                playerHelper.release();
                playerHelper = null;
            }
        }

        @NonNull
        @Override
        public View getPlayerView() {
            return videoView;
        }

        @Override
        public void play() {

            if (playerHelper != null) {
                playerHelper.play();
            }
        }

        /**
         * Playback is wanted only when ToroUtil.visibleAreaOffset returns at least 0.85 for this holder and its parent.
         */
        @Override
        public boolean wantsToPlay() {
            return im.ene.toro.ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= .85;
        }

        @Override
        public void pause() {
            if (playerHelper != null) {
                playerHelper.pause();
            }
        }

        /**
         * Returns a new PlaybackInfo when no helper exists, so callers never receive null.
         */
        @NonNull
        @Override
        public im.ene.toro.media.PlaybackInfo getCurrentPlaybackInfo() {
            return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : new im.ene.toro.media.PlaybackInfo();
        }

        @Override
        public int getPlayerOrder() {
            // Toro orders players by adapter position; position 0 is the composer row, so post
            // rows start at 1.
            return getAdapterPosition();
        }
    }

    /**
     * Footer row shown while loading; in retry mode a tap clears retry mode, which rebinds the
     * footer with the spinner, and then asks the listener to load again.
     */
    private class ProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;
        ProgressHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.linearLayout_tap) {
                // Clearing retry mode first makes the footer show the progress bar again before
                // the new load starts.
                setRetryMode(false, null);
                listener.onRefresh();

            }
        }
    }

    /**
     * Example with three posts loaded and showLoading called: posts holds four entries and the
     * item count is five. Position 0 is type 0, positions 1 to 3 are type 1, and position 4 equals
     * posts.size() with loading set, so it is type 2.
     */
    @Override
    public int getItemViewType(int position) {


        if (position == 0 ) {

            return 0;
        }

        else if (position == posts.size() && loading) {

            return 2;
        }
        else {
            return 1;
        }
    }


    @Override
    public int getItemCount() {

        if (posts == null) return 0;
        // One extra for the composer row; no extra is added for the footer because showLoading
        // already put a blank Post in the list for it.
        return posts.size()+1;
    }

    /**
     * Picks the layout by view type; a type other than 0, 1 or 2 returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder = null;
        View v;
        switch (type) {

            case 0:
                v = inflater.inflate(R.layout.card_post, parent, false);
                holder = new PostButtonHolder(v);
                break;

            case 1:
                v = inflater.inflate(R.layout.card_socmed, parent, false);
                holder = new SocialHolder(v);
                break;



            case 2:
                v = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new ProgressHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The token and login id are read from HCIPref on every bind. login_id goes through
        // Integer.parseInt, so a missing or non-numeric value throws NumberFormatException for
        // every row type, the composer row included.
        SharedPreferences sharedPref = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        final String token = sharedPref.getString("api_token", "");
        String idPref = sharedPref.getString("login_id", "");
        final int login_id = Integer.parseInt(idPref);

        // Relative photo path of profile id 1, passed to the composer as photo_url.
        String url = "photo/comp_"+userProfile.getCompanyId()+"/"+userProfile.getPhoto() ;
        Log.d("url", url);


        SimpleDateFormat format = new SimpleDateFormat("hhmmss");


        picasso.setLoggingEnabled(true);
        final int type = getItemViewType(position);
        switch (type) {

            case 0:

                final PostButtonHolder button = (PostButtonHolder) holder;
                // refreshCallback is told onToggled(true) before the composer starts with request
                // code 1.
                button.postButton.setOnClickListener(v -> {

                    Intent intent = new Intent(activity, PostActivity.class);
                    intent.putExtra("photo_url", url);
                    refreshCallback.onToggled(true);

                    activity.startActivityForResult(intent, 1);
                });
                break;

            case 1:
                final SocialHolder socialHolder = (SocialHolder) holder;
                // Shifts past the composer row: adapter position 1 reads posts[0].
                currentPost = posts.get(position-1);
                socialHolder.nameView.setText(currentPost.getUser().getName());
                socialHolder.timeView.setText(currentPost.getTimeAgo());
                try {
                    // Content is stored URL-encoded and decoded as UTF-8 for display. Visibility
                    // is then chosen from the raw value, so the text is hidden when the content is
                    // null or empty.
                    socialHolder.contentView.setText(URLDecoder.decode(currentPost.getContent(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(currentPost.getContent())){
                    socialHolder.contentView.setVisibility(View.GONE);
                }
                else {
                    socialHolder.contentView.setVisibility(View.VISIBLE);
                }

                socialHolder.likeCountView.setText(currentPost.getLikeCount()+" Like");
                socialHolder.commentCountView.setText(currentPost.getCommentCount()+" Comment");
                // The share count text comes from the size of the shares list, not from
                // getShareCount.
                socialHolder.sharesCountView.setText(currentPost.getShares().size()+" Shares");


                // A getLiked() value of 1 leaves the like toggle unchecked and 0 checks it; any
                // other value keeps whatever state the recycled view already had.
                socialHolder.likeStateItem = currentPost.getLiked();
                likeState = socialHolder.likeStateItem;
                socialHolder.shareStateItem = currentPost.getShareCount();
                shareState = socialHolder.shareStateItem;
                likeCount = currentPost.getLikeCount();
                if (likeState == 1 ){
                    socialHolder.likeToggle.setChecked(false);
                }
                else if (likeState == 0) {
                    socialHolder.likeToggle.setChecked(true);
                }


                postId = currentPost.getPostId();
                Log.d("content", currentPost.getContent()+currentPost.getPostId());


                // Posts by the logged-in user show the delete button, and a tap on the name opens
                // the profile screen without extras. Other users' posts hide the button and pass
                // the author's id, name and photo path.
                if (currentPost.getUser().getId() != Integer.parseInt(idPref)) {

                    socialHolder.deleteButton.setVisibility(View.GONE);
                    socialHolder.nameView.setOnClickListener(v -> {

                        Intent intent = new Intent(activity, ProfileDetailActivity.class);
                        intent.putExtra("login_id",posts.get(position-1).getUserId());
                        intent.putExtra("name",posts.get(position-1).getUser().getName());
                        intent.putExtra("photo_path",posts.get(position-1).getUser().getPhotoPath());
                        activity.startActivity(intent);

                    });

                }
                else {
                    socialHolder.deleteButton.setVisibility(View.VISIBLE);

                    socialHolder.nameView.setOnClickListener(v -> {

                        Intent intent = new Intent(activity, ProfileDetailActivity.class);
                        activity.startActivity(intent);

                    });


                }

                currentPost.getFilename();

                // A media frame is shown only when a filename is present. mediaType "image" shows
                // the picture frame and "video" the player frame; any other value, or a null
                // filename, hides both.
                if (currentPost.getFilename() != null && (currentPost.getMediaType().equals("image"))) {



                    socialHolder.postImage.setVisibility(View.VISIBLE);
                    socialHolder.imageFrame.setVisibility(View.VISIBLE);
                    socialHolder.videoView.setVisibility(View.GONE);
                    socialHolder.videoFrame.setVisibility(View.GONE);

                    Log.d("url", ApiConfig.getBaseUrl()+"social/"+posts.get(position-1).getFilename());

                    // Post files live under social/ of the API base url and are fit and
                    // center-cropped into the card.
                    RequestCreator imageUrl = picasso.load( ApiConfig.getBaseUrl()+"social/"+posts.get(position-1).getFilename() );
                    imageUrl.fit();
                    imageUrl.centerCrop();
                    imageUrl.into(socialHolder.postImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });


                }
                else if (currentPost.getFilename() != null && (currentPost.getMediaType().equals("video"))){
                    socialHolder.postImage.setVisibility(View.GONE);
                    socialHolder.imageFrame.setVisibility(View.GONE);
                    socialHolder.videoView.setVisibility(View.VISIBLE);
                    socialHolder.videoFrame.setVisibility(View.VISIBLE);

                    // Only the uri is stored here; playback starts when the holder's initialize(Container,
                    // ...) is called.
                    socialHolder.setVideoUri(Uri.parse(ApiConfig.getBaseUrl()+"social/"+currentPost.getFilename()));
                    socialHolder.videoView.setUseController(true);

                }

                else {

                    socialHolder.postImage.setVisibility(View.GONE);
                    socialHolder.imageFrame.setVisibility(View.GONE);
                    socialHolder.videoView.setVisibility(View.GONE);
                    socialHolder.videoFrame.setVisibility(View.GONE);
                }




                Log.d("url 1", ApiConfig.getBaseUrl()+"api/account"+currentPost.getUser().getPhotoPath());
                Log.d("picasso", currentPost.getUser().getPhotoPath());

                picasso.setLoggingEnabled(true);
                // The cached entry is invalidated, and the request below skips memory and HTTP
                // caches for reading and writing, so the avatar is downloaded again on every bind.
                // noavatar shows until the download finishes.
                picasso.invalidate( ApiConfig.getBaseUrl()+currentPost.getUser().getPhotoPath());


                RequestCreator imageProfile = picasso.load( ApiConfig.getBaseUrl()+currentPost.getUser().getPhotoPath());

                imageProfile.placeholder(R.drawable.noavatar);
                imageProfile.fit();
                imageProfile.centerCrop();
                imageProfile.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                imageProfile.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
                imageProfile.into(socialHolder.profileImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

                // A tap on the picture opens a full-screen dialog that loads the same file into a
                // zoom view, with a callback given this adapter. The zoom view is stored on the
                // holder so the SHARE button can read it.
                socialHolder.postImage.setOnClickListener(v -> {


                    final AlertDialog.Builder shareBuilder = new AlertDialog.Builder(activity,R.style.MyDialogTheme);


                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_zoom, null);

                    socialHolder.zoomImage =  dialogView.findViewById(R.id.zoom_image_dialog);
                    shareBuilder.setView(dialogView);
                    RequestCreator imageZoom =  picasso.load( ApiConfig.getBaseUrl()+"social/"+posts.get(position-1).getFilename() );
                    imageZoom.placeholder(R.drawable.placeholder_image);
                    imageZoom.into(socialHolder.zoomImage, new ImageLoadCallback(this));

                    // Shares whatever the zoom view currently draws. The bitmap is written as JPEG
                    // at quality 100 to temporary_file.jpg in the app's cache, replacing the
                    // previous file, and sent as a content uri of the app's FileProvider.
                    shareBuilder.setPositiveButton("SHARE", (dialog, which) -> {

                        socialHolder.zoomImage.buildDrawingCache();

                        Bitmap bitmap = socialHolder.zoomImage.getDrawingCache();


                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/jpeg");

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        File f = new File(activity.getCacheDir(), "temporary_file.jpg");
                        try {
                            f.createNewFile();
                            try (FileOutputStream fo = new FileOutputStream(f)) {
                                fo.write(bytes.toByteArray());
                                fo.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed write returns before any share intent is started.
                            return;
                        }
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", f));
                        // Lets the receiving app read the FileProvider uri.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(share, "Share Image"));


                    });

                    Dialog dialog = shareBuilder.create();
                    // The title feature has to be requested before show(); the window is then
                    // stretched to match its parent and centered.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog.getWindow();
                    window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.CENTER);
                    dialog.show();


                });

                // Taps are blocked first, and the toggle is not made clickable again inside this
                // listener. The post is re-read from posts because a later bind may have replaced
                // currentPost.
                socialHolder.likeToggle.setOnClickListener(v -> {

                    socialHolder.likeToggle.setClickable(false);

                    currentPost = posts.get(position-1);
                    likeState = currentPost.getLiked();
                    likeCount = currentPost.getLikeCount();

                    Log.d("position", String.valueOf(position-1));
                    postId = posts.get(position-1).getPostId();
                    Log.d("id", String.valueOf(postId));
                    // Example: getLiked() 0 activates the toggle and sends likePost with "POST",
                    // while 1 deactivates it and sends unlikePost with "DELETE". For any other
                    // value the call follows the activation the view already had.
                    if (likeState == 1 ){
                        socialHolder.likeToggle.setActivated(false);
                    }
                    else if (likeState == 0) {
                        socialHolder.likeToggle.setActivated(true);
                    }
                    SocialApi postLike = SocialApiFactory.create(activity);

                    if (socialHolder.likeToggle.isActivated()) {

                        postLike.likePost("POST", token, String.valueOf(postId)).enqueue(new LikeCallback(this, socialHolder));


                    }
                    else if (!socialHolder.likeToggle.isActivated()){

                        postLike.unlikePost("DELETE", token , String.valueOf(postId)).enqueue(new LikeCallback2(this, socialHolder));
                    }


                });


                // Opens comments with the list index (position - 1) and the post id.
                socialHolder.commentButton.setOnClickListener(v -> {

                    Intent intent = new Intent(activity, CommentActivity.class);
                    intent.putExtra("position", position-1);
                    intent.putExtra("id_post", posts.get(position-1).getPostId());

                    activity.startActivity(intent);

                });

                // Count-text listeners are set only when the count is above zero and are cleared
                // otherwise, since a recycled row would keep the previous post's listener.
                if (currentPost.getCommentCount() > 0){

                    socialHolder.commentCountView.setOnClickListener(v -> {

                        Intent intent = new Intent(activity, CommentActivity.class);
                        intent.putExtra("position", position-1);
                        intent.putExtra("id_post", posts.get(position-1).getPostId());

                        activity.startActivity(intent);
                    });
                }
                else {
                    socialHolder.commentCountView.setOnClickListener(null);
                }

                if (currentPost.getLikeCount() > 0){

                    socialHolder.likeCountView.setOnClickListener(v -> {

                        Intent intent = new Intent(activity , ListFriendActivity.class);
                        intent.putExtra("friend_type", "list_like");
                        // The post id is sent here as a string, while the comment screens receive
                        // it as the value from getPostId().
                        intent.putExtra("post_id",posts.get(position-1).getPostId().toString());
                        activity.startActivity(intent);
                    });

                }
                else {
                    socialHolder.likeCountView.setOnClickListener(null);
                }


                // Deletion waits for confirmation. RemoveItemCallback receives the adapter
                // position, which is one more than the list index used for the request.
                socialHolder.deleteButton.setOnClickListener(v -> {

                    SocialApi api = SocialApiFactory.create(activity);


                    androidx.appcompat.app.AlertDialog.Builder deleteBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyDialogTheme);
                    deleteBuilder.setTitle("Deleted");
                    deleteBuilder.setMessage("Are You Sure");
                    deleteBuilder.setPositiveButton("Delete", (dialog, which) -> {

                        api.deletePost("DELETE", token , String.valueOf(posts.get(position-1).getPostId()) ).enqueue(new RemoveItemCallback(this, position));



                    });

                    deleteBuilder.setNegativeButton("Cancel", null);
                    deleteBuilder.create().show();


                });

                // Activation mirrors getShareCount(), with 1 clearing it and 0 setting it, but
                // sharePost is sent in every case. ShareCallback gets the adapter and this row's
                // holder.
                socialHolder.shareToggle.setOnClickListener( v -> {

                    SocialApi shares = SocialApiFactory.create(activity);

                    currentPost = posts.get(position-1);

                    shareState = currentPost.getShareCount();
                    shareCount = currentPost.getShares().size();


                    if (shareState == 1 ){

                        socialHolder.shareToggle.setActivated(false);
                    }
                    else if (shareState == 0) {

                        socialHolder.shareToggle.setActivated(true);
                    }

                    shares.sharePost("POST", token , String.valueOf(posts.get(position-1).getPostId()) ).enqueue(new ShareCallback(this, socialHolder));

                });


                break;


            case 2:
                ProgressHolder progressHolder = (ProgressHolder) holder;
                // Retry mode swaps the spinner for the tap layout; otherwise the spinner shows.
                if (retryMode) {
                    progressHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressHolder.tapLayout.setVisibility(View.GONE);
                    progressHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Drops the last list entry, expected to be the blank Post from showLoading, and notifies one
     * position higher because of the composer row. Example: with three posts plus the blank one,
     * index 3 is removed and adapter position 4 is notified. An empty list throws
     * IndexOutOfBoundsException in getPost.
     */
    public void removeLoading() {
        loading = false;
        int position = posts.size() - 1;
        Post item = getPost(position);
        if (item != null) {
            posts.remove(position);
            notifyItemRemoved(position + 1);
        }

    }
    /**
     * loading is set before the blank Post is added, so the inserted last position is typed as the
     * footer.
     */
    public void showLoading() {
        loading = true;
        addPost(new Post());
    }



    /**
     * After the add, the new post sits at index size - 1, which is adapter position size because
     * of the composer row; the first post inserts at position 1.
     */
    public void addPost(Post p) {
        posts.add(p);
        notifyItemInserted(posts.size());

    }



    /**
     * Adds posts one at a time, sending one insert notification for each.
     */
    public void addPosts(List<Post> listPost) {
        for (Post post : listPost) {

           addPost(post);
        }
    }

    /**
     * Takes an index into posts, not an adapter position; an out-of-range index throws.
     */
    public Post getPost(int position) {
        return posts.get(position);
    }

    /**
     * Notifies position posts.size(), the footer while loading, so the footer rebinds in the new
     * mode.
     */
    public void setRetryMode(boolean retryMode, String mess) {
        this.retryMode = retryMode;
        notifyItemChanged(posts.size());
    }
}
