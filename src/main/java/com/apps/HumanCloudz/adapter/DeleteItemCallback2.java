/*
 * Completes a delete request for a loan history row. After an HTTP success it shows a toast,
 * removes the item at the stored position from the adapter's list and redraws the whole list. A
 * non-success status does nothing, and a transport failure only shows a no-internet toast.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteItemCallback2 implements Callback<ResponseBody> {

    final int position;
    final LoanHistoryAdapter adapter;

    DeleteItemCallback2(LoanHistoryAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        Toast.makeText(adapter.activity, "Data Has Been Deleted", Toast.LENGTH_SHORT).show();
        adapter.items.remove(position);
        // A full refresh rebinds every row, so rows after the removed one pick up their shifted
        // positions.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
