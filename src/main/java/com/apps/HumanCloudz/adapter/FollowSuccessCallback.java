/*
 * Finishes the follow chain after the follower list reload. A missing body only re-enables the
 * button. Otherwise the adapter's list is swapped for the reloaded one, the tapped button becomes
 * UNFOLLOW, and every row is rebound.
 */
package com.apps.HumanCloudz.adapter;

import app.social.FollowerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FollowSuccessCallback implements Callback<FollowerResponse> {
    final FollowCallback callback;

    FollowSuccessCallback(FollowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
        // body() is null for non-2xx responses; the button is then re-enabled and the list kept.
        if (response.body() == null) {
            callback.clickListener.holder.followButton.setEnabled(true);
            return;
        }
        // Replaces the adapter's list wholesale; the notify below then rebinds every row,
        // recomputing each button's label and visibility from the new data.
        callback.clickListener.adapter.items = response.body().getResponses().getItems();
        callback.clickListener.holder.followButton.setEnabled(true);
        // Set right away on the tapped holder; the rebind after notifyDataSetChanged then derives
        // the label again from getFollowingUserId.
        callback.clickListener.holder.followButton.setText("UNFOLLOW");
        callback.clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<FollowerResponse> call, Throwable t) {
        callback.clickListener.holder.followButton.setEnabled(true);
    }
}
