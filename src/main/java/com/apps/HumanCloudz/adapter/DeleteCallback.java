/*
 * Retrofit callback for a row delete started from OvertimeAdapter. On success it removes the item
 * at the index captured at construction from the adapter's list and refreshes the list; other
 * outcomes only show a toast.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCallback implements Callback<ResponseBody> {
    final OvertimeAdapter parent;
    final int position;

    DeleteCallback(OvertimeAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // position is the index fixed when this callback was created, not one looked up when
            // the response arrives.
            parent.items.remove(position);
            // Rebinds every visible row rather than animating a single removal.
            parent.notifyDataSetChanged();
            Toast.makeText(parent.activity, "Data has been Deleted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.activity, "Something Wrong, Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(parent.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
