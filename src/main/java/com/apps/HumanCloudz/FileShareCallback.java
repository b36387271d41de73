package com.apps.HumanCloudz;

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
        // Shows on any HTTP response. Duration 0 is LENGTH_LONG, and a null listener makes
        // Snackbar hide the action button.
        Snackbar.make(locker.rootLayout, "File has been shared", 0)
                .setAction("Action", null).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
