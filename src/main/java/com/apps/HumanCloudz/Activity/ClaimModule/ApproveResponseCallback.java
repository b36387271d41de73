/*
 * Handles the server reply to a bulk approval on ClaimApprovalActivity. On success it shows a
 * toast, reloads the claims with the activity's current search, date, sort and refId, and
 * dismisses the dialog. On an error status it turns the JSON error body into a toast through the
 * activity's collectErrorMessages. On a network failure it shows a connectivity toast.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.AlertDialog;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveResponseCallback implements Callback<ResponseBody> {

    final ClaimApprovalActivity activity;
    final AlertDialog dialog;

    ApproveResponseCallback(ClaimApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            activity.loadClaims(activity.searchText, activity.dateRangeValue, activity.sortColumn, activity.sortOrder, activity.refId);
            dialog.dismiss();
        } else {
            // Cases 422 and 405 fall through to default, so every non-2xx status takes the same
            // error-body path.
            switch (response.code()) {
                case 422:
                case 405:
                default:
                    try {
                        activity.errorMessages = new StringBuilder();
                        JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, activity.collectErrorMessages(errorJsonObject.toString()), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Approval failed", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();

    }
}
