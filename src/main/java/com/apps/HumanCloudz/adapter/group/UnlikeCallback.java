package com.apps.HumanCloudz.adapter.group;

import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls onResponse for any HTTP status; only a successful one counts as an unlike. Liked 1
 * and count 5 become 0 and 4, written to adapter.currentPost. The button is re-enabled on both
 * paths.
 */
class UnlikeCallback implements Callback<ResponseBody> {
    final PostAdapter.PostViewHolder holder;
    final PostAdapter adapter;

    UnlikeCallback(PostAdapter adapter, PostAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            holder.likeButton.setClickable(true);
            return;
        }
        adapter.likeCount = adapter.likeCount - 1;
        adapter.likeStatus = adapter.likeStatus - 1;
        adapter.currentPost.setLiked(adapter.likeStatus);
        adapter.currentPost.setLikeCount(adapter.likeCount);
        Log.d("like", String.valueOf(adapter.likeCount));
        holder.likeCountView.setText(adapter.likeCount + " Like");
        holder.likeButton.setActivated(true);
        holder.likeButton.setClickable(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.likeButton.setClickable(true);

    }
}
