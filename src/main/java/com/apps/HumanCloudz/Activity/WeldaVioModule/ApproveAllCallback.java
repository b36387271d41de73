/*
 * Handles the server reply to approving every listed request on WeldaVioApprovalActivity. The
 * progress dialog passed in is dismissed on every outcome. Success reloads the list with the
 * activity's current search, date range, sort and reference, while failures become a warning
 * dialog or a toast.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.AlertDialog;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveAllCallback implements Callback<ResponseBody> {
    final WeldaVioApprovalActivity activity;
    final AlertDialog dialog;

    ApproveAllCallback(WeldaVioApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // The reload passes searchQuery, dateRange, sortColumn, sortOrder and idRef as the
            // activity holds them when the reply arrives.
            activity.refreshApprovals(activity.searchQuery, activity.dateRange, activity.sortColumn, activity.sortOrder, activity.idRef);
        } else {

            //If url Not Found
            if (response.code() == 404) {
                AlertDialogs.showWarningDialog(activity, "Url Not Found");
            }
            else if (response.code() == 500) {//Server Error
                AlertDialogs.showWarningDialog(activity, "Server Error");
            }
            else if (response.code() == 429) {
                AlertDialogs.showWarningDialog(activity, "Too Many Attempts");
            }
            else{    //Other errors: show the message from the error body

                try {
                    activity.errorMessages = new StringBuilder();
                    // The error body is read once here; a body that is not a JSON object throws
                    // JSONException and ends in the general warning below.
                    final JSONObject errorObject = new JSONObject(response.errorBody().string());
                    // Braces and double quotes are stripped from the parser's result, so a string
                    // like {"field":"required"} is shown as field:required.
                    String errorMessage = activity.parseErrorMessages(errorObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                    AlertDialogs.showWarningDialog(activity, errorMessage);
                } catch (JSONException | IOException e) {
                    // A body that fails to parse is logged, and a general warning is shown.
                    e.printStackTrace();
                    AlertDialogs.showWarningDialog(activity, "Something went wrong");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs when no HTTP reply arrived at all; every such failure is reported as lost internet
        // access, and the progress dialog is closed so the screen can be used again.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
