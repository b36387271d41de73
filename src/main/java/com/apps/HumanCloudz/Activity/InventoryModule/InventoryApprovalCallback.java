/*
 * Handles the response to the inventory approve request started by InventoryApprovalActivity,
 * closes the connecting dialog it was given and tells the user the outcome. On success it shows a
 * toast and finishes the activity. On an HTTP error it maps a few status codes to fixed messages;
 * for other codes it resets the activity's messageBuilder and shows the text built by the
 * activity's parseErrors. On a transport failure it reports no internet access.
 */
package com.apps.HumanCloudz.Activity.InventoryModule;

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

class InventoryApprovalCallback implements Callback<ResponseBody> {
    final InventoryApprovalActivity activity;
    final AlertDialog dialog;

    InventoryApprovalCallback(InventoryApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Data Has Been Updated", Toast.LENGTH_SHORT).show();
            // finish only schedules the activity's teardown, so the dialog can still be dismissed
            // after it.
            activity.finish();
            dialog.dismiss();
        } else {
            // The dialog is closed before the status code is examined, so every error branch
            // leaves it dismissed.
            dialog.dismiss();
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
                case 405:
                // For 405 and 422 the parsed text is shown unchanged in a long toast, with the
                // quotes from parseErrors kept. The default branch instead strips braces and
                // quotes and adds a prefix.
                case 422:
                    try {
                        activity.messageBuilder = new StringBuilder();
                        // The body must be a JSON object. Anything else throws JSONException,
                        // which is logged and answered with a general failure toast.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String json = jObjError.toString();
                        Toast.makeText(activity, activity.parseErrors(json), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Data Could Not Be Updated", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    try {
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String json = jObjError.toString();
                        // A parsed text of "Invalid" in quotes followed by a line break comes out
                        // as Invalid and the line break.
                        String message = activity.parseErrors(json).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error get data : " + Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Data Could Not Be Updated", Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
