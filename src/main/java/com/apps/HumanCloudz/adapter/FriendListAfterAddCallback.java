package com.apps.HumanCloudz.adapter;

import app.friend.FriendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FriendListAfterAddCallback implements Callback<FriendResponse> {

    final AddFriendCallback addCallback;

    FriendListAfterAddCallback(AddFriendCallback addCallback){
        this.addCallback = addCallback;
    }

    @Override
    public void onResponse(Call<FriendResponse> call, Response<FriendResponse> response) {
        // This copies idFriend and id from the item at the same index in the fetched first page.
        // A response without a body is ignored. It assumes that the row's position matches its
        // index in that page.
        if (response.body() == null) {
            return;
        }
        addCallback.clickListener.adapter.friends.get(addCallback.clickListener.position).setIdFriend(response.body().getResponses().getData().get(addCallback.clickListener.position).getIdFriend());
        addCallback.clickListener.adapter.friends.get(addCallback.clickListener.position).setId(response.body().getResponses().getData().get(addCallback.clickListener.position).getId());
        addCallback.clickListener.holder.actionButton.setText("Unfriend");
        addCallback.clickListener.holder.actionButton.setEnabled(true);
        // The rebind lets getView pick up the new idFriend for the label.
        addCallback.clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<FriendResponse> call, Throwable t) {
    }
}
