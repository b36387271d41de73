package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EditTodoCallback implements Callback<ResponseBody> {
    final String dueDate;
    final String description;
    final TodoAdapter.TodoViewHolder holder;
    final TodoAdapter adapter;
    final String subject;

    /**
     * The three strings are the values to show on success, kept here so the row can be updated
     * without reloading the item.
     */
    EditTodoCallback(TodoAdapter adapter, TodoAdapter.TodoViewHolder holder, String dueDate, String description, String subject) {
        this.adapter = adapter;
        this.holder = holder;
        this.dueDate = dueDate;
        this.description = description;
        this.subject = subject;

    }

    /**
     * The row changes only here, and only for a successful reply. Until then it still shows the
     * old values.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(this.adapter.activity, "Todo could not be edited", Toast.LENGTH_SHORT).show();
            return;
        }
        this.holder.dueDateView.setText(this.dueDate);
        this.holder.descriptionView.setText(this.description);
        this.holder.subjectView.setText(this.subject);

        // The snackbar is attached to the adapter's coordinator layout, while the error paths use
        // toasts on the adapter's activity.
        Snackbar.make(this.adapter.coordinatorLayout, "Success edit todo", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(this.adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();

    }
}
