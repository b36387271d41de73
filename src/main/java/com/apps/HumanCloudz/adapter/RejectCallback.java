package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reject call made from a confirm dialog.
 */
class RejectCallback implements Callback<ResponseBody> {
    final ConfirmDialogClickListener owner;
    final int position;
    final AlertDialog dialog;

    RejectCallback(ConfirmDialogClickListener gotOwner, int gotPosition, AlertDialog posDialog) {
        owner       = gotOwner;
        position    = gotPosition;
        dialog      = posDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(owner.owner.activity, "Data has been rejected", Toast.LENGTH_SHORT).show();
            // The row is dropped only on a successful response, and the whole list is redrawn
            // since later positions shift.
            owner.owner.items.remove(position);
            owner.owner.notifyDataSetChanged();
            // On an error or a network failure the dialog stays open so the user can try again.
            dialog.dismiss();
        }
        else
            Toast.makeText(owner.owner.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.owner.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
