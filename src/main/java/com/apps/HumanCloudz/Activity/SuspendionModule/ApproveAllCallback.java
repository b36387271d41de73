/*
 * Handles the result of a bulk-approve call on SuspensionApprovalActivity. On success it shows a
 * toast, reloads the list and closes the dialog. The reload uses the activity's searchKeyword and
 * dateFilter fields, not the savedSearchKeyword and savedDateRange that the filter dialog writes.
 * On an error status it reads the error body as JSON, passes it to the activity's
 * parseErrorMessages and shows the text that comes back. On a transport failure it shows a
 * connectivity toast.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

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
 * Handles the bulk-approve response. The dialog is dismissed on every path, including when reading
 * or parsing the error body throws.
 */
class ApproveAllCallback implements Callback<ResponseBody> {
    final SuspensionApprovalActivity activity;
    final AlertDialog dialog;

    ApproveAllCallback(SuspensionApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();

            // The list is reloaded before the dialog closes, so the refreshed data no longer
            // includes the approved rows.
            activity.loadData(activity.searchKeyword, activity.dateFilter, activity.sortField, activity.sortOrder, activity.idReference);
            dialog.dismiss();
        } else {
            // Statuses 422 and 405 take exactly the same steps as the default branch, so the shown
            // result does not depend on which error code arrived.
            switch (response.code()) {
                case 422:
                case 405:
                    try {
                        activity.errorMessages = new StringBuilder();
                        // OkHttp's string() consumes the body, so it can be read only once. A body
                        // that is not a JSON object throws JSONException, and the catch below
                        // handles it.
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        // The parsed object is turned back into compact JSON text before it is
                        // handed over, so parseErrorMessages always receives well-formed JSON.
                        String messages = activity.parseErrorMessages(jsonObj.toString());
                        Toast.makeText(activity, messages, Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    } catch (JSONException | IOException e) {
                        // On a parse failure a generic toast is shown and the dialog is closed.
                        e.printStackTrace();
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                    break;
                default:
                    try {
                        activity.errorMessages = new StringBuilder();
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        String messages = activity.parseErrorMessages(jsonObj.toString());
                        Toast.makeText(activity, messages, Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Any Throwable from the call shows this same message, not only a missing connection.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
