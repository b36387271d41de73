/*
 * Saves a file download for the leave approval details screen. The body is written into the app's
 * external downloads folder under the activity's leavePhoto name, once a check confirms that name
 * stays inside that folder. A snackbar then offers an OPEN action that hands the file to a viewer
 * app through a FileProvider URI. Error replies are parsed by the activity's parseErrors into a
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

/**
 * Callback that saves a downloaded file and offers to open it.
 */
class DownloadSnackbarCallback implements Callback<ResponseBody> {
    final LeaveApprovalDetailsActivity activity;
    final Snackbar snackbar;

    DownloadSnackbarCallback(LeaveApprovalDetailsActivity activity, Snackbar snackbar) {
        this.activity = activity;
        this.snackbar = snackbar;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // The snackbar passed in is closed first, whether the reply succeeded or not.
        snackbar.dismiss();
        if (response.isSuccessful()) {
            File file = new File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    activity.leavePhoto);

            try {
                // A name such as "../x.pdf" resolves outside the downloads folder; the thrown
                // IOException reaches the catch below, so nothing is written and only the failure
                // toast shows.
                if (!isInside(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file)) {
                    throw new IOException("File name points outside the downloads folder");
                }
                try (ResponseBody body = response.body();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    IOUtils.copy(body.byteStream(), fileOutputStream);
                }

                Snackbar snackbars = Snackbar.make(
                        activity.rootLayout,
                        "Download Success",
                        Snackbar.LENGTH_LONG);
                snackbars.setAction("OPEN", v -> {
                    // The path is rebuilt from leavePhoto when OPEN is tapped, so it uses the
                    // field's value at that moment.
                    File fileDirectory = new File(
                            activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            activity.leavePhoto);
                    // getUriForFile needs this authority to match a FileProvider set up for the
                    // app whose paths cover the downloads folder, or it throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(
                            activity,
                            activity.getApplicationContext().getPackageName() + ".provider",
                            fileDirectory);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Only a fileType exactly equal to "pdf" opens as a PDF; any other value is
                    // offered to image viewers.
                    intent.setDataAndType(uri, activity.fileType.equals("pdf") ?
                            "application/pdf" : "image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Without the read grant the viewer app could not open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar snackbar = Snackbar.make(
                                activity.rootLayout,
                                "No Application available to view this file",
                                Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                });
                snackbars.show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed download..", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                activity.messageBuilder = new StringBuilder();
                // A body that is not JSON shows the general download failure.
                JSONObject jObjError = new JSONObject(response.errorBody().string());

                // Braces and double quotes are stripped from the parsed text, so
                // {"file":"missing"} would show as file:missing; Html.fromHtml then reduces any
                // HTML in it to plain text.
                String result = activity.parseErrors(jObjError.toString())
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
        // A null base, which getExternalFilesDir returns when storage is unavailable, falls back
        // to the current working directory.
        String basePath = (base == null ? new File("") : base).getCanonicalPath();
        // The trailing separator keeps a sibling such as /a/Download2 from passing as inside the
        // base /a/Download.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "Failed download..", Toast.LENGTH_SHORT).show();
    }
}
