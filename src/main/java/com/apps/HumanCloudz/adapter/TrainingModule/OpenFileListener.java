/*
 * Opens a downloaded session file in another app when the OPEN action of the completion snackbar
 * is tapped. It rebuilds the same Downloads path that DownloadCallback wrote to, turns it into a
 * content URI through FileProvider, and launches a view intent typed with the session's MIME type.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

class OpenFileListener implements View.OnClickListener {

    final DownloadCallback callback;
    OpenFileListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        File file = new File(callback.clickListener.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), callback.clickListener.adapter.sessions.get(callback.clickListener.position).getCourseSessionFile());
        // The authority is the package name plus ".provider". It must match a declared
        // FileProvider covering this directory, or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(callback.clickListener.adapter.activity, callback.clickListener.adapter.activity.getApplicationContext().getPackageName() + ".provider", file);

        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(fileUri, callback.clickListener.adapter.sessions.get(callback.clickListener.position).getMimeType());
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This lets the receiving app read the content URI without holding any storage permission
        // of its own.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            callback.clickListener.adapter.activity.startActivity(target);
        } catch (ActivityNotFoundException excuse) {
            Snackbar.make(callback.clickListener.adapter.rootLayout, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
        }
    }
}
