/*
 * Retrofit callback that saves an attendance export returned by the server as Attendance.xls in
 * the app-specific external Downloads folder. It then offers a snackbar action that opens the file
 * in another app through a FileProvider content Uri. A failed copy removes the partial file and
 * asks the user to retry. A non-2xx status has its JSON error body flattened by
 * HistoryAbsenceActivity's parseErrorMessage and shown as a toast. The progress dialog is closed
 * first on every path.
 */
package com.apps.HumanCloudz.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AttendanceDownloadCallback implements Callback<ResponseBody> {
    final HistoryAbsenceActivity.ExportHandler historyOwner;
    final Dialog dialog ;
    AttendanceDownloadCallback(HistoryAbsenceActivity.ExportHandler historyOwner , Dialog dialog) {
        this.historyOwner= historyOwner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            Snackbar snackbar;
            File file = historyOwner.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The fixed name means each export overwrites the previous one.
            File spreadsheet = new File(file, "Attendance.xls");
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(spreadsheet);
                IOUtils.copy(response.body().byteStream(), outStream);
                // Closing here, before the snackbar appears, flushes the bytes so OPEN never sees
                // a half-written file. The later closeQuietly in finally then has nothing left to
                // do.
                outStream.close();
                snackbar = Snackbar
                        .make(historyOwner.activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", view -> {
                    // The path is rebuilt at click time and points to the same file written above.
                    File savedFile = new File(historyOwner.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Attendance.xls");

                    Log.d("profiderName", "onClick: " + historyOwner.activity.getApplicationContext().getPackageName());
                    // The authority is the package name plus ".provider". The manifest must
                    // therefore declare a FileProvider with that authority whose paths cover this
                    // folder, or getUriForFile throws.
                    Uri intentUri = FileProvider.getUriForFile(historyOwner.activity, historyOwner.activity.getApplicationContext().getPackageName() + ".provider", savedFile);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(intentUri, "application/vnd.ms-excel");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Read permission on the content Uri is what lets the viewer app open a file
                    // held in this app's own storage.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        historyOwner.activity.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(historyOwner.activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                IOUtils.closeQuietly(outStream);
                // A truncated spreadsheet is deleted so a later OPEN cannot pick it up.
                spreadsheet.delete();
                Toast.makeText(historyOwner.activity, "Download failed, Try Again", Toast.LENGTH_SHORT).show();
            } finally {
                IOUtils.closeQuietly(outStream);
                // Closing the body releases the underlying HTTP connection on every path.
                IOUtils.closeQuietly(response.body());
            }
        } else {

            try {
                // strBuilder is replaced with an empty builder before parseErrorMessage runs.
                historyOwner.activity.strBuilder = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String errorMessage = historyOwner.activity.parseErrorMessage(jObjError.toString()).replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(historyOwner.activity, Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException jsonException) {
                // A body that is not JSON only logs the stack trace, and the user sees no message
                // here.
                jsonException.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Every transport failure, whatever its cause, is reported with this same connectivity
        // message.
        dialog.dismiss();
        Toast.makeText(historyOwner.activity, "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }
}
