/*
 * Handles the server's reply to an approve-all request from the overtime approval screen. The
 * waiting dialog closes first. The reply then leads either to a success toast and a list reload,
 * or to an error toast chosen by HTTP status. The reload reuses the activity's current keyword,
 * date range, sort column, sort direction and id_ref, so the list comes back with the same
 * filters. Statuses 422 and 405, and any status without its own case, go through the activity's
 * parseErrors. Statuses 429, 404 and 500 get fixed messages.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveCallback implements Callback<ResponseBody> {
    final AlertDialog dialog;
    final OvertimeApprovalActivity activity;

    ApproveCallback(OvertimeApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The dialog is dismissed before any branch, so it closes whatever the status turns out to
        // be.
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            activity.refreshList(activity.searchKeyword, activity.dateRange, activity.sortColumn, activity.sortByType, activity.id_ref);
        } else {
            // The error body is parsed as JSON, turned back into a string and passed to
            // parseErrors. Braces and quotes are then stripped, and Html.fromHtml turns any markup
            // or entities into plain text. A body that is not valid JSON raises JSONException, and
            // the toast falls back to the bare code, for example error approve data : 422.
            if (response.code() == 422 || response.code() == 405) {
                try {
                    activity.messageErrorBuild = new StringBuilder();
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    String errors = (activity.parseErrors(jsonObject.toString())
                            .replace("{", "")
                            .replace("}", "")
                            .replace("\"", ""));
                    Toast.makeText(activity, "error approve data : " + Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "error approve data : " + response.code(), Toast.LENGTH_SHORT).show();
                }
                // Returning here keeps the status switch below from showing a second toast for the
                // same reply.
                return;
            }

            switch (response.code()) {
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                // Any other status, for example 401 or 403, gets the same body parsing as 422.
                default:
                    try {
                        activity.messageErrorBuild = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errors = (activity.parseErrors(jsonObject.toString())
                                .replace("{", "")
                                .replace("}", "")
                                .replace("\"", ""));
                        Toast.makeText(activity, "error approve data : " + Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error approve data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any call that got no HTTP reply at all ends here, and the dialog is closed on this path
        // too.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
