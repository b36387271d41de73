/*
 * Reports the result of a report request from the post detail screen. The dialog passed in is
 * dismissed only on success, so after an error status or a transport failure it stays open for
 * another try.
 */
package com.apps.HumanCloudz;

import android.content.DialogInterface;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportCallback implements Callback<ResponseBody> {
    final PostDetailActivity.PostDetailWrapper holder;
    final DialogInterface dialog;

    ReportCallback(PostDetailActivity.PostDetailWrapper holder,DialogInterface dialog)
    {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Toast.makeText(holder.activity, "Report Success", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else{
            Toast.makeText(holder.activity, "something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // String concatenation makes a null message read "null try again later".
        Toast.makeText(holder.activity, t.getMessage() + " try again later", Toast.LENGTH_SHORT).show();
    }
}
