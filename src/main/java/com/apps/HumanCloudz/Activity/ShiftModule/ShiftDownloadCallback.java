/*
 * Handles the response to a shift-spreadsheet download. It closes the waiting dialog, writes the
 * body to Shift.xls in the app's external Downloads folder and offers an OPEN action that passes
 * the file to a viewer app through a FileProvider URI. It reads its activity and root layout from
 * the DownloadClickListener that created it. Errors are shown to the user as toasts or snackbars.
 */
package com.apps.HumanCloudz.Activity.ShiftModule;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShiftDownloadCallback implements Callback<ResponseBody> {

    final DownloadClickListener parent;
    final Dialog dialog;

    ShiftDownloadCallback(DownloadClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissed first, so the dialog closes whatever the outcome.
        dialog.dismiss();
        if (response.isSuccessful()) {
            File path = parent.calendarActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Uses a fixed name, so each download overwrites the previous file.
            File file = new File(path, "Shift.xls");
            FileOutputStream fileOutputStream = null;

            try {
                fileOutputStream = new FileOutputStream(file);
                // Streams the body straight into the file without holding it in memory. An
                // IOException here leads to the "Download failed" toast.
                IOUtils.copy(response.body().byteStream(), fileOutputStream);
                Snackbar snackbar = Snackbar.make(parent.calendarActivity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File path = parent.calendarActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(path, "Shift.xls");
                        Log.d("profiderName", "onClick: " + parent.calendarActivity.getApplicationContext().getPackageName());
                        // The authority is the package name plus ".provider", so it must match a
                        // FileProvider declared with that authority, or getUriForFile fails.
                        Uri fileURI = FileProvider.getUriForFile(parent.calendarActivity, parent.calendarActivity.getApplicationContext().getPackageName() + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(fileURI, "application/vnd.ms-excel");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Lets the receiving app read the content URI, since it cannot read this
                        // app's files directly.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try
                        {
                            parent.calendarActivity.startActivity(intent);
                        }
                        catch (ActivityNotFoundException e) {
                            Snackbar.make(parent.calendarActivity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(parent.calendarActivity, "Download failed", Toast.LENGTH_SHORT).show();
            } finally {
                // Runs on success and on failure, closing both the file stream and the response
                // body.
                IOUtils.closeQuietly(fileOutputStream);
                IOUtils.closeQuietly(response.body());
            }
        } else {
            Toast.makeText(parent.calendarActivity, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs only when no response arrived, for example because there was no network.
        Toast.makeText(parent.calendarActivity, "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
