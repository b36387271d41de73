/*
 * Downloads a file for the leave submission screen and opens it at once. A successful body is
 * saved in the app's external downloads folder under the activity's photoLeave name, once a
 * canonical-path check confirms the name stays in that folder. The file is then sent to a viewer
 * through a FileProvider URI. Error replies are parsed by the activity's parseErrorMessages into a
 * toast, and write or parse failures show a general failure toast.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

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

/**
 * Callback that saves a downloaded file and opens it.
 */
class LeaveSubmissionDownloadCallback implements Callback<ResponseBody> {
    final LeaveSubmissionActivity activity;

    LeaveSubmissionDownloadCallback(LeaveSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Successful response
        if (response.isSuccessful()) {
            File file = new File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    activity.photoLeave);

            try {
                // A photoLeave that climbs out of the folder, such as "../a.png", throws here, so
                // nothing is written and the catch shows the failure toast.
                if (!isInside(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file)) {
                    throw new IOException("File name points outside the downloads folder");
                }
                try (ResponseBody body = response.body();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    IOUtils.copy(body.byteStream(), fileOutputStream);
                }

                // The viewer is launched only after the block above has fully copied and closed
                // the stream.
                File fileDirectory = new File(
                        activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        activity.photoLeave);
                Uri uri = FileProvider.getUriForFile(
                        activity,
                        activity.getApplicationContext().getPackageName() + ".provider",
                        fileDirectory);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, activity.fileType.equals("pdf") ?
                        "application/pdf" : "image/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the type, a toast reports it in place of the crash an
                    // uncaught ActivityNotFoundException would cause.
                    Toast.makeText(
                            activity,
                            "No Application available to view this file",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed download..", Toast.LENGTH_SHORT).show();
            }
        }
        // Error response
        else {
            try {
                activity.errorMessage = new StringBuilder();
                // A body that is not JSON goes to the catch, which shows the general download failure.
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                // The parsed message loses its braces and double quotes, so {"a":"b"} becomes a:b
                // before Html.fromHtml reduces it to plain text.
                String result = activity.parseErrorMessages(jObjError.toString())
                        .replace("{", "")
                        .replace("}", "")
                        .replace("\"", "");

                Toast.makeText(
                        activity,
                        Html.fromHtml(result).toString(),
                        Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed download..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static boolean isInside(File base, File file) throws IOException {
        // A null downloads folder falls back to the current working directory; the separator added
        // to the prefix stops /x/Download2 from passing as inside /x/Download.
        String basePath = (base == null ? new File("") : base).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    // Request failed
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No reply at all, for example on a network error, gives the same general failure message.
        Toast.makeText(activity, "Failed download..", Toast.LENGTH_SHORT).show();
    }
}
