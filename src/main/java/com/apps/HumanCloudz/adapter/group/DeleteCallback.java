package com.apps.HumanCloudz.adapter.group;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * position is the adapter row when the delete starts, so the list index is position - 1. Row 3
 * removes items[2]. A successful response removes that post wherever it now is, and rows from
 * its current row onward are rebound.
 */
class DeleteCallback implements Callback<ResponseBody> {
    final PostAdapter adapter;
    final int position;
    final Object item;

    DeleteCallback(PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.items.get(position - 1);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        int index = adapter.items.indexOf(item);
        if (index < 0) {
            return;
        }
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index + 1);
        adapter.notifyItemRangeChanged(index + 1, adapter.items.size());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
