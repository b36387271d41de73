/*
 * Completes a payroll export started from PayrollHistoryFragment's download dialog. On a 2xx reply
 * it closes that dialog, streams the body into Payroll.xls in the app's external Downloads folder,
 * and shows a Snackbar whose OPEN action asks another app to view the file. If an IO error occurs
 * instead, the file is deleted and a failure message is shown. The dialog is dismissed only on a
 * successful reply.
 */
package app.hr;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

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

class PayrollDownloadCallback implements Callback<ResponseBody> {

    final PayrollHistoryFragment fragment;
    final Dialog dialog;

    PayrollDownloadCallback(PayrollHistoryFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Only 2xx replies are handled. For any other status the method returns without touching
        // the dialog or the file.
        if(response.isSuccessful()){
            dialog.dismiss();
            File dir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir , "Payroll.xls");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // FileOutputStream is unbuffered, so the bytes are on disk once copy returns. fos
                // itself is closed in finally, after the Snackbar is set up.
                IOUtils.copy(response.body().byteStream(), fos);
                Snackbar snack = Snackbar.make(fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                // The action runs later, when OPEN is tapped. It reads the fragment's activity and
                // context at that moment and rebuilds the same path.
                snack.setAction("OPEN", v -> {
                    File downloadDir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File savedFile = new File(downloadDir , "Payroll.xls");
                    Log.d("profiderName", "onClick: " + fragment.getContext().getApplicationContext().getPackageName());
                    // The file is shared through the app's FileProvider
                    Uri selectedUri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", savedFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(selectedUri,"application/vnd.ms-excel");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    try {
                        fragment.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(fragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snack.show();
            } catch(IOException e) {
                e.printStackTrace();
                // The stream is closed before the delete so the file is no longer held open.
                // Deleting means a failed copy leaves no partial Payroll.xls behind.
                IOUtils.closeQuietly(fos);
                file.delete();
                Snackbar.make(fragment.rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
            } finally {
                IOUtils.closeQuietly(fos);
                // The response body is closed on both the success and the IO-error path, which
                // releases the underlying connection.
                response.body().close();
            }

        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
