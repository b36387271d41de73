package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveCallback implements Callback<ResponseBody> {
    final TodoAdapter adapter;
    final int position;

    RemoveCallback(TodoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }

        this.adapter.items.remove(this.position);

        this.adapter.notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward so they pick up their shifted indexes;
        // getItemCount is read after the removal.
        this.adapter.notifyItemRangeChanged(position, this.adapter.getItemCount());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {

    }
}
