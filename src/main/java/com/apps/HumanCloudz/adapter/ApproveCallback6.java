/*
 * Reacts to the server's answer to an approve request made from ApprovalAdapter, reporting the
 * outcome with a toast and reaching into the adapter's activity and ready callback. Only a
 * successful HTTP response closes the dialog and refreshes the list, so the user can retry from
 * the same dialog after an error.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveCallback6 implements Callback<ResponseBody> {
    final AlertDialog dialog;
    final ApprovalAdapter outer;
    ApproveCallback6(ApprovalAdapter outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // On success, the dialog is dismissed and the list redrawn before the adapter's ready
        // callback runs, so that callback sees the dialog already closed.
        if (response.isSuccessful()) {
            Toast.makeText(outer.activity, "Data has been approved", Toast.LENGTH_SHORT).show();
            this.dialog.dismiss();
            outer.notifyDataSetChanged();
            outer.readyCallback.onReady();
            return;
        }
        // A response that arrives but is not 2xx leaves the dialog open and the data unchanged.
        Toast.makeText(outer.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // A transport failure also leaves the dialog open, so the user can try again.
        Toast.makeText(outer.activity, "No internet Access, Try Again", Toast.LENGTH_SHORT).show();
    }
}
