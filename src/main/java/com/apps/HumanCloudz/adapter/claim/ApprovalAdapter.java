/*
 * Shows the approval steps of one claim as cards, one card for each ClaimApproval in the list
 * handed in. The constructor reads the CloudRecord with id 1 from the default Realm once and keeps
 * a detached copy for the captions. onCreateViewHolder inflates a card and caches its views in
 * ApprovalHolder. onBindViewHolder fills in the approver, status, comment and date, colours the
 * status by its name, and writes each caption from that copy or from an English default.
 */
package com.apps.HumanCloudz.adapter.claim;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.claim.ClaimApproval;

import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, so any change the caller makes to it shows up only
     * after a matching notify call on this adapter.
     */
    private List<ClaimApproval> items;
    private Context context;
    Realm realm;
    /**
     * An unmanaged copy of the CloudRecord with id 1, or null when no such record exists; every
     * bind reads it for the caption texts.
     */
    CloudRecord labels;

    public ApprovalAdapter(List<ClaimApproval> items, Context context) {
        this.items = items;
        this.context = context;
        // Realm must be initialised before a configuration is set. The configuration built here
        // becomes the process-wide default, and deleteRealmIfMigrationNeeded makes Realm drop and
        // recreate the database instead of failing when the stored schema differs from the model
        // classes.
        Realm.init(this.context);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // copyFromRealm gives an object detached from the Realm, so its getters keep working after
        // the close below; a managed object could no longer be read once the instance is closed.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates ApprovalHolder.
        final ApprovalHolder approvalHolder = (ApprovalHolder) holder;
        ClaimApproval item = items.get(position);
        approvalHolder.approverName.setText(item.getEmployee().getEmployeeName());
        approvalHolder.approvalStatus.setText(item.getApproveStatus().getParamName());
        approvalHolder.approvalComment.setText(item.getComment());

        // The name is matched exactly and case-sensitively, so "approved" in lower case falls to
        // the default branch.
        String status = item.getApproveStatus().getParamName();

        // Every step but a pending one shows its date; pending steps get a blank space. Any other
        // status name gets the layout's colour.
        switch (status) {
            case "Approved":
                approvalHolder.approvalDate.setText(item.getApproveDate());
                approvalHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                approvalHolder.approvalDate.setText(item.getApproveDate());
                approvalHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            case "Pending":
                approvalHolder.approvalDate.setText(" ");
                approvalHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            default:
                approvalHolder.approvalDate.setText(item.getApproveDate());
                approvalHolder.approvalStatus.setTextColor(approvalHolder.defaultStatusColors);
                break;
        }

        // Each caption takes the text stored in labels and falls back to the English default only
        // when that text is null; an empty stored string is shown as empty.
        approvalHolder.labelApproverName.setText(labels.getApproverNameLabel()==null ? "Approver Name" : labels.getApproverNameLabel());
        approvalHolder.labelApprovalStatus.setText(labels.getApprovalStatusLabel()==null ? "Approval Status" : labels.getApprovalStatusLabel());
        approvalHolder.labelApprovalDate.setText(labels.getApprovalDateLabel()==null ? "Approval Date" : labels.getApprovalDateLabel());
        approvalHolder.labelComment.setText(labels.getCommentLabel()==null ? "Comment" : labels.getCommentLabel());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalHolder(view);

    }

    private class ApprovalHolder extends RecyclerView.ViewHolder {

        TextView approverName, approvalStatus, approvalComment, approvalDate;
        TextView labelApproverName, labelApprovalStatus, labelApprovalDate, labelComment;
        ColorStateList defaultStatusColors;


        ApprovalHolder(View view) {
            super(view);

            approverName = view.findViewById(R.id.tv_approver_name);
            approvalStatus = view.findViewById(R.id.tv_approval_status);
            // This is read right after the status view is found and before any bind recolours it.
            // It therefore holds the layout's own colours, which the default branch restores on a
            // recycled card that was tinted before.
            defaultStatusColors = approvalStatus.getTextColors();
            approvalComment = view.findViewById(R.id.tv_approval_comment);
            approvalDate = view.findViewById(R.id.tv_approval_date);
            labelApproverName = view.findViewById(R.id.lang_approver_name);
            labelApprovalStatus = view.findViewById(R.id.lang_approval_status);
            labelApprovalDate = view.findViewById(R.id.lang_approval_date);
            labelComment = view.findViewById(R.id.lang_comment);

        }
    }

}
