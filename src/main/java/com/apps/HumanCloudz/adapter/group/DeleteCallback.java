package com.apps.HumanCloudz.adapter.group;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * position is the adapter row, so the list index is position - 1. Row 3 removes items[2]. Any
 * response removes the post, and rows from position onward are rebound.
 */
class DeleteCallback implements Callback<ResponseBody> {
    final PostAdapter adapter;
    final int position;

    DeleteCallback(PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        adapter.items.remove(position - 1);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.items.size());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
