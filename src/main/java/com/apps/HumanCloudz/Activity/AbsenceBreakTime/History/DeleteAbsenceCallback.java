/*
 * Handles the server's reply to a request to delete an absence entry. It closes the progress
 * dialog, and on success reports RESULT_OK with a "delete_success" code to the calling screen and
 * then finishes. On failure it shows a toast chosen by HTTP status, or built from the parsed error
 * body.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.app.Activity;
import android.app.AlertDialog;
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

class DeleteAbsenceCallback implements Callback<ResponseBody> {
    final HistoryAbsenceDetailNewActivity activity;
    final AlertDialog dialog;

    DeleteAbsenceCallback(HistoryAbsenceDetailNewActivity activity_, AlertDialog alertDialog) {
        this.activity = activity_;
        this.dialog = alertDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The progress dialog is dismissed first, so it closes on every response path, including
        // the early return on success.
        this.dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(this.activity, "Delete success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The caller reads this extra from the returned intent to tell a deletion apart from
            // other OK results.
            intent.putExtra("value_code", "delete_success");
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        // Statuses 404, 429 and 500 each get a fixed message. Any other unsuccessful status falls
        // through to parsing the JSON error body.
        int statusCode = response.code();
        if (statusCode != 404) {
            if (statusCode != 429) {
                if (statusCode != 500) {
                    try {
                        // errorMessages is replaced with an empty builder before each parse.
                        this.activity.errorMessages = new StringBuilder();
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        String errorMessageParse = this.activity.parseErrorMessages(errorJson.toString());
                        // Braces and double quotes are stripped in turn. For example, {"a":"b"}
                        // becomes a:b.
                        String withoutOpenBraces = errorMessageParse.replace("{", "");
                        String withoutBraces = withoutOpenBraces.replace("}", "");
                        String message = withoutBraces.replace("\"", "");
                      // Html.fromHtml turns HTML entities and tags in the message into plain text
                      // before it is shown.
                      Toast.makeText(this.activity, "error delete data : " + Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this.activity, "error delete data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.activity, "Server Error", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        this.dialog.dismiss();
        Toast.makeText(this.activity, "error delete data", Toast.LENGTH_SHORT).show();
    }
}
