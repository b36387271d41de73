package com.apps.HumanCloudz.Activity.LoanModule;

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
 * AddFormResponseCallback handles API response after a form submission.
 * <p>
 * It shows success or error messages, resets input fields on success,
 * and handles various error codes with user-friendly toasts.
 */
class AddFormResponseCallback implements Callback<ResponseBody> {

    final LoanFormActivity.LoanFormFragment fragment;

    AddFormResponseCallback(LoanFormActivity.LoanFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // Dismiss the loading dialog
        fragment.activity.progressDialog.dismiss();

        // On success the screen stays open and the fields are cleared for another entry. The edit
        // callback finishes the activity instead.
        if (response.isSuccessful()) {
            // On successful response, show success toast
            Toast.makeText(fragment.activity, "Data has been Added", Toast.LENGTH_SHORT).show();

            // Clear all form input fields after success
            fragment.activity.descriptionField.setText("");
            fragment.activity.amountField.setText("");
            fragment.activity.tenorField.setText("");
            fragment.activity.installmentField.setText("");

        } else {
            // Handle known HTTP error codes with specific messages
            if (response.code() == 422 || response.code() == 405) {
                // For 422 and 405 the raw parseErrors output is shown in a long toast. Braces and
                // quotes are not removed, unlike the default branch.
                try {
                    fragment.activity.errorMessage = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(fragment.activity, fragment.activity.parseErrorMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                    fragment.activity.progressDialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
                }
            } else {
                // 404, 500 and 429 show fixed text without reading the error body.
                switch (response.code()) {
                    case 404:
                        // Resource not found
                        Toast.makeText(fragment.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                        break;
                    case 500:
                        // Internal server error
                        Toast.makeText(fragment.activity, "Server Error", Toast.LENGTH_SHORT).show();
                        break;
                    case 429:
                        // Too many requests, rate limiting
                        Toast.makeText(fragment.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        // Parse and show generic error message from server's error body
                        try {
                            // A fresh builder keeps earlier messages out of this toast.
                            fragment.activity.errorMessage = new StringBuilder();
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // Braces and quotes are removed, then Html.fromHtml turns markup or
                            // entities into plain text.
                            String errors = fragment.activity.parseErrorMessages(jObjError.toString())
                                    .replace("{", "").replace("}", "").replace("\"", "");
                            Toast.makeText(fragment.activity, Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(fragment.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
                        }
                }
            }
        }
    }

    /**
     * Every transport failure is reported as a lack of internet access.
     */
    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // Show network error toast if request failed
        Toast.makeText(fragment.activity, "No internet access", Toast.LENGTH_SHORT).show();

        // Dismiss the loading dialog
        fragment.activity.progressDialog.dismiss();
    }
}
