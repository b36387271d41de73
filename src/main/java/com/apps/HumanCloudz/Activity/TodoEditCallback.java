package com.apps.HumanCloudz.Activity;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TodoEditCallback implements Callback<ResponseBody> {
    final TodoDetailsEdit todoDetails;
    final AlertDialog dialog;

    TodoEditCallback(TodoDetailsEdit todoDetails, AlertDialog dialog) {
        this.todoDetails = todoDetails;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(todoDetails, "Todo has been edited", Toast.LENGTH_SHORT).show();
            todoDetails.subjectLabel.setText(todoDetails.subjectInput.getText().toString());
            todoDetails.dueDateLabel.setText(todoDetails.dueDateInput.getText().toString());
            todoDetails.descriptionLabel.setText(todoDetails.descriptionInput.getText().toString());
            dialog.dismiss();
        } else {
            try {
                // errorMessage is replaced with an empty builder before parseErrors runs.
                todoDetails.errorMessage = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // Braces and quotes are stripped, so {"subject":"Required"} is shown as
                // subject:Required.
                String errorMessage = todoDetails.parseErrors(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(todoDetails, "error edit todo : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException jsonException) {
                jsonException.printStackTrace();
                // Shows only the status code when the body cannot be read or parsed as a JSON
                // object.
                Toast.makeText(todoDetails, "error edit todo : " + response.code(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure gets this same message, and the dialog is left open.
        Toast.makeText(todoDetails, "No Internet Connection, try again", Toast.LENGTH_SHORT).show();
    }
}
