/*
 * Handles a tap on a friend row's follow button in FriendListAdapter2. It disables the button,
 * then adds or deletes a following depending on whether the item at its position already has a
 * following user id. It passes itself into the callback so the whole chain can reach the adapter,
 * holder, token and login id.
 */
package com.apps.HumanCloudz.adapter;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final FriendListAdapter2 adapter;
    final FriendListAdapter2.FriendViewHolder holder;
    final int position;
    final String token;
    final String loginId;

    FollowClickListener(FriendListAdapter2 adapter, FriendListAdapter2.FriendViewHolder holder, int position, String token, String loginId) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.token = token;
        this.loginId = loginId;
    }

    @Override
    public void onClick(View v) {
        // Disabled until a callback later in the chain sets it enabled again.
        holder.followButton.setEnabled(false);
        // A null following user id means the row is not yet followed. Adding uses the follower
        // user id, while deleting uses the separate following id of the existing relation.
        if (adapter.items.get(position).getFollowingUserId() == null) {
            adapter.followService.addFollowing("POST", token, adapter.items.get(position).getFollowerUserId().toString()).enqueue(new FollowCallback(this));
        } else {
            adapter.followService.deleteFollowing("DELETE", token, adapter.items.get(position).getFollowingId().toString()).enqueue(new UnfollowCallback(this));
        }
    }
}
