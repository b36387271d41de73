package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCallback3 implements Callback<ResponseBody> {

    final SocialFeedAdapter adapter;
    final int position;

    DeleteCallback3(SocialFeedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * This runs for any HTTP response; an error status or a network failure leaves
     * the list unchanged.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        // The list index is one less than the adapter position
        adapter.posts.remove(position - 1);
        adapter.notifyItemRemoved(position);
        // Rows from position onward are rebound, so the rows below pick up their shifted
        // positions.
        adapter.notifyItemRangeChanged(position, adapter.posts.size());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
