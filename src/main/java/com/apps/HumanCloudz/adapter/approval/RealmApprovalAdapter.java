/*
 * Shows attendance approval entries as cards with approver name, status name, approval date and
 * comment, coloring the status by its value and filling four caption labels. The constructor reads
 * the caption texts once from the Realm record with id 1, keeps an unmanaged copy and closes
 * Realm. onCreateViewHolder inflates a card and records the status view's initial colors;
 * onBindViewHolder fills the values, picks date and color from the status name, and sets captions.
 * The stored context is used only to resolve the status colors during binding.
 */
package com.apps.HumanCloudz.adapter.approval;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import m.attendance.Approval;
import com.apps.HumanCloudz.model.CloudRecord;

import java.util.List;

public class RealmApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Approval> items;
    /**
     * Kept so that onBindViewHolder can resolve status colors through ContextCompat.
     */
    private Context context;

    /**
     * Closed at the end of the constructor; do not query through it afterwards.
     */
    Realm realm;
    /**
     * Unmanaged caption texts; each null field is replaced with an English default when binding.
     */
    CloudRecord labels;

    public RealmApprovalAdapter(List<Approval> items, Context context) {
        this.items = items;
        this.context = context;
        //Connect to Realm
        Realm.init(context);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        // If the schema changed, the local file is deleted and recreated rather than migrated.
        realmConfig.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = realmConfig.build();
        // Sets the process-wide default used by every later getDefaultInstance call.
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();

        //Settings
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        // Settings are the single CloudRecord with id 1. If it is absent, findFirst returns null
        // and every bind then throws on labels.
        labelQuery.equalTo("id", 1);
        CloudRecord found = labelQuery.findFirst();
        // copyFromRealm detaches the record so it stays readable after the close that follows.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind views
        Approval item = items.get(position);
        // onCreateViewHolder only produces RealmApprovalViewHolder, so this cast holds.
        RealmApprovalViewHolder itemViewHolder = (RealmApprovalViewHolder) holder;
        itemViewHolder.approverName.setText(item.getEmployee().getEmployeeName());
        itemViewHolder.approvalStatus.setText(item.getApproveStatus().getParamName());
        itemViewHolder.comment.setText(item.getComment());

        // Matching is exact and case-sensitive: "Approved" shows the approve date in the approve
        // color, while "approved" falls to the default branch. Every branch writes both the date
        // and the color because holders are recycled; a card last bound as "Reject" would
        // otherwise keep red text for its next item.
        switch (item.getApproveStatus().getParamName()) {
            case "Pending":
                // A pending entry has no decision date yet, so the date is blanked to a single
                // space.
                itemViewHolder.approvalDate.setText(" ");
                itemViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_pending));
                break;

            case "Approved":
                itemViewHolder.approvalDate.setText(item.getApproveDate());
                itemViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_approve));
                break;

            case "Reject":
                itemViewHolder.approvalDate.setText(item.getApproveDate());
                itemViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_reject));
                break;

            default:
                itemViewHolder.approvalDate.setText(item.getApproveDate());
                // Restores the color the status view had when the card was inflated, undoing any
                // status color from a previous bind.
                itemViewHolder.approvalStatus.setTextColor(itemViewHolder.defaultStatusColor);
                break;
        }

        // Language support
        itemViewHolder.langApproverName.setText(labels.getApproverName() == null ? "Approver Name" : labels.getApproverName());
        itemViewHolder.langApprovalStatus.setText(labels.getApprovalStatus() == null ? "Approval Status" : labels.getApprovalStatus());
        // Example: a null approval-date label shows "Approval Date"; a stored text is shown
        // unchanged.
        itemViewHolder.langApprovalDate.setText(labels.getApprovalDate() == null ? "Approval Date" : labels.getApprovalDate());
        itemViewHolder.langComment.setText(labels.getComment() == null ? "Comment" : labels.getComment());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and RecyclerView attaches the card itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        RecyclerView.ViewHolder viewHolder = new RealmApprovalViewHolder(layoutView);
        return viewHolder;
    }

    private class RealmApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView approverName;
        TextView approvalStatus;
        /**
         * Status text colors as inflated, captured before any bind changes them, for use by the
         * default branch.
         */
        ColorStateList defaultStatusColor;
        TextView approvalDate;
        TextView comment;

        //Languages
        TextView langApproverName;
        TextView langApprovalStatus;
        TextView langApprovalDate;
        TextView langComment;

        RealmApprovalViewHolder(View view) {
            super(view);
            this.approverName = (TextView) view.findViewById(R.id.tv_approver_name);
            this.approvalStatus = (TextView) view.findViewById(R.id.tv_approval_status);
            // Must be read right after lookup and before any bind, so it holds the layout's own
            // colors.
            this.defaultStatusColor = this.approvalStatus.getTextColors();
            this.comment = (TextView) view.findViewById(R.id.tv_approval_comment);
            this.approvalDate = (TextView) view.findViewById(R.id.tv_approval_date);

            //Languages
            this.langApproverName = (TextView) view.findViewById(R.id.lang_approver_name);
            this.langApprovalStatus = (TextView) view.findViewById(R.id.lang_approval_status);
            this.langApprovalDate = (TextView) view.findViewById(R.id.lang_approval_date);
            this.langComment = (TextView) view.findViewById(R.id.lang_comment);
        }
    }
}
