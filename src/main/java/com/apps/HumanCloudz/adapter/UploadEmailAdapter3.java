/*
 * Lists inbox attachment names in a RecyclerView as read-only cards. Each bind shows the
 * attachment name at that index and hides the clear button. The constructor keeps the list by
 * reference and does not store the context.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import java.util.List;

import app.inbox.InboxAttachment;

public class UploadEmailAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InboxAttachment> items;

    public UploadEmailAdapter3(List<InboxAttachment> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        UploadViewHolder uploadHolder = (UploadViewHolder) holder;
        uploadHolder.fileName.setText(items.get(i).getAttachmentName());
        // Hidden on every bind, so recycled cards never show it, and no click listener is attached
        // to it.
        uploadHolder.clearButton.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_upload_email, parent, false);
        UploadViewHolder holder = new UploadViewHolder(v);
        return holder;
    }

    /**
     * Looks up the clear button and name view once per card, so binding only sets text and
     * visibility.
     */
    public class UploadViewHolder extends RecyclerView.ViewHolder {

        ImageButton clearButton;
        TextView fileName;

        public UploadViewHolder(View itemView) {
            super(itemView);
            clearButton = itemView.findViewById(R.id.btn_clear_upload);
            fileName = itemView.findViewById(R.id.tv_file_name_inbox);
        }
    }
}
