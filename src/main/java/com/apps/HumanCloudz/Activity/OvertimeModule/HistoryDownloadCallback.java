/*
 * Saves a downloaded overtime history export and offers to open it. On success the body is
 * streamed into OvertimeLetter.xls in the app's external Downloads folder, replacing any earlier
 * copy. A snackbar's OPEN action then hands that file to a spreadsheet viewer through a
 * FileProvider URI. Error replies are read by the activity's collectErrorMessages into a toast,
 * and the waiting dialog is closed on every outcome.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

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

class HistoryDownloadCallback implements Callback<ResponseBody> {
    final Dialog dialog;
    final OvertimeFormHistoryActivity activity;

    HistoryDownloadCallback(OvertimeFormHistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            File outputDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File outputFile = new File(outputDir, "OvertimeLetter.xls");
            try {
                // try-with-resources closes both the response body and the file stream, even when
                // the copy throws, before the IOException handler below deletes the file.
                try (ResponseBody body = response.body();
                     FileOutputStream fos = new FileOutputStream(outputFile)) {
                    IOUtils.copy(body.byteStream(), fos);
                }
                Snackbar snackbar = Snackbar.make(activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", v -> {
                    // The file is rebuilt from the same folder and name, so whichever download
                    // last wrote it is what gets opened.
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "OvertimeLetter.xls");
                    Log.d("profiderName", "onClick: " + activity.getApplicationContext().getPackageName());
                    // The authority is the package name plus .provider and must match a
                    // FileProvider declared for the app; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    Uri path = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(path, "application/vnd.ms-excel");
                    // setFlags replaces every flag already set, so it has to come before the two
                    // addFlags calls; otherwise it would wipe the read grant the viewer needs for
                    // the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Snackbar.make(activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                // A write failure is logged, the partial file is removed and the user is told.
                e.printStackTrace();
                outputFile.delete();
                Snackbar.make(activity.rootLayout, "Download failed", Snackbar.LENGTH_SHORT).show();
            }
            return;
        }

        // For an error reply, the JSON body goes through collectErrorMessages, braces and quotes
        // are removed and HTML becomes plain text. A body that is not valid JSON shows Download
        // failed instead.
        try {
            activity.errorBuilder = new StringBuilder();
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            String errors = (activity.collectErrorMessages(jsonObject.toString())
                    .replace("{", "")
                    .replace("}", "")
                    .replace("\"", ""));
            Toast.makeText(activity, Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            Snackbar.make(activity.rootLayout, "Download failed", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
