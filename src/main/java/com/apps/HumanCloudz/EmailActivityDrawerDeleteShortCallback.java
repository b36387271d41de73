/*
 * Reports the result of deleting a sent email from the EmailActivityDrawer screen and refreshes
 * its sent list. A non-2xx status shows a long failure toast and returns early. A 2xx status
 * confirms and calls loadSent with an empty string. onFailure covers calls with no HTTP reply.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmailActivityDrawerDeleteShortCallback implements Callback<ResponseBody> {

    final EmailActivityDrawer drawer;

    EmailActivityDrawerDeleteShortCallback(EmailActivityDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Runs for any HTTP status, so only a successful reply shows this toast and reloads sent.
        if (!response.isSuccessful()) {
            Toast.makeText(drawer, "Email could not be deleted, try again", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(drawer, "Email has been deleted", Toast.LENGTH_LONG).show();
        drawer.loadSent("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached only when no HTTP reply arrived; the sent list is left as it was.
        Toast.makeText(drawer, "No internet access, try again", Toast.LENGTH_LONG).show();
    }
}
