/*
 * Retrofit callback for a payroll spreadsheet download. On success it streams the body into
 * Payroll.xls in the app's external downloads folder and offers an OPEN snackbar action that views
 * it through a FileProvider URI. Error responses with status 404, 500 or 429 get fixed toasts. Any
 * other error has its JSON body parsed by the activity and shown after an error get data prefix. A
 * network failure shows a connectivity toast, and the progress dialog is dismissed in both
 * callbacks.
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

class PayrollDownloadCallback implements Callback<ResponseBody> {

  final PayrollActivity activity;
  final Dialog dialog;

  PayrollDownloadCallback(PayrollActivity downloadActivity, Dialog downloadDialog) {
    activity = downloadActivity;
    dialog = downloadDialog;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    String errors;
    // The dialog is dismissed first, so it closes in every branch of the response, including the
    // early returns below.
    dialog.dismiss();
    if (response.isSuccessful()) {
      File file = this.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      // FileOutputStream truncates the file, so each successful download replaces the previous
      // Payroll.xls.
      File spreadsheet = new File(file, "Payroll.xls");
      // Try-with-resources closes the stream and the response body even if the copy throws.
      try (FileOutputStream fileonputStream = new FileOutputStream(spreadsheet);
           ResponseBody body = response.body()) {
        IOUtils.copy(body.byteStream(), fileonputStream);
        Snackbar snackBar = Snackbar.make(this.activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);

        // The tap handler rebuilds the file path. The authority is the package name plus
        // .provider, and getUriForFile throws unless a matching FileProvider is declared.
        snackBar.setAction("OPEN", view -> {
          File savedFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Payroll.xls");
          Log.d("profiderName", "onClick: " + this.activity.getApplicationContext().getPackageName());
          Uri spreadsheetUri = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", savedFile);
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setDataAndType(spreadsheetUri, "application/vnd.ms-excel");
          // clear top, grant read permission on the uri, no history
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          try {
            this.activity.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            Snackbar errorSnackBar = Snackbar.make(this.activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT);
            errorSnackBar.show();
          }
        });
        snackBar.show();
      } catch (IOException e) {
        e.printStackTrace();
        // The partial file is deleted so no truncated spreadsheet stays in the downloads folder.
        spreadsheet.delete();
        Snackbar.make(this.activity.rootLayout, "Download failed", Snackbar.LENGTH_LONG).show();
      }
    } else {
      int code = response.code();
      // This prefix is used only for messages parsed from the error body.
      String messageCode = "error get data";
      // These three codes return before the error body is read. Any other status, e.g. 422, falls
      // through to JSON parsing.
      switch (code) {
        case 404:
          Toast.makeText(this.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
          return;
        case 500:
          Toast.makeText(this.activity, "Server Error", Toast.LENGTH_SHORT).show();
          return;
        case 429:
          Toast.makeText(this.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
          return;
      }

      try {
        // A new builder is set on the activity before each parse, so parseMessages starts from an
        // empty messageBuilder.
        this.activity.messageBuilder = new StringBuilder();
        JSONObject error = new JSONObject(response.errorBody().string());
        errors = this.activity.parseMessages(error.toString());
        // Braces and quotes are stripped, e.g. {"amount":"required"} is shown as error get data :
        // amount:required.
        errors = errors.replace("{", "").replace("}", "").replace("\"", "");
        Toast.makeText(this.activity, messageCode + " : " + Html.fromHtml(errors).toString(), Toast.LENGTH_SHORT).show();
      } catch (JSONException | IOException errorsParse) {
        // An unreadable or non-JSON body is only logged, so that response shows no toast.
        errorsParse.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    // Every transport failure gets this message, whatever its cause.
    Toast.makeText(this.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }
}
