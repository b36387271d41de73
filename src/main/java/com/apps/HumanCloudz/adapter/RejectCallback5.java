/*
 * Finishes a reject request started from PelvaTraAdapter and reports each outcome with a toast on
 * the adapter's activity.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Closes the dialog and refreshes the list once the server accepts a reject request.
 */
class RejectCallback5 implements Callback<ResponseBody> {
    final Dialog dialog;
    final PelvaTraAdapter outer;
    RejectCallback5(PelvaTraAdapter outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx reply keeps the dialog open with no data change, so the user can retry.
        if (!response.isSuccessful()) {
            Toast.makeText(outer.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(outer.activity, "Data has been Rejected", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
        // The list is redrawn only after the dialog is dismissed.
        outer.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure also keeps the dialog open.
        Toast.makeText(outer.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
