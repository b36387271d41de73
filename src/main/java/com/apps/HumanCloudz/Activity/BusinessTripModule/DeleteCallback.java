/*
 * Handles the server reply to deleting a business trip from the history detail screen. The
 * progress dialog is dismissed first on every path. On success the activity finishes with
 * RESULT_OK and a value_code extra of delete_success, which lets the calling screen react to the
 * deletion. Failures are shown as toasts that are chosen by HTTP status code.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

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

class DeleteCallback implements Callback<ResponseBody> {
    final BusinessTripHistoryDetailActivity activity;
    final AlertDialog dialog;

    DeleteCallback(BusinessTripHistoryDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Delete success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("value_code", "delete_success");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // Status codes 429, 500 and 404 get fixed messages. Any other error code has its body
            // read as JSON and turned into text by the activity.
            switch (response.code()) {
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        activity.messages = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String status = jsonObject.toString();
                        String messageerror = activity.extractErrorMessages(status);
                        // Braces and double quotes are stripped, then Html.fromHtml turns markup
                        // and entities into plain text. For example, a fragment
                        // {"name":"required"} becomes name:required.
                        messageerror = messageerror.replace("{", "");
                        messageerror = messageerror.replace("}", "");
                        messageerror = messageerror.replace("\"", "");
                        Toast.makeText(activity, "error delete data : " + Html.fromHtml(messageerror).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error delete data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
    }
}
