/*
 * Feeds a RecyclerView of group posts: row 0 is a header, row r shows items[r-1], and while
 * showProgress is set the last row is a loader instead of a post. Binding a post row fills its
 * text, counts, media and avatar, then attaches listeners that call SocialApi to like, unlike,
 * share or delete. The Retrofit callbacks write their results back into this adapter's shared
 * fields currentPost, likeCount, likeStatus, shareCount and shareStatus, so each tap reloads those
 * fields from the tapped post before it enqueues a request. removeLoadingItem drops whatever Post
 * is last, so the placeholder from addLoadingItem must still be last when it is called.
 * setLoadingState switches the loader row between spinner and tap-to-retry, and a retry tap calls
 * the RefreshListener.
 */
package com.apps.HumanCloudz.adapter.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.Activity.GroupModule.GroupDetailActivity;
import com.apps.HumanCloudz.PostDetailActivity;
import com.apps.HumanCloudz.ProfileDetailActivity;
import com.apps.HumanCloudz.cache.GlobalConfig;
import com.apps.HumanCloudz.listener.ValueCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.apps.HumanCloudz.model.EmployeeProfile;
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
import java.util.Date;
import java.util.List;

import app.feed2.Post;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import config.ApiConfig;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Detached copy of the EmployeeProfile with id 1, taken in the constructor; it stays readable
     * after the Realm closes and is null when no such row exists.
     */
    EmployeeProfile session;
    Realm realm;
    Picasso picasso;

    /**
     * View types returned by getItemViewType and switched on by both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOAD = 2;
    /**
     * True from addLoadingItem until removeLoadingItem; while set, row items.size(), which holds
     * the placeholder Post, binds as the loader row.
     */
    private boolean showProgress = false;
    /**
     * Read only when the loader row binds: true shows the tap-to-retry layout, false shows the
     * spinner.
     */
    private boolean isLoading = false;
    private RefreshListener paginationListener;

    Activity activity;
    Date date = new Date();
    /**
     * Row r displays items[r-1]; while showProgress is true the last element is an empty
     * placeholder Post.
     */
    List<Post> items;
    /**
     * Shared state: every post bind overwrites it, so after a layout pass it holds the last bound
     * row; like and share taps reset it to the tapped post, and the callbacks write into it.
     */
    Post currentPost;
    /**
     * Like and share values for currentPost; the callbacks add to or subtract from these, not from
     * the values on the holder.
     */
    int likeCount;
    int likeStatus;
    int shareStatus;
    int shareCount;
    int postId;

    /**
     * The GroupDetailActivity is kept as the RefreshListener that the tap-to-retry row calls. The
     * session profile is copied from Realm once here, and every bind reads that copy. One Picasso
     * serves every bind and image tap of this adapter.
     */
    public PostAdapter(Activity activity, GroupDetailActivity activityPost, SwipeRefreshLayout swipeRefreshLayout, ValueCallback callback) {
        String.valueOf(date);
        this.activity = activity;
        this.paginationListener = activityPost;
        items = new ArrayList<>();
        Realm.init(activity);
        // deleteRealmIfMigrationNeeded makes a schema change wipe the local database instead of
        // failing to open it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        realm = Realm.getDefaultInstance();
        RealmQuery<EmployeeProfile> query = realm.where(EmployeeProfile.class);
        query.equalTo("id", 1);
        EmployeeProfile found = query.findFirst();
        // copyFromRealm detaches the object so it can still be read after the close on the next
        // line.
        session = found == null ? null : realm.copyFromRealm(found);
        realm.close();
        // One Picasso instance, with logging on, is shared by the feed image, avatar and zoom
        // loads of every row.
        Picasso.Builder builder = new Picasso.Builder(activity);
        builder.loggingEnabled(true);
        picasso = builder.build();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header at position 0: three posts give four rows, and three posts
        // plus a loading placeholder give five.
        return (null != items ? items.size() + 1 : 0);
    }

    // Position 0 is the group post header; items are shifted by one.
    @Override
    public int getItemViewType(int position) {
        // Example with items of size 4 (three posts plus the placeholder) and showProgress true:
        // row 0 is the header, rows 1 to 3 are posts and row 4 is the loader.
        if (position == 0) {
            return TYPE_POST;
        } else if (position == items.size() && showProgress) {
            return TYPE_LOAD;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Token and login id are read from preferences on every bind and default to empty strings.
        final SharedPreferences pref = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        String api_token = pref.getString("api_token", "");
        String login_id = pref.getString("login_id", "");
        // session must be non-null here, since its getters run before the row type is checked.
        Log.d("url", "photo/comp_" + session.getCompanyId() + "/" + session.getPhotoFile());
        SimpleDateFormat timeFormat = new SimpleDateFormat("hhmmss");

        switch (getItemViewType(position)) {
            case TYPE_POST: {
                // The header row binds no data.
                GroupPostViewHolder primaryViewHolder = (GroupPostViewHolder) holder;
                break;
            }
            case TYPE_ITEM:
                final PostViewHolder itemVH = (PostViewHolder) holder;
                // Rows are offset by the header, so row 1 reads items[0].
                currentPost = items.get(position - 1);
                itemVH.nameView.setText(currentPost.getUser().getName());
                itemVH.timeView.setText(currentPost.getTimeAgo());
                // Holders are recycled, so a short post reusing a holder that earlier showed a
                // long one would otherwise keep that row's See More listener.
                itemVH.contentView.setOnClickListener(null);
                try {
                    // Content longer than 99 characters shows only its first 30 characters, then
                    // "See More". A 120-character post shows 30 characters, and tapping the text
                    // opens the detail screen. Text that is not valid URL encoding is shown as is.
                    if (currentPost.getContent().length() > 99) {
                        // The cut is on the raw, still-encoded text; if it splits a %XX escape,
                        // decode throws and the catch below shows the full raw content with no
                        // listener attached.
                        String descInfoShort = currentPost.getContent().substring(0, 30);
                        itemVH.contentView.setText(URLDecoder.decode(descInfoShort, "UTF-8") + " \n " + Html.fromHtml("<b>See More ...</b>"));
                        itemVH.contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent m = new Intent(activity, PostDetailActivity.class);
                                // The post id is sent under the "idUser" extra; position is the
                                // row captured when this bind ran.
                                m.putExtra("idUser", items.get(position - 1).getPostId().toString());
                                activity.startActivity(m);
                            }
                        });
                    } else {
                        itemVH.contentView.setText(URLDecoder.decode(currentPost.getContent(), "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    // Content that URLDecoder rejects is shown undecoded.
                    itemVH.contentView.setText(currentPost.getContent());
                }
                // Hides the text view for empty content; a recycled holder needs the VISIBLE
                // branch to show text again.
                if (TextUtils.isEmpty(currentPost.getContent())) {
                    itemVH.contentView.setVisibility(View.GONE);
                } else {
                    itemVH.contentView.setVisibility(View.VISIBLE);
                }
                itemVH.likeCountView.setText(currentPost.getLikeCount() + " Like");
                itemVH.commentCountView.setText(currentPost.getCommentCount() + " Comment");
                // The share count shown is the size of the shares list, while the share tap uses
                // getShareCount as a 0/1 flag.
                itemVH.shareCountView.setText(currentPost.getShares().size() + " Shares");
                itemVH.likedState = currentPost.getLiked();
                likeStatus = itemVH.likedState;
                itemVH.sharedState = currentPost.getShareCount();
                shareStatus = itemVH.sharedState;
                likeCount = currentPost.getLikeCount();
                // Checked is the inverse of liked: 1 unchecks, 0 checks, and any other value
                // leaves the state from the holder's previous post.
                if (likeStatus == 1) {
                    itemVH.likeButton.setChecked(false);
                } else if (likeStatus == 0) {
                    itemVH.likeButton.setChecked(true);
                }
                postId = currentPost.getPostId();
                Log.d("content", "" + currentPost.getContent() + currentPost.getPostId());
                // Compares the post's author with the stored login id, which must be a numeric
                // string for parseInt; only the author sees the delete button.
                if (currentPost.getUser().getId().intValue() != Integer.parseInt(login_id)) {
                    itemVH.deleteButton.setVisibility(View.GONE);
                    // For other users' posts, the name tap builds a profile intent from
                    // items[position-1] with the user id, name and photo path.
                    itemVH.nameView.setOnClickListener(v -> {
                        Intent profileIntent = new Intent(activity, ProfileDetailActivity.class);
                        int i = position - 1;
                        profileIntent.putExtra("login_id", items.get(i).getUserId());
                        profileIntent.putExtra("name", items.get(i).getUser().getName());
                        profileIntent.putExtra("photo_path", items.get(i).getUser().getPhotoPath());
                    });
                } else {
                    itemVH.deleteButton.setVisibility(View.VISIBLE);
                    itemVH.nameView.setOnClickListener(v -> {
                        Intent profileIntent = new Intent(activity, ProfileDetailActivity.class);
                    });
                }

                currentPost.getFilename();

                String mediaType = "";
                // A missing media type becomes "", so the equals checks below cannot throw, and
                // the final branch then hides all media views.
                if (currentPost.getMediaType() != null)
                    mediaType = currentPost.getMediaType();
                if (currentPost.getFilename() != null && mediaType.equals("image")) {
                    itemVH.imageFrame.setVisibility(View.VISIBLE);
                    itemVH.postImage.setVisibility(View.VISIBLE);
                    itemVH.videoView.setVisibility(View.GONE);
                    itemVH.videoFrame.setVisibility(View.GONE);
                    Log.d("url", "" + ApiConfig.getBaseUrl() + "social/" + items.get(position - 1).getFilename());
                    // Feed images are fetched from the base URL plus "social/" plus the filename,
                    // then fitted and center-cropped into the view.
                    RequestCreator requestCreator = picasso.load(ApiConfig.getBaseUrl() + "social/" + items.get(position - 1).getFilename());
                    requestCreator.fit();
                    requestCreator.centerCrop();
                    requestCreator.into(itemVH.postImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                } else if (currentPost.getFilename() != null && mediaType.equals("video")) {
                    itemVH.postImage.setVisibility(View.GONE);
                    itemVH.imageFrame.setVisibility(View.GONE);
                    itemVH.videoView.setVisibility(View.VISIBLE);
                    itemVH.videoFrame.setVisibility(View.VISIBLE);
                    // bindVideo gets the same URI that setVideoURI receives below.
                    itemVH.bindVideo(Uri.parse(ApiConfig.getBaseUrl() + "social/" + currentPost.getFilename()));
                    MediaController mediaController = new MediaController(activity);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    Uri video = Uri.parse(ApiConfig.getBaseUrl() + "social/" + currentPost.getFilename());
                    mediaController.setAnchorView(itemVH.videoFrame);
                    // The video view is sized to the full display in pixels, read from the
                    // activity's default display.
                    itemVH.videoView.setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels));
                    itemVH.videoView.setMediaController(mediaController);
                    itemVH.videoView.setVideoURI(video);
                    itemVH.videoView.canPause();
                    itemVH.videoView.setOnPreparedListener(mediaPlayer -> {
                    });
                    // Returning true marks the error as handled, so VideoView shows only this
                    // toast and not its own error dialog.
                    itemVH.videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
                        Toast.makeText(activity, "Error Media Player, try again", Toast.LENGTH_SHORT).show();
                        System.out.println("RR_ i " + what);
                        System.out.println("RR_ i1 " + extra);
                        System.out.println("RR_ mediaPlayer " + mediaPlayer);
                        return true;
                    });

                } else {
                    itemVH.postImage.setVisibility(View.GONE);
                    itemVH.imageFrame.setVisibility(View.GONE);
                    itemVH.videoView.setVisibility(View.GONE);
                    itemVH.videoFrame.setVisibility(View.GONE);
                }

                Log.d("url 1", "" + ApiConfig.getBaseUrl() + "api/account" + currentPost.getUser().getPhotoPath());
                Log.d("picasso", currentPost.getUser().getPhotoPath());
                picasso.setLoggingEnabled(true);
                // The cached entry is cleared, and the NO_CACHE/NO_STORE policies below skip
                // memory and disk caches, so each bind fetches the avatar again; noavatar shows
                // until it arrives.
                picasso.invalidate(ApiConfig.getBaseUrl() + currentPost.getUser().getPhotoPath());
                RequestCreator avatarRequest = picasso.load(ApiConfig.getBaseUrl() + currentPost.getUser().getPhotoPath());
                avatarRequest.placeholder(R.drawable.noavatar);
                avatarRequest.fit();
                avatarRequest.centerCrop();
                avatarRequest.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[]{MemoryPolicy.NO_STORE});
                avatarRequest.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[]{NetworkPolicy.NO_STORE});
                avatarRequest.into(itemVH.profileImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });


                // Image tap opens a full-screen zoom dialog; its ImageView is kept in the holder
                // so the SHARE button can read the loaded bitmap.
                itemVH.postImage.setOnClickListener(view -> {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                    View zoomView = activity.getLayoutInflater().inflate(R.layout.dialog_zoom, null);
                    itemVH.zoomImage = zoomView.findViewById(R.id.zoom_image_dialog);
                    dialog.setView(zoomView);
                    RequestCreator zoomRequest = picasso.load(ApiConfig.getBaseUrl() + "social/" + items.get(position - 1).getFilename());
                    zoomRequest.placeholder(R.drawable.placeholder_image);
                    zoomRequest.into(itemVH.zoomImage, new ImageLoadCallback(PostAdapter.this));
                    dialog.setPositiveButton("SHARE", (dialogInterface, i) -> {
                        // The bitmap comes from the view's drawing cache, so SHARE sends whatever
                        // the zoom view is showing, placeholder included.
                        itemVH.zoomImage.buildDrawingCache();
                        Bitmap bitmap = itemVH.zoomImage.getDrawingCache();

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/jpeg");

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Writes a quality-100 JPEG to the same cache-dir file on every share,
                        // overwriting the last one; an IOException ends the share before any
                        // chooser opens.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        File f = new File(activity.getCacheDir(), "temporary_file.jpg");
                        try {
                            f.createNewFile();
                            FileOutputStream fo = new FileOutputStream(f);
                            fo.write(bytes.toByteArray());
                            fo.flush();
                            fo.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The authority, package name plus ".provider", must match a FileProvider
                        // declared for the app; the read grant lets the receiving app open the
                        // file.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", f));
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(share, "Share Image"));
                    });
                    Dialog d = dialog.create();
                    // Drops the title, stretches the window to match the parent in both directions
                    // and centers it before showing.
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = d.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.CENTER);
                    d.show();
                });

                itemVH.likeButton.setOnClickListener(view -> {
                    // Clicks stay disabled until LikeCallback or UnlikeCallback runs, and both
                    // re-enable it on every path.
                    itemVH.likeButton.setClickable(false);
                    // Reloads the shared fields from the tapped post, since later binds may have
                    // pointed currentPost at another row.
                    currentPost = items.get(position - 1);
                    likeStatus = currentPost.getLiked();
                    likeCount = currentPost.getLikeCount();
                    Log.d("position", String.valueOf(position - 1));
                    postId = items.get(position - 1).getPostId();
                    Log.d("id", String.valueOf(postId));
                    // Liked 0 activates the button and sends likePost; LikeCallback then sets
                    // liked 1 and deactivates it, so the next tap finds liked 1 and sends
                    // unlikePost.
                    if (likeStatus == 1) {
                        itemVH.likeButton.setActivated(false);
                    } else if (likeStatus == 0) {
                        itemVH.likeButton.setActivated(true);
                    }
                    SocialApi api = SocialApiFactory.create(activity);
                    if (itemVH.likeButton.isActivated()) {
                        api.likePost("POST", api_token, String.valueOf(postId)).enqueue(new LikeCallback(PostAdapter.this, itemVH));
                    } else if (!itemVH.likeButton.isActivated()) {
                        api.unlikePost("DELETE", api_token, String.valueOf(postId)).enqueue(new UnlikeCallback(PostAdapter.this, itemVH));
                    }
                });

                // The comment button and the comment count both open the detail screen with this
                // post's id.
                itemVH.commentButton.setOnClickListener(view -> {
                    Intent m = new Intent(activity, PostDetailActivity.class);
                    m.putExtra("idUser", items.get(position - 1).getPostId().toString());
                    activity.startActivity(m);
                });

                itemVH.commentCountView.setOnClickListener(view -> {
                    Intent m = new Intent(activity, PostDetailActivity.class);
                    m.putExtra("idUser", items.get(position - 1).getPostId().toString());
                    activity.startActivity(m);
                });

                // Deletion only runs after the dialog's Delete button is pressed; Cancel just
                // closes the dialog.
                itemVH.deleteButton.setOnClickListener(v -> {
                    SocialApi api = SocialApiFactory.create(activity);
                    AlertDialog.Builder confirmDialog = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                    confirmDialog.setTitle("Deleted");
                    confirmDialog.setMessage("Are You Sure");
                    confirmDialog.setPositiveButton("Delete", (dialog, which) -> {
                        // DeleteCallback takes items[position-1] at construction, that is, when
                        // Delete is pressed, and later removes that post wherever it then sits.
                        api.deletePost("DELETE", api_token, String.valueOf(items.get(position - 1).getPostId())).enqueue(new DeleteCallback(PostAdapter.this, position));
                    });
                    confirmDialog.setNegativeButton("Cancel", null);
                    confirmDialog.create().show();
                });

                itemVH.shareButton.setOnClickListener(v -> {
                    SocialApi api = SocialApiFactory.create(activity);
                    // Reloads the shared share fields from the tapped post; sharePost is sent
                    // whatever the button's activation, and ShareCallback makes it unclickable on
                    // success.
                    currentPost = items.get(position - 1);
                    shareStatus = currentPost.getShareCount();
                    shareCount = currentPost.getShares().size();
                    if (shareStatus == 1) {
                        itemVH.shareButton.setActivated(false);
                    } else if (shareStatus == 0) {
                        itemVH.shareButton.setActivated(true);
                    }
                    api.sharePost("POST", api_token, String.valueOf(items.get(position - 1).getPostId())).enqueue(new ShareCallback(PostAdapter.this, itemVH));
                });

                break;
            case TYPE_LOAD:
                LoadMoreViewHolder loaderViewHolder = (LoadMoreViewHolder) holder;
                // isLoading true shows the tap-to-retry layout and hides the spinner; false does
                // the reverse.
                if (isLoading) {
                    loaderViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loaderViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loaderViewHolder.tapLayout.setVisibility(View.GONE);
                    loaderViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the three that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = null;

        switch (viewType) {
            case TYPE_POST:
                itemView = inflater.inflate(R.layout.card_post_group, parent, false);
                holder = new GroupPostViewHolder(itemView);
                break;
            case TYPE_ITEM:
                itemView = inflater.inflate(R.layout.card_socmed_new, parent, false);
                holder = new PostViewHolder(itemView);
                break;
            case TYPE_LOAD:
                itemView = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new LoadMoreViewHolder(itemView);
                break;
        }

        return holder;
    }

    public void addLoadingItem() {
        // The flag is set before the insert, so the new last row binds as the loader and not as an
        // empty post.
        showProgress = true;
        addItem(new Post());
    }

    public void removeLoadingItem() {
        this.showProgress = false;

        // Assumes the placeholder is the last element; items must be non-empty, since index -1
        // would throw.
        int currPosition = items.size() - 1;
        Post item = getItem(currPosition);

        if (item != null) {
            items.remove(currPosition);
            // Row numbers are list index plus one because of the header row.
            notifyItemRemoved(currPosition + 1);
        }
    }

    public void addItem(Post p) {
        items.add(p);
        // After the add the new element sits at index size-1, which is row size: two posts plus
        // one gives index 2, row 3.
        notifyItemInserted(items.size());
    }

    public void addItems(List<Post> p_items) {
        // Each post is notified as a separate insert, in list order.
        for (Post p : p_items) {
            addItem(p);
        }
    }

    public Post getItem(int position) {
        return items.get(position);
    }

    public void setLoadingState(boolean isLoading, String initialKey) {
        this.isLoading = isLoading;
        // Row items.size() is the loader row while the placeholder is last, so this rebinds it
        // with the new state.
        notifyItemChanged(items.size());
    }

    public void onLoadComplete() {
    }

    /**
     * Loader row; tapping its retry layout switches the row back to the spinner and then asks the
     * listener to load again.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreViewHolder(View itemView){
            super(itemView);
            progressBar = itemView.findViewById(R.id.load_more_progress);
            tapLayout = itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.linearLayout_tap) {
                setLoadingState(false, null);
                paginationListener.onRefresh();
            }
        }
    }

    public class GroupPostViewHolder extends RecyclerView.ViewHolder{
        GroupPostViewHolder(View v){
            super(v);
        }
    }

    public class PostViewHolder extends RecyclerView.ViewHolder{
        ImageView profileImage;
        ImageView postImage;
        ImageView commentButton;
        ImageView deleteButton;
        ImageView zoomImage;
        TextView nameView;
        TextView contentView;
        TextView timeView;
        TextView likeCountView;
        TextView commentCountView;
        TextView shareCountView;
        FrameLayout imageFrame;
        FrameLayout videoFrame;
        VideoView videoView;
        ToggleButton likeButton;
        ToggleButton shareButton;
        /**
         * Copies of the bound post's liked flag and share count; zoomImage is only set once the
         * zoom dialog opens.
         */
        int likedState;
        int sharedState;

        PostViewHolder(View itemView) {
            super(itemView);
            // The application context must be a GlobalConfig, or this cast throws while the holder
            // is created.
            GlobalConfig globalConfig = (GlobalConfig) activity.getApplicationContext();
            nameView = itemView.findViewById(R.id.tv_name_cv);
            timeView = itemView.findViewById(R.id.tv_time_cv);
            contentView = itemView.findViewById(R.id.tv_content_cv);
            likeCountView = itemView.findViewById(R.id.tv_like_count);
            commentCountView = itemView.findViewById(R.id.tv_comment_count);
            shareCountView = itemView.findViewById(R.id.tv_shares_count);
            profileImage = itemView.findViewById(R.id.img_profile_cv);
            shareButton = itemView.findViewById(R.id.btn_share_cv);
            likeButton = itemView.findViewById(R.id.btn_like);
            commentButton = itemView.findViewById(R.id.btn_comment);
            deleteButton = itemView.findViewById(R.id.btn_socmed_delete);
            postImage = itemView.findViewById(R.id.img_post_upload_card);
            imageFrame = itemView.findViewById(R.id.frame_layout_post);
            videoFrame = itemView.findViewById(R.id.fl_video_post);
            videoView = itemView.findViewById(R.id.vv_post_video);
        }

        void bindVideo(Uri uri) {
        }
    }
}
