/*
 * Handles the reply to a file upload from the DigiLocker screen. A 2xx status shows a snackbar,
 * empties the locker's pending file parts and selected files, and reloads whichever of the three
 * listing views lockerType names. Failures map 404, 500 and 429 to fixed toasts. Any other status
 * has its JSON error body turned into text by the locker's parseErrorMessage and shown in a
 * warning dialog.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DigiLockerUploadCallback implements Callback<ResponseBody> {
    final DigiLocker locker;

    DigiLockerUploadCallback(DigiLocker locker) {
        this.locker = locker;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){
            Snackbar snackbar = Snackbar.make(locker.rootLayout, "File Has Been Uploaded", Snackbar.LENGTH_LONG).setAction("Action", null);
            snackbar.show();

            // Both lists are emptied only on success, so after a failed upload the same selection
            // is still in place for another try.
            locker.fileParts.clear();
            locker.selectedFiles.clear();

            // Reload the locker view that is currently shown
            switch (locker.lockerType) {
                case "myLocker":
                    locker.loadMyLocker("file");
                    break;
                case "recentLocker":
                    locker.loadRecent("file");
                    break;
                case "starLocker":
                    locker.loadStarred("file");
                    break;
            }
        }else{
            // 404, 500 and 429 get fixed toasts; other codes go through parseErrorMessage and a warning
            // dialog.
            switch (response.code()){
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
                        locker.errorBuilder = new StringBuilder();
                        JSONObject json = new JSONObject(response.errorBody().string());
                        // Braces and double quotes are stripped from the parsed text before
                        // display; for example, a result of {"file":"too large"} is shown as
                        // file:too large.
                        String errorMessages = locker.parseErrorMessage(json.toString()).replace("{", "").replace("}", "").replace("\"", "");
                        AlertDialogs.showWarningDialog(locker, errorMessages);
                    } catch (JSONException | IOException e) {
                        // An error body that is not JSON or cannot be read is only logged, so the
                        // user sees no message for that status.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs when the upload got no HTTP reply at all; the selected files are left as they were.
        Toast.makeText(locker, "Upload Failed", Toast.LENGTH_SHORT).show();
    }
}
