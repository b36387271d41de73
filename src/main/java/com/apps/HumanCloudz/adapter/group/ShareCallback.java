package com.apps.HumanCloudz.adapter.group;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A successful response increments the shared share count. currentPost's share count is set to
 * shareStatus plus one. The button stays unclickable afterward, while a failure leaves it
 * clickable.
 */
class ShareCallback implements Callback<ResponseBody> {
    final PostAdapter.PostViewHolder holder;
    final PostAdapter adapter;

    ShareCallback(PostAdapter adapter, PostAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        adapter.shareCount = adapter.shareCount + 1;
        adapter.currentPost.setShareCount(adapter.shareStatus + 1);
        holder.shareCountView.setText(String.valueOf(adapter.shareCount) + " Share");
        holder.shareButton.setClickable(false);
        Toast.makeText(adapter.activity, "Post has been shares in your time line", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }

}
