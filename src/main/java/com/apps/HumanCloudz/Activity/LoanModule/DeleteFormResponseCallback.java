package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DeleteFormResponseCallback handles the API response after a delete loan form request.
 * <p>
 * It shows success or error messages, dismisses progress dialog,
 * and sets activity result with status when deletion succeeds.
 */
class DeleteFormResponseCallback implements Callback<ResponseBody> {

    final LoanFormActionActivity activity;

    final AlertDialog dialog;

    DeleteFormResponseCallback(LoanFormActionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismissing first closes the dialog on every response path, including errors.
     */
    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // Dismiss progress dialog as request has completed
        dialog.dismiss();

        if (response.isSuccessful()) {
            // On success, show success message
            Toast.makeText(activity, "Delete success", Toast.LENGTH_SHORT).show();

            // Set activity result to notify calling activity of successful deletion
            Intent returnIntent = new Intent();
            // "delete_success" lets the calling activity tell this result from "edited_success",
            // which EditFormResponseCallback returns.
            returnIntent.putExtra("value_code", "delete_success");
            activity.setResult(Activity.RESULT_OK, returnIntent);

            // Close current activity
            activity.finish();
        } else {
            // Handle specific error responses based on HTTP status code
            switch (response.code()) {
                // 404, 500 and 429 show fixed text without reading the error body.
                case 404:
                    // URL not found
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;

                case 500:
                    // Server internal error
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;

                case 429:
                    // Too many attempts
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    // Parse and show custom error message from response body
                    try {
                        // A fresh builder keeps earlier messages out of this toast.
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Braces and quotes are removed, then Html.fromHtml turns markup or
                        // entities into plain text.
                        String errors = activity.parseErrors(jObjError.toString()).replace("{", "")
                                .replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error delete data : " + Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error delete data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    /**
     * A transport failure only closes the dialog; no message is shown.
     */
    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // On failure, just dismiss the progress dialog
        dialog.dismiss();
    }
}
