/*
 * Shows approval entries of type PelvaTra as cards with the approver's name, the status name and
 * the comment, with no caption labels and no database access. RecyclerView reads the size from
 * getItemCount, inflates and caches a card in onCreateViewHolder, and fills it in
 * onBindViewHolder.
 */
package com.apps.HumanCloudz.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import app.resign.PelvaTra;

import java.util.List;

public class PlainApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PelvaTra> items;

    public PlainApprovalAdapter(List<PelvaTra> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind views
        PelvaTra item = items.get(position);
        // The cast holds because onCreateViewHolder only creates PlainApprovalViewHolder.
        PlainApprovalViewHolder itemViewHolder = (PlainApprovalViewHolder) holder;
        itemViewHolder.approverName.setText(item.getEmployee().getEmployeeName());
        itemViewHolder.approvalStatus.setText(item.getApproveStatus().getParamName());
        itemViewHolder.comment.setText(item.getComment());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same card layout as the other approval adapters, but only its three value views
        // are looked up.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        RecyclerView.ViewHolder viewHolder = new PlainApprovalViewHolder(layoutView);
        return viewHolder;
    }

    private class PlainApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView approverName;
        TextView approvalStatus;
        TextView comment;

        public PlainApprovalViewHolder(View view) {
            super(view);
            // The views are found once per card, so each rebind only sets text.
            this.approverName = (TextView) view.findViewById(R.id.tv_approver_name);
            this.approvalStatus = (TextView) view.findViewById(R.id.tv_approval_status);
            this.comment = (TextView) view.findViewById(R.id.tv_approval_comment);
        }
    }
}
