/*
 * Reads and writes PostAdapter's shareCount, shareState, currentPost and activity, and updates the
 * holder it was built with. The holder identifies which row's count label and share toggle change.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates a post's share count once the share request receives a successful HTTP response.
 */
class ShareCallback implements Callback<ResponseBody> {
    final PostAdapter.SocialHolder holder;
    final PostAdapter owner;

    ShareCallback(PostAdapter owner, PostAdapter.SocialHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-success status leaves the counts and the view unchanged.
        if (!response.isSuccessful()) {
            return;
        }
        owner.shareCount = owner.shareCount+1;
        // The label uses shareCount, while the post model gets shareState plus one. With both at
        // 4, the label reads "5 Share" and the post stores 5.
        owner.currentPost.setShareCount(owner.shareState + 1);
        holder.sharesCountView.setText(String.valueOf(owner.shareCount) + " Share");
        // After a successful share the toggle stops accepting taps, so the same holder cannot
        // trigger a second share.
        holder.shareToggle.setClickable(false);
        Toast.makeText(owner.activity, "Post has been shares in your time line", Toast.LENGTH_SHORT).show();
    }
}
