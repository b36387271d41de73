/*
 * Retrofit callback for an approval request made from a ClaimApproverAdapter dialog. On a
 * successful HTTP response it toasts, calls the parent's cancel callback and dismisses the dialog;
 * on an error status or a failed call it only toasts, so the dialog stays open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ApproveCallback implements Callback<ResponseBody> {
    final ClaimApproverAdapter parent;
    final AlertDialog dialog;

    ApproveCallback(ClaimApproverAdapter parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only when response.isSuccessful() holds are the approval toast, the list reload and dismiss run.
        if (response.isSuccessful()) {
            Toast.makeText(parent.activity, "Data has been approved ", Toast.LENGTH_SHORT).show();
            parent.cancelCallback.onCancel();
            dialog.dismiss();
        } else {
            // Non-2xx status: the dialog is left open and the parent's cancel callback is not
            // called.
            Toast.makeText(parent.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Runs when no HTTP response was received at all; like the error branch, the dialog is not
        // dismissed.
        Toast.makeText(parent.activity, "No internet access", Toast.LENGTH_SHORT).show();
    }
}
