/*
 * Handles the reply to a bulk approval request sent from AttendanceBackApprovalActivity. On
 * success it shows a toast and reloads the list with the activity's current search value, date
 * range, sort field, sort direction and data id. On an error reply it replaces the activity's
 * errorMessage builder, reads the error body as JSON and shows the text that parseErrorMessages
 * makes from it. Each branch ends by dismissing the dialog it was given.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.app.AlertDialog;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveAllCallback implements Callback<ResponseBody> {
    final AttendanceBackApprovalActivity activity;
    final AlertDialog dialog;

    ApproveAllCallback(AttendanceBackApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // The reload reads searchValue and dateRange, not the saveSearch and saveDateRange
            // fields that SubmitCommentListener uses.
            activity.loadProgressData(activity.searchValue, activity.dateRange, activity.sortField, activity.sortValue, activity.dataId);
            dialog.dismiss();
        } else if (response.code() == 422 || response.code() == 405) {
            // The 422/405 branch and the final else branch run the same steps, so these codes get
            // no handling of their own.
            try {
                activity.errorMessage = new StringBuilder();
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, activity.parseErrorMessages(errorJson.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                // On a body read or JSON failure a generic message is shown and the dialog closes.
                e.printStackTrace();
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        } else {
            try {
                activity.errorMessage = new StringBuilder();
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, activity.parseErrorMessages(errorJson.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure is reported as missing internet access, whatever the Throwable
        // says.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
