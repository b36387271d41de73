package com.apps.HumanCloudz.Activity;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import app.todo.TodoResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoAddCallback implements Callback<TodoResponse> {

  final TodoDetailsActivity activityHolder;
  final AlertDialog dialog;

  TodoAddCallback(TodoDetailsActivity activity, AlertDialog alertDialog) {
    activityHolder = activity;
    this.dialog = alertDialog;
  }

  @Override
  public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {
    String errors;
    if (response.isSuccessful()) {
      Toast.makeText(this.activityHolder, "Todo has been add", Toast.LENGTH_SHORT).show();
      // Reloads from page 1 with an empty subject once the add succeeds.
      this.activityHolder.refreshTodos("");
      dialog.dismiss();
    } else {
      try {
        // A new builder is set before each parse, so parseErrors starts from an empty
        // errorMessage.
        this.activityHolder.errorMessage = new StringBuilder();
        JSONObject error = new JSONObject(response.errorBody().string());
        errors = this.activityHolder.parseErrors(error.toString());
        // Strips braces and quotes, e.g. {"title":"required"} becomes title:required. A non-JSON
        // body is logged and reported with a generic message.
        errors = errors.replace("{", "").replace("}", "").replace("\"", "");
        Toast.makeText(this.activityHolder, "error add todo : " + Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
      } catch (JSONException | IOException errorsParse) {
        errorsParse.printStackTrace();
        Toast.makeText(this.activityHolder, "error add todo : " + response.code(), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onFailure(Call<TodoResponse> call, Throwable throwable) {
    // The add dialog is left open here, unlike on success.
    Toast.makeText(this.activityHolder, "No Internet Connection, try again", Toast.LENGTH_SHORT).show();
  }
}
