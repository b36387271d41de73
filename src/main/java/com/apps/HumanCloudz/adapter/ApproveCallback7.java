/*
 * Handles the reply to an approval request sent from LeaveApprovalAdapter2. A successful HTTP
 * reply shows a confirmation toast, dismisses the given dialog, refreshes the adapter's rows and
 * then calls the adapter's cancelCallback. An error status or a network failure only shows a toast
 * and leaves the dialog open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveCallback7 implements Callback<ResponseBody> {
    final LeaveApprovalAdapter2 adapter;
    final Dialog dialog;

    ApproveCallback7(LeaveApprovalAdapter2 adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(adapter.activity, "Data has been Approved", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            adapter.notifyDataSetChanged();
            adapter.cancelCallback.onCancel();
        } else {
            Toast.makeText(adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
