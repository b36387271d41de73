/*
 * Receives the leave export download for HistoryLeaveFragment and saves the response body as
 * "Leave.xls" in the app's external Downloads directory. The progress dialog is dismissed on every
 * outcome. After a successful save it shows a snackbar whose OPEN action passes the file to
 * another app through a FileProvider content URI. HTTP errors and network failures report through
 * a toast instead.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaveDownloadCallback implements Callback<ResponseBody> {
    final HistoryLeaveFragment fragment;
    final Dialog dialog;

    LeaveDownloadCallback(HistoryLeaveFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The dialog is closed before writing, so the copy happens with no progress shown.
            dialog.dismiss();

            File path = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File objFile;
            FileOutputStream outputStream = null;

            // The name is fixed, so each download overwrites the previous export.
            objFile = new File(path, "Leave.xls");

            try {
                outputStream = new FileOutputStream(objFile);
                IOUtils.copy(response.body().byteStream(), outputStream);
                outputStream.close();

                Snackbar snackbar = Snackbar.make(fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", v -> {
                    // The file is rebuilt when OPEN is tapped rather than captured, resolving the
                    // directory again against the fragment's current activity.
                    File objFile2 = new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Leave.xls");
                    Log.d("profiderName", "onClick: " + fragment.getContext().getApplicationContext().getPackageName());
                    // A content URI is needed to share the file with another app; the authority is
                    // the package name plus ".provider" and must match a provider declared for the
                    // app.
                    Uri uriFile = FileProvider.getUriForFile(
                            fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", objFile2);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uriFile, "application/vnd.ms-excel");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The read grant lets the receiving app open the content URI without storage
                    // permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        fragment.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(fragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                Snackbar.make(fragment.rootLayout, "Download failed", Snackbar.LENGTH_SHORT).show();
            } finally {
                // Runs on both success and failure; closeQuietly accepts the stream whether it is
                // null or already closed, and the response body is released either way.
                IOUtils.closeQuietly(outputStream);
                response.body().close();
            }

        } else {
            dialog.dismiss();
            Toast.makeText(fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Called for transport failures such as no connection; HTTP error codes arrive in
        // onResponse instead.
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
