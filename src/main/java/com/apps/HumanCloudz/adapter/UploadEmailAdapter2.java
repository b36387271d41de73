/*
 * Shows draft email attachments by name, each card with a clear button that removes that
 * attachment from the list. Removed ids accumulate in selected, and each removal passes the whole
 * accumulated list to the ListCallback, so the listener always sees every id cleared so far.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.listener.ListCallback;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

import app.messages.DraftAttachment;

public class UploadEmailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list passed to the constructor itself, since the field keeps that reference; removals
     * change it for the caller too.
     */
    private List<DraftAttachment> items;
    /**
     * String ids of the attachments cleared so far; the list is never reset.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private ListCallback listener;

    public UploadEmailAdapter2(List<DraftAttachment> items, Context context, ListCallback listener){

        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount(){

        return items.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        final UploadHolder uploadHolder = (UploadHolder) holder;

        uploadHolder.nameView.setText(items.get(position).getAttachmentName());

        uploadHolder.clearButton.setOnClickListener(new View.OnClickListener(){

            @Override public void onClick(View view){

                // Example: clearing ids 7 and then 9 hands the listener [7] and then [7, 9], the
                // same list object both times.
                selected.add(items.get(position).getId().toString());
                listener.onListLoaded(selected);
                items.remove(position);
                // After items.remove(position), rows below shift up one. A full refresh rebinds
                // every row, which updates the positions captured by the click listeners.
                notifyDataSetChanged();
            }
        });
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View card = inflater.inflate(R.layout.card_upload_email, parent, false);
        holder = new UploadHolder(card);
        return holder;
    }

    public class UploadHolder extends RecyclerView.ViewHolder{

        ImageButton clearButton;
        TextView nameView;

        UploadHolder(View v){
            super(v);

            clearButton = (ImageButton) v.findViewById(R.id.btn_clear_upload);
            nameView = (TextView) v.findViewById(R.id.tv_file_name_inbox);
        }
    }
}
