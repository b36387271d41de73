/*
 * Saves the attendance export returned by the server as Attendance.xls in the app's external
 * Downloads folder. It then offers a snackbar action that opens the file in a spreadsheet viewer.
 * When the server reports an error, the JSON error body is parsed through the activity and shown
 * as a toast. The progress dialog is closed as soon as any response or failure arrives.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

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

class DownloadAttendanceCallback implements Callback<ResponseBody> {
    final HistoryAbsenceNewActivity.DownloadRequest request;
    final Dialog dialog;

    DownloadAttendanceCallback(HistoryAbsenceNewActivity.DownloadRequest request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.dialog.dismiss();
        if (response.isSuccessful()) {
            try {
                // getExternalFilesDir is the app-specific external folder, which needs no storage
                // permission on current Android versions.
                File externalFilesDir = this.request.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // The file name is fixed, so each download overwrites the previous export.
                File file = new File(externalFilesDir, "Attendance.xls");
                // try-with-resources closes both the response body and the output stream, even
                // when the copy throws.
                try (ResponseBody body = response.body(); FileOutputStream out = new FileOutputStream(file)) {
                    IOUtils.copy(body.byteStream(), out);
                }
                Snackbar snackbarLog = Snackbar.make(this.request.activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                // The OPEN action rebuilds the same path, because it runs later when the user taps
                // it.
                snackbarLog.setAction("OPEN", view -> {
                    File filePath = new File(this.request.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Attendance.xls");
                    Log.d("profiderName", "onClick: " + this.request.activity.getApplicationContext().getPackageName());
                    // The authority is the package name plus ".provider", and it must match a
                    // FileProvider declared in the manifest, or getUriForFile throws.
                    Uri fileUri = FileProvider.getUriForFile(this.request.activity, this.request.activity.getApplicationContext().getPackageName() + ".provider", filePath);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(fileUri, "application/vnd.ms-excel");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The read grant lets the receiving viewer open the content URI without access
                    // to the app's own storage.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        this.request.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(this.request.activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbarLog.show();
            } catch (IOException e) {
                e.printStackTrace();
                // The partly written file is deleted, so the OPEN path never finds a truncated
                // export.
                new File(this.request.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Attendance.xls").delete();
                Toast.makeText(this.request.activity, "Download failed, Try Again", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                this.request.activity.errorBuilder = new StringBuilder();
                // The error body is read once as a string and parsed as JSON before it is passed
                // to parseErrors.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                String errors = this.request.activity.parseErrors(errorJson.toString());
                String withoutOpenBraces = errors.replace("{", "");
                String withoutBraces = withoutOpenBraces.replace("}", "");
                String message = withoutBraces.replace("\"", "");
                Toast.makeText(this.request.activity, Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // A transport failure is reported to the user as a lack of internet access.
        this.dialog.dismiss();
        Toast.makeText(this.request.activity, "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }

}
