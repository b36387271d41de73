/*
 * Saves a shift spreadsheet returned by the server into the app's external Downloads folder as
 * Shift.xls and offers to open it. On success the progress dialog is closed, the body is copied to
 * the file, and a snackbar's OPEN action hands the file through a FileProvider content URI to an
 * app that views Excel files. Failures show toasts, and each download overwrites the same file.
 */
package app.hr;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExcelDownloadCallback implements Callback<ResponseBody> {
    final ShiftDownloadClickListener listener;
    final Dialog dialog;

    ExcelDownloadCallback(ShiftDownloadClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {
            dialog.dismiss();
            // The OPEN action below rebuilds the same folder and name, so the two must stay in
            // step.
            File exportDir = listener.fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(exportDir, "Shift" + ".xls");
            // Try-with-resources closes both the file stream and the response body, including when
            // copying fails.
            try (FileOutputStream outputStream = new FileOutputStream(file);
                 ResponseBody body = response.body()) {
                IOUtils.copy(body.byteStream(), outputStream);
                Snackbar snackbar = Snackbar.make(listener.fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File yourFile = new File(listener.fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Shift" + ".xls");
                        Log.d("profiderName", "onClick: "+listener.fragment.getContext().getApplicationContext().getPackageName());
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared by the app whose paths cover this folder;
                        // otherwise getUriForFile throws.
                        Uri p = FileProvider.getUriForFile(listener.fragment.getContext(), listener.fragment.getContext().getApplicationContext().getPackageName()+".provider", yourFile);
                        Intent e = new Intent(Intent.ACTION_VIEW);
                        e.setDataAndType(p, "application/vnd.ms-excel");
                        e.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Read permission on the content URI lets the viewing app open a file in
                        // this app's storage.
                        e.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        e.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            listener.fragment.getContext().startActivity(e);
                        } catch (ActivityNotFoundException ex) {
                            Snackbar.make(listener.fragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                snackbar.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(listener.fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                Toast.makeText(listener.fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            dialog.dismiss();
            Toast.makeText(listener.fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(listener.fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
