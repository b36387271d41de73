/*
 * Binds a RecyclerView feed of social posts: a fixed composer header at adapter position 0, post
 * cards after it, and a progress/retry footer. The post list is offset by one throughout, so
 * adapter position p maps to posts.get(p - 1), and the footer is a placeholder Post appended to
 * the list, shown as the loading type when it sits at position posts.size() while hasFooter is
 * set. The constructor opens the default Realm and reads the label texts and the signed-in
 * profile, both stored under id 1; every bind uses them together with the API token and login id
 * from the HCIPref preferences. Card taps open other activities, show a zoom-and-share dialog, or
 * send like, unlike, share and delete requests through SocialApi, passing the adapter and the row
 * to callback classes. The owning activity drives paging through showLoadingFooter, addPosts,
 * hideLoadingFooter and setRetryVisible, and a retry tap on the footer calls its RefreshListener.
 */
package com.apps.HumanCloudz.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.Activity.SocialMediaActivity;
import com.apps.HumanCloudz.PostActivity;
import com.apps.HumanCloudz.PostDetailActivity;
import com.apps.HumanCloudz.ProfileDetailActivity;
import com.apps.HumanCloudz.cache.GlobalConfig;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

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
import java.util.List;

import app.feed2.Post;
import config.ApiConfig;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;

public class SocialFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three row kinds. getItemViewType only ever returns these values, and onCreateViewHolder
     * inflates one layout for each.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADING = 2;

    Activity activity;
    Realm realm;

    /**
     * True while the last entry of posts is the loading placeholder. getItemViewType reports the
     * loading type for the last adapter position only while this flag is set.
     */
    private boolean hasFooter = false;

    /**
     * Chooses between the retry layout and the spinner when the footer row is bound.
     */
    private boolean showRetry = false;
    List<Post> posts;
    Post currentPost;
    /**
     * Adapter-wide copies of values from whichever row was bound or tapped last. Every bind and
     * every like or share tap overwrites them, so they never describe one fixed row.
     */
    int likeState, shareState, postId, likeCount, shareCount;
    private ValueCallback sharePostListener;
    private RefreshListener pagingListener;
    CloudRecord labels;
    EmployeeProfile currentUser;
    /**
     * Built lazily at the first bind and then shared by all rows, so every image load in this
     * adapter goes through one Picasso instance.
     */
    private Picasso sharedPicasso;

    /**
     * Sets up the default Realm and loads the two records that bind reads: labels feeds the header
     * hint and the like, comment and share captions, and currentUser feeds the photo path passed
     * to PostActivity.
     */
    public SocialFeedAdapter(Activity activity, SocialMediaActivity pagingListener, SwipeRefreshLayout swapData, ValueCallback listener) {
        this.activity = activity;
        this.pagingListener = pagingListener;
        posts = new ArrayList<Post>();
        this.sharePostListener = listener;
        RealmConfiguration.Builder configurationBuilder = null;
        Realm.init(activity);
        configurationBuilder = new RealmConfiguration.Builder();
        // With this option, a schema change wipes the local Realm file instead of migrating it, so
        // cached records such as the labels and profile are lost and must be stored again.
        configurationBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = configurationBuilder
                .build();
        Realm.setDefaultConfiguration(configuration);
        this.realm = Realm.getDefaultInstance();

        // findFirst gives the first CloudRecord whose id is 1, or null when there is none.
        RealmQuery<CloudRecord> realmQuery = this.realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        labels = realmQuery.findFirst();

        RealmQuery<EmployeeProfile> realmQuery2 = this.realm.where(EmployeeProfile.class);
        realmQuery2.equalTo("id", 1);
        currentUser = realmQuery2.findFirst();
    }


    /**
     * Example: 5 loaded posts give 6 rows, the header at position 0 and the posts at positions 1
     * to 5.
     */
    @Override
    public int getItemCount() {
        // one extra row for the share header
        return posts == null ? 0 : posts.size() + 1;
    }

    /**
     * Example with 3 posts plus the footer placeholder (posts.size() is 4): position 0 is the
     * header, 1 to 3 are items and 4 is the loading row. When hasFooter is false, position 4 would
     * be an ordinary item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == posts.size() && hasFooter) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Maps each view type to its layout and holder. Any value outside the three constants leaves
     * viewHolder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;
        View card = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                card = inflater.inflate(R.layout.card_post, parent, false);
                viewHolder = new ShareHeaderViewHolder(card);
                break;
            case VIEW_TYPE_ITEM:
                card = inflater.inflate(R.layout.card_socmed_new, parent, false);
                viewHolder = new PostViewHolder(card);
                break;
            case VIEW_TYPE_LOADING:
                card = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(card);
                break;
        }
        return viewHolder;
    }

    /**
     * Binds by view type. Listeners set here capture the final position argument, so each tap
     * reads posts.get(position - 1) from the list as it stands at tap time rather than the Post
     * used during binding.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Preferences and the date format are created on every bind, for every row type. One
        // Picasso instance is built at the first bind and reused.
        SharedPreferences pref = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        final String api_token = pref.getString("api_token", "");
        final String login_id = pref.getString("login_id", "");
        // The stored login_id has to be a decimal integer for this parse to succeed, and the same
        // parse runs again below for the owner check.
        int loginId = Integer.parseInt(login_id);
        // Relative path of the signed-in user's photo, built from the Realm profile's company id
        // and photo name and handed to PostActivity.
        final String photo_path = "photo/comp_" + currentUser.getCompanyId() + "/" + currentUser.getPhotoName();
        Log.d("url", photo_path);

        SimpleDateFormat d = new SimpleDateFormat("hhmmss");

        // Created only once, so the logging builder option applies to the shared instance and
        // later binds reuse it.
        if (sharedPicasso == null) {
            Picasso.Builder builder = new Picasso.Builder(activity);
            builder.loggingEnabled(true);
            sharedPicasso = builder.build();
        }
        final Picasso mPicasso;
        mPicasso = sharedPicasso;
        mPicasso.setLoggingEnabled(true);


        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                ShareHeaderViewHolder shareHeaderViewHolder = (ShareHeaderViewHolder) holder;
                // Uses the stored label when present and falls back to the English default when it
                // is null; the other captions below follow the same pattern.
                shareHeaderViewHolder.shareHint.setText(labels.getShareUpdateLabel() == null ? "Share and update your post" : labels.getShareUpdateLabel());
                shareHeaderViewHolder.postButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(activity, PostActivity.class);
                        i.putExtra("photo_url", photo_path);
                        // The listener is told first, then PostActivity starts with request code
                        // 1, so its result reaches the activity's onActivityResult.
                        sharePostListener.onToggled(true);
                        activity.startActivityForResult(i, 1);
                    }
                });
                break;
            case VIEW_TYPE_ITEM:
                final PostViewHolder postHolder = (PostViewHolder) holder;
                // Minus one because position 0 is the header row.
                currentPost = posts.get(position - 1);
                postHolder.nameText.setText(currentPost.getUser().getName());
                postHolder.timeText.setText(currentPost.getTimeAgo());
                try {
                    // Only content longer than 99 characters is cut, and then to 30 characters.
                    // Example: 120 characters show the first 30 decoded ones plus the See More
                    // text, and tapping opens PostDetailActivity; content of 99 characters or
                    // fewer is shown whole and the old click listener is cleared so a recycled
                    // view loses it.
                    if (currentPost.getContent() != null && currentPost.getContent().length() > 99) {
                        // If the 30-character cut ends inside a percent escape, URLDecoder throws
                        // IllegalArgumentException and the catch below shows the whole raw content
                        // instead.
                        final String post = currentPost.getContent().substring(0, 30);
                        postHolder.contentText.setText(URLDecoder.decode(post, "UTF-8") + " \n " + Html.fromHtml("<b>See More ...</b>"));

                        postHolder.contentText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, PostDetailActivity.class);
                                intent.putExtra("idUser", posts.get(position - 1).getPostId().toString());
                                activity.startActivity(intent);
                            }
                        });

                    } else {
                        postHolder.contentText.setOnClickListener(null);
                        postHolder.contentText.setText(currentPost.getContent() == null ? "" : URLDecoder.decode(currentPost.getContent(), "UTF-8"));
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    // Malformed percent escapes make URLDecoder throw, so the undecoded text is
                    // shown as it is.
                    postHolder.contentText.setText(currentPost.getContent());
                }
                // Hides the text view for null or empty content so no blank gap is left on the
                // card.
                if (TextUtils.isEmpty(currentPost.getContent())) {
                    postHolder.contentText.setVisibility(View.GONE);
                } else {
                    postHolder.contentText.setVisibility(View.VISIBLE);
                }
                postHolder.likeCountText.setText(currentPost.getLikeCount() + " " + (labels.getLikeLabel() == null ? "Like" : labels.getLikeLabel()));
                postHolder.commentCountText.setText(currentPost.getCommentCount() + " " + (labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel()));
                // The share caption counts the entries in the shares list, while shareState below
                // is taken from getShareCount.
                postHolder.shareCountText.setText(currentPost.getShares().size() + " " + (labels.getShareLabel() == null ? "Share" : labels.getShareLabel()));

                postHolder.likeState = currentPost.getLiked();
                likeState = postHolder.likeState;

                postHolder.shareState = currentPost.getShareCount();
                shareState = postHolder.shareState;

                likeCount = currentPost.getLikeCount();

                if (likeState == 1) {
                    postHolder.likeToggle.setChecked(false);

                } else if (likeState == 0) {
                    postHolder.likeToggle.setChecked(true);
                }

                // Kept on the adapter only; the like and share handlers re-read the id from posts
                // at tap time.
                postId = currentPost.getPostId();


                Log.d("content", currentPost.getContent() + currentPost.getPostId());

                // The delete button is shown only when the post's author id equals the signed-in
                // login id; setting visibility in both branches matters because holders are
                // recycled between own posts and others' posts.
                if (currentPost.getUser().getId() != Integer.parseInt(login_id)) {
                    postHolder.deleteButton.setVisibility(View.GONE);
                    postHolder.nameText.setOnClickListener(view -> {
                        Intent intent = new Intent(activity, ProfileDetailActivity.class);
                        intent.putExtra("login_id", posts.get(position - 1).getUserId());
                        intent.putExtra("name", posts.get(position - 1).getUser().getName());
                        intent.putExtra("photo_path", posts.get(position - 1).getUser().getPhotoPath());
                    });

                } else {
                    postHolder.deleteButton.setVisibility(View.VISIBLE);
                    postHolder.nameText.setOnClickListener(view -> {
                        Intent intent = new Intent(activity, ProfileDetailActivity.class);
                    });
                }

                String filename = currentPost.getFilename();
                String mediaType = "";
                // A null media type becomes the empty string, so equals can be called safely and
                // such posts fall to the final branch that hides all media views.
                if (currentPost.getMediaType() != null) {
                    mediaType = currentPost.getMediaType();
                }
                // An image needs both a filename and the media type "image"; the video frame is
                // hidden so a recycled holder that showed a video does not keep it.
                if (currentPost.getFilename() != null && mediaType.equals("image")) {
                    postHolder.postImageFrame.setVisibility(View.VISIBLE);
                    postHolder.postImage.setVisibility(View.VISIBLE);
                    postHolder.videoView.setVisibility(View.GONE);
                    postHolder.videoFrame.setVisibility(View.GONE);

                    Log.d("url", ApiConfig.getBaseUrl() + "social/" + posts.get(position - 1).getFilename());
                    RequestCreator gPath =
                            mPicasso.load(ApiConfig.getBaseUrl() + "social/" + posts.get(position - 1).getFilename());
                    // fit resizes to the ImageView's measured size and centerCrop fills it,
                    // cropping the overflow.
                    gPath.fit();
                    gPath.centerCrop();

                    gPath.into(postHolder.postImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });

                } else if (currentPost.getFilename() != null && mediaType.equals("video")) {
                    postHolder.postImage.setVisibility(View.GONE);
                    postHolder.postImageFrame.setVisibility(View.GONE);
                    postHolder.videoView.setVisibility(View.VISIBLE);
                    postHolder.videoFrame.setVisibility(View.VISIBLE);

                    postHolder.playVideo(Uri.parse(ApiConfig.getBaseUrl() + "social/" + currentPost.getFilename()));
                    // A new MediaController is created on each bind and anchored to the video
                    // frame, so its controls appear over that frame.
                    MediaController vidControl = new MediaController(activity);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    Uri vidUri = Uri.parse(ApiConfig.getBaseUrl() + "social/" + currentPost.getFilename());
                    vidControl.setAnchorView(postHolder.videoFrame);
                    // Sizes the video view to the full display width and height taken from the
                    // window's default display.
                    postHolder.videoView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                            displayMetrics.widthPixels, displayMetrics.heightPixels));
                    postHolder.videoView.setMediaController(vidControl);
                    postHolder.videoView.setVideoURI(vidUri);
                    postHolder.videoView.canPause();

                    postHolder.videoView.setOnPreparedListener(mediaPlayer -> {

                    });

                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener and only the toast is shown.
                    postHolder.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                            Toast.makeText(activity, "Error Media Player, try again", Toast.LENGTH_SHORT).show();
                            System.out.println("RR_ i " + i);
                            System.out.println("RR_ i1 " + i1);
                            System.out.println("RR_ mediaPlayer " + String.valueOf(mediaPlayer));
                            return true;
                        }
                    });

                } else {
                    postHolder.postImage.setVisibility(View.GONE);
                    postHolder.postImageFrame.setVisibility(View.GONE);
                    postHolder.videoView.setVisibility(View.GONE);
                    postHolder.videoFrame.setVisibility(View.GONE);
                }
                Log.d("url 1", ApiConfig.getBaseUrl() + "api/account" + currentPost.getUser().getPhotoPath() + "?api_token=***");
                Log.d("picasso", currentPost.getUser().getPhotoPath());
                mPicasso.setLoggingEnabled(true);
                // The avatar is evicted from Picasso's memory cache and then loaded with no memory
                // or network caching, so each bind fetches it from the server again, showing
                // noavatar until it arrives.
                mPicasso.invalidate(ApiConfig.getBaseUrl() + currentPost.getUser().getPhotoPath());
                RequestCreator mPath =
                        mPicasso.load(ApiConfig.getBaseUrl() + currentPost.getUser().getPhotoPath());
                mPath.placeholder(R.drawable.noavatar);
                mPath.fit();
                mPath.centerCrop();
                mPath.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                mPath.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);

                mPath.into(postHolder.profileImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });


                // Tapping the post image opens a full-screen dialog that loads the same server
                // file, without fit or crop, into the zoom view kept on the holder.
                postHolder.postImage.setOnClickListener(view -> {

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                    LayoutInflater layoutInflater;
                    layoutInflater = activity.getLayoutInflater();
                    @SuppressLint("InflateParams") View view1 = layoutInflater.inflate(R.layout.dialog_zoom, null);
                    // Stored on the holder because the SHARE button below reads the bitmap from
                    // this view.
                    postHolder.zoomImage = view1.findViewById(R.id.zoom_image_dialog);
                    builder1.setView(view1);

                    RequestCreator mPath2 =
                            mPicasso.load(ApiConfig.getBaseUrl() + "social/" + posts.get(position - 1).getFilename());

                    mPath2.placeholder(R.drawable.placeholder_image);
                    // this inside the lambda is the adapter, so the callback receives the adapter
                    // instance.
                    mPath2.into(postHolder.zoomImage, new EmptyPicassoCallback(this));

                    // Shares whatever the zoom view currently draws: its drawing cache bitmap is
                    // JPEG-encoded at quality 100, written to a cache file, and sent through a
                    // chooser.
                    builder1.setPositiveButton("SHARE", (dialog, which) -> {

                        postHolder.zoomImage.buildDrawingCache();
                        Bitmap bmap = postHolder.zoomImage.getDrawingCache();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("image/jpeg");

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                        // One fixed file name in the cache directory, so each share overwrites the
                        // previous image; FileOutputStream truncates the file if it already
                        // exists.
                        File f = new File(activity.getCacheDir(), "temporary_file.jpg");
                        try {
                            f.createNewFile();
                            try (FileOutputStream fo = new FileOutputStream(f)) {
                                fo.write(bytes.toByteArray());
                                fo.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Unable to share image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The content URI comes from the FileProvider registered under the package
                        // name plus .provider, and the read-permission flag lets the receiving app
                        // open it.
                        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", f));
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        activity.startActivity(Intent.createChooser(sendIntent, "Share Image"));

                    });

                    // The window's layout and gravity are set before show so the dialog opens full
                    // screen and centered.
                    Dialog dialog = builder1.create();
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.CENTER);
                    dialog.show();

                });

                // Chooses like or unlike from the post's current liked value: 0 activates the
                // toggle and sends likePost, 1 deactivates it and sends unlikePost. Any other
                // value leaves the activated state as it was, and that earlier state picks the
                // request.
                postHolder.likeToggle.setOnClickListener(view -> {
                    // Further taps on this toggle are ignored from this point until something
                    // makes it clickable again.
                    postHolder.likeToggle.setClickable(false);
                    currentPost = posts.get(position - 1);
                    likeState = currentPost.getLiked();
                    likeCount = currentPost.getLikeCount();

                    Log.d("position", String.valueOf(position - 1));
                    postId = posts.get(position - 1).getPostId();

                    Log.d("id", String.valueOf(postId));

                    if (likeState == 1) {
                        postHolder.likeToggle.setActivated(false);

                    } else if (likeState == 0) {
                        postHolder.likeToggle.setActivated(true);

                    }

                    final SocialApi service = SocialApiFactory.create(activity);

                    // The two branches cover every case, so exactly one request is sent per tap,
                    // and the callback gets the adapter and this holder.
                    if (postHolder.likeToggle.isActivated()) {

                        service.likePost("POST", api_token, String.valueOf(postId))
                                .enqueue(new LikeCallback3(this, postHolder));

                    } else if (!postHolder.likeToggle.isActivated()) {

                        service.unlikePost("DELETE", api_token, String.valueOf(postId))
                                .enqueue(new LikeCallback4(this, postHolder));

                    }
                });

                // The comment button and the comment count open the same PostDetailActivity,
                // passing the post id under the key idUser.
                postHolder.commentButton.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PostDetailActivity.class);
                    intent.putExtra("idUser", posts.get(position - 1).getPostId().toString());
                    activity.startActivity(intent);
                });

                postHolder.commentCountText.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PostDetailActivity.class);
                    intent.putExtra("idUser", posts.get(position - 1).getPostId().toString());
                    activity.startActivity(intent);
                });

                // The delete request is sent only after the user confirms in the dialog; Cancel
                // just closes it.
                postHolder.deleteButton.setOnClickListener(view -> {
                    final SocialApi service = SocialApiFactory.create(activity);

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                    builder1.setTitle("Deleted");
                    builder1.setMessage("Are You Sure");
                    // The post id is read when Delete is pressed, and DeleteCallback3 gets the
                    // adapter and the adapter position.
                    builder1.setPositiveButton("Delete", (dialogInterface, i) -> {
                        service.deletePost("DELETE", api_token, String.valueOf(posts.get(position - 1).getPostId()))
                                .enqueue(new DeleteCallback3(this, position));

                    });

                    builder1.setNegativeButton("Cancel", null);
                    builder1.create().show();
                });

                // Sets the toggle's activated state from getShareCount (1 off, 0 on), then sends
                // sharePost in every case; the state read here does not choose the request.
                postHolder.shareToggle.setOnClickListener(v -> {
                    final SocialApi service = SocialApiFactory.create(activity);
                    currentPost = posts.get(position - 1);
                    shareState = currentPost.getShareCount();
                    shareCount = currentPost.getShares().size();

                    if (shareState == 1) {
                        postHolder.shareToggle.setActivated(false);

                    } else if (shareState == 0) {
                        postHolder.shareToggle.setActivated(true);
                    }

                    service.sharePost("POST", api_token, String.valueOf(posts.get(position - 1).getPostId()))
                            .enqueue(new PostShareCallback(this, postHolder));

                });

                break;
            // A retry tap clears showRetry and rebinds this row, which swaps the retry layout back
            // to the spinner.
            case VIEW_TYPE_LOADING:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                if (showRetry) {
                    progressViewHolder.tapToRetryLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);

                } else {
                    progressViewHolder.tapToRetryLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    //show loading
    public void showLoadingFooter() {
        // Appends an empty Post as the footer placeholder; the flag must be set so getItemViewType
        // reports the new last row as loading.
        hasFooter = true;
        addPost(new Post());
    }

    //hide loading
    public void hideLoadingFooter() {
        // Example: with 5 entries, the placeholder at index 4 is removed and adapter position 5 is
        // notified, one higher because of the header. On an empty list getPost throws
        // IndexOutOfBoundsException.
        this.hasFooter = false;
        int position = posts.size() - 1;
        Post p = (getPost(position));
        if (p != null) {
            posts.remove(position);
            notifyItemRemoved(position + 1);
        }
    }

    /**
     * After the add, the new post is at list index size - 1, which is adapter position size.
     * Example: 3 posts become 4, and adapter position 4 is notified.
     */
    public void addPost(Post p) {
        posts.add(p);
        notifyItemInserted(posts.size());
    }


    //add new data into current list data
    public void addPosts(List<Post> postItems) {
        // Each post is appended and notified on its own, so the list gets one insert notice per
        // item.
        for (Post postItem : postItems) {
            addPost(postItem);
        }
    }

    //return post on specific position
    public Post getPost(int position) {
        // Index into posts, not an adapter position; callers subtract the header offset
        // themselves.
        return posts.get(position);
    }

    /**
     * posts.size() is the adapter position of the last list entry, the footer placeholder while it
     * is shown, so only that row is rebound.
     */
    public void setRetryVisible(boolean retryVisible, String errorMsg) {
        this.showRetry = retryVisible;

        notifyItemChanged(posts.size());

    }

    public void release() {

    }

    /**
     * Holds the views of one post card. The fields are looked up once when the holder is created
     * and reused whenever RecyclerView recycles the holder for another post.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, timeText, contentText, likeCountText, commentCountText, shareCountText;
        ImageView profileImage;
        ToggleButton likeToggle, shareToggle;
        ImageView commentButton, deleteButton;
        FrameLayout postImageFrame, videoFrame;
        VideoView videoView;
        ImageView postImage, zoomImage;
        /**
         * Per-holder copies of the bound post's liked value and share count, set on each bind.
         */
        int likeState, shareState;

        PostViewHolder(View itemView) {
            super(itemView);
            final GlobalConfig globalConfig = (GlobalConfig) activity.getApplicationContext();
            nameText = (TextView) itemView.findViewById(R.id.tv_name_cv);
            timeText = (TextView) itemView.findViewById(R.id.tv_time_cv);
            contentText = (TextView) itemView.findViewById(R.id.tv_content_cv);
            likeCountText = (TextView) itemView.findViewById(R.id.tv_like_count);
            commentCountText = (TextView) itemView.findViewById(R.id.tv_comment_count);
            shareCountText = (TextView) itemView.findViewById(R.id.tv_shares_count);
            profileImage = (ImageView) itemView.findViewById(R.id.img_profile_cv);
            shareToggle = (ToggleButton) itemView.findViewById(R.id.btn_share_cv);
            likeToggle = (ToggleButton) itemView.findViewById(R.id.btn_like);
            commentButton = (ImageView) itemView.findViewById(R.id.btn_comment);
            deleteButton = (ImageView) itemView.findViewById(R.id.btn_socmed_delete);
            postImage = (ImageView) itemView.findViewById(R.id.img_post_upload_card);
            postImageFrame = (FrameLayout) itemView.findViewById(R.id.frame_layout_post);
            videoFrame = (FrameLayout) itemView.findViewById(R.id.fl_video_post);
            videoView = (VideoView) itemView.findViewById(R.id.vv_post_video);
        }

        void playVideo(Uri videoUri) {

        }

    }

    /**
     * Holder for the header row: a post button that opens the composer and the hint text set from
     * the labels.
     */
    public class ShareHeaderViewHolder extends RecyclerView.ViewHolder {
        ButtonBarLayout postButton;
        TextView shareHint;

        ShareHeaderViewHolder(View itemView) {
            super(itemView);
            postButton = (ButtonBarLayout) itemView.findViewById(R.id.btn_post);
            shareHint = (TextView) itemView.findViewById(R.id.lang_share_and_update_your_post);

        }
    }

    /**
     * Footer holder that shows either a spinner or a tap-to-retry layout and listens for taps on
     * the retry layout.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapToRetryLayout;

        ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapToRetryLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            tapToRetryLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the retry layout is registered here, so only its id is handled: the footer goes
            // back to the spinner and the paging listener is asked to load again.
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    setRetryVisible(false, null);
                    pagingListener.onRefresh();
                    break;
            }
        }

    }
}
