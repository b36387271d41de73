/*
 * Lists mail attachments as tappable cards, each showing the attachment name with its size in
 * brackets. A tap starts a download through DownloadClickListener. Its DownloadCallback writes the
 * file and offers to open it through OpenFileClickListener. Those helpers read attachments,
 * activity, scrollView, mailService and apiToken straight from this adapter's package-visible
 * fields. mailService and apiToken are only assigned when a row is bound, so a card can start a
 * download only after onBindViewHolder has run.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.mail.model.MailAttachment;
import app.mail2.MailService;
import app.mail2.MailServiceFactory;

import com.humancloudz.hci.R;

import java.util.ArrayList;

public class AttachmentDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<MailAttachment> attachments;
    Activity activity;
    NestedScrollView scrollView;
    /**
     * Set in onBindViewHolder rather than the constructor, and read by DownloadClickListener when
     * a card is tapped; the same holds for apiToken below.
     */
    MailService mailService;
    SharedPreferences prefs;
    String apiToken;

    public AttachmentDownloadAdapter(ArrayList<MailAttachment> attachments, Activity activity, NestedScrollView scrollView) {
        this.attachments = attachments;
        this.activity = activity;
        this.scrollView = scrollView;

    }

    @Override
    public int getItemCount() { return attachments.size();}


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder holder1 = (AttachmentViewHolder) holder;
        mailService = MailServiceFactory.create(activity);
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "" );
        // fileName holds the readable size, not the attachment name; it is shown in brackets after
        // the name below.
        holder1.fileName = formatFileSize(attachments.get(position).getFileSize(), true);
        holder1.progressBar.setVisibility(View.GONE);
        // The listener keeps this position, which DownloadCallback and OpenFileClickListener later
        // use to look up the same attachment in the list.
        holder1.card.setOnClickListener(new DownloadClickListener(this, holder1, position));
        holder1.fileNameView.setText(attachments.get(position).getAttachmentName() + " (" + holder1.fileName + ")");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_inbox_download, parent, false);
        return new AttachmentViewHolder(item);
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder
    {
        CardView card;
        TextView fileNameView;
        ProgressBar progressBar;
        String fileName;

        public AttachmentViewHolder(View view){
            super(view);
            card = (CardView) view.findViewById(R.id.download_card);
            fileNameView = (TextView) view.findViewById(R.id.tv_file_name_inbox);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_download);
        }
    }


    /**
     * Picks the largest unit the size reaches using logarithms. For example, 1500 with si true
     * gives unit 1000, exp 1 and prefix k, so 1500/1000 prints as 1.5 kB. Below one unit it
     * returns plain bytes, such as 999 B.
     */
    private static String formatFileSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        if (size < unit) return size + " B";
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }


}
