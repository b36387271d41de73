/*
 * Shows a list of approval records as cards, each with approver name, status, date and comment.
 * The constructor sets the default Realm configuration, reads the label record with id 1 once, and
 * keeps a detached copy, so binding never needs an open Realm. Each bind fills the data fields,
 * colors the status text by its name, and sets the four caption views from the stored labels.
 * Where a label is null, the caption falls back to a fixed English text.
 */
package com.apps.HumanCloudz.adapter.approvals;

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

import app.employees.Approval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in, so later changes the caller makes to this list are what
     * getItemCount and binding see.
     */
    private List<Approval> items;
    private Context context;
    /**
     * Used only inside the constructor and closed there, so it is no longer usable once
     * construction ends.
     */
    Realm realm;
    /**
     * Unmanaged copy of the label record, or null when no record with id 1 exists.
     */
    CloudRecord labels;

    public ApprovalAdapter(List<Approval> items, Context ctx) {
        this.items = items;
        this.context = ctx;
        // Realm must be initialised with a context before a configuration can be built or an
        // instance opened.
        Realm.init(ctx);
        // With deleteRealmIfMigrationNeeded, a stored schema that no longer matches the model
        // classes causes the local database to be erased rather than migrated, including any
        // stored labels.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();

        // This replaces the process-wide default, so any later getDefaultInstance call anywhere
        // uses this configuration.
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        // the label translations are kept in the record with id 1
        RealmQuery<CloudRecord> cloudRecords = realm.where(CloudRecord.class).equalTo("id", 1);
        CloudRecord record = cloudRecords.findFirst();
        // copyFromRealm makes an unmanaged object whose getters keep working after the close
        // below; a managed object cannot be read once its Realm instance is closed.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    private class ApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView approverName, status, date, comment, langApproverName,
                langStatus, langDate, langComment;
        /**
         * Read from the layout before any bind changes the color, so the default branch can put it
         * back on a recycled view.
         */
        ColorStateList defaultStatusColors;

        ApprovalViewHolder(View itemView) {
            super(itemView);
            approverName = (TextView) itemView.findViewById(R.id.tv_approver_name);
            status = (TextView) itemView.findViewById(R.id.tv_approval_status);
            defaultStatusColors = status.getTextColors();
            comment = (TextView) itemView.findViewById(R.id.tv_approval_comment);
            date = (TextView) itemView.findViewById(R.id.tv_approval_date);
            langApproverName = (TextView) itemView.findViewById(R.id.lang_approver_name);
            langStatus = (TextView) itemView.findViewById(R.id.lang_approval_status);
            langDate = (TextView) itemView.findViewById(R.id.lang_approval_date);
            langComment = (TextView) itemView.findViewById(R.id.lang_comment);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ApprovalViewHolder innerHolder = (ApprovalViewHolder) holder;
        Approval approval = items.get(position);
        innerHolder.approverName.setText(approval.getEmployee().getEmployeeName());
        innerHolder.status.setText(approval.getApproveStatus().getParamName());
        innerHolder.comment.setText(approval.getComment());
        // The date is always set here first; the Pending branch then overwrites it with a single
        // space.
        innerHolder.date.setText(approval.getApproveDate());
        // Matching is exact and case-sensitive. Any other status name gets the layout's text color.
        switch (approval.getApproveStatus().getParamName()) {
            case "Approved":
                innerHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                innerHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            case "Pending":
                innerHolder.date.setText(" ");
                innerHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            default:
                // Holders are recycled, so without restoring the layout colors a row reused from
                // an "Approved" card would keep the approve color for an unrecognised status.
                innerHolder.status.setTextColor(innerHolder.defaultStatusColors);
                break;
        }

        // Each caption uses the stored label when present: if getLangApproverName() returns null
        // the caption reads "Approver Name", otherwise the stored text.
        innerHolder.langApproverName.setText(labels.getLangApproverName() == null ? "Approver Name" : labels.getLangApproverName());
        innerHolder.langStatus.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());
        innerHolder.langDate.setText(labels.getLangApprovalDate() == null ? "Approval Date" : labels.getLangApprovalDate());
        innerHolder.langComment.setText(labels.getLangComment() == null ? "Comment" : labels.getLangComment());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the layout's params be applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalViewHolder(v);
    }
}
