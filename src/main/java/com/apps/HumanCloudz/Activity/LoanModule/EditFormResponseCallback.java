package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Activity;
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
 * EditFormResponseCallback handles the API response after sending edited loan form data.
 * It displays relevant success or error messages and closes the loading dialog.
 */
class EditFormResponseCallback implements Callback<ResponseBody> {

    final LoanFormActivity.LoanFormFragment fragment;

    EditFormResponseCallback(LoanFormActivity.LoanFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // Dismiss loading dialog when response is received
        fragment.activity.progressDialog.dismiss();

        // Success returns RESULT_OK with "edited_success" and closes the form. The add callback
        // stays open instead.
        if (response.isSuccessful()) {
            // If edit was successful, show success toast and return success result to previous activity
            Toast.makeText(fragment.activity, "Data Has Been Edited", Toast.LENGTH_SHORT).show();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("value_code", "edited_success");
            fragment.activity.setResult(Activity.RESULT_OK, returnIntent);
            fragment.activity.finish();
        } else if (response.code() == 422) {
            // Error 422 is reported as a period date that is already taken
            Toast.makeText(fragment.activity, "Periode date has been taken", Toast.LENGTH_SHORT).show();
        } else {
            // Handle different error codes and show appropriate messages
            switch (response.code()) {
                // 405 is not treated like 422 here. It reaches the default branch and its body is
                // parsed.
                case 404:
                    // Not found error
                    Toast.makeText(fragment.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    // Server error
                    Toast.makeText(fragment.activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    // Too many requests / rate limit
                    Toast.makeText(fragment.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    // A fresh builder keeps earlier messages out of this toast. The text is then
                    // stripped of braces and quotes before Html.fromHtml.
                    try {
                        // Parse detailed error message from response body
                        fragment.activity.errorMessage = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errors = fragment.activity.parseErrorMessages(jObjError.toString()).replace("{", "")
                                .replace("}", "").replace("\"", "");
                        Toast.makeText(fragment.activity, Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(fragment.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // Notify user if network/internet access failed
        Toast.makeText(fragment.activity, "No internet access", Toast.LENGTH_SHORT).show();
        // Dismiss loading dialog on failure
        fragment.activity.progressDialog.dismiss();
    }
}
