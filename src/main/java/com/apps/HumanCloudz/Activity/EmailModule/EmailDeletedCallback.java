package com.apps.HumanCloudz.Activity.EmailModule;

import android.widget.Toast;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to deleting an email from the sent folder. It toasts, then reloads the sent list.
 */
class EmailDeletedCallback implements Callback<d0> {

    final EmailOpenMenuActivity.EmailActionCallbacks actions;

    EmailDeletedCallback(EmailOpenMenuActivity.EmailActionCallbacks actions) {
        this.actions = actions;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        Toast.makeText(actions.activity, "Email has been deleted", Toast.LENGTH_SHORT).show();
        actions.activity.loadSentEmails("");
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
        // The sent list is not reloaded here, so it still shows the email.
        Toast.makeText(actions.activity, "No internet access, try again", Toast.LENGTH_SHORT).show();
    }
}
