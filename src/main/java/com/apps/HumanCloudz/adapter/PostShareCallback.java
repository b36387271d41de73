package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to sharing a post. A successful response counts as a share. An error status or
 * a failure changes nothing, so the count and toggle stay as they were.
 */
class PostShareCallback implements Callback<ResponseBody> {

    final SocialFeedAdapter parent;
    final SocialFeedAdapter.PostViewHolder holder;

    PostShareCallback(final SocialFeedAdapter socialFeedAdapter,
                      final SocialFeedAdapter.PostViewHolder postViewHolder){
        parent = socialFeedAdapter;
        holder = postViewHolder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }

        parent.shareCount++;

        parent.currentPost.setShareCount(parent.shareState + 1);

        holder.shareCountText.setText(String.valueOf(parent.shareCount)+" Share");

        // Stops this holder's toggle from sending the same share a second time.
        holder.shareToggle.setClickable(false);

        Toast.makeText(parent.activity, "Post has been shares in your time line" ,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        //nothing
    }
}
