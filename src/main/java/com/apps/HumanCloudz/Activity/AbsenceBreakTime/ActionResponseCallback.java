/*
 * Receives the server reply to a named attendance action sent from
 * AutomationAbsenceBreakTimeActivity and updates that screen. It holds the activity, the progress
 * dialog shown while the request runs, and the action name used in the toasts. A successful reply
 * clears the captured photo on the activity and asks it to refresh attendance. An error status
 * becomes a toast or a warning dialog built from the error body, and a transport failure becomes a
 * failure toast. Every path dismisses the progress dialog.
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

class ActionResponseCallback implements Callback<AttendanceResponse> {
   final AlertDialog progressDialog;
   /**
    * Prefix for the toasts: with an action name of "Start", they read "Start success" or "Start
    * failed".
    */
   final String actionName;
   final AutomationAbsenceBreakTimeActivity activity;

   ActionResponseCallback(AutomationAbsenceBreakTimeActivity activity, AlertDialog progressDialog, String actionName) {
      this.activity = activity;
      this.progressDialog = progressDialog;
      this.actionName = actionName;
   }

   @Override
   public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
      // On success the response body is not read; only the screen state on the activity changes.
      if (response.isSuccessful()) {
         this.progressDialog.dismiss();
         Toast.makeText(this.activity, this.actionName + " success", Toast.LENGTH_SHORT).show();
         // The preview hides and the action controls return.
         this.activity.previewLayout.setVisibility(View.GONE);
         this.activity.actionLayout.setVisibility(View.VISIBLE);
         this.activity.actionBottomLayout.setVisibility(View.VISIBLE);
         this.activity.photoPreview.setImageBitmap(null);
         // All four photo fields are cleared together, so the next action starts without the photo
         // that was just sent.
         this.activity.photoBitmap = null;
         this.activity.photoFile = null;
         this.activity.photoUri = null;
         this.activity.photoBase64 = null;
         // Called last, once the screen is back in its action state.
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
            // Statuses other than 404, 429 and 500 are read as a JSON error body. A body that does
            // not parse is logged and a generic failure toast is shown.
            default:
               // Collect the server's error messages and show them in one dialog
               try {
                  this.activity.errorMessages = new StringBuilder();
                  // errorBody().string() consumes the body stream, so it is read only here. A read
                  // error or text that is not JSON goes to the catch below.
                  JSONObject errorJson = new JSONObject(response.errorBody().string());
                  // Braces and double quotes are removed from the parsed text, so a parsed result
                  // of "Invalid" with its quotes is shown as Invalid.
                  String message = this.activity.parseErrorMessages(errorJson.toString()).replace("{", "").replace("}", "").replace("\"", "");
                  AlertDialogs.showWarningDialog(this.activity, message);
               } catch (JSONException | IOException e) {
                  e.printStackTrace();
                  Toast.makeText(this.activity, this.actionName + " failed", Toast.LENGTH_SHORT).show();
               }
         }
      }
   }

   @Override
   public void onFailure(Call<AttendanceResponse> call, Throwable throwable) {
      // Runs when no HTTP response arrives. The dialog is closed so the screen is not left
      // blocked.
      this.progressDialog.dismiss();
      Toast.makeText(this.activity, this.actionName + " failed", Toast.LENGTH_SHORT).show();
   }
}
