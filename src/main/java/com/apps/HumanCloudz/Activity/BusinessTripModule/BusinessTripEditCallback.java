/*
 * Handles the reply to a business trip edit request sent from BusinessTripActivity. The progress
 * dialog passed in is dismissed first on every outcome. On success it clears the activity's date
 * and description inputs, sets RESULT_OK with value_code "edited_success" and finishes that
 * activity. That result is what the history detail screen that opened the editor forwards to its
 * own caller. On failure, 404, 500 and 429 get fixed toasts, and any other status has its JSON
 * error body turned into text by the activity's parseMessages.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessTripEditCallback implements Callback<ResponseBody> {

    final BusinessTripActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    BusinessTripEditCallback(BusinessTripActivity businessTripActivity, androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = businessTripActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        dialog.dismiss();

        if (response.isSuccessful()) {

            Toast.makeText(activity, "Business trip has been edited", Toast.LENGTH_LONG).show();
            activity.startDateInput.setText("");
            activity.endDateInput.setText("");
            activity.descriptionInput.setText("");

            Intent newIntent = new Intent();
            newIntent.putExtra("value_code", "edited_success");
            activity.setResult(Activity.RESULT_OK, newIntent);

            activity.finish();

        } else {
            switch (response.code()) {
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        // activity.messageBuilder is replaced before parseMessages runs. A body
                        // that is not a JSON object lands in the catch, which shows the status code.
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are stripped from the parsed text, e.g. a
                        // parsed "required" is shown as required after the "error submit : "
                        // prefix.
                        String error = activity.parseMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error submit : " + Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // Falls back to the bare status code, e.g. "error submit : 422".
                        Toast.makeText(activity, "error submit : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

            }

        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
        // Retrofit calls this when no HTTP response arrived, and the same message is shown
        // whatever the cause.
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
