package com.apps.HumanCloudz.adapter;

import android.graphics.Paint;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoneCallback implements Callback<ResponseBody> {
    final int position;
    final TodoAdapter2 outer;
    final TodoAdapter2.TodoViewHolder holder;
    DoneCallback(TodoAdapter2 outer, TodoAdapter2.TodoViewHolder holder, int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only a successful response marks the item DONE and strikes through its subject. Both outcomes make
        // the checkbox clickable again.
        this.holder.checkBox.setClickable(true);
        if (!response.isSuccessful()) {
            this.holder.checkBox.setChecked(false);
            return;
        }
        this.holder.checkBox.setChecked(true);
        // The stored position indexes the adapter's items list as it stood when the call started,
        // so the model's status changes to "DONE" alongside the checkbox.
        this.outer.items.get(this.position).setStatusCode("DONE");
        // OR-ing the strike-through flag into the current paint flags keeps any other flags
        // already on the subject text.
        this.holder.subjectText.setPaintFlags(this.holder.subjectText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure rolls the checkbox back to unchecked, the same as a non-2xx response.
        this.holder.checkBox.setChecked(false);
        this.holder.checkBox.setClickable(true);
    }
}
