/*
 * Handles the reply to a delete-file request made through a MenuClickListener, whose adapter owns
 * the files list. A successful reply shows a toast, removes the file at the stored position and
 * tells the adapter to remove that row and rebind the rows after it; an unsuccessful reply or a
 * failure changes nothing.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FileDeleteCallback implements Callback<ResponseBody> {

    final MenuClickListener listener;
    final int position;

    FileDeleteCallback(MenuClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        Toast.makeText(listener.adapter.activity, "File has been deleted", Toast.LENGTH_SHORT).show();
        listener.adapter.files.remove(position);
        listener.adapter.notifyItemRemoved(position);
        // Example: deleting position 1 of 5 files leaves 4, so rows from index 1 are rebound and
        // the rows that moved up show their new indexes.
        listener.adapter.notifyItemRangeChanged(position, listener.adapter.files.size());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
