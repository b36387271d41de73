package com.apps.HumanCloudz.adapter;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls onResponse for any HTTP reply, error codes included, so the star is cleared
 * locally and the folder list reloaded whatever the status.
 */
class UndoStarCallback2 implements Callback<ResponseBody> {
    final FolderAdapter.MenuClickListener adapter;
    final int position;

    UndoStarCallback2(FolderAdapter.MenuClickListener adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        Toast.makeText(adapter.owner.context, "Folder Has Been Undo Starred", Toast.LENGTH_SHORT).show();
        adapter.owner.folders.get(position).setIdFolderStar(null);
        adapter.owner.reloadListener.reload("folder");

    }

    /**
     * Local star state is left unchanged on failure.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(adapter.owner.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
