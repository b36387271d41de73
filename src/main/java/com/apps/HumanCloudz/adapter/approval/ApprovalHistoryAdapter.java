/*
 * Shows a list of document approvals in a RecyclerView, one card per approval with the approver's
 * name, status name and comment. The constructor opens the default Realm once, reads the
 * CloudRecord whose id is 1, detaches a copy of it and closes the Realm again, keeping the copy as
 * the source of the card's caption texts. Each bind fills the three values from the list item and
 * sets the three captions from that record, falling back to fixed English text when a caption is
 * null.
 */
package com.apps.HumanCloudz.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.hr.model.DocumentApproval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ApprovalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the count and every bind read the caller's list directly, and changes
     * to it show only after a notify call.
     */
    private List<DocumentApproval> approvals;
    Realm realm;
    CloudRecord labels;

    public ApprovalHistoryAdapter(List<DocumentApproval> approvals, Context context) {
        this.approvals = approvals;
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // Realm deletes the stored file instead of failing when the schema no longer matches the
        // one on disk.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        // This configuration becomes the process-wide default that every later getDefaultInstance
        // call uses.
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // copyFromRealm returns a detached object whose getters keep working after realm.close()
        // below. A null from findFirst is kept as null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return approvals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        ApprovalHistoryViewHolder approvalHistoryViewHolder = (ApprovalHistoryViewHolder)holder;
        DocumentApproval approval = approvals.get(position);
        approvalHistoryViewHolder.approverNameView.setText(approval.getEmployee().getEmployeeName());
        approvalHistoryViewHolder.approvalStatusView.setText(approval.getApproveStatus().getParamName());
        approvalHistoryViewHolder.approvalCommentView.setText(approval.getComment());


        // A null caption from the stored record falls back to the English default. Otherwise the
        // stored text is used as it is.
        approvalHistoryViewHolder.approverNameLabel.setText(labels.getLangApproverName() == null ? "Approver Name" : labels.getLangApproverName());
        approvalHistoryViewHolder.approvalStatusLabel.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());
        approvalHistoryViewHolder.commentLabel.setText(labels.getLangComment() == null ? "Comment" : labels.getLangComment());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View approvalCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalHistoryViewHolder(approvalCard);
    }

    /**
     * Looks up the card's six text views once per inflated card, so binds need no further
     * findViewById calls.
     */
    private class ApprovalHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView approverNameView;
        TextView approvalStatusView;
        TextView approvalCommentView;
        TextView approverNameLabel;
        TextView approvalStatusLabel;
        TextView commentLabel;


        public ApprovalHistoryViewHolder(View itemView) {
            super(itemView);
            approverNameView = (TextView)itemView.findViewById(R.id.tv_approver_name);
            approvalStatusView = (TextView)itemView.findViewById(R.id.tv_approval_status);
            approvalCommentView = (TextView)itemView.findViewById(R.id.tv_approval_comment);
            approverNameLabel = (TextView) itemView.findViewById(R.id.lang_approver_name);
            approvalStatusLabel = (TextView)itemView.findViewById(R.id.lang_approval_status);
            commentLabel = (TextView)itemView.findViewById(R.id.lang_comment);

        }
    }
}
