/*
 * Opens a downloaded attachment from the success snackbar by handing it to another app through a
 * content URI.
 */
package com.apps.HumanCloudz.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class OpenFileClickListener implements View.OnClickListener {
    final DownloadCallback callback;

    /**
     * The open file click listener
     *
     * @param gotCallback - callback,
     */
    OpenFileClickListener(DownloadCallback gotCallback) {
        callback    = gotCallback;
    }

    @Override
    public void onClick(View view) {
        // Rebuilds the same path DownloadCallback wrote to: the external downloads directory plus
        // the name of the attachment at the clicked position.
        File file = new File(callback.listener.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                callback.listener.adapter.attachments.get(callback.listener.position).getAttachmentName());
        // FileProvider turns the file into a content URI under the authority formed by the package
        // name plus .provider.
        Uri fileUri = FileProvider.getUriForFile(callback.listener.adapter.activity, callback.listener.adapter.activity.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The attachment's file type serves as the MIME type, so the system picks a viewer that
        // handles it.
        intent.setDataAndType(fileUri,callback.listener.adapter.attachments.get(callback.listener.position).getFileType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Lets the receiving app read the content URI; NO_HISTORY keeps the viewer off the back
        // stack once the user leaves it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            callback.listener.adapter.activity.startActivity(intent);

        } catch (ActivityNotFoundException anf) {
            Toast.makeText(callback.listener.adapter.activity, "No Application available to view this file", Toast.LENGTH_SHORT).show();
        }
    }
}
