/*
 * Reports a permanent email delete from EmailActivityDrawer, with one toast for success and
 * another for an error status.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

class PermanentDeleteEmailCallback implements retrofit2.Callback<ResponseBody> {
    final EmailActivityDrawer activity;

    PermanentDeleteEmailCallback(EmailActivityDrawer emailActivitydrawer)
    {
        this.activity = emailActivitydrawer;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(activity, "Email has been permanently deleted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Email could not be deleted, try again later", Toast.LENGTH_SHORT).show();
        }
        // Trash is reloaded after any HTTP response, success or not. Only a transport failure
        // skips the reload.
        activity.loadTrash("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(activity, "No internet access, try again later", Toast.LENGTH_SHORT).show();
    }
}
