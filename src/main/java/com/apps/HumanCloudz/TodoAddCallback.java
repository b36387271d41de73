package com.apps.HumanCloudz;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import app.todo.TodoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoAddCallback implements Callback<TodoResponse> {
    final TodoModue todoModule;
    final AlertDialog dialog;

    TodoAddCallback(TodoModue todoModue, AlertDialog dialog) {
        this.todoModule = todoModue;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {
        // Runs for any HTTP status, so only a 2xx reloads the list, clears the form and
        // closes the dialog.
        if (!response.isSuccessful()) {
            Toast.makeText(todoModule, "Todo could not be added, try again", Toast.LENGTH_SHORT).show();
            return;
        }
        todoModule.loadTodos("");

        todoModule.subjectInput.setText("");
        todoModule.descriptionInput.setText("");
        todoModule.dueDateInput.setText("");

        dialog.dismiss();

        Snackbar.make(todoModule.rootLayout, "Todo has been add", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<TodoResponse> call, Throwable t) {
        // Reached when no HTTP reply arrived; the dialog stays open with the user's input.
        Toast.makeText(todoModule, "No Internet Connection, try again", Toast.LENGTH_SHORT).show();
    }
}
