/*
 * Handles the server reply to a delete request for a leave row. It shows a toast for success, for
 * rejection and for network failure, and it removes the row from the adapter's list only on
 * success.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drops the row locally once the server confirms the delete. position is the index captured when the request
 * was sent.
 */
class DeleteItemCallback3 implements Callback<ResponseBody> {
    final LeaveAdapter adapter;
    final int position;

    DeleteItemCallback3(LeaveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(adapter.activity, "Data Could Not Be Deleted", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(adapter.activity, "Data Has Been Deleted", Toast.LENGTH_SHORT).show();
        // Removal is by index, so it expects the list not to have shifted since the request was
        // sent; an earlier removal would make this index point at another row or past the end.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Any transport failure lands here, and the list is left unchanged.
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
