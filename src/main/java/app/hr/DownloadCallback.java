/*
 * Saves a downloaded report body as Pph21.xls in the app's external Downloads directory and offers
 * to open it. A successful response dismisses the dialog, streams the body into the file and shows
 * a snackbar. Its OPEN action builds a content URI through FileProvider and launches an
 * ACTION_VIEW intent with the Excel MIME type. A response that arrives after the fragment is
 * detached is ignored, and the dialog is left as it is. A network failure shows a toast and
 * dismisses the dialog.
 */
package app.hr;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

class DownloadCallback implements Callback<ResponseBody> {

    /**
     * Supplies the activity, the context and the rootLayout used for file paths and snackbars.
     */
    final PphHistoryFragment fragment;
    final Dialog dialog;

    DownloadCallback(PphHistoryFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // getActivity and getContext return null once the fragment is detached, and the code below
        // calls both.
        if (!fragment.isAdded()) {
            return;
        }
        // A non-success response closes the dialog and shows a message.
        if (response.isSuccessful()) {
            dialog.dismiss();
            File path =
                    fragment.getActivity()
                            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The file name never changes, so each download overwrites the previous file.
            File file = new File(path, "Pph21.xls");

            // try-with-resources closes the stream even if copying fails. An IOException is
            // logged and reported in a snackbar.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // IOUtils.copy reads the body stream through a buffer and writes it to the file,
                // so the whole file is never held in memory.
                IOUtils.copy(response.body().byteStream(),fos);
                Snackbar.make(fragment.rootLayout, "Download has been completed",
                        Snackbar.LENGTH_LONG).setAction("OPEN",
                        view -> {
                            // The path is rebuilt when OPEN is tapped, and it names the same
                            // Pph21.xls that was just written.
                            File file1 =
                                    new File(fragment.getActivity()
                                            .getExternalFilesDir(
                                                    Environment.DIRECTORY_DOWNLOADS), "Pph21.xls");
                            Log.d("profiderName", "onClick: "
                                    + fragment.getContext().getApplicationContext().getPackageName());
                            // getUriForFile needs this authority, the package name plus
                            // ".provider", to match a FileProvider that the app declares, and the
                            // file must lie under one of that provider's configured paths.
                            Uri uri =
                                    FileProvider.getUriForFile(fragment.getContext(),
                                            fragment.getContext().getApplicationContext()
                                                    .getPackageName()
                                                    + ".provider",
                                            file1);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "application/vnd.ms-excel");
                            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the content
                            // URI, and NO_HISTORY keeps that viewer out of the back stack once the
                            // user leaves it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try {
                                fragment.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Snackbar.make(fragment.rootLayout,
                                        "No Application available to this file",
                                        -1)
                                        .show();
                            }
                        }).show();
            } catch (IOException e) {
                e.printStackTrace();
                Snackbar.make(fragment.rootLayout, "Download failed",
                        Snackbar.LENGTH_LONG).show();
            }
        } else {
            dialog.dismiss();
            Toast.makeText(fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Every failure shows the same fixed message, whatever the Throwable is.
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
