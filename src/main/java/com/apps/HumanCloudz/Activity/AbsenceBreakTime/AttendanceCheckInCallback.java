/*
 * Retrofit callback that applies the server's answer to a check-in request by writing straight
 * into package-visible fields and views of AutomationAbsenceBreakTimeActivity. On a 2xx status it
 * shows the returned check-in time, keeps the record id, swaps the check-in button for the
 * check-out one, drops the pending photo and starts refreshAttendance. Statuses 404, 500 and 429
 * get fixed messages. Any other error status has its JSON body turned into text by the activity's
 * parseErrorMessages.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import app.attendance.AttendanceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies a check-in result to AutomationAbsenceBreakTimeActivity. The dialog is closed on every outcome:
 * success, any other response, or failure.
 */
class AttendanceCheckInCallback implements Callback<AttendanceResponse> {
    /**
     * The activity is both the Toast context and the owner of every field and view changed below.
     */
    final AutomationAbsenceBreakTimeActivity activity;
    final AlertDialog dialog;

    AttendanceCheckInCallback(AutomationAbsenceBreakTimeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Check in success", Toast.LENGTH_SHORT).show();
            activity.checkInTimeText.setText(response.body().getData().getCheckIn());
            // attendanceId is taken from the response here. The check-out callback does not set it.
            activity.attendanceId = response.body().getData().getId();
            activity.checkInButton.setVisibility(View.GONE);
            activity.checkOutButton.setVisibility(View.VISIBLE);
            // Preview, file and Uri are cleared together, so the next check-out starts without
            // this check-in's photo.
            activity.photoPreview.setImageBitmap(null);
            activity.photoFile = null;
            activity.photoUri = null;
            activity.refreshAttendance();
            dialog.dismiss();
        } else {
            // The dialog closes before the status is examined, so it is gone whichever message
            // follows.
            dialog.dismiss();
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
                    try {
                        // The activity's errorMessages is replaced with an empty builder just
                        // before each parse.
                        activity.errorMessages = new StringBuilder();
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are stripped from the parsed text, so a
                        // fragment like {"date":"Required"} reads date:Required. Html.fromHtml
                        // then turns any HTML entities into plain characters.
                        String errorMessage = activity.parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error Check In : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException jsonException) {
                        // Reached when the error body cannot be read or is not a JSON object, in
                        // which case only the status code is shown.
                        jsonException.printStackTrace();
                        Toast.makeText(activity, "error Check In : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    @Override
    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
        // For transport failures, where no HTTP response arrived, the throwable's own message is
        // shown.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
