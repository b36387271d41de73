package com.apps.HumanCloudz.adapter.group;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * position is the adapter row, so the list index is position - 1. Row 3 removes items[2]. Any
 * response removes the post, and rows from position onward are rebound.
 */
class DeleteCallback implements Callback<d0> {
    final PostAdapter adapter;
    final int position;

    DeleteCallback(PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        adapter.items.remove(position - 1);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.items.size());
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {

    }
}
