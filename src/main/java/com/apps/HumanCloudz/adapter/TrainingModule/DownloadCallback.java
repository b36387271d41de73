/*
 * Handles the result of a training file download started by DownloadClickListener. Whatever the
 * outcome, it clears the adapter's downloading flag and dismisses the progress snackbar shown at
 * the start. A successful body is written into the app's external Downloads directory under the
 * session's file name, and a snackbar then offers an OPEN action that OpenFileListener handles.
 * Failed HTTP codes become warning dialogs; any code other than 404, 500 or 429 is parsed from the
 * JSON error body through the adapter's parseMessages.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.os.Environment;

import com.apps.HumanCloudz.AlertDialogs;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadCallback implements Callback<ResponseBody> {

    final DownloadClickListener clickListener;
    final Snackbar snackbar;
    DownloadCallback(DownloadClickListener clickListener, Snackbar snackbar) {
        this.clickListener = clickListener;
        this.snackbar = snackbar;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The flag is cleared first, so a new download can start whichever path follows, even if
        // writing the file throws later.
        clickListener.adapter.downloading = false;
        snackbar.dismiss();
        if(response.isSuccessful()){
            File sdCard = clickListener.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The session is looked up by the row position captured in the click listener, so the
            // file name is the one the server supplied for that session.
            File file = new File(sdCard, clickListener.adapter.sessions.get(clickListener.position).getCourseSessionFile());
            boolean opened = false;
            try {
                // Canonical paths are compared, so a name such as "../x.pdf" resolves outside the
                // Downloads directory and is refused before anything is written.
                if (!isInsideDirectory(sdCard, file)) {
                    throw new IOException("Invalid file name: " + file.getName());
                }
                // This is set only after the check passes, so the catch never deletes a file
                // outside the directory; from here on, a partly written file may exist.
                opened = true;
                // Try-with-resources closes both the response body and the output stream, even
                // when the copy fails.
                try (ResponseBody body = response.body();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    IOUtils.copy(body.byteStream(), fos);
                }

                Snackbar completeSnack = Snackbar.make(clickListener.adapter.rootLayout, "Download Complete", Snackbar.LENGTH_LONG);
                clickListener.adapter.downloading = false;
                completeSnack.setAction("OPEN", new OpenFileListener(this));
                completeSnack.show();

            } catch (IOException e) {
                e.printStackTrace();
                if (opened) {
                    file.delete();
                }
                AlertDialogs.showWarningDialog(clickListener.adapter.activity, "Download Failed");
            }
        }
        else{
            switch(response.code()){
                case 404:
                    AlertDialogs.showWarningDialog(clickListener.adapter.activity, "Url Not Found");
                    break;
                case 500:
                    AlertDialogs.showWarningDialog(clickListener.adapter.activity, "Server Error");
                    break;
                case 429:
                    AlertDialogs.showWarningDialog(clickListener.adapter.activity, "Too Many Attempts");
                    break;
                default:
                    try {
                        clickListener.adapter.errorMessage = new StringBuilder();
                        JSONObject object = null;
                        // A body that is not JSON throws JSONException and falls back to the
                        // generic "Server Error" dialog.
                        object = new JSONObject(response.errorBody().string());
                        // Jackson renders string values with their quotes, so braces and double
                        // quotes are removed to leave plain words.
                        String errorMessage  = clickListener.adapter.parseMessages(object.toString()).replace("{","").replace("}","").replace("\"","");
                        AlertDialogs.showWarningDialog(clickListener.adapter.activity, errorMessage);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        AlertDialogs.showWarningDialog(clickListener.adapter.activity, "Server Error");
                    }
            }
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        // A null directory falls back to the canonical form of the empty path, which is the
        // process working directory.
        String base = (dir == null ? new File("") : dir).getCanonicalPath();
        String target = file.getCanonicalPath();
        // The trailing separator stops a sibling such as ".../Download2/a" from matching
        // ".../Download". The directory itself never passes, because its own path lacks that
        // separator.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network or conversion failures only reset state; no message is shown to the user.
        clickListener.adapter.downloading = false;
        snackbar.dismiss();
    }
}
