/*
 * Handles the reply to downloading a folder as a zip archive. The body is saved as the folder name
 * plus .zip in the app's external Downloads folder, the row's progress bar is hidden and a
 * snackbar offers to open the archive. The in-progress snackbar passed in is dismissed first, on
 * every reply and on failure. Position indexes owner.adapter.folders both when saving and when
 * OPEN is tapped.
 */
package com.apps.HumanCloudz.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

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

class ZipDownloadCallback implements Callback<ResponseBody> {
    final MenuClickListener owner;
    final Snackbar snackbar;
    final int position;
    final DigiLockerAdapter.ItemViewHolder viewHolder;

    ZipDownloadCallback(MenuClickListener owner, Snackbar snackbar, int position, DigiLockerAdapter.ItemViewHolder viewHolder) {
        this.owner = owner;
        this.snackbar = snackbar;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        snackbar.dismiss();
        if (response.isSuccessful()) {
            File destinationFolder = owner.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            try {
                // resolveInFolder rejects folder names that would put the file outside the
                // Downloads folder, and that IOException ends in the failure snackbar.
                File file = resolveInFolder(destinationFolder, owner.adapter.folders.get(position).getFolderName() + ".zip");
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Only the output stream closes here; the finally block closes the body after
                    // both a successful copy and an IOException.
                    IOUtils.copy(response.body().byteStream(), fileOutputStream);
                }
                viewHolder.progressBar.setVisibility(View.GONE);
                // This local snackbar is a new one and hides the field that was dismissed at the
                // top of onResponse.
                Snackbar snackbar = Snackbar.make(owner.adapter.coordinatorLayout, "File has been downloaded", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilt from the current folders entry when OPEN is tapped, with the
                        // MIME type fixed to application/zip.
                        File zipFile = new File(owner.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), owner.adapter.folders.get(position).getFolderName() + ".zip");
                        // The authority is the package name plus .provider, and it must name a
                        // FileProvider that covers this file, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri path = FileProvider.getUriForFile(owner.adapter.activity, owner.adapter.activity.getApplicationContext().getPackageName() + ".provider", zipFile);
                        Intent openIntent = new Intent(Intent.ACTION_VIEW);
                        String fileType = "application/zip";
                        openIntent.setDataAndType(path, fileType);
                        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        openIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            owner.adapter.activity.startActivity(openIntent);
                        } catch (ActivityNotFoundException e) {
                            Snackbar.make(owner.adapter.coordinatorLayout, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                viewHolder.progressBar.setVisibility(View.GONE);
                Snackbar.make(owner.adapter.coordinatorLayout, "Download failed", Snackbar.LENGTH_LONG).show();
            } finally {
                response.body().close();
            }
        } else {
            Snackbar.make(owner.adapter.coordinatorLayout, "Content not found", Snackbar.LENGTH_LONG).show();
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The canonical path must start with the folder's canonical path plus a separator, so a name
     * like ../a.zip is refused; a null folder is checked against the current working directory.
     */
    private static File resolveInFolder(File folder, String name) throws IOException {
        File base = folder != null ? folder : new File("");
        File file = new File(folder, name);
        String basePath = base.getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failure also dismisses the in-progress snackbar and hides the progress bar before
        // reporting.
        snackbar.dismiss();
        viewHolder.progressBar.setVisibility(View.GONE);
        Snackbar.make(owner.adapter.coordinatorLayout, "Download failed", Snackbar.LENGTH_LONG).show();
    }
}
