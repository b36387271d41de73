/*
 * Finishes an unfriend tap by marking the row as not a friend: idFriend and id are cleared, the
 * button reads Add Friend again and is re-enabled, and the list is redrawn. The fetched people
 * list is not read.
 */
package com.apps.HumanCloudz.adapter;

import app.friend.FriendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FriendListAfterUnfriendCallback implements Callback<FriendResponse>{

    final UnfriendCallback unfriendCallback;

    FriendListAfterUnfriendCallback(UnfriendCallback unfriendCallback){
        this.unfriendCallback = unfriendCallback;
    }

    @Override
    public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
        unfriendCallback.clickListener.adapter.friends.get(unfriendCallback.clickListener.position).setIdFriend(null);
        unfriendCallback.clickListener.adapter.friends.get(unfriendCallback.clickListener.position).setId(null);
        unfriendCallback.clickListener.holder.actionButton.setText("Add Friend");
        unfriendCallback.clickListener.holder.actionButton.setEnabled(true);
        unfriendCallback.clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<FriendResponse> call, Throwable t) {
        // The failure path applies the same reset, which works because onResponse never reads its
        // response argument.
        onResponse(call, null);
    }
}
