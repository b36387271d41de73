/*
 * Handles the reply to a star request for one file row, using the adapter reached through the
 * MenuClickListener. Every server reply, whatever its HTTP status, shows a confirmation toast. A
 * network failure only shows a toast.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks the file item at the captured list position as starred once the server replies.
 */
class StarFileCallback implements Callback<ResponseBody> {
    final MenuClickListener listener;
    final int position;

    StarFileCallback(MenuClickListener menuClickListener, int position) {
        this.listener = menuClickListener;
        this.position = position;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(this.listener.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Toast.makeText(this.listener.adapter.activity, "File Has Been Starred", Toast.LENGTH_SHORT).show();
        // The star field of the folder item at the captured index is set to 3. The adapter is not
        // refreshed here, so the rows shown are not rebound.
        this.listener.adapter.folders.get(this.position).setIdFolderStar(3);
    }
}
