/*
 * Retrofit callback for an approval request from PelvaTraAdapter. A success status shows a
 * confirmation toast, closes the dialog passed in and redraws the adapter's rows. An error status
 * or a transport failure only shows a toast and leaves the dialog open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Dialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*package*/ class ApproveCallback5 implements Callback<ResponseBody> {
    /**
     * Retrofit calls onResponse for every HTTP reply, error statuses included, so the status is
     * checked before the approval toast and the dismiss.
     */
    private final PelvaTraAdapter outerAdapter;
    private final Dialog dialog;

    ApproveCallback5(PelvaTraAdapter outerAdapter, Dialog dialog){
        this.outerAdapter = outerAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(outerAdapter.activity, "Approval failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(outerAdapter.activity, "Data has been Approved", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        outerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit reports network errors and request exceptions here, not HTTP error statuses,
        // and the dialog is not dismissed on this path.
        Toast.makeText(outerAdapter.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
