/*
 * Handles the reply to a like request for the post the PostAdapter holds as currentPost. A
 * successful reply raises the adapter's likeCount and likeState by one, writes both to the post,
 * updates the count label and deactivates the toggle. Every outcome, success, error reply or
 * failure, makes the toggle clickable again.
 */
package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback implements Callback<ResponseBody> {

    final PostAdapter adapter;
    final PostAdapter.SocialHolder holder;

    LikeCallback(PostAdapter postAdapter, PostAdapter.SocialHolder holder) {
        this.adapter = postAdapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only a successful reply raises both counters.
        if (!response.isSuccessful()) {
            holder.likeToggle.setClickable(true);
            return;
        }
        adapter.likeCount +=1;
        adapter.likeState +=1;

        adapter.currentPost.setLiked(adapter.likeState);
        adapter.currentPost.setLikeCount(adapter.likeCount);
        // Example: a likeCount of 4 becomes 5 and the label reads "5 Like".
        holder.likeCountView.setText(adapter.likeCount + " Like");
        holder.likeToggle.setActivated(false);
        holder.likeToggle.setClickable(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.likeToggle.setClickable(true);
    }
}
