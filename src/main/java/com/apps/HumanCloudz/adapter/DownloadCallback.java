/*
 * Handles the result of an attachment download by writing the response body into the app's
 * external downloads directory under the attachment's name. It reaches the adapter, row and
 * position through the DownloadClickListener that enqueued it. It hides that row's progress bar on
 * every outcome. On success it shows a snackbar whose OPEN action opens the saved file.
 */
package com.apps.HumanCloudz.adapter;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadCallback implements Callback<ResponseBody> {
    final DownloadClickListener listener;

    /**
     * The download callback
     *
     * @param gotListener - listener
     */
    DownloadCallback(DownloadClickListener gotListener) {
        listener = gotListener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // Any exception from here on, including a rejected name or a write error, falls
                // into the catch below and shows the retry toast.
                File file = listener.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File attachment = resolveInDirectory(file, listener.adapter.attachments.get(listener.position).getAttachmentName());
                // try-with-resources closes the output stream even when the copy throws.
                try (FileOutputStream fout = new FileOutputStream(attachment)) {
                    IOUtils.copy(response.body().byteStream(), fout);
                }
                listener.holder.progressBar.setVisibility(View.GONE);
                Snackbar snack = Snackbar.make(listener.adapter.scrollView, "file has been success downloaded", Snackbar.LENGTH_LONG);
                snack.setAction("OPEN", new OpenFileClickListener(this));
                snack.show();
            } catch (Exception e){
                e.printStackTrace();
                Toast.makeText(listener.adapter.activity, "download failed try again", Toast.LENGTH_SHORT).show();
                listener.holder.progressBar.setVisibility(View.GONE);
            }
        }
        else {
            Toast.makeText(listener.adapter.activity, "Content not found", Toast.LENGTH_SHORT).show();
            listener.holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(listener.adapter.activity, "download failed try again", Toast.LENGTH_SHORT).show();
        listener.holder.progressBar.setVisibility(View.GONE);
    }

    /**
     * Resolves the name against the directory and compares canonical paths, so a name such as
     * ../x, or an absolute path, that lands outside base throws IOException. The prefix must be
     * base plus a separator, so a sibling folder such as Download2 does not count as inside
     * Download. A null base is treated as the current directory.
     */
    private static File resolveInDirectory(File base, String name) throws IOException {
        File target = new File(base, name);
        String basePath = (base != null ? base : new File("")).getCanonicalPath();
        if (!target.getCanonicalPath().startsWith(basePath + File.separator)) {
            throw new IOException("Attachment name outside download directory: " + name);
        }
        return target;
    }
}
