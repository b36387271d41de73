/*
 * Shows each changed field of a profile update as a row with its label, the value before and the
 * value after. Rows map one-to-one onto the given list, which is held by reference. Each bind
 * reads the item at that position afresh.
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

public class UpdateFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Must be non-null, since getItemCount calls size() on it.
     */
    List<EmployeeUpdateDetail> items;

    public UpdateFieldAdapter(List<EmployeeUpdateDetail> items,Context context)
    {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FieldViewHolder fieldViewHolder = (FieldViewHolder) holder;

        // Table name and field joined by a hyphen, so table employee and field phone give
        // "employee-phone"; a null part prints as "null".
        fieldViewHolder.fieldName.setText(items.get(position).getTableName() + "-" + items.get(position).getChangedField());

        // A null before or after value shows as empty text.
        if(items.get(position).getParamNameBefore() != null) {
            fieldViewHolder.lastData.setText(items.get(position).getParamNameBefore());
        } else {
            // Setting "" explicitly also clears text a recycled row showed for its previous item.
            fieldViewHolder.lastData.setText("");
        }

        if(items.get(position).getParamNameAfter() != null) {
            fieldViewHolder.newData.setText(items.get(position).getParamNameAfter());
        } else {
            fieldViewHolder.newData.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // attachToRoot is false because RecyclerView attaches the row itself.
        itemView = inflater.inflate(R.layout.card_item_update_profile_hitory,parent,false);
        return new FieldViewHolder(itemView);
    }

    private class FieldViewHolder extends RecyclerView.ViewHolder {
        TextView fieldName, lastData, newData;

        FieldViewHolder(View v) {
            super(v);
            fieldName = v.findViewById(R.id.tv_field_item);
            lastData = v.findViewById(R.id.tv_field_last_data);
            newData = v.findViewById(R.id.tv_field_new_data);
        }
    }
}
