package com.apps.HumanCloudz.Activity;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import app.todo.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoAddCallback implements Callback<c_2> {

  final TodoDetailsActivity activityHolder;
  final AlertDialog dialog;

  TodoAddCallback(TodoDetailsActivity activity, AlertDialog alertDialog) {
    activityHolder = activity;
    this.dialog = alertDialog;
  }

  @Override
  public void onResponse(Call<c_2> call, Response<c_2> response) {
    String errors;
    if (response.d()) {
      Toast.makeText(this.activityHolder, "Todo has been add", Toast.LENGTH_SHORT).show();
      // Reloads with an empty string argument once the add succeeds.
      this.activityHolder.loadTodos("");
      // The dialog closes only on success; error responses and failures leave it open.
      dialog.dismiss();
    } else {
      try {
        this.activityHolder.errorMessage = new StringBuilder();
        JSONObject error = new JSONObject(response.c().h());
        errors = this.activityHolder.parseErrors(error.toString());
        // Strips braces and quotes, e.g. {"title":"required"} becomes title:required. A non-JSON
        // body is only logged.
        errors = errors.replace("{", "").replace("}", "").replace("\"", "");
        Toast.makeText(this.activityHolder, "error add todo : " + Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
      } catch (JSONException | IOException errorsParse) {
        errorsParse.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<c_2> call, Throwable throwable) {
    Toast.makeText(this.activityHolder, "No Internet Connection, try again", Toast.LENGTH_SHORT).show();
  }
}
