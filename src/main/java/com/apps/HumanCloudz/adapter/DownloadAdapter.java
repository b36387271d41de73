/*
 * Shows email inbox attachments as cards and downloads one when its card is tapped. A tap sends
 * MailService.downloadInbox with the attachment id and the stored api_token, shows the row's
 * progress bar, and on success streams the body into the app's external Downloads folder under the
 * attachment name. A snackbar then offers OPEN, which hands the file to a viewer through a
 * FileProvider content URI and an ACTION_VIEW intent. Every bind replaces the shared mailService,
 * prefs and apiToken fields, and click handlers read these fields when they run.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.inbox.InboxAttachment;
import app.mail2.MailService;
import app.mail2.MailServiceFactory;

import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the mail service, preferences, toasts, the FileProvider authority and starting the
     * viewer.
     */
    Activity activity;
    private ArrayList<InboxAttachment> files;
    private MailService mailService;
    /**
     * Anchor view for the download snackbars.
     */
    private NestedScrollView scrollView;
    SharedPreferences prefs;
    String apiToken;

    public DownloadAdapter(ArrayList<InboxAttachment> files, Activity activity, NestedScrollView scrollView) {
        this.files = files;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FileHolder h = (FileHolder) holder;
        // These shared fields are rebuilt on every bind; a click handler reads them when it runs,
        // so it uses whatever the most recent bind stored.
        mailService = MailServiceFactory.create(activity);
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        // The second argument is true, so sizes use decimal steps: 1500 bytes shows as "1.5 kB".
        h.fileSize = formatFileSize(files.get(position).getFileSize(),true);
        // Reset on bind because a recycled holder keeps whatever visibility it had for its earlier
        // row.
        h.progressBar.setVisibility(View.GONE);
        h.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(scrollView, "file start downloaded", Snackbar.LENGTH_SHORT).show();
                h.progressBar.setVisibility(View.VISIBLE);
                // position is the bind-time index, so the attachment id comes from the item that
                // was bound to this card.
                Call<ResponseBody> call = mailService.downloadInbox(files.get(position).getId().toString(), apiToken);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // Any exception in this block, including a rejected attachment
                                // name, hides the spinner and shows a failure toast.
                                File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                // A file with the same name is truncated and overwritten, because
                                // FileOutputStream opens it in non-append mode.
                                File file = resolveInDirectory(directory, files.get(position).getAttachmentName());
                                FileOutputStream out = new FileOutputStream(file);
                                try {
                                    org.apache.commons.io.IOUtils.copy(response.body().byteStream(), out);
                                } finally {
                                    out.close();
                                }
                                h.progressBar.setVisibility(View.GONE);

                                Snackbar snackbar = Snackbar.make(scrollView, "file has been success downloaded", Snackbar.LENGTH_SHORT);
                                snackbar.setAction("OPEN", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The authority is the package name plus ".provider";
                                        // getUriForFile throws IllegalArgumentException when no
                                        // FileProvider with that authority covers the file, and
                                        // this code is outside the download's try block.
                                        Uri path = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(path, files.get(position).getMimeType());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Lets the receiving app read the content URI, which it
                                        // could not open otherwise.
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        try {
                                            activity.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(activity, "No Application available to view this file", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                snackbar.show();

                            } catch (Exception e) {
                                e.printStackTrace();
                                h.progressBar.setVisibility(View.GONE);
                                Toast.makeText(activity, "download failed try again", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-2xx status writes nothing to disk.
                            Toast.makeText(activity, "Content not found", Toast.LENGTH_SHORT).show();
                            h.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(activity, "download failed try again", Toast.LENGTH_SHORT).show();
                        h.progressBar.setVisibility(View.GONE);

                    }

                });
            }
        });
        // For example "report.pdf (1.5 kB)".
        h.fileNameText.setText(files.get(position).getAttachmentName() + " (" +h.fileSize+")");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rowView = inflater.inflate(R.layout.card_inbox_download, parent, false);
        return new FileHolder(rowView);
    }

    /**
     * Views of one attachment card plus its formatted size string, which is set on each bind.
     */
    private class FileHolder extends RecyclerView.ViewHolder {
        TextView fileNameText;
        ProgressBar progressBar;
        String fileSize;
        CardView card;

        public FileHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView.findViewById(R.id.download_card);
            fileNameText = (TextView) itemView.findViewById(R.id.tv_file_name_inbox);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_download);
        }
    }

    /**
     * Resolves name under directory and throws IOException when the canonical result is not inside
     * it: "../x.pdf" leaves the folder and is rejected, "a.pdf" passes. The trailing separator in
     * base stops a sibling folder whose name starts with the same text from matching, and also
     * rejects "." because it resolves to the folder itself.
     */
    private static File resolveInDirectory(File directory, String name) throws IOException {
        File file = new File(directory, name);
        String base = directory.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid attachment name: " + name);
        }
        return file;
    }

    // Formats a byte count with decimal (1000) or binary (1024) unit steps
    private static String formatFileSize(long size, boolean downloadAvailable) {
        // The flag selects the unit system: true gives 1000 and k/M/G, false gives 1024 and
        // Ki/Mi/Gi.
        int unit = downloadAvailable ? 1000 : 1024;
        // Values under one unit print as plain bytes, which also keeps exp at least 1 below so
        // that exp-1 never indexes before the first prefix.
        if (size < unit) return size + " B";
        // exp is the whole number of unit steps: for 2,500,000 with unit 1000, log ratio ≈ 2.13
        // gives exp 2, prefix 'M' and "2.5 MB".
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = (downloadAvailable ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (downloadAvailable ? "" : "i");
        // %.1f uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }

}
