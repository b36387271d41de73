/*
 * Handles the server's reply to an approve-all request made from RecruitmentApprovalActivity. The
 * progress dialog it is given is dismissed on every response. A success shows a toast and reloads
 * the list with the activity's current filters. An error shows a toast built from the error body,
 * or a fixed text for some status codes. It reads and writes the activity's fields directly, so
 * the reload and the error text depend on the state the activity holds when the reply arrives.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveResponseCallback implements Callback<okhttp3.ResponseBody> {

    /**
     * Activity whose fields supply the reload arguments and whose collectErrorMessages turns an
     * error body into text.
     */
    final RecruitmentApprovalActivity activity;
    final AlertDialog dialog;

    ApproveResponseCallback(RecruitmentApprovalActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, final Response<okhttp3.ResponseBody> response) {
        // Dismissed before any branch, so the dialog closes whatever the status code is.
        dialog.dismiss();
        if (response.isSuccessful()) {
            Toast.makeText(activity, "All list has been approved", Toast.LENGTH_SHORT).show();
            // The reload passes the activity's current search, date range, sort field, sort order
            // and id, so the refreshed list keeps what the user had selected.
            activity.loadRecruitments(
                    activity.searchQuery,
                    activity.dateRangeFilter,
                    activity.sortField,
                    activity.sortOrder,
                    activity.recruitmentId
            );
        } else if (response.code() == 422 || response.code() == 405) {
            // For 422 and 405 the error body is read as JSON. errorBuilder is replaced with an
            // empty one before collectErrorMessages runs on that text.
            try {
                activity.errorBuilder = new StringBuilder();
                JSONObject jsonRESULTS = new JSONObject(response.errorBody().string());
                // Braces and double quotes left over from the JSON text are stripped.
                // Html.fromHtml then renders any markup in the message before it is shown.
                String message = activity.collectErrorMessages(jsonRESULTS.toString())
                        .replace("{", "")
                        .replace("}", "")
                        .replace("\"", "");
                Toast.makeText(activity, "error approve data : " + Html.fromHtml(message), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "error approve data : " + response.code(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // 404, 500 and 429 get fixed texts without the body being read.
            switch (response.code()) {
                case 404:
                    Toast.makeText(activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    // Statuses without a fixed message fall back to the same JSON parsing. A body
                    // that is not JSON gets a toast with the status code.
                    try {
                        activity.errorBuilder = new StringBuilder();
                        JSONObject jsonRESULTS = new JSONObject(response.errorBody().string());
                        String message = activity.collectErrorMessages(jsonRESULTS.toString())
                                .replace("{", "")
                                .replace("}", "")
                                .replace("\"", "");
                        Toast.makeText(activity, "error approve data : " + Html.fromHtml(message), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error approve data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        // Every transport failure is reported as no internet access, whatever the throwable
        // actually is.
        Toast.makeText(activity, "No internet access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
