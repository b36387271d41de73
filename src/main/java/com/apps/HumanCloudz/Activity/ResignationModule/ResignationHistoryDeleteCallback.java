/*
 * Handles the reply to a delete request sent from the history detail screen. The AlertDialog
 * passed in is dismissed on every reply and on a transport failure. On success it shows a toast,
 * returns RESULT_OK with value_code set to delete_success, and finishes the activity. Status 404,
 * 500 and 429 get fixed messages; other codes show the error text parsed by parseErrorMessages,
 * prefixed with "error delete data".
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResignationHistoryDeleteCallback implements Callback<ResponseBody> {

    /**
     * This dialog is closed in both onResponse and onFailure, so it never outlives the request.
     */
    final AlertDialog dialog;
    final ResignationFormHistoryDetailActivity activity;

    ResignationHistoryDeleteCallback(
            ResignationFormHistoryDetailActivity activity,
            AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(
            Call<ResponseBody> call,
            Response<ResponseBody> response) {

        // Dismissing before any branch closes the dialog whatever the status code.
        dialog.dismiss();

        if (response.isSuccessful()) {
            Toast.makeText(activity, "Delete success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The calling screen can read value_code from the result intent to tell a deletion
            // from other results.
            intent.putExtra("value_code", "delete_success");
            // The result is set before finish, so it is delivered when this activity closes.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        } else {
            // Any code other than these three goes to the default branch.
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
                        // The activity's error buffer is replaced with an empty one, so its
                        // earlier content is dropped before this parse.
                        activity.errorMessages = new StringBuilder();

                        // The error body can be read only once. A non-JSON body ends in the catch,
                        // which shows only the status code.
                        JSONObject jsonObject = new JSONObject(
                                response.errorBody().string());

                        // The text to show comes from the activity's parseErrorMessages, given the
                        // body re-serialised as JSON text.
                        String errorMessage = activity.parseErrorMessages(jsonObject.toString());

                        // Strip JSON punctuation so only the message text is shown
                        errorMessage = errorMessage.replace("{", "");
                        errorMessage = errorMessage.replace("}", "");
                        // For example, a parsed text of {"Not allowed"} becomes Not allowed once
                        // the braces and quotes are removed.
                        errorMessage = errorMessage.replace("\"", "");

                        Toast.makeText(
                                activity,
                                "error delete data : " + Html.fromHtml(errorMessage).toString(),
                                Toast.LENGTH_SHORT
                        ).show();

                    } catch (JSONException | IOException jsonError) {
                        jsonError.printStackTrace();
                        // For example, a plain-text 400 reply shows "error delete data : 400".
                        Toast.makeText(activity, "error delete data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }

    /**
     * Retrofit calls either this method or onResponse for each call, never both.
     */
    @Override
    public void onFailure(
            Call<ResponseBody> call,
            Throwable throwable) {

        // A transport failure closes the dialog and shows a short message.
        dialog.dismiss();
        Toast.makeText(activity, "Delete failed", Toast.LENGTH_SHORT).show();
    }
}
