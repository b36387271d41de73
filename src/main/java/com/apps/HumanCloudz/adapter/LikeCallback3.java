/*
 * Handles the reply to a like request for one post row. On success it increments the adapter's
 * shared likeCount and likeState, writes both into currentPost and refreshes the row's label; on a
 * non-success reply or a network failure it only makes the toggle clickable again.
 */
package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback3 implements Callback<ResponseBody> {
    final SocialFeedAdapter owner;
    final SocialFeedAdapter.PostViewHolder holder;

    LikeCallback3(SocialFeedAdapter adapter, SocialFeedAdapter.PostViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            this.holder.likeToggle.setClickable(true);
            return;
        }
        owner.likeCount++;
        owner.likeState++;
        owner.currentPost.setLiked(Integer.valueOf(owner.likeState));
        owner.currentPost.setLikeCount(Integer.valueOf(owner.likeCount));
        // Example: a likeCount of 4 becomes 5 and the label reads "5 Like".
        this.holder.likeCountText.setText(owner.likeCount + " Like");
        this.holder.likeToggle.setActivated(false);
        // The toggle is made clickable again on every path, so it can be pressed once this request
        // has ended.
        this.holder.likeToggle.setClickable(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.holder.likeToggle.setClickable(true);
    }
}
