/*
 * Handles the reply to an unfriend request by fetching the current user's friend list again,
 * whatever the status code. It hands that reply to FriendDeleteResponseCallback along with itself,
 * so the tapped row's listener and holder stay reachable.
 */
package com.apps.HumanCloudz.adapter.group;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FriendDeleteCallback implements Callback<ResponseBody> {
    final FriendButtonClickListener clickListener;

    FriendDeleteCallback(FriendButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        clickListener.service.getFriendList("GET", clickListener.token, clickListener.adapter.currentUserId)
                .enqueue(new FriendDeleteResponseCallback(this));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
