/*
 * Starts a download of a session's attached file when its file row is clicked. Through the
 * adapter's shared downloading flag, only one download runs at a time across all rows. The request
 * is enqueued asynchronously, and DownloadCallback clears the flag and dismisses the progress
 * snackbar when it completes or fails.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import okhttp3.ResponseBody;

import retrofit2.Call;

class DownloadClickListener implements View.OnClickListener {

    final TrainingSessionAdapter adapter;
    final int position;
    DownloadClickListener(TrainingSessionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clicks on rows whose session has no file do nothing.
        if(adapter.sessions.get(position).getCourseSessionFile() != null){
            if(adapter.downloading){
                Toast.makeText(adapter.activity, "Can't download file, please wait until download finish", Toast.LENGTH_SHORT).show();
            }
            else{
                // The flag is set before enqueueing, so a second click is refused while this
                // request is in flight.
                adapter.downloading = true;
                Snackbar downloadSnackbar = Snackbar.make(adapter.rootLayout, "File " + adapter.sessions.get(position).getCourseSessionName() + " is starting download", Snackbar.LENGTH_INDEFINITE);
                downloadSnackbar.show();

                Call<ResponseBody> downloadCall = adapter.apiService.downloadTrainingFile(adapter.sessions.get(position).getId().toString(), adapter.apiToken);
                downloadCall.enqueue(new DownloadCallback(this, downloadSnackbar));
            }

        }
    }
}
