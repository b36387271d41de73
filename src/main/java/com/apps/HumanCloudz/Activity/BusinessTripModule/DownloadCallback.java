/*
 * Handles the reply to a spreadsheet export requested from the history screen. The response body
 * is written to Business_trip.xls in the app's external downloads folder. The holder gives access
 * to the history activity, whose root layout hosts the snackbars and whose extractMessages turns
 * error bodies into text. After a successful write, a snackbar offers to open the file in another
 * app through a FileProvider content URI. Error statuses and transport errors are reported with
 * toasts, and the progress dialog is dismissed on every path.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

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

class DownloadCallback implements Callback<ResponseBody> {
    final BusinessTripHistoryActivity.DownloadHandler holder;
    final Dialog dialog;

    DownloadCallback(BusinessTripHistoryActivity.DownloadHandler holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dialog.dismiss();
        if (response.isSuccessful()) {
            // Every export uses the same file name, and FileOutputStream truncates the file, so
            // each new download overwrites the previous one.
            File xlsFile = new File(holder.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Business_trip.xls");
            // try-with-resources closes the output file even if the copy throws, and the catch
            // below then reports the failure.
            try (FileOutputStream outputStream = new FileOutputStream(xlsFile)) {
                // IOUtils.copy streams the body into the file in buffered chunks instead of
                // loading it all into memory.
                IOUtils.copy(response.body().byteStream(), outputStream);
                Snackbar snackbar = Snackbar.make(holder.activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                // Opens the downloaded spreadsheet in an external app through the FileProvider
                snackbar.setAction("OPEN", view -> {
                    // The file is looked up again by directory and name when OPEN is tapped, so it
                    // opens whatever was last written there.
                    File filedata = new File(holder.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Business_trip.xls");
                    Log.d("profiderName", "onClick: " + holder.activity.getApplicationContext().getPackageName());
                    // The authority is the package name plus ".provider". It must match a declared
                    // FileProvider, or getUriForFile throws IllegalArgumentException.
                    Uri path = FileProvider.getUriForFile(holder.activity, holder.activity.getApplicationContext().getPackageName() + ".provider", filedata);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(path, "application/vnd.ms-excel");
                    // setFlags replaces every flag already set, so it must come before the
                    // addFlags calls or the read grant would be lost.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This grant lets the receiving app read the content URI without any broader
                    // storage access.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        holder.activity.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Snackbar.make(holder.activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                    }
                });
                snackbar.show();
            } catch (IOException e) {
                // A failed write shows a toast instead of the success snackbar.
                e.printStackTrace();
                Toast.makeText(holder.activity, "Download failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Status codes 429, 500 and 404 map to fixed messages. Other codes go through the JSON
            // error path below.
            switch (response.code()) {
                case 429:
                    Toast.makeText(holder.activity, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(holder.activity, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    Toast.makeText(holder.activity, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        holder.activity.errorMessage = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String status = jsonObject.toString();
                        String messageeror = holder.activity.extractMessages(status);
                        // Braces and quotes are stripped, and Html.fromHtml decodes entities, so
                        // the toast shows bare text.
                        messageeror = messageeror.replace("{", "");
                        messageeror = messageeror.replace("}", "");
                        messageeror = messageeror.replace("\"", "");
                        Toast.makeText(holder.activity, "error get data : " + Html.fromHtml(messageeror).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        // An unreadable or non-JSON error body falls back to showing only the
                        // status code.
                        e.printStackTrace();
                        Toast.makeText(holder.activity, "error get data : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure is reported as no internet access.
        Toast.makeText(holder.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
