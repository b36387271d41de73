/*
 * Shows a leave request's attachments as rows, and the behaviour depends on the type given to the
 * constructor. With "submission", rows show local files, can be opened, and can be removed before
 * sending. With "edited", rows show files stored on the server: images load through Picasso from a
 * download URL, and the row's button starts a Retrofit download. The two nested listener classes
 * each enqueue a call whose callback writes the response body into the app's external Downloads
 * folder, checked by resolveDownloadFile, and then offers to open it. The token, leave id and root
 * layout are shared by every row and callback.
 */
package com.apps.HumanCloudz.adapter.leave;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.LoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;
import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.Attachment;

import api.HrApiFactory;
import api.HrService;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    HrService api;
    SharedPreferences preferences;

    List<Attachment> attachments;
    Activity activity;
    /**
     * type selects the binding mode ("submission" or "edited"; any other value sets only the file
     * name). leaveId goes into every server URL and download call.
     */
    String type, leaveId;
    /**
     * Read once in the constructor from "HCIPref". A token saved later is not seen by this
     * adapter.
     */
    String apiToken;
    /**
     * Gets the index of a row removed in submission mode, before the row leaves the list.
     */
    LoadCallback listener;
    Picasso picasso;

    /**
     * Parent for every Snackbar shown by the download listeners and their callbacks.
     */
    RelativeLayout rootLayout;

    /**
     * The API client, preferences, token and Picasso instance are all built here once and shared
     * by every row bound afterwards.
     */
    public AttachmentAdapter(List<Attachment> attachments, Activity activity,
                             LoadCallback listener, String type, String leaveId,
                             RelativeLayout rootLayout) {
        this.attachments  = attachments;
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        this.rootLayout = rootLayout;
        this.leaveId = leaveId;

        api = HrApiFactory.create(activity);
        preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");
        picasso = new Picasso.Builder(activity).build();
    }

    /**
     * Joins a server-supplied name onto baseDir and refuses any result that resolves outside it.
     * For example, with base "/d/Download", the name "a.jpg" gives "/d/Download/a.jpg" and is
     * returned, while "../a.jpg" resolves to "/d/a.jpg" and throws IOException.
     */
    private static File resolveDownloadFile(File baseDir, String fileName) throws IOException {
        File file = new File(baseDir, fileName);
        String basePath = baseDir.getCanonicalPath();
        // The separator is added so that a sibling folder sharing the prefix, such as
        // "/d/Download2/x", fails the check against "/d/Download". Canonical paths also collapse
        // ".." and links before the comparison.
        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final AttachmentViewHolder viewHolder = (AttachmentViewHolder) holder;

        viewHolder.fileNameText.setText(attachments.get(i).getFileName());

        // Submission mode: attachments are local File objects, and the button shows a clear icon
        // and removes the row.
        if (type.equals("submission")) {
            viewHolder.downloadButton.setImageResource(R.drawable.ic_clear_white_24dp);
            // Any MIME type other than exactly "application/pdf" is treated as an image.
            if (!attachments.get(i).getMimeType().equals("application/pdf")) {
                viewHolder.fileNameText.setVisibility(View.VISIBLE);
                viewHolder.photoView.setVisibility(View.VISIBLE);
                viewHolder.pdfNameText.setVisibility(View.GONE);

                // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves
                // the ImageView empty. The same bitmap is reused by the full-screen dialog below.
                final Bitmap bitmap = BitmapFactory.decodeFile(attachments.get(i).getFile().getPath());
                viewHolder.photoView.setImageBitmap(bitmap);
                viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                        LayoutInflater inflater = activity.getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.view_photo_full, null);
                        dialogBuilder.setView(dialogView);
                        Dialog dialog = dialogBuilder.create();
                        ZoomageView zoomageView = dialogView.findViewById(R.id.myZoomageView);
                        zoomageView.setImageBitmap(bitmap);
                        dialog.show();
                    }
                });
            } else {
                // Position captured for the click handler, which reads the list entry at tap time.
                int finalI2 = i;

                viewHolder.fileNameText.setVisibility(View.GONE);
                viewHolder.photoView.setVisibility(View.GONE);
                viewHolder.pdfNameText.setVisibility(View.VISIBLE);
                viewHolder.pdfNameText.setText(attachments.get(i).getFileName());

                viewHolder.pdfNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The content URI authority is the package name plus ".provider".
                        // getUriForFile needs a FileProvider registered under that authority that
                        // covers the file's folder.
                        Uri path = FileProvider.getUriForFile(activity,
                                activity.getApplicationContext().getPackageName() + ".provider",
                                attachments.get(finalI2).getFile());
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, "application/pdf");
                        // The read-permission grant lets the external viewer open the content URI,
                        // which it could not read otherwise.
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        try {
                            activity.startActivity(pdfIntent);
                        } catch(ActivityNotFoundException e) {
                            Toast.makeText(activity, "No Application available to view this file", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            final int finalI = i;
            // Removes the row in submission mode: the listener is told the index first, then the
            // list and the RecyclerView are updated.
            viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onNumberLoaded(finalI);
                    attachments.remove(finalI);
                    notifyItemRemoved(finalI);
                    // Rebinds the rows after the removed one so that their handlers capture their
                    // new, lower positions. For example, removing index 1 of 4 rebinds from index
                    // 1 on.
                    notifyItemRangeChanged(finalI, attachments.size());
                }
            });
        }

        // Edited mode: files live on the server and are fetched by name under leaveId.
        if (type.equals("edited")) {
            if (!attachments.get(i).getMimeType().equals("application/pdf")) {
                viewHolder.fileNameText.setVisibility(View.VISIBLE);
                viewHolder.photoView.setVisibility(View.VISIBLE);
                viewHolder.pdfNameText.setVisibility(View.GONE);
                // Only the file name is URI-encoded, so names with spaces or '&' stay a single
                // query value. The token and id are inserted as they are.
                String url = ApiConfig.getBaseUrl()+"api/leave-absence/download-leave-absence-photo?api_token="+apiToken+"&id="+leaveId+"&filename="+Uri.encode(attachments.get(i).getFileName());
                RequestCreator request = picasso.load(url);
                request.placeholder(R.drawable.placeholder_image);
                // Picasso shows the placeholder until the image arrives and loads asynchronously
                // into the row's view.
                request.into(viewHolder.photoView);

                viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                        LayoutInflater inflater = activity.getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.view_photo_full, null);
                        dialogBuilder.setView(dialogView);
                        Dialog dialog = dialogBuilder.create();
                        ZoomageView zoomageView = dialogView.findViewById(R.id.myZoomageView);

                        // Both callbacks are empty, so the dialog opens right away and shows
                        // whatever Picasso has loaded into the view.
                        picasso.load(url).into(zoomageView, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                        dialog.show();
                    }
                });

                // The position is stored in the listener, and its callback reads the file name
                // from attachments at that position.
                viewHolder.downloadButton.setOnClickListener(new PhotoDownloadClickListener(this, i));
            } else {
                viewHolder.fileNameText.setVisibility(View.GONE);
                viewHolder.photoView.setVisibility(View.GONE);
                viewHolder.pdfNameText.setVisibility(View.VISIBLE);
                viewHolder.pdfNameText.setText(attachments.get(i).getFileName());

                // For PDFs the row shows only the name, and the button downloads through the
                // document endpoint.
                viewHolder.downloadButton.setOnClickListener(new DocumentDownloadClickListener(this, i));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_image_multiple_new, viewGroup, false);
        return new AttachmentViewHolder(view);
    }

    /**
     * Holds the views of one card. downloadButton is the remove button in submission mode and the
     * download button in edited mode.
     */
    private class AttachmentViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        TextView fileNameText, pdfNameText;
        ImageButton downloadButton;

        AttachmentViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.foto);
            downloadButton = view.findViewById(R.id.iv_download_photo);
            fileNameText = view.findViewById(R.id.file_name);
            pdfNameText = view.findViewById(R.id.nama_file_pdf);
        }
    }

    /**
     * Downloads the image attachment at position when its row's button is tapped.
     */
    class PhotoDownloadClickListener implements View.OnClickListener {

        final int position;
        final AttachmentAdapter adapter;

        PhotoDownloadClickListener(AttachmentAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The indefinite snackbar stays until the callback dismisses it.
            final Snackbar startSnackbar = Snackbar.make(rootLayout, "Photo Starting Download", Snackbar.LENGTH_INDEFINITE);
            startSnackbar.show();
            // enqueue runs asynchronously; the result arrives in PhotoDownloadCallback, which also
            // gets the snackbar so it can dismiss it.
            api.downloadLeaveAbsencePhoto(apiToken, leaveId,
                    attachments.get(position).getFileName()).enqueue(new PhotoDownloadCallback(this, startSnackbar));
        }

        /**
         * Writes the downloaded photo to disk and offers to open it. It keeps the click listener
         * to reach the adapter and the row position.
         */
        class PhotoDownloadCallback implements Callback<ResponseBody> {

            final PhotoDownloadClickListener clickListener;
            final Snackbar snackbar;

            PhotoDownloadCallback(PhotoDownloadClickListener clickListener, Snackbar snackbar) {
                this.clickListener = clickListener;
                this.snackbar = snackbar;
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so the start message goes away whether saving then succeeds or
                // fails.
                snackbar.dismiss();
                // App-specific external Downloads folder, which needs no storage permission.
                // resolveDownloadFile keeps the target inside it.
                final File path_file = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                try {
                    final File file = resolveDownloadFile(path_file, clickListener.adapter.attachments.get(clickListener.position).getFileName());
                    // Retrofit leaves body() null for an unsuccessful HTTP response. The null
                    // resource is allowed here, but byteStream() then throws NullPointerException,
                    // which the catch below turns into "File is invalid".
                    try (ResponseBody body = response.body();
                         FileOutputStream outputStream = new FileOutputStream(file)) {
                        // Streams the whole body into the file, overwriting any existing file of
                        // the same name. Both streams are closed by try-with-resources.
                        IOUtils.copy(body.byteStream(), outputStream);
                    }
                    Snackbar downloadSnackbar = Snackbar.make(clickListener.adapter.rootLayout, "Download Success", Snackbar.LENGTH_LONG);
                    final int position = clickListener.position;
                    // OPEN rebuilds the path from the same folder and the file name at position
                    // when tapped, then shares it through FileProvider as image/jpeg.
                    downloadSnackbar.setAction("OPEN", view -> {
                        File downloadedFile = new File(clickListener.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                clickListener.adapter.attachments.get(position).getFileName());
                        Uri path = FileProvider.getUriForFile(clickListener.adapter.activity,
                                clickListener.adapter.activity.getApplicationContext().getPackageName() + ".provider",
                                downloadedFile );
                        Intent photoIntent = new Intent(Intent.ACTION_VIEW);
                        photoIntent.setDataAndType(path, "image/jpeg");
                        photoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // NO_HISTORY keeps the viewer out of the back stack once the user leaves
                        // it.
                        photoIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            clickListener.adapter.activity.startActivity(photoIntent);
                        } catch (ActivityNotFoundException e) {
                            Snackbar.make(clickListener.adapter.rootLayout, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
                        }
                    });
                    downloadSnackbar.show();
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(clickListener.adapter.activity, "File is invalid", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                snackbar.dismiss();
                Toast.makeText(clickListener.adapter.activity, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as PhotoDownloadClickListener, but it calls the leave-absence file endpoint and
     * opens the result as application/pdf.
     */
    class DocumentDownloadClickListener implements View.OnClickListener {

        final int position;
        final AttachmentAdapter adapter;

        DocumentDownloadClickListener(AttachmentAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Indefinite, so it stays on screen until the callback dismisses it.
            final Snackbar startSnackbar = Snackbar.make(rootLayout, "Document Starting Download", Snackbar.LENGTH_INDEFINITE);
            startSnackbar.show();
            // Asynchronous: DocumentDownloadCallback gets the outcome together with the snackbar
            // it must dismiss.
            api.downloadLeaveAbsenceFile(apiToken, leaveId,
                    attachments.get(position).getFileName()).enqueue(new DocumentDownloadCallback(this, startSnackbar));
        }

        class DocumentDownloadCallback implements Callback<ResponseBody> {

            final DocumentDownloadClickListener clickListener;
            final Snackbar snackbar;

            DocumentDownloadCallback(DocumentDownloadClickListener clickListener, Snackbar snackbar) {
                this.clickListener = clickListener;
                this.snackbar = snackbar;
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                snackbar.dismiss();
                final File path_file = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                try {
                    // Uses the file name at the stored position and throws IOException if it
                    // resolves outside the Downloads folder.
                    final File file = resolveDownloadFile(path_file, clickListener.adapter.attachments.get(clickListener.position).getFileName());
                    // A null body from an unsuccessful response causes a NullPointerException at
                    // byteStream(), which is reported as "File is invalid".
                    try (ResponseBody body = response.body();
                         FileOutputStream outputStream = new FileOutputStream(file)) {
                        IOUtils.copy(body.byteStream(), outputStream);
                    }
                    Snackbar downloadSnackbar = Snackbar.make(clickListener.adapter.rootLayout, "Download Success", Snackbar.LENGTH_LONG);
                    final int position = clickListener.position;
                    // Looks the file up again when tapped and sends it to a PDF viewer through the
                    // FileProvider authority.
                    downloadSnackbar.setAction("OPEN", view -> {
                        File downloadedFile = new File(clickListener.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                clickListener.adapter.attachments.get(position).getFileName());
                        Uri path = FileProvider.getUriForFile(clickListener.adapter.activity,
                                clickListener.adapter.activity.getApplicationContext().getPackageName() + ".provider",
                                downloadedFile );
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, "application/pdf");
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            clickListener.adapter.activity.startActivity(pdfIntent);
                        } catch (ActivityNotFoundException e) {
                            Snackbar.make(clickListener.adapter.rootLayout, "No Application available to view this file", Snackbar.LENGTH_LONG).show();
                        }
                    });
                    downloadSnackbar.show();
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(clickListener.adapter.activity, "File is invalid", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                snackbar.dismiss();
                Toast.makeText(clickListener.adapter.activity, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
