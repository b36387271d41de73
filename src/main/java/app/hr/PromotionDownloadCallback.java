/*
 * Saves a successful download response as Promotion.xls in the app's external Downloads files
 * directory. It then offers an OPEN action on a Snackbar in owner.fragment.rootLayout, which hands
 * the saved file to a spreadsheet viewer through a FileProvider content URI. Every response and
 * failure path dismisses the progress Dialog first. A failed write deletes the partial file and
 * shows "Download failed"; a non-success status shows the same toast, and a transport failure
 * shows a no-internet toast.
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

class PromotionDownloadCallback implements Callback<ResponseBody> {
    final PromotionDownloadClickListener owner;
    final Dialog dialog;

    PromotionDownloadCallback(PromotionDownloadClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            dialog.dismiss();
            // With the fragment detached there is no context to write into, so the body is closed
            // to release the connection and nothing is saved.
            if (owner.fragment.getActivity() == null) {
                response.body().close();
                return;
            }
            File directory = owner.fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The fixed name means each download overwrites the previous file.
            File file = new File(directory, "Promotion.xls");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                // Streams the body into the file until end of stream; any read or write error
                // lands in the IOException handler.
                IOUtils.copy(response.body().byteStream(), fileOutputStream);
                Snackbar snackbar = Snackbar.make(owner.fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The path is rebuilt at click time from the fragment's current activity,
                        // matching the one written above.
                        File directory = owner.fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        File file = new File(directory, "Promotion.xls");
                        Log.d("profiderName", "onClick: " + owner.fragment.getContext().getApplicationContext().getPackageName());
                        // The authority is the package name plus ".provider" and must match the
                        // FileProvider authority the app declares, or getUriForFile throws.
                        Uri apkURI = FileProvider.getUriForFile(owner.fragment.getContext(),
                                owner.fragment.getContext().getApplicationContext().getPackageName() + ".provider", file);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // The Excel MIME type lets the system pick an app able to open
                        // spreadsheets.
                        installIntent.setDataAndType(apkURI, "application/vnd.ms-excel");
                        // setFlags replaces all flags, so it must come before the addFlags calls
                        // or it would clear the read grant.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Grants the chosen viewer read access to the content URI without exposing
                        // the file path.
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            owner.fragment.getContext().startActivity(installIntent);
                        } catch (ActivityNotFoundException e) {
                            Snackbar snackbar = Snackbar.make(owner.fragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT);
                            snackbar.show();

                        }
                    }
                });
                snackbar.show();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The stream is closed before delete so the partially written file can be removed.
                IOUtils.closeQuietly(fileOutputStream);
                file.delete();
                Toast.makeText(owner.fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                IOUtils.closeQuietly(fileOutputStream);
                file.delete();
                Toast.makeText(owner.fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            } finally {
                IOUtils.closeQuietly(fileOutputStream);
                response.body().close();
            }
        } else {
            dialog.dismiss();
            // Only the toast needs an attached activity, so the dialog is dismissed either way.
            if (owner.fragment.getActivity() != null) {
                Toast.makeText(owner.fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();

    }
}
