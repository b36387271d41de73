package com.apps.HumanCloudz.adapter;

import android.graphics.Paint;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*package*/ class UncheckCallback implements Callback<ResponseBody> {
    private final TodoAdapter2 outerAdapter;
    private final TodoAdapter2.TodoViewHolder holder;
    private final int position;

    UncheckCallback(TodoAdapter2 outerAdapter, TodoAdapter2.TodoViewHolder holder, int position){
        this.outerAdapter = outerAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The checkbox becomes clickable again on both outcomes.
        holder.checkBox.setClickable(true);
        if (!response.isSuccessful()) {
            // An error status keeps the item as it is and ticks the checkbox again.
            holder.checkBox.setChecked(true);
            return;
        }
        holder.checkBox.setChecked(false);
        // The local item is updated so a later rebind shows it unchecked without reloading.
        outerAdapter.items.get(position).setStatusCode("TODO");
        // remove the strike-through from the subject
        holder.subjectText.setPaintFlags(holder.subjectText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On failure the item keeps its state and the checkbox is ticked again.
        holder.checkBox.setChecked(true);
        holder.checkBox.setClickable(true);
    }
}
