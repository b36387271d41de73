/*
 * Continues an add-friend tap: once the add request gets any HTTP response, error statuses
 * included, it fetches the first page of people sorted by name and hands it to
 * FriendListAfterAddCallback, which updates the tapped row.
 */
package com.apps.HumanCloudz.adapter;

import app.friend.FriendResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddFriendCallback implements Callback<ResponseBody> {

    final FriendButtonClickListener clickListener;

    AddFriendCallback(FriendButtonClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        /** get api **/
        Call<FriendResponse> suggest_call = clickListener.adapter.friendApi.getPeopleList("GET",
                clickListener.token,"1","name, university_name", "", "name","asc");
        suggest_call.enqueue(new FriendListAfterAddCallback(this));
    }

    /**
     * A failed add request does nothing here, so the button disabled by the click listener stays
     * disabled.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
