/*
 * Handles the reply to the attendance export request. On success it closes the field-choice dialog
 * and streams the response body into Attendance.xls in the app's external downloads folder. It
 * then shows a snackbar whose OPEN action hands that file to a spreadsheet viewer through a
 * FileProvider URI. It reads the fragment's activity, context and rootLayout, so the fragment must
 * still be attached when the reply arrives. An unsuccessful HTTP status leaves the dialog open and
 * shows nothing, and a transport failure only shows a toast.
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

class AttendanceDownloadCallback implements Callback<ResponseBody> {
    final AttendanceHistoryFragment fragment;
    final Dialog dialog;

    AttendanceDownloadCallback(AttendanceHistoryFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            dialog.dismiss();

            File path = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Every download uses the same fixed name, and FileOutputStream truncates by default,
            // so a new export overwrites the previous file.
            File newFile = new File(path, "Attendance.xls");
            // try-with-resources closes both the response body and the file stream, including when
            // the copy throws.
            try (ResponseBody body = response.body();
                 FileOutputStream fileOutputStream = new FileOutputStream(newFile)) {
                IOUtils.copy(body.byteStream(), fileOutputStream);

                Snackbar snackbar = Snackbar.make(fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                // The OPEN action rebuilds the path instead of reusing newFile, so it depends on
                // the same folder and name as the write above.
                snackbar.setAction("OPEN", view -> {
                    File file = new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Attendance.xls");
                    Log.d("profiderName", "onClick: " + fragment.getContext().getApplicationContext().getPackageName());

                    // The authority is the package name plus ".provider", which has to match a
                    // FileProvider declared for this app, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", file);

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Without the read grant the receiving app could not open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    try {
                        fragment.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(fragment.rootLayout, "No Application available to this file",  Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                // The partly written file is removed so no truncated spreadsheet stays under that
                // name.
                newFile.delete();
                Snackbar.make(fragment.rootLayout, "Download failed, Try Again", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs for transport errors such as a lost connection; the dialog stays open so the user
        // can press download again.
        Toast.makeText(fragment.getActivity(), "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }
}
