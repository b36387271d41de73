/*
 * Handles the result of an approval request for AttendanceApprovalAdapter. A successful response
 * shows a toast, runs the adapter's cancelCallback and closes the dialog; an error response or a
 * failed call only shows a toast and leaves the dialog open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApprovalCallback implements Callback<ResponseBody> {

    final AttendanceApprovalAdapter adapter;
    final AlertDialog dialog;

    ApprovalCallback(AttendanceApprovalAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(adapter.activity, "Data has been approved", Toast.LENGTH_SHORT).show();
            adapter.cancelCallback.onCancel();
            dialog.dismiss();
        } else {
            Toast.makeText(adapter.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

        // Retrofit calls this for transport errors such as a lost connection or a timeout, so the
        // message covers more than missing internet.
        Toast.makeText(adapter.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
