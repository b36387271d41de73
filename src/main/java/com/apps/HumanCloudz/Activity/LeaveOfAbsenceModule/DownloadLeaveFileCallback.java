/*
 * Handles the reply to a leave export download started from a history list row. A successful body
 * is written to LeaveAbsence.xls in the app's external Downloads directory, and a snackbar offers
 * to open it in another app through a FileProvider URI. An error reply shows the server's
 * messages, and no reply shows a connection toast. The dialog is dismissed first in both
 * callbacks. The owner is the row holder, and context, views and error state all come from its
 * activity.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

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

class DownloadLeaveFileCallback implements Callback<ResponseBody> {
    final LeaveOfAbsanceHistoryActivity.HistoryItemHolder owner;
    final Dialog dialog;

    DownloadLeaveFileCallback(LeaveOfAbsanceHistoryActivity.HistoryItemHolder o, Dialog d) {
        this.owner = o;
        this.dialog = d;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            File downloadDir = owner.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The fixed name means each download overwrites the file from the previous one.
            File leaveFile = new File(downloadDir, "LeaveAbsence.xls");

            // If writing throws an IOException, a snackbar reports the failed download.
            try (ResponseBody body = response.body();
                 FileOutputStream fileOutputStream = new FileOutputStream(leaveFile)) {
                // Try-with-resources closes both the body and the file stream even when the copy
                // fails. IOUtils.copy streams the bytes rather than holding the whole file in
                // memory.
                IOUtils.copy(body.byteStream(), fileOutputStream);

                Snackbar snackbar = Snackbar.make(owner.activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", oView -> {
                    // The file is built again when OPEN is tapped, so it points at the same fixed
                    // path.
                    File file = new File(owner.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "LeaveAbsence.xls");
                    Log.d("profiderName", "onClick: " + owner.activity.getApplicationContext().getPackageName());
                    // The authority is the package name plus ".provider". It has to match a
                    // declared FileProvider, or getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(owner.activity, owner.activity.getApplicationContext().getPackageName() + ".provider", file);
                    Intent leaveIntent = new Intent(Intent.ACTION_VIEW);
                    leaveIntent.setDataAndType(uri, "application/vnd.ms-excel");
                    // setFlags replaces all flags, so it must run before the addFlags calls, or
                    // they would be lost.
                    leaveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    leaveIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    leaveIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    try {
                        owner.activity.startActivity(leaveIntent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(owner.activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                Snackbar.make(owner.activity.rootLayout, "Download failed", Snackbar.LENGTH_SHORT).show();
            }

        } else {
            try {
                owner.activity.errorMessages = new StringBuilder();
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // Cleaned as in the add and edit callbacks: braces and quotes are stripped, then
                // Html.fromHtml removes markup. An unreadable or non-JSON body shows "Download
                // failed" instead.
                String errorMessages = owner.activity.parseErrors(jsonObject.toString())
                                            .replace("{", "")
                                            .replace("}", "")
                                            .replace("\"", "");
                String htmlErrorMessages = Html.fromHtml(errorMessages).toString();
                Toast.makeText(owner.activity, htmlErrorMessages, Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Snackbar.make(owner.activity.rootLayout, "Download failed", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(owner.activity , "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }
}
