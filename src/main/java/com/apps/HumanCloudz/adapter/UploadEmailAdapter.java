/*
 * Lists mail attachments by file name only. Each row shows the attachment's name from the given
 * list, and its delete button is hidden on every bind, so the list cannot be changed from here.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import java.util.List;

import app.mail.MailAttachment;

public class UploadEmailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MailAttachment> items;

    /**
     * The adapter keeps the list it is given, so changes to that list appear after the caller
     * notifies the adapter.
     */
    public UploadEmailAdapter(List<MailAttachment> items, Context ctx) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class FileViewHolder extends RecyclerView.ViewHolder {
        ImageButton deleteButton;
        TextView fileNameView;

        public FileViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.btn_clear_upload);
            fileNameView = itemView.findViewById(R.id.tv_file_name_inbox);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileViewHolder vh = (FileViewHolder) holder;
        vh.fileNameView.setText(this.items.get(position).getAttachmentName());
        // The layout includes a clear button, but it is hidden on every bind, so no row can remove
        // an attachment here.
        vh.deleteButton.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_upload_email, parent, false);
        RecyclerView.ViewHolder vh = new FileViewHolder(card);
        return vh;
    }

}
