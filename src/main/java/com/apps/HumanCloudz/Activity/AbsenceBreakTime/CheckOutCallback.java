/*
 * Handles the server reply to a check-out request made from AutomationAbsenceBreakTimeActivity. A
 * successful reply shows a toast, clears the captured photo fields, restores the action controls
 * and refreshes attendance. Unlike check-in, it reads nothing from the success body. Error
 * statuses are mapped to a toast or a warning dialog built from the error body, and a transport
 * failure shows the exception's message. The progress dialog is dismissed on every path.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime;

import android.view.View;
import android.widget.Toast;

import com.apps.HumanCloudz.AlertDialogs;

import java.io.IOException;

import androidx.appcompat.app.AlertDialog;

import app.attendance.AttendanceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckOutCallback implements Callback<AttendanceResponse> {
   final AutomationAbsenceBreakTimeActivity activity;
   final AlertDialog progressDialog;

   CheckOutCallback(AutomationAbsenceBreakTimeActivity activity, AlertDialog progressDialog) {
      this.activity = activity;
      this.progressDialog = progressDialog;
   }

   @Override
   public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
      // The success body is never read here; the refresh call updates the screen instead.
      if (response.isSuccessful()) {
         this.progressDialog.dismiss();
         Toast.makeText(this.activity, "Check out success", Toast.LENGTH_SHORT).show();
         // The preview hides and the action controls come back.
         this.activity.previewLayout.setVisibility(View.GONE);
         this.activity.actionLayout.setVisibility(View.VISIBLE);
         this.activity.actionBottomLayout.setVisibility(View.VISIBLE);
         this.activity.photoPreview.setImageBitmap(null);
         this.activity.photoBitmap = null;
         this.activity.photoFile = null;
         this.activity.photoUri = null;
         // The photo fields are reset together, so a later action cannot resend this photo.
         this.activity.photoBase64 = null;
         this.activity.refreshAttendance();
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
            // Any other status is parsed as a JSON error body. If parsing fails, the exception is
            // logged and a generic failure toast is shown.
            default:
               // Collect the server's error messages and show them in one dialog
               try {
                  this.activity.errorMessages = new StringBuilder();
                  // The error body can be consumed only once. An IO error or text that is not JSON
                  // lands in the catch.
                  JSONObject errorJson = new JSONObject(response.errorBody().string());
                  // Removing braces and double quotes turns a parsed result of "Closed" with its
                  // quotes into Closed.
                  String message = this.activity.parseErrorMessages(errorJson.toString()).replace("{", "").replace("}", "").replace("\"", "");
                  AlertDialogs.showWarningDialog(this.activity, message);
               } catch (JSONException | IOException e) {
                  e.printStackTrace();
                  Toast.makeText(this.activity, "Check out failed", Toast.LENGTH_SHORT).show();
               }
         }
      }
   }

   @Override
   public void onFailure(Call<AttendanceResponse> call, Throwable throwable) {
      // No HTTP response was received, so the exception message is shown as it is.
      Toast.makeText(this.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
      this.progressDialog.dismiss();
   }
}
