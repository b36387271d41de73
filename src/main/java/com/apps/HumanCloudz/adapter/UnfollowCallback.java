/*
 * Runs as the second step of an unfollow action. After the deleteFollowing request returns, with
 * any HTTP status, it reloads the follower list and hands the result to UnfollowSuccessCallback.
 * On a transport failure it does nothing.
 */
package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnfollowCallback implements Callback<ResponseBody> {
    final FollowClickListener clickListener;

    UnfollowCallback(FollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The reload uses the token and loginId captured by the click listener that started the
        // chain.
        clickListener.adapter.followService.getFollowerList("GET", clickListener.token, clickListener.loginId).enqueue(new UnfollowSuccessCallback(this));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
