/*
 * Handles the reply to one file download started from a MenuClickListener. It writes the body into
 * the app's external Downloads folder under the file's name, hides the row's progress bar and
 * offers a snackbar action that opens the saved file in another app. The call, dialog, position
 * and row holder are fixed at construction, and position indexes owner.adapter.files when the
 * reply arrives. Every outcome, including cancellation and network failure, sets
 * owner.adapter.isDownloading back to false.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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

class FileDownloadCallback implements Callback<ResponseBody> {
    final MenuClickListener owner;
    final Call call;
    final AlertDialog progressDialog;
    final int position;
    final DigiLockerAdapter.ItemViewHolder viewHolder;

    FileDownloadCallback(MenuClickListener owner, Call call, AlertDialog dialog, int position, DigiLockerAdapter.ItemViewHolder viewHolder) {
        this.owner = owner;
        this.call = call;
        this.progressDialog = dialog;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Checks the call stored at construction, so a cancelled download only shows a toast.
        if (!this.call.isCanceled()) {
            this.progressDialog.dismiss();
            if (response.isSuccessful()) {
                progressDialog.dismiss();
                File destinationFolder = owner.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                try {
                    // The name is first resolved inside the Downloads folder; a name that escapes
                    // the folder throws IOException and ends in the failure toast below.
                    File file = resolveInFolder(destinationFolder, owner.adapter.files.get(position).getFilename());
                    // try-with-resources closes both the response body and the output stream, even
                    // when the copy fails.
                    try (ResponseBody body = response.body(); FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        IOUtils.copy(body.byteStream(), fileOutputStream);
                    }
                    viewHolder.progressBar.setVisibility(View.GONE);

                    // When the adapter's isCancelled flag is set, the adapter's own snackbar is
                    // dismissed before the completion snackbar appears.
                    if (owner.adapter.isCancelled) {
                        owner.adapter.snackbar.dismiss();
                    }
                    Snackbar snackbar = Snackbar.make(owner.adapter.coordinatorLayout, "Download Complete", Snackbar.LENGTH_LONG);
                    owner.adapter.isDownloading = false;
                    snackbar.setAction("OPEN", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rebuilds the path from the files entry at position at the moment
                            // OPEN is tapped.
                            File downloadedFile = new File(owner.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), owner.adapter.files.get(position).getFilename());
                            // The authority is the package name plus .provider; FileProvider
                            // throws IllegalArgumentException if no provider with that authority
                            // covers the file.
                            Uri path = FileProvider.getUriForFile(owner.adapter.activity, owner.adapter.activity.getApplicationContext().getPackageName() + ".provider", downloadedFile);
                            Intent openIntent = new Intent(Intent.ACTION_VIEW);
                            String fileType;
                            // xls files get the Excel MIME type, and every other file uses the
                            // type its entry reports.
                            if (owner.adapter.files.get(position).getFiletype().equals("xls")) {
                                fileType = "application/vnd.ms-excel";
                            } else {
                                fileType = owner.adapter.files.get(position).getMimeType();
                            }
                            openIntent.setDataAndType(path, fileType);
                            openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The read grant lets the chosen viewer open the content URI.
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
                    Toast.makeText(owner.adapter.activity, "Download Failed, Try Again", Toast.LENGTH_SHORT).show();
                    viewHolder.progressBar.setVisibility(View.GONE);
                    owner.adapter.isDownloading = false;
                }
            } else {
                Snackbar.make(owner.adapter.coordinatorLayout, "Content not found", Snackbar.LENGTH_LONG).show();
                owner.adapter.isDownloading = false;
                viewHolder.progressBar.setVisibility(View.GONE);
            }


        } else {
            Toast.makeText(owner.adapter.activity, "request has been canceled", Toast.LENGTH_SHORT).show();
            owner.adapter.isDownloading = false;
        }
    }

    /**
     * Canonical paths resolve .. and links, so a name like ../x.pdf lands outside the folder and
     * is rejected; the separator is appended so that a sibling such as Downloads2 cannot pass the
     * prefix test for Downloads. A null folder is checked against the current working directory.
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
        // As in onResponse, the stored call tells cancellation apart from failure, and both
        // branches clear isDownloading.
        if (!this.call.isCanceled()) {
            Toast.makeText(owner.adapter.activity, "Download Failed, Try Again", Toast.LENGTH_SHORT).show();
            viewHolder.progressBar.setVisibility(View.GONE);
            owner.adapter.isDownloading = false;
        } else {
            Toast.makeText(owner.adapter.activity, "request has been canceled", Toast.LENGTH_SHORT).show();
            owner.adapter.isDownloading = false;
        }
    }
}
