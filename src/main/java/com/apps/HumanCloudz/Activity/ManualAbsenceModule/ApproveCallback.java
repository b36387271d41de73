/*
 * Handles the server reply to an approval request sent from the approval list screen. On success
 * it shows a confirmation and reloads the list with the activity's current filter, date, sort and
 * reference values. On an error status it resets the activity's errorMessages builder, parses the
 * error body as JSON and shows the text collectMessages builds from it. The dialog passed in is
 * dismissed on every path, including a network failure.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.AlertDialog;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

class ApproveCallback implements Callback<ResponseBody> {
    final ManualAbsenceApprovalActivity activity;
    final AlertDialog dialog;

    ApproveCallback(ManualAbsenceApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // Reusing the activity's stored filter and sort fields keeps the reloaded list in the
            // same view the user had.
            activity.fetchApprovals(activity.filterValue, activity.dateFilter, activity.sortColumn, activity.sortOrder, activity.referenceId);
            dialog.dismiss();
        } else {
            // Statuses 422 and 405 and every other error status take the same steps; a body that
            // can't be read or isn't JSON falls back to a generic message.
            if (response.code() == 422 || response.code() == 405) {
                JSONObject jObjError;
                try {
                    activity.errorMessages = new StringBuilder();
                    jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, activity.collectMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Request failed", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            } else {
                try {
                    activity.errorMessages = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, activity.collectMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Request failed", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure is reported as lost connectivity, whatever the Throwable is.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
