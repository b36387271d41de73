/*
 * Starts the download of one receipt photo when its button is tapped. It shows a Snackbar that
 * stays until DownloadCallback dismisses it, then enqueues the ClaimApi call with the adapter's
 * token and claim id and the file name at the position fixed when the row was bound.
 */
package com.apps.HumanCloudz.adapter.claim;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import retrofit2.Call;

class DownloadClickListener implements View.OnClickListener {

    final ClaimPhotoAdapter adapter;
    final int position;

    DownloadClickListener(ClaimPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Snackbar pendingInfo = Snackbar.make(adapter.rootLayout, "Photo Starting Download", Snackbar.LENGTH_INDEFINITE);
        pendingInfo.show();

        Call<ResponseBody> call =
                adapter.apiClient.downloadReceiptPhoto(adapter.apiToken, adapter.claimId,adapter.photos.get(position).getFileName());

        call.enqueue(new DownloadCallback(this,pendingInfo));

    }
}
