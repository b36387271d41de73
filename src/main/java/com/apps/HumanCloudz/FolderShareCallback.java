/*
 * Reports the result of sharing a DigiLocker folder. An error status shows a toast, a success
 * shows a long snackbar on the locker's rootLayout, and nothing is reloaded in either case.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FolderShareCallback implements Callback<ResponseBody>
{
    final DigiLocker locker;

    FolderShareCallback(DigiLocker dl)
    {
        this.locker = dl;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(locker, "Folder could not be shared", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shows on a successful HTTP response. The null listener hides the action button.
        Snackbar.make(locker.rootLayout, "Folder has been shared", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The failure text is the Throwable's own message as given, with no fixed wording around
        // it.
        Toast.makeText(locker, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
