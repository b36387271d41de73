/*
 * Handles the Retrofit response for a leave-absence photo download started from
 * LeaveApprovalAdapter2. The body is written into the app's external Downloads directory under the
 * file name stored on the item at the given position. The file is then opened through a
 * FileProvider content URI with a VIEW intent typed image/jpeg. A missing body, an I/O error, a
 * name resolving outside the directory, a missing viewer app or a network failure all end in the
 * same "Failed download.." toast.
 */
package com.apps.HumanCloudz.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadCallback2 implements Callback<ResponseBody> {
    final LeaveApprovalAdapter2 owner;
    final int position;

    DownloadCallback2(LeaveApprovalAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // getExternalFilesDir returns null when external storage is unavailable; resolveInside
        // then checks against the working directory instead.
        File downloadDir = owner.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        try {
            // Retrofit's body() is null for non-2xx responses; throwing sends this case to the
            // shared catch below, with a message such as "HTTP 404".
            if (response.body() == null) {
                throw new IOException("Download failed: HTTP " + response.code());
            }
            File imagePath = resolveInside(downloadDir, owner.items.get(position).getLeaveAbsencePhoto());
            // try-with-resources closes the output file even when the copy throws partway through.
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                IOUtils.copy(response.body().byteStream(), fos);
            }
            // The authority is the package name plus ".provider", so it has to match the
            // FileProvider authority declared for the app or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(owner.activity, owner.activity.getApplicationContext().getPackageName() + ".provider", imagePath);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(contentUri, "image/jpeg");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The read grant lets the receiving viewer open the content URI without storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                owner.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(owner.activity, "Failed download..", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(owner.activity, "Failed download..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.activity, "Failed download..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Joins name onto base and compares canonical paths, accepting only targets strictly below
     * base. With base /x/Download, "a.jpg" gives /x/Download/a.jpg and is accepted, while
     * "../a.jpg" gives /x/a.jpg and is rejected. The appended separator also rejects a sibling
     * such as /x/Download2 and a name that resolves to base itself.
     */
    private static File resolveInside(File base, String name) throws IOException {
        File target = new File(base, name);
        String basePath = (base != null ? base : new File("")).getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }
}
