/*
 * Handles the reply to a new business trip submission from BusinessTripActivity. It dismisses the
 * given progress dialog first on every outcome. On success it only clears the start date, end date
 * and description inputs, sets no result and leaves the activity open for another entry. Failures
 * are handled as in the edit reply: fixed toasts for 404, 500 and 429, the activity's
 * parseMessages output for other statuses, and the bare status code when the body cannot be read
 * as a JSON object.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BusinessTripSubmitCallback implements Callback<ResponseBody> {

    final BusinessTripActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    BusinessTripSubmitCallback(BusinessTripActivity businessTripActivity, androidx.appcompat.app.AlertDialog alertDialog) {
        this.activity = businessTripActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        dialog.dismiss();

        if (response.isSuccessful()) {

            Toast.makeText(activity, "Business trip has been added", Toast.LENGTH_LONG).show();
            activity.startDateInput.setText("");
            activity.endDateInput.setText("");
            activity.descriptionInput.setText("");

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
                        // A fresh builder is placed on the activity before parseMessages runs on
                        // this body.
                        activity.messageBuilder = new StringBuilder();
                        // A body that is not a JSON object lands in the catch, which shows the
                        // status code.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are removed from the parsed text before it is
                        // shown after the "error submit : " prefix.
                        String error = activity.parseMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error submit : " + Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // Shows only the status code, e.g. "error submit : 422".
                        Toast.makeText(activity, "error submit : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

            }

        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
        // Retrofit calls this when no HTTP response arrived, and the same message is shown
        // whatever the Throwable is.
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
