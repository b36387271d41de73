/*
 * Handles the server's answer to an approve-all request made from UpdateProfileApprovalActivity
 * and closes the dialog it was given. On success it shows a toast and reloads the approval list
 * with the activity's current filters and sort. On an error status it reads the JSON error body
 * and shows the activity's parsed message. On a transport failure it reports no internet access.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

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
    final UpdateProfileApprovalActivity activity;
    final AlertDialog dialog;

    ApproveAllCallback(UpdateProfileApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // The reload passes the activity's stored status, date, sort and reference fields
            // unchanged.
            activity.loadApprovals(activity.statusFilter, activity.dateFilter, activity.sortColumn, activity.sortOrder, activity.referenceId);
            dialog.dismiss();
        } else {
            // Both branches below run the same steps, so 422 and 405 are handled like any other
            // error status. A fresh errorBuilder is set on the activity before each parse. If the
            // body cannot be read or is not a JSON object, the stack trace is printed and the
            // dialog stays open.
            if (response.code() == 422 || response.code() == 405) {
                try {
                    activity.errorBuilder = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, activity.parseErrorMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    activity.errorBuilder = new StringBuilder();
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, activity.parseErrorMessages(jObjError.toString()), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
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
