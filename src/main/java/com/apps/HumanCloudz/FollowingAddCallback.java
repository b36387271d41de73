/*
 * Handles the reply to a follow request made from a ProfileDetailActivity screen, reached through
 * the wrapper's activity field. A success shows a toast and restarts the same activity with its
 * original Intent, so the profile screen opens again from scratch. An error status shows "add
 * friend first", and a transport failure shows a no-internet toast.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FollowingAddCallback implements Callback<ResponseBody> {
    final ProfileDetailActivity.ProfileDetailWrapper holder;

    FollowingAddCallback(ProfileDetailActivity.ProfileDetailWrapper holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()){
            Toast.makeText(holder.activity, "Following has been add", Toast.LENGTH_SHORT).show();
            // The Intent is read before finish, so the new instance starts with the same extras.
            Intent intent = holder.activity.getIntent();
            holder.activity.finish();
            // overridePendingTransition(0, 0) after finish and again after startActivity turns off
            // the exit and enter animations, so the restart looks like an in-place refresh.
            holder.activity.overridePendingTransition(0, 0);
            holder.activity.startActivity(intent);
            holder.activity.overridePendingTransition(0, 0);
        }else {
            Toast.makeText(holder.activity, "add friend first", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(holder.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
