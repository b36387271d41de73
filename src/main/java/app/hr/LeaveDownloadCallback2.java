/*
 * Saves an HTTP response body as a spreadsheet in the host activity's app-specific Downloads
 * folder and offers to open it. Retrofit calls onResponse or onFailure, and each path dismisses
 * the progress dialog given to the constructor before reporting through a Snackbar on the
 * fragment's rootLayout or a Toast. A successful body is streamed to disk, and the Snackbar's OPEN
 * action rebuilds the same path and hands the file to a viewer through a FileProvider content URI.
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
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LeaveDownloadCallback2 implements Callback<ResponseBody> {

    /**
     * Shown while the download runs; dismissed on success, on an unsuccessful response and on
     * failure alike.
     */
    final Dialog progressDialog;
    final LeaveAbsenceFragment2 fragment;

    LeaveDownloadCallback2(LeaveAbsenceFragment2 fragment, Dialog progressDialog) {
        this.progressDialog = progressDialog;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            progressDialog.dismiss();
            File path = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The file name is fixed, so each download overwrites the last one, and the OPEN
            // action depends on rebuilding exactly this path.
            final File file = new File(path, "LeaveAbsence.xls");

            // try-with-resources closes both streams even when the copy throws; an IOException
            // here shows the failure Snackbar instead of the completion one.
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file)) {
                IOUtils.copy(in, out);

                Snackbar.make(fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG)
                        .setAction("OPEN", v -> {
                            File savedFile = new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "LeaveAbsence.xls");

                            Log.d("profiderName", "onClick: " + fragment.getContext().getApplicationContext().getPackageName());
                            // The authority is the package name plus ".provider" and has to match
                            // the app's declared FileProvider; the content URI lets another app
                            // read a file kept in app-specific storage.
                            Uri openPath = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", savedFile);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(openPath, "application/vnd.ms-excel");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Grants the receiving activity read access to this one URI for the
                            // lifetime of the launched intent.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try {
                                fragment.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Snackbar.make(fragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                            }
                        })
                        .show();

            } catch (IOException e) {
                e.printStackTrace();
                Snackbar.make(fragment.rootLayout, "Download failed, Try Again", Snackbar.LENGTH_LONG).show();
            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(fragment.getActivity(), "Download failed, Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

}
