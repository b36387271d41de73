/*
 * Handles the server's reply to a loan rejection sent from LoanApproverAdapter and follows the
 * same steps as the approval callback. A successful reply shows a toast, dismisses the dialog,
 * notifies the adapter and triggers the paging listener's refresh. An unsuccessful reply shows a
 * generic error and keeps the dialog open, and a network failure shows a no-connection message.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RejectCallback4 implements Callback<ResponseBody> {
    final LoanApproverAdapter adapter;
    final Dialog dialog;

    RejectCallback4(LoanApproverAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(this.adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.adapter.activity, "Data has been Rejected", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
        this.adapter.notifyDataSetChanged();
        this.adapter.pagingListener.onRefresh();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Toast.makeText(this.adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();

    }
}
