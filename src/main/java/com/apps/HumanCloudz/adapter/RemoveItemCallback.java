package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveItemCallback implements Callback<ResponseBody> {
    final PostAdapter owner;
    final int position;

    RemoveItemCallback(PostAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The posts index is one below the adapter position, and the row is removed only when the
        // response status is successful.
        if (!response.isSuccessful()) {
            return;
        }
        owner.posts.remove(position - 1);
        owner.notifyItemRemoved(position);
        // Rebinds the rows from position onward so they pick up their shifted positions.
        owner.notifyItemRangeChanged(position, owner.posts.size());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
