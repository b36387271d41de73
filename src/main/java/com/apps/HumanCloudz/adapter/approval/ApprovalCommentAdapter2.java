/*
 * Fills each RecyclerView row with one approval document's approver name, status name and comment,
 * taken from the list passed to the constructor. onCreateViewHolder inflates the
 * card_document_approval layout and wraps it in the private holder, which looks up the three text
 * views once. onBindViewHolder then writes into those cached views for a given position. The list
 * is kept as the same object the caller passed, not a copy, so the row count is whatever its size
 * is when RecyclerView asks.
 */
package com.apps.HumanCloudz.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import app.approval.ApprovalDocument;

import java.util.List;

public class ApprovalCommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by index on every bind; changes the caller makes to this list show up once the adapter
     * is notified.
     */
    List<ApprovalDocument> items;

    public ApprovalCommentAdapter2(List<ApprovalDocument> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail here because onCreateViewHolder returns an ApprovalViewHolder for
        // every view type.
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;

        viewHolder.approverName.setText(items.get(position).getEmployee().getEmployeeName());
        viewHolder.approvalStatus.setText(items.get(position).getApproveStatus().getParamName());
        viewHolder.approvalComment.setText(items.get(position).getComment());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalViewHolder(view);
    }

    private class ApprovalViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated card so rebinding a recycled card skips findViewById.
         */
        TextView approverName, approvalStatus, approvalComment;

        public ApprovalViewHolder(View view){
            super(view);

            approverName = view.findViewById(R.id.tv_approver_name);
            approvalStatus = view.findViewById(R.id.tv_approval_status);
            approvalComment = view.findViewById(R.id.tv_approval_comment);

        }
    }

}
