/*
 * Handles the server's reply to rejecting an overtime request in OvertimeApprovalAdapter. Every
 * outcome hides the row's progress indicator and shows a toast. Only a successful status also
 * removes the item at the stored position, closes the dialog, refreshes the list and signals
 * readyCallback.
 */
package com.apps.HumanCloudz.adapter;

import android.view.View;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RejectCallback3 implements Callback<ResponseBody> {
    final OvertimeApprovalAdapter adapter;
    final OvertimeApprovalAdapter.OvertimeHolder holder;
    final int position;
    final androidx.appcompat.app.AlertDialog dlg;

    RejectCallback3(OvertimeApprovalAdapter adapter, OvertimeApprovalAdapter.OvertimeHolder holder, int position, androidx.appcompat.app.AlertDialog dlg) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.dlg = dlg;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            holder.approvalProgress.setVisibility(View.GONE);
            Toast.makeText(adapter.activity, "Data has been rejected", Toast.LENGTH_SHORT).show();
            // The item is removed before notifyDataSetChanged so that the redrawn list no longer
            // has the rejected row. The position used here is the index captured when the callback
            // was built.
            adapter.items.remove(position);
            dlg.dismiss();
            adapter.notifyDataSetChanged();
            adapter.readyCallback.onReady();
        }

        else {
            Toast.makeText(adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
            holder.approvalProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
        holder.approvalProgress.setVisibility(View.GONE);
    }
}
