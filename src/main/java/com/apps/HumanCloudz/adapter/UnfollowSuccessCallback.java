/*
 * Finishes the unfollow chain after the follower list reload. The tapped button is re-enabled
 * whatever the outcome. When a body arrives, the adapter's list is swapped for the reloaded one,
 * the button becomes FOLLOW, and every row is rebound.
 */
package com.apps.HumanCloudz.adapter;

import app.social.FollowerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnfollowSuccessCallback implements Callback<FollowerResponse> {
    final UnfollowCallback callback;

    UnfollowSuccessCallback(UnfollowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<FollowerResponse> call, Response<FollowerResponse> response) {
        // body() is null for non-2xx responses, so only a successful reload replaces the list.
        FollowerResponse body = response.body();
        // Re-enabled before the null check, so a non-2xx reload still frees the button.
        callback.clickListener.holder.followButton.setEnabled(true);
        if (body == null) {
            return;
        }
        // Replaces the adapter's list wholesale; the notify below rebinds every row from the new
        // data.
        callback.clickListener.adapter.items = body.getResponses().getItems();
        callback.clickListener.holder.followButton.setText("FOLLOW");
        callback.clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<FollowerResponse> call, Throwable t) {
    }
}
