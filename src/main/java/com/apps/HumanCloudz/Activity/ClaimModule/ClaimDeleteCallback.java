/*
 * Handles the server's answer to a claim delete sent from the claim history detail screen. It
 * first closes the supplied dialog. On success it shows a toast, returns RESULT_OK and finishes
 * the activity. Failed responses become short toasts chosen by status code, and unlisted codes
 * have their JSON error body turned into text through the activity's parseErrors.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClaimDeleteCallback implements Callback<ResponseBody> {

    final ClaimFormHistoryDetailActivity activity;
    final AlertDialog dialog;

    ClaimDeleteCallback(ClaimFormHistoryDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Delete success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // finish() hands this Intent, with value_code set to delete_success, back to the
            // activity that started this one for a result.
            intent.putExtra("value_code", "delete_success");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            switch (response.code()) {
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    // Codes without their own case, such as 422, read the error body. A new
                    // StringBuilder is set on the activity, the body is parsed as JSON and passed
                    // to parseErrors, and braces and double quotes are stripped. So parseErrors
                    // output like {"name":"required"} becomes name:required before Html.fromHtml
                    // renders it.
                    try {
                        activity.stringBuilder = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMessage = activity.parseErrors(jsonObject.toString())
                                .replace("{", "").replace("}", "")
                                .replace("\"", "");
                        Spanned spanned = Html.fromHtml(errorMessage);
                        Toast.makeText(activity, "error delete data : " + spanned, Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error delete data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure only closes the dialog; no toast appears and the activity stays
        // open.
        dialog.dismiss();
    }
}
