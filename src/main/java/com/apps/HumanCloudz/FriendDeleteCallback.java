/*
 * Handles the reply to removing a friend from a ProfileDetailActivity screen, reached through the
 * wrapper's activity field. A success shows a toast and restarts the activity with the same
 * Intent, so the profile is rebuilt from scratch. An error status shows a retry toast, and a
 * transport failure shows a no-internet toast.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FriendDeleteCallback implements Callback<ResponseBody> {
    final ProfileDetailActivity.ProfileDetailWrapper holder;

    FriendDeleteCallback(ProfileDetailActivity.ProfileDetailWrapper holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            Toast.makeText(holder.activity, "Friend has been delete", Toast.LENGTH_SHORT).show();
            // Read before finish so the new instance of the screen is started with the same
            // extras.
            Intent intent = holder.activity.getIntent();
            holder.activity.finish();
            // Passing 0, 0 after finish and after startActivity disables both transitions, so the
            // restart looks like a refresh.
            holder.activity.overridePendingTransition(0, 0);
            holder.activity.startActivity(intent);
            holder.activity.overridePendingTransition(0, 0);
        }
        else {
            Toast.makeText(holder.activity, "Something Wrong, Try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(holder.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
