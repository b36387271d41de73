/*
 * Handles the Retrofit result of the loan export download and dismisses the passed dialog on every
 * outcome. A successful body is written to Loan.xls in the app's external Downloads folder, then a
 * snackbar offers an OPEN action that hands the file to a spreadsheet viewer through a
 * FileProvider URI. An HTTP error body is parsed as JSON by the activity's parseErrorMessages and
 * shown as a toast. A call that gets no response at all reports missing internet access.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoanDownloadCallback implements Callback<ResponseBody> {

    final Dialog dialog;
    final LoanFormHistoryActivity activity;

    LoanDownloadCallback(LoanFormHistoryActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog  = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissing first closes the dialog for both successful and error responses.
        dialog.dismiss();
        if(response.isSuccessful()){
            File path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The fixed name means each download overwrites the previous Loan.xls.
            final File file = new File(path, "Loan.xls");

            try {
                // Both streams close even when the copy throws, and the IOException then reaches
                // the outer catch, which deletes the partly written file.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                     InputStream inputStream = response.body().byteStream()) {
                    IOUtils.copy(inputStream, fileOutputStream);
                }

                Snackbar snackbar = Snackbar
                        .make(activity.rootLayout, "Download has been completed", Snackbar.LENGTH_LONG);
                snackbar.setAction("OPEN", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // This is the same location the download was written to, so the action
                        // opens the most recent Loan.xls.
                        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Loan.xls");
                        Log.d("profiderName", "onClick: "+activity.getApplicationContext().getPackageName());
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared by the app, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri photoURI = FileProvider.getUriForFile(activity,activity.getApplicationContext().getPackageName() + ".provider",file);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(photoURI, "application/vnd.ms-excel");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The read grant lets the receiving app open the content URI, which it
                        // could not read otherwise.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            activity.startActivity(intent);
                        }
                        catch (ActivityNotFoundException e){
                            Snackbar.make(activity.rootLayout, "No Application available to this file", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
                snackbar.show();

            }catch (IOException e){
                e.printStackTrace();
                file.delete();
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }else{
            try{
                activity.messageBuffer=new StringBuilder();
                // A body that is not JSON throws JSONException; a generic failure toast is shown.
                JSONObject responses=new JSONObject(response.errorBody().string());
                String resultMessage = activity.parseErrorMessages(responses.toString());
                // Stray JSON punctuation is stripped for display; for example,
                // {"amount":"required"} becomes amount:required.
                resultMessage = resultMessage.replace("{","").replace("}","").replace("\"","");
                // Html.fromHtml turns any markup or entities in the message into plain text for
                // the toast.
                Toast.makeText(activity, Html.fromHtml(resultMessage).toString(), Toast.LENGTH_SHORT).show();
            }catch (JSONException | IOException e){
                e.printStackTrace();
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit calls this when no HTTP response was obtained, and the dialog is dismissed here
        // as well.
        Toast.makeText(activity, "No Internet Access", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
