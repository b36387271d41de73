/*
 * Reports the result of a delete request for one row of a ClaimHistoryAdapter. Only a successful
 * HTTP status changes the list. A network failure or a non-success status shows a toast and leaves
 * the rows as they were.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteItemCallback implements Callback<ResponseBody> {
    final ClaimHistoryAdapter adapter;
    final int position;

    DeleteItemCallback(ClaimHistoryAdapter claimHistoryAdapter, int position) {
        this.adapter = claimHistoryAdapter;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(this.adapter.activity, "No Internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(this.adapter.activity, "Could not delete, Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The position was captured when the request was made. The row at that index is removed,
        // and the whole adapter is then refreshed instead of a single item.
        this.adapter.items.remove(this.position);
        this.adapter.notifyDataSetChanged();
        Toast.makeText(this.adapter.activity, "Data has been deleted", Toast.LENGTH_SHORT).show();
    }
}
