/*
 * Lists files chosen for upload with a button to remove each one. The names and multipart parts
 * are two lists kept side by side, index for index. The row count comes from the parts list, and
 * removing a row takes the same index out of both lists before redrawing everything.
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

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class UploadEmailAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> fileNames;
    private ArrayList<MultipartBody.Part> files;

    public UploadEmailAdapter4(ArrayList<String> fileNames, ArrayList<MultipartBody.Part> files, Context context) {
        this.fileNames = fileNames;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // Assumes fileNames has at least as many entries as files, since row n shows
        // fileNames.get(n).
        return files.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final UploadEmailViewHolder holder = (UploadEmailViewHolder) viewHolder;
        holder.fileNameView.setText(fileNames.get(position));
        holder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists drop the same index so they stay aligned.
                fileNames.remove(position);
                files.remove(position);
                // A full redraw rebinds every row, so each click listener picks up its row's new
                // position after a removal.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_upload_email, parent, false);
        return new UploadEmailViewHolder(view);
    }

    private class UploadEmailViewHolder extends RecyclerView.ViewHolder {
        ImageButton clearButton;
        TextView fileNameView;

        UploadEmailViewHolder(View itemView) {
            super(itemView);
            clearButton = (ImageButton)itemView.findViewById(R.id.btn_clear_upload);
            fileNameView = (TextView)itemView.findViewById(R.id.tv_file_name_inbox);
        }
    }

}
