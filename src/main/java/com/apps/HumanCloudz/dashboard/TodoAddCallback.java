package com.apps.HumanCloudz.dashboard;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.todo.TodoResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoAddCallback implements Callback<TodoResponse> {

    final AlertDialog dialog;
    final DashboardFragment fragment;

    TodoAddCallback(DashboardFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(@NonNull Call<TodoResponse> call, @NonNull Response<TodoResponse> response) {
        if (response.isSuccessful()) {
            Toast.makeText(this.fragment.getActivity(), "Todo has been add", Toast.LENGTH_SHORT).show();
            this.fragment.loadTodoList();
            this.fragment.loadTodoStatusIds();
            // The dialog is dismissed only on success, so after an error its input stays for
            // another try.
            this.dialog.dismiss();
        } else {
            try {
                this.fragment.errorMessageBuilder = new StringBuilder();
                JSONObject errorJson = null;
                errorJson = new JSONObject(response.errorBody().string());
                String errorMessage = this.fragment.parseErrorMessage(errorJson.toString());
                // Braces and quotes are removed so JSON fragments read as plain text in the toast.
                errorMessage = errorMessage.replace("{", "");
                errorMessage = errorMessage.replace("}", "");
                errorMessage = errorMessage.replace("\"", "");
                Toast.makeText(this.fragment.getActivity(), "error add todo : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();

            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.getActivity(), "error add todo", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<TodoResponse> call, @NonNull Throwable t) {
        Toast.makeText(this.fragment.getActivity(), "No Internet Connection, try again", Toast.LENGTH_SHORT).show();
    }
}
