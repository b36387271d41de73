/*
 * Retrofit callback for a check-out request that updates AutomationAbsenceBreakTimeActivity much
 * as the check-in callback does, but without touching the check-in time or the record id. On
 * success it leaves the check-in button hidden and the check-out one visible, clears the pending
 * photo and starts refreshAttendance. Errors get the same 404, 500 and 429 messages and the same
 * JSON-body parsing, including the "error Check In" prefix.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

import app.attendance.AttendanceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AttendanceCheckOutCallback implements Callback<AttendanceResponse> {
    final AutomationAbsenceBreakTimeActivity activity;
    /**
     * This is the androidx AlertDialog type, unlike in the check-in callback, so the caller must
     * build the dialog with androidx.
     */
    final AlertDialog dialog;

    AttendanceCheckOutCallback(AutomationAbsenceBreakTimeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
        if (response.isSuccessful()) {
            // Unlike check-in, the dialog closes first on success, before any view changes.
            dialog.dismiss();
            Toast.makeText(activity, "Check out success", Toast.LENGTH_SHORT).show();
            activity.checkInButton.setVisibility(View.GONE);
            activity.checkOutButton.setVisibility(View.VISIBLE);
            activity.photoPreview.setImageBitmap(null);
            activity.photoFile = null;
            activity.photoUri = null;
            activity.refreshAttendance();
        } else {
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
                        // Braces and quotes are stripped, so {"date":"Required"} reads
                        // date:Required before Html.fromHtml decodes any entities.
                        String errorMessage = activity.parseErrorMessages(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        Toast.makeText(activity, "error Check In : " + Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException jsonException) {
                        // Shows only the status code when the body cannot be read or is not a JSON
                        // object.
                        jsonException.printStackTrace();
                        Toast.makeText(activity, "error Check In : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }

    @Override
    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
        // For transport failures with no HTTP response, the throwable's own message is shown.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
