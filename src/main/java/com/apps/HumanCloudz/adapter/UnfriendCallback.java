/*
 * Continues an unfriend tap: after the delete request gets any HTTP response, it marks the row,
 * then fetches the first page of people sorted by name and passes it to
 * FriendListAfterUnfriendCallback.
 */
package com.apps.HumanCloudz.adapter;

import app.friend.Friend;
import app.friend.FriendResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnfriendCallback implements Callback<ResponseBody> {

    final FriendButtonClickListener clickListener;

    UnfriendCallback(FriendButtonClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Friend friend = clickListener.adapter.friends.get(clickListener.position);
        // idFriend is set to the user's id, so the row stays non-null until the follow-up callback
        // clears it on success or failure.
        friend.setIdFriend(clickListener.adapter.friends.get(clickListener.position).getIdUser());
        Call<FriendResponse> suggest_call = clickListener.adapter.friendApi.getPeopleList("GET",
                clickListener.token,"1","name, university_name", "", "name","asc");
        suggest_call.enqueue(new FriendListAfterUnfriendCallback(this));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
