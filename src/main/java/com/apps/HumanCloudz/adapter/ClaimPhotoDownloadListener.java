/*
 * Downloads a claim's photo when the bound view is tapped and saves it in the app's external
 * Downloads directory under the claim's photo name. It then offers an OPEN action that hands the
 * saved file to an image viewer. The click starts an asynchronous request through the adapter's
 * claim service, and its callback dismisses the progress snackbar and the dialog before checking
 * the result. The container, activity, token and claims list all come from the adapter, and the
 * stored position picks the claim. resolveInDirectory keeps the written file inside the download
 * directory.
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

class ClaimPhotoDownloadListener
        implements View.OnClickListener
{
    final ClaimApproverAdapter adapter;
    final int position;
    final AlertDialog dialog;

    ClaimPhotoDownloadListener(ClaimApproverAdapter adapter, int position, AlertDialog dialog) {
        super();

        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The indefinite length keeps the progress message up until onResponse dismisses it.
        Snackbar progressSnackbar = Snackbar.make(this.adapter.container, "Claim Photo Starting Download", Snackbar.LENGTH_INDEFINITE);

        progressSnackbar.show();
        this.adapter.claimService.downloadPhoto(this.adapter.apiToken, this.adapter.claims.get(this.position).getId().toString())
                .enqueue(new Callback<ResponseBody>() {
                          @Override
                          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                              progressSnackbar.dismiss();
                              dialog.dismiss();
                              // A failed status and a missing body both end here, and no file is
                              // written.
                              if (!response.isSuccessful() || response.body() == null) {
                                  Snackbar.make(adapter.container, "Download Failed", Snackbar.LENGTH_LONG).show();
                                  return;
                              }
                              // getExternalFilesDir can return null when shared storage is
                              // unavailable. In that case resolveInDirectory checks the name
                              // against the working directory instead.
                              File downloadDir = adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                              try {
                                  // The photo name comes from the claim data. If it would resolve
                                  // outside the directory, an IOException is thrown and reported
                                  // below as a failed download.
                                  File photoFile = resolveInDirectory(downloadDir, adapter.claims.get(position).getClaimPhoto());
                                  // Try-with-resources closes both the response body and the file
                                  // stream, even if the copy throws.
                                  try (ResponseBody body = response.body();
                                       FileOutputStream stream = new FileOutputStream(photoFile)) {
                                      IOUtils.copy(body.byteStream(), stream);
                                  }

                                  Snackbar doneSnackbar = Snackbar.make(adapter.container, "Download Success", Snackbar.LENGTH_LONG);

                                  doneSnackbar.setAction("OPEN", new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // The FileProvider authority is the package name plus
                                          // ".provider" and has to match a provider declared by
                                          // the app. The read grant added below lets the viewer
                                          // open the resulting content URI.
                                          Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getApplicationContext().getPackageName() + ".provider", photoFile);
                                          Intent intent = new Intent("android.intent.action.VIEW");

                                          intent.setDataAndType(uri, "image/jpeg");
                                          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                          // NO_HISTORY keeps the viewer activity out of the back
                                          // stack once the user leaves it.
                                          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                          try {
                                              adapter.activity.startActivity(intent);
                                          }
                                          catch(ActivityNotFoundException e) {
                                              // Reached when no installed app handles a VIEW
                                              // intent for image/jpeg.
                                              Snackbar.make(adapter.container, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
                                          }
                                      }
                                  });

                                  doneSnackbar.show();
                              }
                              catch(IOException e) {
                                  e.printStackTrace();
                                  Snackbar.make(adapter.container, "Download Failed", Snackbar.LENGTH_LONG).show();
                              }
                          }

                          @Override
                          public void onFailure(Call<ResponseBody> call, Throwable t) {
                              // Only a toast is shown here, because the progress snackbar and the
                              // dialog are dismissed only inside onResponse.
                              Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
                          }
                      }
                );

    }

    /**
     * Canonical paths collapse ".." segments and resolve links, so the prefix test sees the real
     * target. With dir /d and name a.jpg the result /d/a.jpg starts with "/d/" and is returned,
     * while ../x.jpg becomes /x.jpg and throws. A separator is appended to the base so that a
     * sibling such as /d2 does not pass as inside /d. A null dir falls back to the working
     * directory as the base.
     */
    private static File resolveInDirectory(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = (dir == null ? new File("") : dir).getCanonicalPath();
        String path = file.getCanonicalPath();
        if (!path.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
