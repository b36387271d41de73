/*
 * Handles the server reply to a bulk approval sent from the approval list screen. It reports the
 * outcome with a toast and closes the progress dialog on every path, including transport failure.
 * On success it reloads the list with the activity's current keyword, date range, sort field, sort
 * order and reference id. A 422 or 405 reply has its JSON error body turned into readable text by
 * the activity's extractErrorMessages.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.AlertDialog;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalCallback implements Callback<ResponseBody> {
    final BusinessTripApprovalActivity activity;
    final AlertDialog dialog;

    ApprovalCallback(BusinessTripApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // The reload reuses the activity's filter state, so the refreshed list keeps the same
            // search and ordering the user had.
            activity.loadBusinessTrips(activity.keyword, activity.dateRange, activity.sortBy, activity.sortOrder, activity.idRef);
            dialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            try {
                activity.errorMessages = new StringBuilder();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                String status = jsonObject.toString();
                Toast.makeText(activity, activity.extractErrorMessages(status), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Approval failed", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        } else {
            Toast.makeText(activity, "Approval failed", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
