/*
 * Handles the server's reply to a leave approval request sent from LeaveApprovalAdapter and shows
 * the result in a toast. A successful status tells the adapter's callback the action is done and
 * closes the dialog. An error status or a network failure only shows a message and leaves the
 * dialog open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveCallback2 implements Callback<ResponseBody> {

    final LeaveApprovalAdapter adapter;
    final Dialog dlgCancel;

    ApproveCallback2(LeaveApprovalAdapter adapter, Dialog dlgCancel) {
        this.adapter = adapter;
        this.dlgCancel = dlgCancel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(adapter.activity, "Data has been Approved", Toast.LENGTH_SHORT).show();
            adapter.callback.onCancel();
            dlgCancel.dismiss();
        }

        else {
            Toast.makeText(adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();

    }
}
