/*
 * Reports the result of deleting a sent email from EmailActivity and refreshes the sent list. A
 * non-2xx status shows a long failure toast and returns early; a 2xx status confirms and reloads
 * sent mail, passing an empty string. onFailure covers calls with no HTTP reply.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmailActivityDeleteShortCallback implements Callback<ResponseBody> {

    final EmailActivity activity;

    EmailActivityDeleteShortCallback(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Runs for any HTTP status, so only a successful reply confirms the delete and reloads sent.
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Email could not be deleted, try again", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(activity, "Email has been deleted", Toast.LENGTH_LONG).show();
        activity.loadSentEmails("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached only when no HTTP reply arrived; the sent list is left unchanged.
        Toast.makeText(activity, "No internet access, try again", Toast.LENGTH_LONG).show();
    }
}
