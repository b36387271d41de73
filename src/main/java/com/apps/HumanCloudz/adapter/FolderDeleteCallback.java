/*
 * Handles the reply to a delete-folder request made through a MenuClickListener, whose adapter
 * owns the folders list. A successful reply shows a toast, removes the folder at the stored
 * position and tells the adapter to remove that row and rebind the rows after it; an unsuccessful
 * reply or a failure changes nothing.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FolderDeleteCallback implements Callback<ResponseBody> {

    final MenuClickListener listener;
    final int position;

    FolderDeleteCallback(MenuClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        Toast.makeText(listener.adapter.activity, "Folder has been deleted", Toast.LENGTH_SHORT).show();
        listener.adapter.folders.remove(position);
        listener.adapter.notifyItemRemoved(position);
        // Example: deleting position 0 of 3 folders leaves 2, so rows from index 0 are rebound
        // with their new indexes.
        listener.adapter.notifyItemRangeChanged(position, listener.adapter.folders.size());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
