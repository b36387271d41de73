/*
 * Reports the outcome of a delete request through toasts on the adapter's activity. On a
 * successful HTTP status it also asks the adapter to rebind all of its rows.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback for the delete request
class DeleteLeaveCallback implements Callback<ResponseBody> {
    final AttendanceHistoryAdapter adapter;

    // Initialize Callback
    DeleteLeaveCallback(AttendanceHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    // Response Callback
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(response.isSuccessful()){

            // Menampilkan Toast
            Toast.makeText(adapter.activity, "Delete succes", Toast.LENGTH_SHORT).show();

            // Refreshes every row, because this callback holds no position for the deleted entry.
            adapter.notifyDataSetChanged();
        }else{
            Toast.makeText(adapter.activity, "Something wrong", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached on I/O errors such as no connectivity; HTTP error statuses arrive in onResponse
        // instead.
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
