package com.apps.HumanCloudz;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms a file share on the DigiLocker root layout.
 */
class FileShareCallback implements Callback<ResponseBody> {
    final DigiLocker locker;

    FileShareCallback(DigiLocker dl)
    {
        this.locker = dl;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Shows only on a successful HTTP response. Duration 0 is LENGTH_LONG, and a null listener makes
        // Snackbar hide the action button.
        if (!response.isSuccessful()) {
            Toast.makeText(locker, "File could not be shared", Toast.LENGTH_SHORT).show();
            return;
        }
        Snackbar.make(locker.rootLayout, "File has been shared", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
