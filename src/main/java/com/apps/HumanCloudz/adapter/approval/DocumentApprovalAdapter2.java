/*
 * Binds a list of ApprovalTransaction items to the approval card layout, one card per item showing
 * the approver's name, the status parameter name and the comment. It keeps no caption record and
 * reads no database, so the card's caption views keep whatever text the layout gives them.
 */
package com.apps.HumanCloudz.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import app.pelvatra.ApprovalTransaction;

import java.util.List;

public class DocumentApprovalAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<ApprovalTransaction> approvals;

    public DocumentApprovalAdapter2(List<ApprovalTransaction> approvals, Context context) {
        this.approvals = approvals;
    }

    @Override
    public int getItemCount() {
        return approvals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        DocumentApprovalViewHolder documentApprovalViewHolder = (DocumentApprovalViewHolder)holder;
        ApprovalTransaction approval = approvals.get(position);
        documentApprovalViewHolder.approverNameView.setText(approval.getEmployee().getEmployeeName());
        // The status text comes from getParameterName, where the other approval adapters use
        // getParamName.
        documentApprovalViewHolder.approvalStatusView.setText(approval.getApproveStatus().getParameterName());
        documentApprovalViewHolder.approvalCommentView.setText(approval.getComment());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View approvalCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        return new DocumentApprovalViewHolder(approvalCard);
    }

    /**
     * Caches the three value views of each inflated card. The caption views are never looked up
     * here.
     */
    private class DocumentApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView approverNameView;
        TextView approvalStatusView;
        TextView approvalCommentView;

        public DocumentApprovalViewHolder(View itemView) {
            super(itemView);
            approverNameView = (TextView)itemView.findViewById(R.id.tv_approver_name);
            approvalStatusView = (TextView)itemView.findViewById(R.id.tv_approval_status);
            approvalCommentView = (TextView)itemView.findViewById(R.id.tv_approval_comment);
        }
    }

}
