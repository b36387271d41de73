/*
 * Handles the reply to a bulk approval request sent from TrainingApprovalActivity. The progress
 * dialog passed in is dismissed first on every outcome. On success the list is reloaded from the
 * first page with the activity's current filter, sort and refId. Otherwise a warning dialog
 * explains the failure, and the list is not reloaded.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.apps.HumanCloudz.AlertDialogs;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalRequestCallback implements Callback<ResponseBody> {
    final TrainingApprovalActivity activity;
    private final AlertDialog dialog;

    ApprovalRequestCallback(TrainingApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {

            Toast.makeText(activity, "All list been approved", Toast.LENGTH_SHORT).show();
            // The reload reuses the stored filter name, value, sort column, order and refId, so
            // the refreshed list keeps the same criteria.
            activity.loadFirstPage(activity.filterName, activity.filterValue, activity.sortColumn, activity.sortOrder, activity.refId);

        } else {

            // Status codes 429, 404 and 500 get fixed messages. Any other failure code has its
            // error body parsed for the server's own text.
            switch (response.code()) {
                case 429: {
                    AlertDialogs.showWarningDialog(activity, "Too Many Attempts");
                    break;
                }
                case 404: {
                    AlertDialogs.showWarningDialog(activity, "Url Not Found");
                    break;
                }
                case 500: {
                    AlertDialogs.showWarningDialog(activity, "Server Error");
                    break;
                }
                default: {
                    try {
                        // A fresh builder is placed on the activity immediately before
                        // collectMessages is called.
                        activity.messageBuilder = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are then stripped so that JSON punctuation does
                        // not reach the dialog. For example, {"a":"b"} would become a:b.
                        String errorMessage = activity.collectMessages(jObjError.toString()).replace("{", "");
                        errorMessage = errorMessage.replace("}", "");
                        errorMessage = errorMessage.replace("\"", "");

                        AlertDialogs.showWarningDialog(activity, errorMessage);

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        AlertDialogs.showWarningDialog(activity, "Something went wrong");
                    }
                    break;
                }
            }

        }
    }

    /**
     * Runs when the request could not complete at all. The user sees a toast and the dialog
     * closes, with no reload.
     */
    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
