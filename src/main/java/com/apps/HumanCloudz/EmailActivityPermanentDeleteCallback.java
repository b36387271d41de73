/*
 * Reports the result of permanently deleting an email from EmailActivity and refreshes the trash
 * list. A non-2xx status shows a failure toast and returns early. A 2xx status confirms the
 * permanent delete and reloads the trash, passing an empty string. onFailure handles calls that
 * got no HTTP reply.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmailActivityPermanentDeleteCallback implements Callback<ResponseBody> {

    final EmailActivity activity;

    EmailActivityPermanentDeleteCallback(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Runs for any HTTP status, so only a successful reply confirms the delete and reloads the trash.
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Email could not be deleted, try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Email has been permanently deleted", Toast.LENGTH_SHORT).show();
        activity.loadTrashEmails("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached only when no HTTP reply arrived; the trash list is not reloaded.
        Toast.makeText(activity, "No internet access, try again later", Toast.LENGTH_SHORT).show();
    }
}
