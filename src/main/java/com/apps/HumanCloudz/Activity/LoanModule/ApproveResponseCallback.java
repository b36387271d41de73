package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ApproveResponseCallback handles the API response of the approve-all request.
 * <p>
 * It displays success or error messages based on the response,
 * refreshes the loan list if approval was successful,
 * and dismisses the dialog.
 */
class ApproveResponseCallback implements Callback<ResponseBody> {

    final LoanApprovalActivity activity;

    final AlertDialog dialog;

    ApproveResponseCallback(LoanApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // On success the list reloads with the applied search (searchValue) and dateRange.
        if (response.isSuccessful()) {
            // Successful approval, show success message
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // Reload loan list with current filters
            activity.loadLoans(activity.searchValue, activity.dateRange, activity.sortColumn, activity.sortOrder, activity.refId);
            // Dismiss progress dialog
            dialog.dismiss();
        } else {
            // Handle different HTTP error codes
            if (response.code() == 422 || response.code() == 405) {
                // 422/405 and the other codes run the same steps. Both reset errorBuilder so only
                // this response's messages appear.
                try {
                    // Parse and display error messages from the response
                    activity.errorBuilder = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, activity.parseErrors(jObjError.toString()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Approval failed", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            } else {
                try {
                    // Handle other errors including server side problems
                    activity.errorBuilder = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, activity.parseErrors(jObjError.toString()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Approval failed", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
        // Notify user of network failure
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        // Transport failures also close the dialog.
        dialog.dismiss();
    }
}
