/*
 * Handles the server's reply to an approval request started from a row of OvertimeApprovalAdapter.
 * Each outcome hides that row's progress indicator and shows a toast, and only a 2xx reply also
 * closes the approval dialog, refreshes the adapter and calls its readyCallback.
 */
package com.apps.HumanCloudz.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalCallback2 implements Callback<ResponseBody> {
    final AlertDialog dialog;
    final OvertimeApprovalAdapter adapter;
    final OvertimeApprovalAdapter.OvertimeHolder holder;

    ApprovalCallback2( OvertimeApprovalAdapter adapter2,  OvertimeApprovalAdapter.OvertimeHolder overtimeHolder,  AlertDialog alertDialog) {
        this.adapter = adapter2;
        this.holder = overtimeHolder;
        this.dialog = alertDialog;
    }

    @Override
    public void onResponse( Call<ResponseBody> call,  Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            this.holder.approvalProgress.setVisibility(View.GONE);
            Toast.makeText(this.adapter.activity, "Data has been approved", Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
            // notifyDataSetChanged re-binds every visible row, and readyCallback runs after that,
            // on the success path only.
            this.adapter.notifyDataSetChanged();
            this.adapter.readyCallback.onReady();
            return;
        }
        // A non-2xx reply hides the progress indicator and leaves the dialog open.
        Toast.makeText(this.adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        this.holder.approvalProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailure( Call<ResponseBody> call,  Throwable th) {
        // Retrofit calls onFailure only when no HTTP reply arrives, such as on a network error.
        // Error status codes go to onResponse instead.
        Toast.makeText(this.adapter.activity, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
        this.holder.approvalProgress.setVisibility(View.GONE);
    }
}
