package com.apps.HumanCloudz.adapter;

import android.graphics.Paint;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only a successful response marks the item DONE, ticked and struck through; an error status or a
 * failed request unticks the box again. The checkbox becomes clickable again on both outcomes.
 */
class CheckItemCallback implements Callback<ResponseBody> {
    final TodoListAdapter outer;
    final TodoListAdapter.TodoViewHolder holder;
    final int position;

    CheckItemCallback(TodoListAdapter outer, TodoListAdapter.TodoViewHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        holder.checkBox.setClickable(true);
        if (!response.isSuccessful()) {
            holder.checkBox.setChecked(false);
            return;
        }
        holder.checkBox.setChecked(true);
        outer.items.get(position).setStatusCode("DONE");
        holder.subjectView.setPaintFlags(holder.subjectView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        holder.checkBox.setChecked(false);
        holder.checkBox.setClickable(true);
    }
}
