/*
 * Handles the response to a permanent email delete. Success shows a toast and refreshes the trash
 * list through loadTrash on the activity from EmailActionCallbacks. A failed status or a network
 * failure only shows a short toast asking the user to try again later.
 */
package com.apps.HumanCloudz.Activity.EmailModule;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmailPermanentDeleteCallback implements Callback<ResponseBody> {

    final EmailOpenMenuActivity.EmailActionCallbacks actions;

    EmailPermanentDeleteCallback(EmailOpenMenuActivity.EmailActionCallbacks actions) {
        this.actions = actions;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(actions.activity, "Email could not be deleted, try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(actions.activity, "Email has been permanently deleted", Toast.LENGTH_SHORT).show();
        actions.activity.loadTrash("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(actions.activity, "No internet access, try again later", Toast.LENGTH_SHORT).show();
    }
}
