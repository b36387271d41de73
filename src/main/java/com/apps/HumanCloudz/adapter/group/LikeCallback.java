package com.apps.HumanCloudz.adapter.group;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls onResponse for any HTTP status; only a successful one increments the count. It
 * updates the adapter's shared fields and currentPost, for example liked 0 and count 4
 * become 1 and 5. The button is re-enabled on both paths.
 */
class LikeCallback implements Callback<ResponseBody> {
    final PostAdapter.PostViewHolder holder;
    final PostAdapter adapter;

    LikeCallback(PostAdapter adapter, PostAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            holder.likeButton.setClickable(true);
            return;
        }
        adapter.likeCount = adapter.likeCount + 1;
        adapter.likeStatus = adapter.likeStatus + 1;
        adapter.currentPost.setLiked(adapter.likeStatus);
        adapter.currentPost.setLikeCount(adapter.likeCount);
        holder.likeCountView.setText(adapter.likeCount + " Like");
        holder.likeButton.setActivated(false);
        holder.likeButton.setClickable(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.likeButton.setClickable(true);

    }
}
