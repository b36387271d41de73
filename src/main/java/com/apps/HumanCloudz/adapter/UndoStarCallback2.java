/*
 * Handles the Retrofit reply to a request that removes a folder's star, reaching the adapter
 * through the given MenuClickListener and the folder's list position.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UndoStarCallback2 implements Callback<ResponseBody> {
    final MenuClickListener listener;
    final int position;

    UndoStarCallback2(MenuClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Any HTTP response reaches this method, error statuses included, and each one clears the
        // folder's star id and reports onStarRemoved("folder"). position indexes folders directly,
        // so it has to still match that folder when the reply arrives.
        Toast.makeText(listener.adapter.activity, "Folder Has Been Undo Starred", Toast.LENGTH_SHORT).show();
        listener.adapter.folders.get(position).setIdFolderStar(null);
        listener.adapter.lockerActions.onStarRemoved("folder");

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network or conversion failures only show a toast and leave the folder's star as it was.
        Toast.makeText(listener.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
