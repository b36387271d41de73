/*
 * Handles a download reply for ClaimFormHistoryActivity. The progress dialog is dismissed first on
 * every response. A successful body is streamed into Claim.xls in the app's external Downloads
 * folder, and a snackbar on rootLayout offers to open it through a FileProvider URI. An error
 * status becomes a toast built from the activity's parseErrors output with braces and quotes
 * stripped, and a network failure shows a connectivity toast.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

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

class DownloadFileResponseCallback implements Callback<ResponseBody> {

    final ClaimFormHistoryActivity activity;
    final Dialog dialog;

    DownloadFileResponseCallback(ClaimFormHistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            File cloudPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The name is fixed and FileOutputStream truncates, so each download overwrites the
            // previous file.
            File cloudFile = new File(cloudPath, "Claim.xls");
            try {
                // try-with-resources closes both the file stream and the response body, even when
                // the copy throws.
                try (FileOutputStream fos = new FileOutputStream(cloudFile); ResponseBody body = response.body()) {
                    IOUtils.copy(body.byteStream(), fos);
                }
                Snackbar snackbar = Snackbar.make(activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", v -> {
                    File downloadsDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File openedFile = new File(downloadsDir, "Claim.xls");
                    Log.d("profiderName", "onClick: " + activity.getApplicationContext().getPackageName());
                    // The authority is the package name plus .provider, which must match a
                    // FileProvider declared for the app; the file is rebuilt from the same folder
                    // and name used when saving.
                    Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", openedFile);
                    Intent openIntent = new Intent(Intent.ACTION_VIEW);
                    openIntent.setDataAndType(contentUri, "application/vnd.ms-excel");
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Read permission on the content URI lets the viewer app open the file, and
                    // NO_HISTORY keeps the viewer out of the back stack once left.
                    openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        activity.startActivity(openIntent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy deletes the partial file so no truncated Claim.xls remains.
                cloudFile.delete();
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                activity.errorBuilder = new StringBuilder();
                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                // Every brace and double quote is removed, then Html.fromHtml decodes entities, so
                // text such as "Bad &amp; late" becomes Bad & late.
                String error = activity.parseErrors(errorJsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                Toast.makeText(activity, Html.fromHtml(error).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        // With the dismiss at the top of onResponse, the success, error and failure paths all
        // close the dialog.
        dialog.dismiss();
    }
}
