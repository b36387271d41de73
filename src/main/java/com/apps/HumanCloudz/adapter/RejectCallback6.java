/*
 * Completes a reject request started from ApprovalAdapter. On a 2xx response it shows a toast,
 * removes the item at the captured position, dismisses the dialog, refreshes the list and signals
 * the adapter's readyCallback. A non-2xx response or a network failure only shows a toast and
 * leaves the dialog open.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RejectCallback6 implements Callback<ResponseBody> {
    final ApprovalAdapter adapter;
    final int position;
    final AlertDialog dialog;

    RejectCallback6(ApprovalAdapter adapter, int position, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(adapter.activity, "Data has been rejected", Toast.LENGTH_SHORT).show();
            // Removing shifts later items down by one; for example, removing position 2 of 5 makes
            // the old item 3 the new item 2. The full notify below rebinds rows so their handlers
            // capture the shifted positions.
            adapter.items.remove(position);
            dialog.dismiss();
            adapter.notifyDataSetChanged();
            adapter.readyCallback.onReady();
        } else {
            Toast.makeText(adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }
}
