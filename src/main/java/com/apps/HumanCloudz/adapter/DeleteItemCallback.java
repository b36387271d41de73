package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Removes a claim row once the delete request gets a reply.
 */
class DeleteItemCallback implements Callback<d0> {
    final ClaimHistoryAdapter adapter;
    final int position;

    DeleteItemCallback(ClaimHistoryAdapter claimHistoryAdapter, int n) {
        this.adapter = claimHistoryAdapter;
        this.position = n;
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
        Toast.makeText(this.adapter.activity, "No Internet Access, Try Again", 0).show();
    }

    @Override
    public void onResponse(Call<d0> response, Response<d0> call) {
        // Removes by the position captured at send time, so the list must not have changed in
        // between.
        this.adapter.items.remove(this.position);
        // This is a full refresh, so every later row is rebound with its shifted position.
        this.adapter.notifyDataSetChanged();
        Toast.makeText(this.adapter.activity, "Data has been deleted", 0).show();
    }
}
