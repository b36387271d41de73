package com.apps.HumanCloudz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A bound row of a RecyclerView's adapter, as the list would show it, without needing a laid-out screen. */
final class ListRows {
    private ListRows() { }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
