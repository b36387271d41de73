/*
 * Saves the body of a successful response as Leave.xls in the app-specific Downloads directory and
 * offers to open it. The body and the file stream are both managed by try-with-resources, so they
 * are closed even when copying fails. After the copy, a snackbar with an OPEN action launches a
 * spreadsheet viewer through a FileProvider URI. Error replies are turned into text by the
 * activity's parseErrors and shown in a toast, and the dialog passed in is dismissed on every
 * path.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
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

class ExcelDownloadCallback implements Callback<ResponseBody> {
    final LeaveHistoryActivity activity;
    final Dialog dialog;

    ExcelDownloadCallback(LeaveHistoryActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            ResponseBody file = response.body();
            dialog.dismiss();
            File path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Each download writes to the same file name, so a later download replaces the earlier
            // file.
            File excel = new File(path, "Leave.xls");
            try (ResponseBody body = file;
                 FileOutputStream fileOutputStream = new FileOutputStream(excel)) {
                // The whole body is copied before the snackbar appears. If an IOException occurs,
                // a snackbar reports the failed download.
                IOUtils.copy(body.byteStream(), fileOutputStream);
                Snackbar snackbar = Snackbar.make(activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", view -> {

                    // The path is rebuilt from the same directory and name used when writing, so
                    // the two must stay in step.
                    File savedFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Leave.xls");
                    Log.d("profiderName", "onClick: " + activity.getApplicationContext().getPackageName());
                    // The authority is the package name plus ".provider", and it must match a
                    // FileProvider registered for the app whose paths cover the Downloads
                    // directory.
                    Uri fileURI = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", savedFile);

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setDataAndType(fileURI, "application/vnd.ms-excel");

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Read permission on the content URI lets the receiving viewer open the file
                    // without direct access to this app's storage.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Snackbar noAppSnackbar = Snackbar.make(activity.rootLayout,"No Application available to this file", Snackbar.LENGTH_SHORT);
                        noAppSnackbar.show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                e.printStackTrace();
                Snackbar.make(activity.rootLayout, "Download failed", Snackbar.LENGTH_SHORT).show();
            }
        }else{
            dialog.dismiss();
            try {
                // A fresh errorBuilder is set on the activity before its parseErrors call, so text
                // from an earlier failure is not repeated.
                activity.errorBuilder = new StringBuilder();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String errorMessage = activity.parseErrors(jObjError.toString());
                // Braces and double quotes left from the JSON text are stripped before the message
                // is shown.
                errorMessage = errorMessage.replace("{","");
                errorMessage = errorMessage.replace("}","");
                errorMessage = errorMessage.replace("\"","");
                Toast.makeText(activity, Html.fromHtml(errorMessage).toString(), Toast.LENGTH_SHORT).show();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                Snackbar.make(activity.rootLayout, "Download failed", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure shows a toast and closes the dialog.
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
