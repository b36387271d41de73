/*
 * Handles the reply to an approve-all request from the approval list. Success shows a toast and
 * reloads the first page with the filter already applied rather than the unconfirmed dialog
 * values. An error reply shows the server's messages from parseErrorMessages in a long toast, and
 * a call with no HTTP reply shows a connection toast. The dialog is dismissed in each of these
 * branches.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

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
    final LeaveOfAbsanceApprovalActivity activity;
    final AlertDialog dialog;

    ApproveAllCallback(LeaveOfAbsanceApprovalActivity a, AlertDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // Reloads with the applied search and date range.
            activity.loadFirstPage(activity.filterText, activity.dateRange, activity.sortColumn, activity.sortOrder, activity.referenceId);
            dialog.dismiss();
            return;
        }
        // For 422, 405 and every other code, the server's error messages appear in a long toast.
        // If the body cannot be read or parsed, a general message is shown and the dialog closes.
        if (response.code() == 422 || response.code() == 405) {
            try {
                activity.errorMessages = new StringBuilder();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // The JSON body is re-serialized and handed to parseErrorMessages, and its
                // returned text is shown as is. The brace and quote stripping that the add and
                // edit callbacks apply is not done here.
                Toast.makeText(activity, activity.parseErrorMessages(jsonObject.toString()), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
            return;
        }
        // Codes such as 500 reach this block. A non-JSON body, such as an HTML error page, raises
        // JSONException and shows "Something went wrong".
        try {
            activity.errorMessages = new StringBuilder();
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            Toast.makeText(activity, activity.parseErrorMessages(jsonObject.toString()), Toast.LENGTH_LONG).show();
            dialog.dismiss();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No HTTP reply arrived, so only a connectivity toast is shown and the dialog closes.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
