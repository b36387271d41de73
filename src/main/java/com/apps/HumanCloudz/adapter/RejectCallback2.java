/*
 * Handles the reply to a reject request made from EmployeeRequestAdapter. A 201 status shows a
 * toast, calls the owner's cancelCallback.onCancel and dismisses the dialog. Any other status does
 * nothing, and a failed request only shows a toast, leaving the dialog open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RejectCallback2 implements Callback<ResponseBody> {

    final EmployeeRequestAdapter owner;
    final AlertDialog dialog;

    RejectCallback2(EmployeeRequestAdapter owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only status 201 counts as success, so other success codes such as 200 leave the dialog
        // open.
        if (response.code() == 201) {
            Toast.makeText(owner.activity, "reject success", Toast.LENGTH_SHORT).show();
            owner.cancelCallback.onCancel();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
