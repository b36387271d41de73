/*
 * Handles a tap on a friend row's button, choosing unfriend or add by whether the row's profile
 * has a friend id. It keeps the adapter, the row position, the holder, the service and the token,
 * so the callback chain started here can refresh the list and update this row's button.
 */
package com.apps.HumanCloudz.adapter.group;

import android.view.View;

import app.social3.SocialService;

class FriendButtonClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final int position;
    final FriendListAdapter.FriendViewHolder holder;
    final SocialService service;
    final String token;

    FriendButtonClickListener(FriendListAdapter adapter, int position, FriendListAdapter.FriendViewHolder holder,
                              SocialService service, String token) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.service = service;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        // A non-null friend id marks an existing friendship. The delete call sends the profile's
        // id, while the add call sends its user id.
        if(adapter.friends.get(position).getFriendId() != null)
        {
            // Only the delete path disables the button. It is re-enabled once the refreshed
            // friend list comes back.
            holder.actionButton.setEnabled(false);
            service.deleteFriend("DELETE", token,
                    adapter.friends.get(position).getId().toString()).enqueue(new FriendDeleteCallback(this));
        }
        else
        {
            service.addFriend("POST", token,
                    adapter.friends.get(position).getUserId().toString()).enqueue(new FriendAddCallback(this));
        }
    }
}
