/*
 * Binds hr6 document approval entries to approval cards in a RecyclerView, following the same
 * steps as ApprovalDetailsAdapter but with its own holder class. The constructor reads the profile
 * record with id 1 from the default Realm, keeps a detached copy and closes the instance before
 * any binding. On each bind the holder gets the approver name, status name and comment, plus a
 * date and colour picked from the status name. It also gets four captions from the saved record,
 * each with an English default when null.
 */
package com.apps.HumanCloudz.adapter.TrainingModule;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.hr6.DocumentApproval;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ApprovalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible and the caller's own list; count and binding read it directly.
     */
    List<DocumentApproval> items;
    private Context context;
    Realm realm;
    CloudRecord labels;

    /**
     * Like the other adapters, this re-initialises Realm and replaces the default configuration on
     * every construction. labels must be found, because onBindViewHolder uses it unchecked.
     */
    public ApprovalListAdapter(List<DocumentApproval> items, Context context) {
        this.items = items;
        this.context = context;
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfiguration);
        this.realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        CloudRecord found = realmQuery.findFirst();
        // A missing record leaves labels null; otherwise the detached copy made here stays
        // readable after realm.close().
        this.labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        // Every row uses the same card layout, so viewType is not consulted.
        RecyclerView.ViewHolder holder = new ApprovalListViewHolder(card);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ApprovalListViewHolder approvalListViewHolder = (ApprovalListViewHolder) holder;
        DocumentApproval documentApprovalItems = items.get(position);

        // Employee and approve status must be non-null for each entry.
        approvalListViewHolder.approverNameView.setText(documentApprovalItems.getEmployee().getEmployeeName());
        approvalListViewHolder.statusView.setText(documentApprovalItems.getApproveStatus().getParamName());
        approvalListViewHolder.commentView.setText(documentApprovalItems.getComment());

        // Names are compared exactly. "Pending" blanks the date; other values show it, with the
        // layout's colour for any name but "Approved" and "Reject".
        switch (documentApprovalItems.getApproveStatus().getParamName()) {
            case "Pending":
                // A single space replaces the date while the step is pending.
                approvalListViewHolder.dateView.setText(" ");
                approvalListViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            case "Approved":
                approvalListViewHolder.dateView.setText(documentApprovalItems.getApproveDate());
                approvalListViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            // Example: a status named Reject shows its approve date in text_reject colour, while a
            // name such as Rejected is not matched and uses the saved layout colour.
            case "Reject":
                approvalListViewHolder.dateView.setText(documentApprovalItems.getApproveDate());
                approvalListViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            default:
                approvalListViewHolder.dateView.setText(documentApprovalItems.getApproveDate());
                approvalListViewHolder.statusView.setTextColor(approvalListViewHolder.defaultStatusColors);
                break;
        }


        // Captions are rebound on every bind, with English defaults for null values.
        approvalListViewHolder.approverNameLabel.setText(this.labels.getApproverNameLabel() == null ? "Approver Name" : this.labels.getApproverNameLabel());
        approvalListViewHolder.statusLabel.setText(this.labels.getApprovalStatusLabel() == null ? "Approval Status" : this.labels.getApprovalStatusLabel());
        approvalListViewHolder.dateLabel.setText(this.labels.getApprovalDateLabel() == null ? "Approval Date" : this.labels.getApprovalDateLabel());
        approvalListViewHolder.commentLabel.setText(this.labels.getCommentLabel() == null ? "Comment" : this.labels.getCommentLabel());

    }

    /**
     * Holder for one approval card; its view lookups happen once at creation and are reused on
     * each bind.
     */
    private class ApprovalListViewHolder extends RecyclerView.ViewHolder {
        TextView approverNameView, statusView, dateView, commentView;
        TextView approverNameLabel, statusLabel, dateLabel, commentLabel;
        ColorStateList defaultStatusColors;

        ApprovalListViewHolder(View v) {
            super(v);
            approverNameView = (TextView) v.findViewById(R.id.tv_approver_name);
            statusView = (TextView) v.findViewById(R.id.tv_approval_status);
            // Saved before any bind changes the colour, so the default case can restore it on a
            // reused card.
            defaultStatusColors = statusView.getTextColors();
            commentView = (TextView) v.findViewById(R.id.tv_approval_comment);
            dateView = (TextView) v.findViewById(R.id.tv_approval_date);
            approverNameLabel = (TextView) v.findViewById(R.id.lang_approver_name);
            statusLabel = (TextView) v.findViewById(R.id.lang_approval_status);
            dateLabel = (TextView) v.findViewById(R.id.lang_approval_date);
            commentLabel = (TextView) v.findViewById(R.id.lang_comment);
        }
    }
}
