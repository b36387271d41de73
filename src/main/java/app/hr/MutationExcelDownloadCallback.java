/*
 * Saves a successful download reply as Mutation.xls in the external Downloads files folder of the
 * activity behind parent's mutationFragment, and closes the given dialog in every outcome. Once
 * the file is written, a snackbar on that fragment's rootLayout offers OPEN. OPEN passes a
 * FileProvider URI to an app that can view Excel data, or reports that none is available. A failed
 * write deletes the partial file and shows "Download failed", as does an unsuccessful reply; a
 * network failure shows a no-internet toast.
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

class MutationExcelDownloadCallback implements Callback<ResponseBody> {
        private final DownloadClickListener parent;
        private final Dialog dialog;
        MutationExcelDownloadCallback(DownloadClickListener listener, Dialog dialog) {
            this.parent = listener;
            this.dialog = dialog;
        }
        @Override
        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                dialog.dismiss();
                File filesDir = parent.mutationFragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file;
                file = new File(filesDir, "Mutation.xls");
                // Starts as null so the catch and finally blocks can close it even when opening
                // the file throws; closeQuietly skips null and ignores close errors.
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    IOUtils.copy(response.body().byteStream(), fos);
                    // Closed here so the data is flushed before the user is offered to open it;
                    // the later closeQuietly on the closed stream has no effect.
                    fos.close();
                    Snackbar snackbar = Snackbar.make(parent.mutationFragment.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG)
                            .setAction("OPEN", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    File pdfFile = new File(parent.mutationFragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Mutation.xls");
                                    Log.d("profiderName", "onClick: " + parent.mutationFragment.getContext().getApplicationContext().getPackageName());
                                    Uri uri = FileProvider.getUriForFile(parent.mutationFragment.getContext(),
                                            parent.mutationFragment.getContext().getApplicationContext().getPackageName() + ".provider", pdfFile);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "application/vnd.ms-excel");
                                    // setFlags replaces any flags first, and the next two lines
                                    // add read access to the URI and keep the viewer out of
                                    // history.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    try {
                                        parent.mutationFragment.getContext().startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Snackbar.make(parent.mutationFragment.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    snackbar.show();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Closed before delete so the file is not held open while it is removed.
                    IOUtils.closeQuietly(fos);
                    file.delete();
                    Toast.makeText(parent.mutationFragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
                } finally {
                    IOUtils.closeQuietly(fos);
                    // Runs on every path of the successful branch, releasing the response body
                    // after the copy or after its failure.
                    response.body().close();
                }
            } else {
                dialog.dismiss();
                Toast.makeText(parent.mutationFragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Toast.makeText(parent.mutationFragment.getActivity(), "No Internet Access", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
