package com.apps.HumanCloudz.adapter;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

class UncheckCallback2 implements retrofit2.Callback<ResponseBody> {

  
    /**
     * Index into owner.items whose status is changed on success.
     */
    private final int position;
    private final TodoListAdapter.TodoViewHolder holder;
    private final TodoListAdapter owner;



    UncheckCallback2(TodoListAdapter owner, TodoListAdapter.TodoViewHolder holder, int position) {
        this.owner = owner;
        this.holder=holder;
        this.position=position;
       
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // Clicks are allowed again before the branch, so an error reply also re-enables the box.
        holder.checkBox.setClickable(true);
        if (!response.isSuccessful()) {
            holder.checkBox.setChecked(true);
            return;
        }
        holder.checkBox.setChecked(false);
        owner.items.get(position).setStatusCode("TODO");
        // ANDing with the flag's complement clears only strike-through and keeps every other paint
        // flag.
        holder.subjectView.setPaintFlags(holder.subjectView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));

    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // On failure the checkbox is set back to checked and becomes clickable again. The item's
        // status stays as it was.
        holder.checkBox.setChecked(true);
        holder.checkBox.setClickable(true);

    }

}
