/*
 * Chains a receipt download onto an earlier request made for a ReceiptFileAdapter. Whatever that
 * request returns, it fetches the file named by the receipt at position, writes it into the app's
 * external Downloads folder and offers an OPEN action that shows it as a JPEG through a
 * FileProvider URI. The request setup and the views come from the adapter's fields. The progress
 * snackbar is dismissed on every outcome of the second call and on failure of the first.
 */
package com.apps.HumanCloudz.adapter;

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

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadCallback3 implements Callback<ResponseBody> {
    /**
     * The adapter supplies receiptApi, token, claimId, receipts, context and scrollView for both
     * calls.
     */
    final ReceiptFileAdapter adapter;
    final int position;
    final Snackbar snackbar;

    DownloadCallback3(ReceiptFileAdapter adapter, int position, Snackbar snackbar) {
        this.adapter = adapter;
        this.position = position;
        this.snackbar = snackbar;
    }

    /**
     * The response of the first call is not read; any response starts the download of the receipt
     * at position.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // position is read against adapter.receipts again when the file arrives, so it must still
        // point to the same receipt at that time.
        adapter.receiptApi.downloadReceiptPhoto(adapter.token, adapter.claimId, adapter.receipts.get(position).getFileName()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                snackbar.dismiss();
                // This is the app's own external folder, which can be null when that storage is
                // unavailable; resolveInside then applies its null-directory rule.
                File path = adapter.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                try {
                    // resolveInside rejects names that resolve outside the downloads folder, which
                    // ends in the catch below.
                    final File file = resolveInside(path, adapter.receipts.get(position).getFileName());
                    // The stream and the body are both closed when copying ends; a null body, as
                    // on an HTTP error response, throws NullPointerException and ends in the toast
                    // below.
                    try (FileOutputStream fos = new FileOutputStream(file); ResponseBody body = response.body()) {
                        IOUtils.copy(body.byteStream(), fos);
                    }

                    Snackbar successSnackbar = Snackbar.make(adapter.scrollView, "Download Success", Snackbar.LENGTH_LONG);
                    successSnackbar.setAction("OPEN", v -> {
                                // The authority must match a FileProvider declared for this
                                // package with the ".provider" suffix; otherwise getUriForFile
                                // throws.
                                Uri photoUri = FileProvider.getUriForFile(adapter.context, adapter.context.getApplicationContext().getPackageName() + ".provider", file);
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                viewIntent.setDataAndType(photoUri, "image/jpeg");
                                viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Lets the viewing app read the content URI without needing
                                // storage permission of its own.
                                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                try {
                                    adapter.context.startActivity(viewIntent);
                                } catch (ActivityNotFoundException e) {
                                    Snackbar.make(adapter.scrollView, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
                                }
                            });
                    successSnackbar.show();
                } catch (IOException | NullPointerException e) {
                    // The NullPointerException branch also catches a null receipt file name,
                    // because new File rejects a null child.
                    e.printStackTrace();
                    Toast.makeText(adapter.context, "File is invalid", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                snackbar.dismiss();
                Toast.makeText(adapter.context, "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The first call failed, so no download starts; the snackbar is closed here because no
        // second call will close it.
        snackbar.dismiss();
        Toast.makeText(adapter.context, "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves name against dir and accepts it only if its canonical path lies strictly inside
     * dir. For example, "../a.jpg" resolves above dir and throws, and a name that resolves to dir
     * itself also throws.
     */
    private static File resolveInside(File dir, String name) throws IOException {
        // With a null dir the check uses the canonical current directory as the base.
        File base = (dir == null ? new File("") : dir).getCanonicalFile();
        File file = new File(dir, name);
        // The trailing separator forces a whole-folder match: with base /a/Downloads,
        // "../Downloads2/x.jpg" resolves to /a/Downloads2/x.jpg, which starts with /a/Downloads
        // but not with /a/Downloads/, so it is refused.
        if (!file.getCanonicalPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
