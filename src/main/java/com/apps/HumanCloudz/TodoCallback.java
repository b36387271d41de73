package com.apps.HumanCloudz;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.todo.TodoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoCallback implements Callback<TodoResponse> {
    final ActivityTodo activity;

    TodoCallback(ActivityTodo activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Todo could not be added", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.searchTodos("");
        activity.descriptionInput.setText("");
        activity.subjectInput.setText("");
        activity.dueDateInput.setText("");
        activity.revealMenu.closeMenu();
        Snackbar.make(activity.rootLayout, "Todo has been add", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<TodoResponse> call, Throwable t) {
        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
