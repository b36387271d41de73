/*
 * Applies the reply to a like-toggle request for one post row. On a 2xx reply it lowers the
 * adapter's shared likeCount and likeState, then writes both into the adapter's currentPost and
 * into the row's count text. Every outcome makes the toggle clickable again.
 */
package com.apps.HumanCloudz.adapter;

import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LikeCallback4 implements Callback<ResponseBody> {
    final SocialFeedAdapter adapter;
    final SocialFeedAdapter.PostViewHolder holder;


    LikeCallback4( SocialFeedAdapter adapter,  SocialFeedAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Runs for a successful HTTP reply. Count and state each drop by one, so 5 likes become
     * "4 Like".
     */
    @Override
    public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            this.holder.likeToggle.setClickable(true);
            return;
        }
        // The counters live on the adapter, not on the holder, so they must belong to the post
        // this row shows when the reply comes in.
        this.adapter.likeCount--;
        this.adapter.likeState--;
        this.adapter.currentPost.setLiked(Integer.valueOf(this.adapter.likeState));
        this.adapter.currentPost.setLikeCount(Integer.valueOf(this.adapter.likeCount));
        Log.d("like", String.valueOf(this.adapter.likeCount));
        this.holder.likeCountText.setText(this.adapter.likeCount + " Like");
        this.holder.likeToggle.setActivated(true);
        this.holder.likeToggle.setClickable(true);
    }

    @Override
    public void onFailure( Call<ResponseBody> call,  Throwable th) {
        this.holder.likeToggle.setClickable(true);
    }
}
