/*
 * Retrofit callback for a PPh21 spreadsheet download. On success it streams the response body into
 * Pph21.xls in the app's external downloads folder. It then shows a snackbar whose OPEN action
 * hands the file to a spreadsheet viewer through a FileProvider URI. An error response has its
 * JSON body parsed by the activity and shown in a toast, and a network failure shows a
 * connectivity toast. The progress dialog passed in is dismissed in both callbacks.
 */
package com.apps.HumanCloudz.Activity;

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

class PPh21DownloadCallback implements Callback<ResponseBody> {

  final PPh21Activity activityHolder;
  final Dialog dialog;

  PPh21DownloadCallback(PPh21Activity activity, Dialog downloadDialog) {
    activityHolder = activity;
    dialog = downloadDialog;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    String errors;
    // The dialog is dismissed before anything else, so it closes whether saving succeeds, fails or
    // the error body cannot be parsed.
    dialog.dismiss();
    if (response.isSuccessful()) {
      File file = this.activityHolder.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      // Every successful download writes to the same name, and FileOutputStream truncates it, so a
      // new download replaces the previous spreadsheet.
      File spreadsheet = new File(file, "Pph21.xls");
      // Try-with-resources closes both the output stream and the response body, even when the copy
      // throws.
      try (FileOutputStream fileonputStream = new FileOutputStream(spreadsheet);
           ResponseBody body = response.body()) {
        IOUtils.copy(body.byteStream(), fileonputStream);
        Snackbar snackBar = Snackbar.make(this.activityHolder.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
        // The action rebuilds the path when tapped. The authority is the package name plus
        // .provider, and getUriForFile throws if no FileProvider with that authority is declared
        // for the app.
        snackBar.setAction("OPEN", view -> {
          File savedFile = new File(activityHolder.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Pph21.xls");
          Log.d("profiderName", "onClick: " + this.activityHolder.getApplicationContext().getPackageName());
          Uri spreadsheetUri = FileProvider.getUriForFile(this.activityHolder, this.activityHolder.getApplicationContext().getPackageName() + ".provider", savedFile);
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setDataAndType(spreadsheetUri, "application/vnd.ms-excel");
          // clear top, grant read permission on the uri, no history
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          try {
            this.activityHolder.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            Snackbar errorSnackBar = Snackbar.make(this.activityHolder.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT);
            errorSnackBar.show();
          }
        });
        snackBar.show();
      } catch (IOException e) {
        e.printStackTrace();
        // A partly written file is removed so no truncated spreadsheet is left in the downloads
        // folder.
        spreadsheet.delete();
        Snackbar.make(this.activityHolder.rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
      }
    } else {
      try {
        // A new builder is set on the activity before each parse, so parseErrorMessages starts
        // from an empty errorMessage.
        this.activityHolder.errorMessage = new StringBuilder();
        JSONObject errorJSON = new JSONObject(response.errorBody().string());
        errors = this.activityHolder.parseErrorMessages(errorJSON.toString());
        // Braces and quotes are stripped, e.g. {"period":"invalid"} becomes period:invalid.
        errors = errors.replace("{", "").replace("}", "").replace("\"", "");
        // fromHtml turns markup and entities into plain text, e.g. &amp; becomes &.
        Toast.makeText(this.activityHolder, Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
      } catch (JSONException | IOException errorsParse) {
        // A body that is not JSON or cannot be read is only logged, and the user sees no message.
        errorsParse.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    // Any transport failure, not only missing connectivity, ends up here with the same message.
    Toast.makeText(this.activityHolder, "No Internet Access", Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }
}
