package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import n.d0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that removes the overtime row at a fixed position once the server confirms the
 * delete.
 */
class DeleteCallback implements Callback<d0> {
    final OvertimeAdapter parent;
    final int position;

    DeleteCallback(OvertimeAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onResponse(Call<d0> call, Response<d0> response) {
        if (response.d()) {
            // position was fixed when the request was sent. The full refresh below rebinds all
            // rows, so rows after it shift up by one.
            parent.items.remove(position);
            parent.notifyDataSetChanged();
            Toast.makeText(parent.activity, "Data has been Deleted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.activity, "Something Wrong, Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<d0> call, Throwable t) {
        // Every transport failure is reported as missing internet access.
        Toast.makeText(parent.activity, "No Internet Access", Toast.LENGTH_SHORT).show();
    }
}
