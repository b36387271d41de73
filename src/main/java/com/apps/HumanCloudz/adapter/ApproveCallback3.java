package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Completes an approve request for one TodoAdapter row. Both outcomes make the row's checkbox
 * clickable again.
 */
class ApproveCallback3 implements Callback<ResponseBody> {
    final TodoAdapter.TodoViewHolder holder;
    final int position;
    final TodoAdapter owner;

    ApproveCallback3(TodoAdapter owner, TodoAdapter.TodoViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // This runs for any HTTP reply, so the row stays checked and is marked DONE only for a
        // successful status code.
        if (response.isSuccessful()) {
            holder.checkBox.setChecked(true);
            owner.items.get(position).setStatusCode("DONE");
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setClickable(true);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.checkBox.setChecked(false);
        holder.checkBox.setClickable(true);
    }
}
