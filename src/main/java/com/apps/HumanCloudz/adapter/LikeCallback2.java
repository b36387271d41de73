/*
 * Handles the reply to a like request sent from a PostAdapter row. It updates the adapter's shared
 * likeCount and likeState, and the row's text, only on a successful reply. Every path makes the
 * like toggle clickable again.
 */
package com.apps.HumanCloudz.adapter;

import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback2 implements Callback<ResponseBody> {
    final PostAdapter adapter;
    final PostAdapter.SocialHolder viewHolder;

    LikeCallback2(PostAdapter adapter, PostAdapter.SocialHolder socialHolder) {
        this.adapter = adapter;
        this.viewHolder = socialHolder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An HTTP error status only re-enables the toggle and leaves the counts and state
        // unchanged.
        if (!response.isSuccessful()) {
            viewHolder.likeToggle.setClickable(true);
            return;
        }
        // A successful reply lowers the count and the state by one and writes both to currentPost
        // before the row text is updated.
        adapter.likeCount -= 1;
        adapter.likeState -= 1;
        adapter.currentPost.setLiked(adapter.likeState);
        adapter.currentPost.setLikeCount(adapter.likeCount);
        String likeCount = String.valueOf(adapter.likeCount);
        Log.d("like", likeCount);
        // The text is the new count followed by " Like"; for example, a count of 5 becomes "4
        // Like".
        viewHolder.likeCountView.setText(adapter.likeCount + " Like");
        viewHolder.likeToggle.setActivated(true);
        viewHolder.likeToggle.setClickable(true);

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        viewHolder.likeToggle.setClickable(true);
    }
}
