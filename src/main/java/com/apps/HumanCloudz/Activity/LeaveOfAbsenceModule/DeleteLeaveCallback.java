/*
 * Handles the reply to deleting a leave entry from the history detail screen. The confirmation
 * dialog is dismissed first on every reply. Success returns a result carrying value_code
 * "delete_success" and finishes the activity. An error reply shows a fixed toast for 404, 500 and
 * 429, or the server's messages from extractMessage for other codes. When no reply arrives, only
 * the dialog closes.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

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

class DeleteLeaveCallback implements Callback<ResponseBody> {
    final LeaveOfAbsanceHistoryDetailActivity activity;
    final AlertDialog dialog;

    DeleteLeaveCallback(LeaveOfAbsanceHistoryDetailActivity a, AlertDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Delete success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("value_code", "delete_success");
            // -1 equals Activity.RESULT_OK, the same result EditLeaveCallback sets with
            // "edited_success".
            activity.setResult(-1, intent);
            activity.finish();
            return;
        }

        switch (response.code()) {
            case 404:
                Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                return;
            case 500:
                Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                return;
            case 429:
                Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                return;
            default:
                try {
                    activity.messages = new StringBuilder();
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    // Braces and quotes are stripped and Html.fromHtml removes markup. If
                    // extractMessage returns {"x"}, the toast reads "error delete data : x".
                    String message = activity.extractMessage(jsonObject.toString())
                             .replace("{", "")
                             .replace("}", "")
                             .replace("\"", "");
                    Toast.makeText(activity, "error delete data : " + Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // An unreadable or non-JSON body shows the code instead, for example "error
                    // delete data : 422".
                    Toast.makeText(activity, "error delete data : " + response.code(), Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No toast is shown here, and the detail screen stays open.
        dialog.dismiss();
    }
}
