/*
 * Handles the reply to a Retrofit request made from ClaimApproverAdapter. A successful HTTP status
 * shows a rejection toast, calls the adapter's cancelCallback and then closes the dialog. An error
 * status or a transport failure only shows a toast and leaves the dialog open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCallback2 implements Callback<ResponseBody> {

    final ClaimApproverAdapter adapter;
    final AlertDialog dialog;

    DeleteCallback2(ClaimApproverAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(adapter.activity, "Data has been rejected ",
                    Toast.LENGTH_SHORT).show();
            // onCancel runs before dismiss, so the adapter's listener is notified while the dialog
            // is still showing.
            adapter.cancelCallback.onCancel();
            dialog.dismiss();
        } else {
            Toast.makeText(adapter.activity, "Something Wrong",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.activity, "No internet " +
                "access", Toast.LENGTH_SHORT).show();
    }
}
