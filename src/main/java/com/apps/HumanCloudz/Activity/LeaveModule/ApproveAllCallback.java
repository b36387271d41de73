/*
 * Handles the server reply to an approve-all request from the leave approval screen. A success
 * shows a toast and reloads the list with the applied search, date range and sort. An error reply
 * has its JSON body turned into a message by the activity's parseErrorMessages and shown as a
 * toast. Each path, a failed request included, ends by dismissing the dialog passed in.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.AlertDialog;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the approve-all request.
 */
class ApproveAllCallback implements Callback<ResponseBody> {
    final LeaveApprovalActivity activity;
    final AlertDialog dialog;

    ApproveAllCallback(LeaveApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {// successful response
            Toast.makeText(activity,
                    "All list been approved",
                    Toast.LENGTH_SHORT).show();

            // This reload reads searchQuery and dateRangeFilter, the search and date range last
            // applied.
            activity.loadLeaves(activity.searchQuery, activity.dateRangeFilter,
                    activity.sortColumn, activity.sortOrder,
                    activity.referenceId);
            dialog.dismiss();
        } else {
            // Status 422 and 405 get the same handling as any other error code: both branches
            // parse the error body as JSON and toast the parsed message.
            if (response.code() == 422 || response.code() == 405) {
                try {
                    activity.errorMessages = new StringBuilder();
                    // A body that is not JSON shows a general message and closes the dialog.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());

                    // The parsed JSON is turned back into a string, so parseErrorMessages receives
                    // the body as JSONObject reformats it rather than the raw text.
                    Toast.makeText(activity,
                            activity.parseErrorMessages(jObjError.toString()),
                            Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            } else {
                try {
                    activity.errorMessages = new StringBuilder();
                    // A body that is not JSON shows a general message here too and closes the dialog.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());

                    Toast.makeText(activity,
                            activity.parseErrorMessages(jObjError.toString()),
                            Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit calls this when no response arrives, for example on a network error, and every
        // such case shows the same no-internet message.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
