/*
 * Handles the server's answer to a reject request made from a confirmation dialog. On success it
 * removes the rejected entry from the owning list and closes the dialog.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RejectCallback implements Callback<ResponseBody> {
    final ConfirmDialogClickListener listener;
    final int position;
    final AlertDialog dialog;

    RejectCallback(ConfirmDialogClickListener gotListener, int gotPosition, AlertDialog posDialog) {
        listener    = gotListener;
        position    = gotPosition;
        dialog      = posDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(listener.owner.activity, "Data has been rejected", Toast.LENGTH_SHORT).show();
            // Removes the entry at the position captured when the request was made, then rebinds
            // the whole list. The dialog closes only here, so it stays open after an error status
            // or a failed call.
            listener.owner.items.remove(position);
            listener.owner.notifyDataSetChanged();
            dialog.dismiss();
        }
        else
            Toast.makeText(listener.owner.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(listener.owner.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
