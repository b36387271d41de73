/*
 * Saves a downloaded file as WarningLetter.xls in the app's external Downloads folder. It then
 * offers a Snackbar whose OPEN action hands the file to another app through a FileProvider URI
 * with the ms-excel type. The progress dialog is dismissed for every outcome. HTTP errors, write
 * errors and network failures each show a Toast.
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WarningLetterCallback implements Callback<ResponseBody> {

    final WarningLetterFragment fragment;
    final Dialog progressDialog;
    WarningLetterCallback(WarningLetterFragment fragment, Dialog progressDialog){
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
        // Dismissed before the attachment check, so the dialog does not stay open when the
        // fragment has left its activity.
        progressDialog.dismiss();
        // The activity is needed to find the download folder and show messages.
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.isSuccessful()) {
            File file;
            // The app-specific external folder needs no storage permission on current Android
            // versions.
            File root = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The name is fixed, so each download overwrites the previous letter.
            file = new File(root, "WarningLetter.xls");
            // The stream is closed even if the copy throws. On an IOException the partial file is
            // deleted and a Toast is shown instead of the Snackbar.
            try (OutputStream outputStream = new FileOutputStream(file)) {

                IOUtils.copy(response.body().byteStream(), outputStream);
                Snackbar snackbar = Snackbar.make(fragment.rootLayout,"Download has been completed",Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The path is rebuilt when the user taps, from the same folder and name
                        // used when saving.
                        File file;
                        File root = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        file = new File(root, "WarningLetter.xls");
                        Log.d("profiderName", "onClick: "+ fragment.getContext().getApplicationContext().getPackageName());
                        // The authority is the package name plus ".provider", and it must match a
                        // FileProvider declared in the manifest, or getUriForFile throws.
                        Uri fileUri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", file);
                        Intent intentOpen = new Intent(Intent.ACTION_VIEW);
                        String type = "application/vnd.ms-excel";
                        intentOpen.setDataAndType(fileUri, type);
                        intentOpen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Lets the receiving app read the content URI without any storage
                        // permission of its own.
                        intentOpen.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentOpen.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            fragment.getContext().startActivity(intentOpen);
                        } catch (ActivityNotFoundException e) {
                            Snackbar.make(fragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                snackbar.show();

            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                Toast.makeText(fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached for a non-2xx HTTP status.
            Toast.makeText(fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached on network or conversion errors, where no response arrived.
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

}
