/*
 * Handles the answer to a receipt photo download. It dismisses the pending Snackbar, saves the
 * response body under the app's external Downloads folder with the photo's file name, and offers
 * an OPEN action that hands the file to a viewer app through FileProvider. Retrofit delivers these
 * callbacks on the main thread, so the UI calls here need no thread switch.
 */
package com.apps.HumanCloudz.adapter.claim;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadCallback implements Callback<ResponseBody> {
    final DownloadClickListener listener;
    final Snackbar snackbar;

    DownloadCallback(DownloadClickListener listener, Snackbar snackbar) {
        this.listener = listener;
        this.snackbar = snackbar;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        snackbar.dismiss();

        File path = listener.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        try {
            // An unsuccessful response has a null body, which throws NullPointerException and ends
            // in the "File is invalid" toast, just like a write error does.
            File file = resolveInside(path, listener.adapter.photos.get(listener.position).getFileName());
            try (FileOutputStream stream = new FileOutputStream(file);
                 InputStream input = response.body().byteStream()) {
                IOUtils.copy(input, stream);
            }

            Snackbar download = Snackbar
                    .make(listener.adapter.rootLayout, "Download Success", Snackbar.LENGTH_LONG)
                    .setAction("OPEN", view -> {

                        File downloadedFile = file;

                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app; the read grant lets the viewer open
                        // the file.
                        Uri photoURI = FileProvider.getUriForFile(listener.adapter.activity,
                                listener.adapter.activity.getApplicationContext().getPackageName() + ".provider", downloadedFile);

                        Intent openPhotoIntent = new Intent(Intent.ACTION_VIEW);
                        openPhotoIntent.setDataAndType(photoURI, "image/jpeg");
                        openPhotoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        openPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        openPhotoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        try {
                            listener.adapter.activity.startActivity(openPhotoIntent);

                        } catch (ActivityNotFoundException e) {
                            Snackbar.make(listener.adapter.rootLayout, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
                        }
                    });

            download.show();

        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(listener.adapter.activity, "File is invalid", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        snackbar.dismiss();
        t.printStackTrace();
        Toast.makeText(listener.adapter.activity, "Download failed", Toast.LENGTH_SHORT).show();
    }

    private static File resolveInside(File base, String name) throws IOException {
        // With a null base, the name is resolved against the process's current directory.
        File file = new File(base, name);
        String rootPath = (base == null ? new File("") : base).getCanonicalPath();
        String prefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        // Canonical paths remove ".." and links, and the trailing separator keeps sibling folders
        // out. With base /x/Download, a name "../a.jpg" gives /x/a.jpg and a sibling path
        // /x/Download2/a.jpg gives no match either, so both fail; the IOException then leads to
        // the toast.
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("File name outside download folder: " + name);
        }
        return file;
    }
}
