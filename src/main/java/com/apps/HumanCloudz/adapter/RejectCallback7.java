/*
 * Handles the server reply to a reject request started from LeaveApprovalAdapter2 and reports the
 * result with a toast on the owner's activity.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RejectCallback7 implements Callback<ResponseBody> {
    /**
     * The reject dialog, closed only after a successful reply.
     */
    final Dialog dialog;
    final LeaveApprovalAdapter2 owner;

    RejectCallback7(LeaveApprovalAdapter2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only when response.isSuccessful() holds does the dialog close and the list rebind. Otherwise the
        // dialog stays open for another try.
        if (response.isSuccessful()) {
            Toast.makeText(owner.activity, "Data has been Rejected", Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
            // Rebinds every row of the owner's list.
            owner.notifyDataSetChanged();
        } else {
            Toast.makeText(owner.activity, "Something Wrong", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.activity, "No Internet Access", Toast.LENGTH_SHORT).show();

    }
}
