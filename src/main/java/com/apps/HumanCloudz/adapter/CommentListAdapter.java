/*
 * Binds a list of feed comments to card_comment rows in a ListView and reuses row views through a
 * holder kept in the view's tag. Each bind reads the API token and login id from the "HCIPref"
 * preferences. It shows the delete button only when the comment's user id equals the login id, and
 * loads the author's photo with Picasso. Pressing delete sends a delete request. On a 2xx reply
 * that comment is removed from the list passed to the constructor, so the caller's list shrinks
 * too, and the rows are refreshed.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.feed2.PostComment;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import config.ApiConfig;

public class CommentListAdapter extends BaseAdapter {
    private Activity activity;
    private SocialApi apiService;
    private List<PostComment> comments;
    private Picasso picasso;
    /**
     * The pattern is a 12-hour clock with no AM/PM marker, so 2:05:09 PM and 2:05:09 AM both give
     * "020509".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("hhmmss");
    // creation time, appended to the profile photo URL
    private String timestamp = dateFormat.format(new Date());

    public CommentListAdapter(Activity activity, List<PostComment> list) {
        this.activity = activity;
        this.comments = list;
        this.picasso = new Picasso.Builder(activity).build();
    }

    public int getCount() {
        return this.comments.size();
    }

    public Object getItem(int i) {
        return this.comments.get(i);
    }

    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell comments apart.
        return 0;
    }

    public View getView(final int i, View convertView, ViewGroup parent) {
        CommentViewHolder commentViewHolder;

        // A null convertView means there is no recycled row. The views are looked up once and kept
        // in the tag, and later binds only read the tag.
        if (convertView == null) {
            commentViewHolder = new CommentViewHolder();
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.card_comment, null);
            commentViewHolder.commentText = (TextView) convertView.findViewById(R.id.tv_card_comment);
            commentViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_comment_name);
            commentViewHolder.profileImage = (ImageView) convertView.findViewById(R.id.img_card_profile_comment);
            commentViewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_comment_date);
            commentViewHolder.deleteButton = (ImageButton) convertView.findViewById(R.id.btnDeleteComment);
            convertView.setTag(commentViewHolder);
        } else {
            commentViewHolder = (CommentViewHolder) convertView.getTag();
        }
        Log.d("Message", this.comments.get(i).getMessage());
        // The message is decoded as URL-encoded text, so "Nice+work%21" shows as "Nice work!". The
        // one-argument decode uses the platform default charset.
        commentViewHolder.commentText.setText(URLDecoder.decode(this.comments.get(i).getMessage()));
        commentViewHolder.nameText.setText(this.comments.get(i).getUser().getName());
        commentViewHolder.dateText.setText(this.comments.get(i).getTimeAgo());
        SharedPreferences sharedPref = this.activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        final String apiToken = sharedPref.getString("api_token", "");
        final String loginId = sharedPref.getString("login_id", "");
        // A new API client replaces the field on every bind. The delete handler reads the field
        // when pressed, so it uses the client from the latest bind.
        this.apiService = SocialApiFactory.create(this.activity);

        // login_id must hold a decimal integer, because with the empty default parseInt throws
        // NumberFormatException. Both branches set visibility because a reused row may still carry
        // the previous comment's state.
        if (this.comments.get(i).getUserId().intValue() != Integer.parseInt(loginId)) {
            commentViewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            commentViewHolder.deleteButton.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind and captures position i. notifyDataSetChanged
        // re-binds the visible rows, which gives them fresh positions after a removal.
        commentViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommentListAdapter.this.apiService.deleteComment("DELETE", apiToken, CommentListAdapter.this.comments.get(i).getCommentId().toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Error replies and network failures leave the comment in place and show
                        // no message.
                        if (response.isSuccessful()) {
                            CommentListAdapter.this.comments.remove(i);
                            CommentListAdapter.this.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                    }
                });
            }
        });

        // The URL is the base URL, then the photo path, then "?api_token=" with the token and
        // "&id=" with the adapter's fixed timestamp. The id stays the same for this adapter, so
        // repeated binds ask for the same URL.
        RequestCreator requestCreator = this.picasso.load(ApiConfig.getBaseUrl() + this.comments.get(i).getUser().getPhoto() + "?api_token=" + apiToken + "&id=" + timestamp);
        requestCreator.placeholder(R.drawable.noavatar);

        requestCreator.into(commentViewHolder.profileImage, new com.squareup.picasso.Callback() {
            @Override
            public void onError(Exception exc) {
                // Load errors are only printed, and no error drawable is set.
                exc.printStackTrace();
            }

            @Override
            public void onSuccess() {
            }
        });
        return convertView;
    }

    private static class CommentViewHolder {
        TextView commentText;
        TextView dateText;
        ImageButton deleteButton;
        TextView nameText;
        ImageView profileImage;

        private CommentViewHolder() {
        }
    }
}
