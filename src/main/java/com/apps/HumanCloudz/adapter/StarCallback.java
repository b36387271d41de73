/*
 * Handles the reply to a request that stars one file, keeping the owning listener and the row
 * position captured when the call was queued. Only a successful HTTP status updates that row in
 * the owner's adapter file list and shows a toast; an unsuccessful status does nothing.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A successful Retrofit response marks the file at the captured position
 * as starred (value 2).
 */
class StarCallback implements Callback<ResponseBody> {
    final int position;
    final MenuClickListener owner;
    StarCallback(MenuClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        Toast.makeText(owner.adapter.activity,"File Has Been Starred",Toast.LENGTH_SHORT).show();
        owner.adapter.files.get(position).setIdFileStar(2);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
