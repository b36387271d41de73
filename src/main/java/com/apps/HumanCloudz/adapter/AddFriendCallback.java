package com.apps.HumanCloudz.adapter;

import app.friend.FriendResponse;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls onResponse for any HTTP status. The follow-up fetches page 1 of people sorted by
 * name ascending to read the new ids.
 */
class AddFriendCallback implements Callback<d0> {

    final FriendButtonClickListener clickListener;

    AddFriendCallback(FriendButtonClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        /** get api **/
        Call<FriendResponse> suggest_call = clickListener.adapter.friendApi.getPeopleList("GET",
                clickListener.token,"1","name, university_name", "", "name","asc");
        suggest_call.enqueue(new FriendListAfterAddCallback(this));
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
    }
}
