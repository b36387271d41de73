/*
 * Handles the result of a download request made for the demotion screen. It dismisses the progress
 * dialog, streams a successful response body into Demotion.xls in the activity's external files
 * downloads folder, and shows a snackbar whose OPEN action opens that file in another app. The
 * parent listener supplies the fragment whose activity, context and root layout are used for the
 * file path and for every message. An unsuccessful HTTP status only dismisses the dialog, while a
 * network failure also shows a toast.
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

class DemotionDownloadCallback implements Callback<ResponseBody> {
    final DownloadClickListener2 parentListener;
    final Dialog progressDialog;

    DemotionDownloadCallback(DownloadClickListener2 downloadClickListener, Dialog progressDialog) {
        this.parentListener = downloadClickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissing first means the dialog closes for success and error statuses alike, before
        // any file work starts.
        progressDialog.dismiss();

        if (response.isSuccessful()){
            // getExternalFilesDir returns a folder owned by this app; opening a FileOutputStream
            // on the fixed name truncates it, so each download overwrites the previous
            // Demotion.xls.
            File dir =  parentListener.demotionFragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

            final File file = new File(dir, "Demotion.xls");

            FileOutputStream fileOutputStream = null;

            try {
                fileOutputStream = new FileOutputStream(file);
                // IOUtils.copy streams the body into the file in chunks instead of holding it in
                // memory; the close right after flushes the file before the snackbar reports
                // completion.
                IOUtils.copy(response.body().byteStream(), fileOutputStream);
                fileOutputStream.close();
                Snackbar snackbar = Snackbar.make(parentListener.demotionFragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The OPEN action rebuilds the same path instead of capturing the earlier
                        // one, so it opens whatever Demotion.xls exists at the moment it is
                        // tapped.
                        File dir =  parentListener.demotionFragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                        File file = new File(dir, "Demotion.xls");

                        Log.d("profiderName", "onClick: "+ parentListener.demotionFragment.getContext().getApplicationContext().getPackageName());
                        // Other apps cannot read this app's files by raw path, so FileProvider
                        // wraps the file in a content URI; the authority is the package name plus
                        // ".provider" and has to match the provider the app declares.
                        Uri apkUri = FileProvider.getUriForFile(
                                parentListener.demotionFragment.getContext(),
                                parentListener.demotionFragment.getContext().getApplicationContext().getPackageName() + ".provider",
                                file);

                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(apkUri,
                                "application/vnd.ms-excel");
                        install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Without this grant the receiving viewer app would be refused access to
                        // the content URI.
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            // If no installed app handles the spreadsheet MIME type, startActivity
                            // throws ActivityNotFoundException and a short snackbar reports it
                            // instead of crashing.
                            parentListener.demotionFragment.getContext().startActivity(install);
                        }catch (ActivityNotFoundException e){
                            Snackbar.make(parentListener.demotionFragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                snackbar.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The partly written file is deleted so no truncated Demotion.xls is left behind
                // after a failed copy.
                file.delete();
                Snackbar.make(parentListener.demotionFragment.rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                Snackbar.make(parentListener.demotionFragment.rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
            } finally {
                // closeQuietly runs on every path, including after the explicit close on success,
                // so the stream and the response body are released even when copying throws.
                IOUtils.closeQuietly(fileOutputStream);
                IOUtils.closeQuietly(response.body());
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure is reported with a toast rather than a snackbar and then closes the
        // dialog.
        Toast.makeText(parentListener.demotionFragment.getActivity(),
                "No Internet Access",
                Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
