/*
 * Handles the add/unfriend button of one friend row, holding the adapter, row position, view
 * holder and token that the follow-up callbacks read back. A null idFriend means the row is not
 * yet a friend, so a tap sends addFriend with the user's id; otherwise it sends deleteFriend with
 * the row's id. The button is disabled before each request, and only the list-refresh callbacks
 * enable it again.
 */
package com.apps.HumanCloudz.adapter;

import android.view.View;

import okhttp3.ResponseBody;

import retrofit2.Call;

class FriendButtonClickListener implements View.OnClickListener {

    final FriendListAdapter adapter;
    final int position;
    final FriendViewHolder holder;
    final String token;

    FriendButtonClickListener(FriendListAdapter adapter, int position, FriendViewHolder holder, String token){

        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.token = token;

    }

    @Override
    public void onClick(View view) {

        if (adapter.friends.get(position).getIdFriend() == null) {

            holder.actionButton.setEnabled(false);

            Call<ResponseBody> call = adapter.friendApi.addFriend("POST", token, adapter.friends.get(position).getIdUser().toString());
            call.enqueue(new AddFriendCallback(this));

        } else {

            holder.actionButton.setEnabled(false);

            String id = adapter.friends.get(position).getId().toString();

            /** get api **/
            Call<ResponseBody> call = adapter.friendApi.deleteFriend("DELETE", token, id);
            call.enqueue(new UnfriendCallback(this));

        }
    }
}
