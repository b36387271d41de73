/*
 * Handles the server reply to a password change sent by PasswordUpdateClickListener, taking the
 * activity, username and new-password field from that listener.
 */
package com.apps.HumanCloudz.Activity;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordUpdateCallback implements Callback<ResponseBody>
{
    final PasswordUpdateClickListener listener;

    PasswordUpdateCallback (PasswordUpdateClickListener listener)
    {
        this.listener = listener;
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        // Only 201 counts as success: it logs in again with the stored username and the text
        // currently in the new-password field, then dismisses the dialog. A 422 or any other code
        // only shows a toast and leaves the dialog open for another try.
        if (response.code() == 201)
        {
            Toast.makeText(listener.activity, "Password has been update", Toast.LENGTH_SHORT).show();
            listener.activity.login(listener.username, listener.newPasswordField.getText().toString());
            listener.activity.dialog.dismiss();
        }
        else if (response.code() == 422)
        {
            Toast.makeText(listener.activity, "Password does not match, try again", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(listener.activity, "Password does not match", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t)
    {
        Toast.makeText(listener.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
};
