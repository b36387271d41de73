/*
 * Handles the reply to an unstar request for a file by clearing the file's star id and telling
 * lockerActions that a file star was removed.
 */
package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UndoStarCallback implements Callback<ResponseBody> {
    final MenuClickListener listener;
    final int position;

    UndoStarCallback(MenuClickListener gotListener, int gotPos) {
        listener    = gotListener;
        position  = gotPos;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit calls this for every HTTP reply, whatever its status, so the local star is
        // cleared whenever the server answers; only a failed call leaves it unchanged.
        Toast.makeText(listener.adapter.activity, "Folder Has Been Undo Starred", Toast.LENGTH_SHORT).show();
        listener.adapter.files.get(position).setIdFileStar(null);
        listener.adapter.lockerActions.onStarRemoved("file");
    }
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(listener.adapter.activity, "No Internet Connection",Toast.LENGTH_SHORT).show();
    }
}
