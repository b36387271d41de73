/*
 * Retrofit callback for a bulk approval request that turns the HTTP status of the reply into a
 * toast. Only the success branch reloads the approval list. Error bodies for 422, 405 and any
 * unmatched status are read through the activity's parseErrorMessages. That method appends into
 * the activity's shared errorMessage builder, so each branch resets the builder before parsing.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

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

/**
 * Handles the approve-all reply. The dialog closes on every response and on network failure.
 */
class ApproveAllCallback implements Callback<ResponseBody> {
    final EmployeeRequestApprovalActivity activity;
    final AlertDialog dialog;

    ApproveAllCallback(EmployeeRequestApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        // Only 201 counts as success. Any other 2xx reply has a null errorBody, so it skips the
        // later status checks and reaches the "error get data" toast.
        if (response.code() == 201) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // Reloads with the activity's filterField and filterValue in the first two argument
            // slots, followed by the current sort field, sort order and idRef.
            activity.loadApprovals(activity.filterField, activity.filterValue, activity.sortField, activity.sortOrder, activity.idRef);
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                // A fresh builder is needed because parseErrorMessages appends; without it, text
                // from an earlier failure would show again.
                activity.errorMessage = new StringBuilder();
                // string() reads and consumes the body and throws IOException if the read fails;
                // malformed JSON throws JSONException instead. Both lead to the generic toast.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, activity.parseErrorMessages(jsonObject.toString()), Toast.LENGTH_LONG).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
            }
        } else if (response.code() == 404) {
            Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
        } else if (response.code() == 429) {
            Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();

        } else if (response.code() == 500) {
            Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
        } else if (response.errorBody() == null) {
            Toast.makeText(activity, "error get data", Toast.LENGTH_SHORT).show();
        } else {
            try {
                activity.errorMessage = new StringBuilder();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                String msg = activity.parseErrorMessages(jsonObject.toString());
                // Strips braces and quotes left over from JSON values, so that {"name":"required"}
                // becomes name:required.
                msg = msg.replace("{", "").replace("}", "");
                msg = msg.replace("\"", "");
                // Html.fromHtml turns any HTML entities or tags in the message into plain text
                // before it is shown.
                Toast.makeText(activity, "error get data : " + Html.fromHtml(msg).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
