/*
 * Handles the server reply to a check-in request made from AutomationAbsenceBreakTimeActivity. On
 * success it copies the check-in time and the record id from the response data onto the activity,
 * clears the captured photo, and refreshes attendance. Only after that does it close the progress
 * dialog. Error statuses become a toast or a warning dialog built from the error body, and a
 * transport failure shows the exception's message. The progress dialog is dismissed on every path.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;

import java.io.IOException;

import app.attendance.AttendanceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckInCallback implements Callback<AttendanceResponse> {
   final AutomationAbsenceBreakTimeActivity activity;
   final AlertDialog progressDialog;

   CheckInCallback(AutomationAbsenceBreakTimeActivity activity, AlertDialog progressDialog) {
      this.activity = activity;
      this.progressDialog = progressDialog;
   }

   @Override
   public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
      if (response.isSuccessful()) {
         Toast.makeText(this.activity, "Check in success", Toast.LENGTH_SHORT).show();
         // The time shown comes from the server's record in the success body, which must carry
         // data here.
         this.activity.checkInTimeText.setText(response.body().getData().getCheckIn());
         // The id of the record just created replaces attendanceId on the activity.
         this.activity.attendanceId = response.body().getData().getId();
         // The preview hides and the action controls come back.
         this.activity.previewLayout.setVisibility(View.GONE);
         this.activity.actionLayout.setVisibility(View.VISIBLE);
         this.activity.actionBottomLayout.setVisibility(View.VISIBLE);
         this.activity.photoPreview.setImageBitmap(null);
         this.activity.photoBitmap = null;
         this.activity.photoFile = null;
         this.activity.photoUri = null;
         this.activity.photoBase64 = null;
         this.activity.refreshAttendance();
         // Dismissed only after the screen is reset; the error paths dismiss before showing their
         // feedback.
         this.progressDialog.dismiss();
      } else {
         this.progressDialog.dismiss();
         switch (response.code()) {
            case 404:
               Toast.makeText(this.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
               break;
            case 429:
               Toast.makeText(this.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
               break;
            case 500:
               Toast.makeText(this.activity, "Server Error", Toast.LENGTH_SHORT).show();
               break;
            // Other statuses are read as a JSON error body. A body that fails to parse is
            // logged and a generic failure toast is shown.
            default:
               // Collect the server's error messages and show them in one dialog
               try {
                  this.activity.errorMessages = new StringBuilder();
                  // The body stream can be read only once. Unreadable content or content that is
                  // not JSON falls to the catch.
                  JSONObject errorJson = new JSONObject(response.errorBody().string());
                  // Braces and double quotes are stripped, so a parsed result of "Late" in quotes
                  // appears as Late in the dialog.
                  String message = this.activity.parseErrorMessages(errorJson.toString()).replace("{", "").replace("}", "").replace("\"", "");
                  AlertDialogs.showWarningDialog(this.activity, message);
               } catch (JSONException | IOException e) {
                  e.printStackTrace();
                  Toast.makeText(this.activity, "Check in failed", Toast.LENGTH_SHORT).show();
               }
         }
      }
   }

   @Override
   public void onFailure(Call<AttendanceResponse> call, Throwable throwable) {
      // Shows the exception's own message instead of a fixed failure text.
      Toast.makeText(this.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
      this.progressDialog.dismiss();
   }
}
