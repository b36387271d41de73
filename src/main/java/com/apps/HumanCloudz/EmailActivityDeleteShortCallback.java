package com.apps.HumanCloudz;

import android.widget.Toast;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to deleting a sent email.
 */
class EmailActivityDeleteShortCallback implements Callback<d0> {

    final EmailActivity activity;

    EmailActivityDeleteShortCallback(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        // Runs for any HTTP status, so this toast and the sent reload follow error codes too.
        Toast.makeText(activity, "Email has been deleted", Toast.LENGTH_LONG).show();
        activity.loadSent("");
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
        Toast.makeText(activity, "No internet access, try again", Toast.LENGTH_LONG).show();
    }
}
