/*
 * Reports the result of deleting a draft email from EmailActivity and refreshes the drafts list. A
 * non-2xx status shows a failure toast and returns early. A 2xx status shows a long confirmation
 * toast and reloads the drafts, passing an empty string. onFailure handles calls that got no HTTP
 * reply.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmailActivityDeleteLaterCallback implements Callback<ResponseBody> {

    final EmailActivity activity;

    EmailActivityDeleteLaterCallback(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Runs for any HTTP status, so the toast and the draft reload only follow a success code.
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Email could not be deleted, try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Email has been deleted", Toast.LENGTH_LONG).show();
        activity.loadDraftEmails("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached only when no HTTP reply arrived; the drafts list is not reloaded.
        Toast.makeText(activity, "No internet access, try again later", Toast.LENGTH_SHORT).show();
    }
}
