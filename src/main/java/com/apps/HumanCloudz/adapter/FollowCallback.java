/*
 * Runs as the second step of a follow action. Once the addFollowing request returns, with any HTTP
 * status, it reloads the follower list for the stored login id and hands the result to
 * FollowSuccessCallback. On a transport failure it only re-enables the follow button that
 * FollowClickListener disabled.
 */
package com.apps.HumanCloudz.adapter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FollowCallback implements Callback<ResponseBody> {
    final FollowClickListener clickListener;

    FollowCallback(FollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any response, successful or not, triggers the reload; the token and loginId are the ones
        // captured by the click listener that started this chain.
        clickListener.adapter.followService.getFollowerList("GET", clickListener.token, clickListener.loginId).enqueue(new FollowSuccessCallback(this));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        clickListener.holder.followButton.setEnabled(true);
    }
}
