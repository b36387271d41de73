/*
 * Handles the reply to a resignation delete sent from ResignAdapter's popup menu. On success it
 * removes the entry at the captured position from the adapter's list and redraws every row. An
 * unsuccessful reply is ignored without a message, and a network failure shows one.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCallback4 implements Callback<ResponseBody> {
    final ResignAdapter adapter;
    final int position;

    DeleteCallback4(ResignAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        Toast.makeText(this.adapter.activity, "Data has been Deleted", Toast.LENGTH_SHORT).show();
        // Uses the index fixed when the callback was created, not one looked up when the reply
        // arrives.
        this.adapter.resigns.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(this.adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();

    }
}
