/*
 * Reports the result of deleting an email from EmailActivity and refreshes the inbox. onResponse
 * shows a failure toast for a non-2xx status and returns early; a 2xx status confirms with a toast
 * and reloads the inbox, passing an empty string. onFailure covers calls that got no HTTP reply.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmailActivityDeleteCallback implements Callback<ResponseBody> {

    final EmailActivity activity;

    EmailActivityDeleteCallback(EmailActivity emailActivity) {
        this.activity = emailActivity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Runs for any HTTP status, so only a successful reply confirms the delete and reloads the inbox.
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Email could not be deleted, try again", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Email has been deleted", Toast.LENGTH_SHORT).show();
        activity.loadInboxEmails("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No reload happens here, so the inbox keeps showing the email that could not be deleted.
        Toast.makeText(activity, "No internet access, try again", Toast.LENGTH_SHORT).show();
    }
}
