/*
 * Handles the reply to a delete request for one row of a HistoryLeaveAdapter. A successful reply
 * shows a toast, removes the entry at the stored position and redraws the whole list; an
 * unsuccessful reply changes nothing, and a network failure only shows a toast.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DataDeleteCallback implements Callback<ResponseBody> {

    final HistoryLeaveAdapter adapter;
    /**
     * Index of the row to remove, fixed when the request was sent.
     */
    final int position;

    DataDeleteCallback(HistoryLeaveAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        Toast.makeText(adapter.activity, "Data Has Been Deleted", Toast.LENGTH_SHORT)
                .show();
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT)
                .show();
    }
}
