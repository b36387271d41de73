/*
 * Binds a list of feed comments to card_comment rows for a RecyclerView. It fills in the comment
 * text, name and time, loads the author photo through Picasso with the stored API token, and shows
 * a delete button only on the signed-in user's comments. A delete press enqueues a delete request.
 * Any HTTP reply removes the comment at the bound position from the caller's list and refreshes
 * all rows. CommentActionListener declares no methods and setListener keeps nothing, so no outside
 * listener takes part.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;

import app.feed.Comment;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import app.hr5.HrApiFactory;
import config.ApiConfig;

public class CommentRecyclerAdapter extends RecyclerView.Adapter {
    Activity activity;
    private SocialApi apiService;

    private List<Comment> comments;
    /**
     * A 12-hour "hhmmss" pattern without AM/PM, so 14:05:09 gives "020509". The value is fixed
     * once per adapter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("hhmmss");
    // creation time, appended to the profile photo URL
    String timestamp = this.dateFormat.format(new Date());

    public interface CommentActionListener {
    }

    private Picasso picasso;

    public CommentRecyclerAdapter(Activity activity, List<Comment> list) {
        this.activity = activity;
        this.comments = list;
        this.picasso = new Picasso.Builder(activity).build();
    }

    public int getItemCount() {
        return this.comments.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        String mainUrl;
        // The cast holds because onCreateViewHolder only ever returns a CommentRecyclerViewHolder.
        CommentRecyclerViewHolder holder2 = (CommentRecyclerViewHolder) holder;
        holder2.commentText.setText(URLDecoder.decode(this.comments.get(i).getMessage()));
        holder2.nameText.setText(this.comments.get(i).getUser().getName());
        holder2.dateText.setText(this.comments.get(i).getTimeAgo());
        SharedPreferences sharedPref = this.activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        final String apiToken = sharedPref.getString("api_token", "");
        final String loginId = sharedPref.getString("login_id", "");
        // The client is rebuilt on each bind, and the click handler reads the field at press time.
        this.apiService = SocialApiFactory.create(this.activity);

        // login_id must be a decimal integer, because the empty default makes parseInt throw.
        // Visibility is set in both branches since holders are reused across positions.
        if (this.comments.get(i).getUserId().intValue() != Integer.parseInt(loginId)) {
            holder2.deleteButton.setVisibility(View.GONE);
        } else {
            holder2.deleteButton.setVisibility(View.VISIBLE);
        }
        holder2.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommentRecyclerAdapter.this.apiService.deleteComment("DELETE", apiToken, CommentRecyclerAdapter.this.comments.get(i).getCommentId().toString()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                        // onResponse runs for every HTTP reply, error codes included, so the
                        // comment is dropped whenever the server answers and only onFailure keeps
                        // it. The removal uses the position captured at bind time.
                        CommentRecyclerAdapter.this.comments.remove(i);
                        CommentRecyclerAdapter.this.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable th) {
                    }
                });
            }
        });

        HrApiFactory.create(this.activity);
        mainUrl = ApiConfig.getBaseUrl();

        // The URL is the base URL, then the photo path, then api_token with the token and the
        // adapter's fixed timestamp as id.
        RequestCreator requestCreator = this.picasso.load(mainUrl + this.comments.get(i).getUser().getPhoto() + "?api_token=" + apiToken + "&id=" + this.timestamp);
        requestCreator.placeholder(R.drawable.noavatar);

        requestCreator.into(holder2.profileImage, new com.squareup.picasso.Callback() {
            @Override
            public void onError(Exception exc) {
                exc.printStackTrace();
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching keeps the layout's parameters, and
        // RecyclerView attaches the view itself.
        return new CommentRecyclerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_comment, viewGroup, false));
    }

    /**
     * The given listener is ignored, and nothing is stored or called.
     */
    public void setListener(CommentActionListener commentActionListener) {
    }

    private class CommentRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView commentText;
        TextView dateText;
        ImageButton deleteButton;
        TextView nameText;
        ImageView profileImage;

        public CommentRecyclerViewHolder(View view) {
            super(view);
            this.commentText = (TextView) view.findViewById(R.id.tv_card_comment);
            this.nameText = (TextView) view.findViewById(R.id.tv_comment_name);
            this.profileImage = (ImageView) view.findViewById(R.id.img_card_profile_comment);
            this.dateText = (TextView) view.findViewById(R.id.tv_comment_date);
            this.deleteButton = (ImageButton) view.findViewById(R.id.btnDeleteComment);
        }
    }
}
