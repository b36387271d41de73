/*
 * Handles the server's reply to rejecting a leave request in LeaveApprovalAdapter and shows each
 * outcome in a toast. After a successful status, the holder's comment field decides what happens
 * next. If the field has text, the dialog closes and the list redraws. If it is empty, a prompt is
 * shown and the dialog stays open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RejectWithCommentCallback implements Callback<ResponseBody> {

    final LeaveApprovalAdapter adapter;
    final LeaveApprovalAdapter.LeaveHolder holder;
    final Dialog dlgReject;

    RejectWithCommentCallback(LeaveApprovalAdapter adapter, LeaveApprovalAdapter.LeaveHolder holder, Dialog dlgReject) {
        this.adapter = adapter;
        this.holder = holder;
        this.dlgReject = dlgReject;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(holder.commentEdit.getText().toString())) {
                Toast.makeText(adapter.activity, "Data has been Rejected", Toast.LENGTH_SHORT).show();
                dlgReject.dismiss();
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(adapter.activity, "Comment must be filled", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An error status or a network failure leaves the dialog open and the list unchanged.
            Toast.makeText(adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
