/*
 * Handles the reply to a friend request sent from a ProfileDetailActivity screen, reached through
 * the wrapper's activity field. A success shows a toast and restarts the activity with its own
 * Intent, so the profile opens again from scratch. An error status shows a retry toast, and a
 * transport failure a no-internet toast.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FriendAddCallback implements Callback<ResponseBody> {
    final ProfileDetailActivity.ProfileDetailWrapper holder;

    FriendAddCallback(ProfileDetailActivity.ProfileDetailWrapper holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            Toast.makeText(holder.activity, "Friend has been add", Toast.LENGTH_SHORT).show();
            // The original Intent is captured before finish so the restarted instance gets the
            // same extras.
            Intent intent = holder.activity.getIntent();
            holder.activity.finish();
            // Both overridePendingTransition(0, 0) calls suppress the finish and start animations,
            // so the screen appears to refresh in place.
            holder.activity.overridePendingTransition(0, 0);
            holder.activity.startActivity(intent);
            holder.activity.overridePendingTransition(0, 0);
        }
        else {
            Toast.makeText(holder.activity, "Something wrong, try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(holder.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
