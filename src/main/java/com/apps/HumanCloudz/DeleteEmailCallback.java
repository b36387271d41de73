/*
 * Reports the outcome of deleting an email from EmailActivityDrawer. An error status shows a retry
 * toast and returns. A successful one shows a long toast and reloads the drafts through loadDraft.
 */
package com.apps.HumanCloudz;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

class DeleteEmailCallback implements retrofit2.Callback<ResponseBody> {

    final EmailActivityDrawer activity;

    DeleteEmailCallback(EmailActivityDrawer emailActivitydrawer)
    {
        this.activity = emailActivitydrawer;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Email could not be deleted, try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        // This toast uses LENGTH_LONG, while the failure toasts use LENGTH_SHORT.
        Toast.makeText(activity, "Email has been deleted", Toast.LENGTH_LONG).show();
        // Runs only for successful HTTP responses. The drafts reload with an empty
        // argument.
        activity.loadDraft("");
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure only shows a toast; the drafts are not reloaded.
        Toast.makeText(activity, "No internet access, try again later", Toast.LENGTH_SHORT).show();
    }
}
