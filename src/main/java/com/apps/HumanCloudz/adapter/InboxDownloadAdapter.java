/*
 * Lists mail attachments as tappable cards showing each file's name and size, and downloads a file
 * when its card is tapped. A tap starts an asynchronous Retrofit call with the stored API token.
 * On a successful response the body is streamed into the app's external Downloads directory, after
 * resolveInside checks the target stays inside it, and a snackbar offers to open the file through
 * a FileProvider URI. The service, preferences and token sit in adapter fields that every bind
 * refreshes and every click handler reads.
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

import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.mail.MailAttachment;
import app.mail2.MailService;
import app.mail2.MailServiceFactory;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Attachments in display order; the positions captured by the click handlers index into this
     * list.
     */
    private ArrayList<MailAttachment> files;
    Activity activity;
    private NestedScrollView scrollView;

    public InboxDownloadAdapter(ArrayList<MailAttachment> items, Activity activity, NestedScrollView scrollView){

        files = items;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public int getItemCount(){

        return files.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        final DownloadHolder downloadHolder = (DownloadHolder) holder;
        // These three fields are shared by all rows and reassigned on each bind, so a click
        // handler sees the values from the latest bind of any row.
        apiService = MailServiceFactory.create(activity);
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // A missing token is read as an empty string and sent as such.
        apiToken = prefs.getString("api_token", "");
        // fileName holds the formatted size, not the attachment name; it appears in parentheses
        // after the name below. With si set, units step by 1000, so 1500 bytes becomes "1.5 kB".
        downloadHolder.fileName = humanReadableSize(files.get(position).getFileSize(), true);

        // Reset on every bind because a recycled card may still show the bar from an earlier
        // download.
        downloadHolder.progressBar.setVisibility(View.GONE);
        downloadHolder.card.setOnClickListener(new View.OnClickListener(){

            @Override public void onClick(View view){

                Snackbar.make(scrollView, "file start downloaded", Snackbar.LENGTH_LONG).show();
                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                // The attachment id goes out as a string. On Android, Retrofit runs the enqueued
                // call off the main thread and delivers the callback on the main thread, which is
                // why the callback can touch views.
                Call<ResponseBody> call = apiService.downloadSent(files.get(position).getAttachmentId().toString(), apiToken);
                call.enqueue(new Callback<ResponseBody>(){

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        if (response.isSuccessful()) {

                            try {
                                File root = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                // A name that escapes the directory, such as "../x", throws here.
                                // The catch below logs it, hides the progress bar and shows a
                                // failure message.
                                final File target = resolveInside(root, files.get(position).getAttachmentName());
                                try (FileOutputStream outputStream = new FileOutputStream(target)) {
                                    // Copies the whole response body into the file. The
                                    // try-with-resources closes the output stream even when the
                                    // copy throws, and that exception then reaches the outer
                                    // catch.
                                    IOUtils.copy(response.body().byteStream(), outputStream);
                                }
                                downloadHolder.progressBar.setVisibility(View.GONE);
                                Snackbar snackbar = Snackbar.make(scrollView, "file has been success downloaded", Snackbar.LENGTH_LONG);
                                snackbar.setAction("OPEN", new View.OnClickListener(){

                                    @Override public void onClick(View view){

                                        File file = target;
                                        // The authority is the package name plus ".provider", so
                                        // it must match a FileProvider declared with that
                                        // authority whose paths cover the Downloads directory.
                                        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName()+".provider", file);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(uri, files.get(position).getMimeType());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // The read grant lets the viewing app open the content URI
                                        // even though the file lies in this app's own storage.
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
                            } catch (Exception e){
                                e.printStackTrace();
                                downloadHolder.progressBar.setVisibility(View.GONE);
                                Toast.makeText(activity, "download failed try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        Toast.makeText(activity, "download failed try again", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        downloadHolder.nameView.setText(files.get(position).getAttachmentName()+" ("+downloadHolder.fileName+")");
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View card = inflater.inflate(R.layout.card_inbox_download, parent, false);
        holder = new DownloadHolder(card);
        return holder;
    }

    private class DownloadHolder extends RecyclerView.ViewHolder{

        String fileName;
        CardView card;
        TextView nameView;
        ProgressBar progressBar;

        public DownloadHolder(View v){
            super(v);

            card = (CardView) v.findViewById(R.id.download_card);
            nameView = (TextView) v.findViewById(R.id.tv_file_name_inbox);
            progressBar = (ProgressBar) v.findViewById(R.id.pb_download);
        }
    }

    /**
     * Builds root/name and accepts it only when its canonical path lies strictly below root's
     * canonical path. Canonical paths resolve ".." and symbolic links, so "docs/a.pdf" under
     * /x/Download gives /x/Download/docs/a.pdf and passes. Appending the separator to base stops a
     * sibling path such as /x/Download2/a.pdf from matching the prefix /x/Download. When root is
     * null the file is just the name, and it is checked against the working directory.
     */
    private static File resolveInside(File root, String name) throws IOException {

        File file = new File(root, name);
        String base = (root == null ? new File("") : root).getCanonicalPath();
        if(!file.getCanonicalPath().startsWith(base + File.separator)){

            throw new IOException("Invalid attachment name: " + name);
        }

        return file;
    }

    /**
     * Formats a byte count with one decimal and a unit prefix. With si the units step by 1000 with
     * prefixes k to E; otherwise they step by 1024 with Ki to Ei.
     */
    private static String humanReadableSize(long bytes, boolean si){

        int unit = si ? 1000 : 1024;
        // Counts below one unit, including zero and negatives, print as plain bytes; for example
        // 999 with si set gives "999 B".
        if(bytes < unit){

            return bytes+" B";
        }

        // exp is the largest power of unit not above bytes. For 1500 with unit 1000 the log ratio
        // is about 1.06, so exp is 1 and index exp - 1 picks "k".
        int exp = (int) (Math.log(bytes)/Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)+(si ? "" : "i");

        // The count is divided by unit to the power exp, so 1500 gives "1.5 kB" and 2048 without
        // si gives "2.0 KiB". String.format uses the default locale, so the decimal separator can
        // be a comma.
        return String.format("%.1f %sB", bytes/Math.pow(unit, exp), pre);
    }

    /**
     * Assigned on each bind, not in the constructor; see onBindViewHolder.
     */
    private MailService apiService;
    private String apiToken;
    SharedPreferences prefs;
}
