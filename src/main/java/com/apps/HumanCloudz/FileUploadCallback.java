/*
 * Completes a file upload started from DigiLocker while an AlertDialog is open. A successful
 * response shows a snackbar, dismisses that dialog and empties the locker's fileParts and
 * fileNames lists. For the "myLocker" view only, it then reloads the current folder when one is
 * set, and the locker's file list. Statuses 404, 500 and 429 get fixed toasts, and any other
 * status shows the parsed error body in a warning dialog. A transport failure shows a toast unless
 * the call was cancelled.
 */
package com.apps.HumanCloudz;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FileUploadCallback implements Callback<ResponseBody>
{
    final DigiLocker locker;
    /**
     * The dialog left open during the upload. This class dismisses it only on a successful
     * response.
     */
    final AlertDialog dialog;

    FileUploadCallback(DigiLocker dl, AlertDialog dialog)
    {
        this.locker = dl;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            Snackbar.make(locker.rootLayout, "File Has Been Uploaded", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            dialog.dismiss();
            // Clearing both lists drops the finished selection, so the next upload starts from
            // empty lists.
            locker.fileParts.clear();
            locker.fileNames.clear();
            // equals throws if lockerType is null. For "recentLocker" or any other type, nothing
            // is reloaded after the upload.
            if(locker.lockerType.equals("myLocker")) {
                if (!TextUtils.isEmpty(locker.currentFolderId)) {
                    // currentFolderId must be a decimal integer, or Integer.valueOf throws
                    // NumberFormatException. A null or empty currentFolderId skips this step.
                    locker.loadFolder(Integer.valueOf(locker.currentFolderId), "file", locker.currentFolderName);
                }
                // Runs even after loadFolder, so both the open folder and the top-level list are
                // requested.
                locker.loadMyLocker("file");
            }
        }
        else {
            int statusCode = response.code();
            switch (statusCode) {
                case 404:
                    Toast.makeText(locker, "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(locker, "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(locker, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        // errorBuilder gets a fresh builder before parseErrorMessage runs on the
                        // JSON text.
                        locker.errorBuilder = new StringBuilder();
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String msg = locker.parseErrorMessage(jsonObject.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        // showWarningDialog turns each period into a line break, so each sentence
                        // of the server's message gets its own line.
                        AlertDialogs.showWarningDialog(locker, msg);
                    }catch (JSONException | IOException e){
                        // A body that can't be read or parsed is only logged, and the user sees no
                        // message.
                        e.printStackTrace();
                    }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A cancel from the CANCEL button has shown its own toast.
        if (!call.isCanceled()) {
            Toast.makeText(locker, "Upload Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
