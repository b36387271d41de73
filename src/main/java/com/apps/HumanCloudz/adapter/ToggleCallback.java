package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ToggleCallback implements Callback<ResponseBody> {
    final TodoAdapter adapter;
    final TodoAdapter.TodoViewHolder holder;
    final int position;

    ToggleCallback(TodoAdapter adapter, TodoAdapter.TodoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            holder.checkBox.setChecked(false);
            // The captured position indexes the adapter's list directly, so the list must not have
            // shifted since the request was sent.
            adapter.items.get(position).setStatusCode("TODO");
        } else {
            holder.checkBox.setChecked(true);
        }
        holder.checkBox.setClickable(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.checkBox.setChecked(true);
        holder.checkBox.setClickable(true);
    }
}
