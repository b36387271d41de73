/*
 * Shows a read-only list of profile change records, one card per record with the changed field's
 * name, its value before the change and its value after. onCreateViewHolder inflates the card, and
 * the holder finds its three text views once. onBindViewHolder then fills those cached views from
 * the record at the bound position.
 */
package com.apps.HumanCloudz.adapter.db;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import java.util.List;

import app.hr.approval.EmployeeUpdateDetail;

public class ProfileHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in, not copied. getItemCount and every bind read it directly, so a change to
     * the list shows only after the adapter is notified.
     */
    List<EmployeeUpdateDetail> items;

    public ProfileHistoryAdapter(List<EmployeeUpdateDetail> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a HistoryViewHolder.
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        viewHolder.fieldLabel.setText(items.get(position).getChangedField());

        // A null before or after value clears that view, so a recycled row shows no earlier
        // text.
        if (items.get(position).getParamNameBefore() != null)
            viewHolder.lastValue.setText(items.get(position).getParamNameBefore());
        else
            viewHolder.lastValue.setText("");

        // The after value follows the same rule as the before value, so a recycled card never
        // keeps an old new-value text.
        if (items.get(position).getParamNameAfter() != null)
            viewHolder.newValue.setText(items.get(position).getParamNameAfter());
        else
            viewHolder.newValue.setText("");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_item_update_profile_hitory, parent, false);
        return new HistoryViewHolder(v);
    }

    /**
     * Looks up the three text views once per inflated card, so binding a recycled card does no
     * further view lookups.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView fieldLabel;
        TextView lastValue;
        TextView newValue;

        HistoryViewHolder(View itemView) {
            super(itemView);
            fieldLabel = itemView.findViewById(R.id.tv_field_item);
            lastValue = itemView.findViewById(R.id.tv_field_last_data);
            newValue = itemView.findViewById(R.id.tv_field_new_data);
        }
    }
}
