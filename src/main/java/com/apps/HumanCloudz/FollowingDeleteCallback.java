/*
 * Handles the reply to an unfollow request from a ProfileDetailActivity screen, reached through
 * the wrapper's activity field. A success shows a toast and relaunches the same activity with the
 * Intent it was started with, so the profile is shown again from scratch. An error status shows a
 * retry toast, and a transport failure a no-internet toast.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FollowingDeleteCallback implements Callback<ResponseBody> {
    final ProfileDetailActivity.ProfileDetailWrapper holder;

    FollowingDeleteCallback(ProfileDetailActivity.ProfileDetailWrapper holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            Toast.makeText(holder.activity, "Following has been delete", Toast.LENGTH_SHORT).show();
            // Taken before finish so the relaunched screen receives the same extras as the current
            // one.
            Intent intent = holder.activity.getIntent();
            holder.activity.finish();
            // Zero animation resources on both sides of the restart make the relaunch show no exit
            // or enter transition.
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
