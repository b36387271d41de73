/*
 * Handles the reply to a loan export request. On a successful reply it closes the progress dialog,
 * writes the body to Loan.xls in the app's external Downloads folder and shows a Snackbar with an
 * OPEN action that hands the file to a spreadsheet viewer. The owning fragment supplies the
 * activity, the context and the rootLayout that anchors every Snackbar. A transport failure shows
 * a toast and closes the dialog.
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

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoanDownloadCallback implements Callback<ResponseBody> {

    /**
     * The progress dialog is dismissed on a successful reply or on a transport failure.
     */
    final Dialog dialog;
    final LoanHistoryFragment fragment;

    LoanDownloadCallback(LoanHistoryFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if(response.isSuccessful()){
            dialog.dismiss();
            File dir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The file name is fixed, so each download overwrites the previous Loan.xls.
            File file = new File(dir , "Loan.xls");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // fos is closed here and again quietly in finally, so the stream is released even
                // when copy throws.
                IOUtils.copy(response.body().byteStream(), fos);
                fos.close();
                Snackbar snack = Snackbar.make(fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snack.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The path is rebuilt when OPEN is tapped, from the same directory and
                        // file name used for the write.
                        File dir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(dir , "Loan.xls");
                        Log.d("profiderName", "onClick: " + fragment.getContext().getApplicationContext().getPackageName());
                        // The file is shared through the app's FileProvider
                        Uri selectedUri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(selectedUri,"application/vnd.ms-excel");
                        // setFlags replaces any earlier flags, so it must come before the addFlags
                        // calls. The read grant lets the viewer open the content URI without
                        // storage access of its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        try {
                            fragment.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // This is thrown when no installed app accepts the vnd.ms-excel type.
                            Snackbar.make(fragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                snack.show();
            } catch(IOException e) {
                e.printStackTrace();
                Snackbar.make(fragment.rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
            } finally {
                IOUtils.closeQuietly(fos);
            }

        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only transport errors arrive here. HTTP error codes go to onResponse.
        Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
