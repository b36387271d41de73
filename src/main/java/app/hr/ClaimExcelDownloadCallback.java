/*
 * Saves a successful download reply for ClaimHistoryFragment as Claim.xls in the app's external
 * Downloads files folder and closes the given dialog in every outcome. After the write, a snackbar
 * on the fragment's rootLayout offers an OPEN action. That action hands the file to an app able to
 * view Excel data through a FileProvider URI. A failed write deletes the partial file and, like an
 * unsuccessful reply, shows "Download failed"; a network failure shows a no-internet toast.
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

class ClaimExcelDownloadCallback implements Callback<ResponseBody> {
        private final ClaimHistoryFragment fragment;
        private final Dialog dialog;
        ClaimExcelDownloadCallback(ClaimHistoryFragment fragment, Dialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }
        @Override
        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                dialog.dismiss();
                File filesDir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file;
                // The name is fixed, so each download replaces the previous file.
                file = new File(filesDir, "Claim.xls");
                try {
                    // try-with-resources closes the body and the output stream even when the copy
                    // throws, before the catch deletes the file.
                    try (ResponseBody body = response.body();
                         FileOutputStream fos = new FileOutputStream(file)) {
                        IOUtils.copy(body.byteStream(), fos);
                    }
                    Snackbar snackbar = Snackbar.make( fragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG)
                            .setAction("OPEN", view -> {
                                File pdfFile = new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Claim.xls");
                                Log.d("profiderName", "onClick: " + fragment.getContext().getApplicationContext().getPackageName());
                                // The authority is the package name plus ".provider", which has to
                                // match a provider declared for the app, or getUriForFile throws.
                                Uri uri = FileProvider.getUriForFile(fragment.getContext(),
                                        fragment.getContext().getApplicationContext().getPackageName() + ".provider", pdfFile);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "application/vnd.ms-excel");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // This flag gives the viewer read access to this content URI;
                                // without it the viewer could not read the file.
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
                    file.delete();
                    Toast.makeText(fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                dialog.dismiss();
                Toast.makeText(fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Toast.makeText(fragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
