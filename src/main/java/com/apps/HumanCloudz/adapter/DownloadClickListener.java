/*
 * Starts a download for one attachment card when it is tapped: it announces the start, shows the
 * card's progress bar and enqueues the request with a DownloadCallback that hides the bar again.
 */
package com.apps.HumanCloudz.adapter;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class DownloadClickListener implements View.OnClickListener {
    final AttachmentDownloadAdapter adapter;
    final AttachmentDownloadAdapter.AttachmentViewHolder holder;
    final int position;

    /**
     * The User Click The Download Button
     *
     * @param gotPos - position attachment
     * @param gotHolder - attachment holder
     * @param gotAdapter - adapter
     */
    DownloadClickListener(AttachmentDownloadAdapter gotAdapter, AttachmentDownloadAdapter.AttachmentViewHolder gotHolder, int gotPos) {
        adapter = gotAdapter;
        holder = gotHolder;
        position = gotPos;
    }

    @Override
    public void onClick(View view) {
        Snackbar.make(adapter.scrollView, "file start downloaded", Snackbar.LENGTH_LONG).show();
        holder.progressBar.setVisibility(View.VISIBLE);

        // Uses the service and token the adapter set while binding rows; the attachment id is sent
        // as a string.
        adapter.mailService.downloadInbox(adapter.attachments.get(position).getId().toString(),
                adapter.apiToken).enqueue(new DownloadCallback(this));
    }
}
