package com.apps.HumanCloudz.Activity.EmailModule;

import android.widget.Toast;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a permanent delete from trash. It toasts, then reloads the trash list.
 */
class EmailPermanentDeleteCallback implements Callback<d0> {

    final EmailOpenMenuActivity.EmailActionCallbacks actions;

    EmailPermanentDeleteCallback(EmailOpenMenuActivity.EmailActionCallbacks actions) {
        this.actions = actions;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        Toast.makeText(actions.activity, "Email has been permanently deleted", Toast.LENGTH_SHORT).show();
        actions.activity.loadTrashEmails("");
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
        // The trash list is not reloaded here, so it still shows the email.
        Toast.makeText(actions.activity, "No internet access, try again later", Toast.LENGTH_SHORT).show();
    }
}
