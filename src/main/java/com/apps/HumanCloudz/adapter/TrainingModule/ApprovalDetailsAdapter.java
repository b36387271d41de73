/*
 * Lists the approval steps of a training document in a RecyclerView, one card per approver with
 * name, status, comment and decision date. The constructor copies the profile record with id 1 out
 * of the default Realm into a detached object and then closes the instance, so later binding reads
 * labels with no open Realm. Each bind sets the data texts and chooses the status colour and date
 * text from the status name. It then fills the four caption views from labels.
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

import app.training.model.DocumentApproval;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ApprovalDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; it is the caller's list, not a copy.
     */
    private List<DocumentApproval> items;
    private Context context;
    Realm realm;
    CloudRecord labels;

    private class ApprovalDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView approverNameView, statusView, dateView, commentView;
        TextView approverNameLabel, statusLabel, dateLabel, commentLabel;
        /**
         * Taken once per holder from the inflated layout, so the default status case can put the
         * original colour back on a reused card.
         */
        ColorStateList defaultStatusColors;

        ApprovalDetailsViewHolder(View v) {
            super(v);
            approverNameView = (TextView) v.findViewById(R.id.tv_approver_name);
            statusView = (TextView) v.findViewById(R.id.tv_approval_status);
            defaultStatusColors = statusView.getTextColors();
            commentView = (TextView) v.findViewById(R.id.tv_approval_comment);
            dateView = (TextView) v.findViewById(R.id.tv_approval_date);
            approverNameLabel = (TextView) v.findViewById(R.id.lang_approver_name);
            statusLabel = (TextView) v.findViewById(R.id.lang_approval_status);
            dateLabel = (TextView) v.findViewById(R.id.lang_approval_date);
            commentLabel = (TextView) v.findViewById(R.id.lang_comment);
        }
    }

    /**
     * Every construction calls Realm.init, resets the default configuration and opens a default
     * instance, which is closed once the profile record has been copied out of it.
     * onBindViewHolder reads labels without a null check, so the record must exist.
     */
    public ApprovalDetailsAdapter(List<DocumentApproval> items, Context context) {
        this.items = items;
        this.context = context;
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(realmConfiguration);
        this.realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        CloudRecord found = realmQuery.findFirst();
        // copyFromRealm gives a detached object that stays readable after realm.close() below; a
        // managed object read after closing would throw.
        this.labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the card gets the RecyclerView's layout params, and RecyclerView
        // adds the card itself.
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        RecyclerView.ViewHolder holder = new ApprovalDetailsViewHolder(card);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ApprovalDetailsViewHolder approvalDetailsViewHolder = (ApprovalDetailsViewHolder) holder;
        DocumentApproval documentApprovalItems = items.get(position);

        // Each item needs a non-null employee and approve status; the status name is read again by
        // the switch below.
        approvalDetailsViewHolder.approverNameView.setText(documentApprovalItems.getEmployee().getEmployeeName());
        approvalDetailsViewHolder.statusView.setText(documentApprovalItems.getApproveStatus().getParamName());
        approvalDetailsViewHolder.commentView.setText(documentApprovalItems.getComment());

        // The status name is matched exactly and case-sensitively. Any other name shows the date
        // in the layout's colour.
        switch (documentApprovalItems.getApproveStatus().getParamName()) {
            case "Pending":
                // A pending step shows a single space instead of its approve date.
                approvalDetailsViewHolder.dateView.setText(" ");
                approvalDetailsViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            // Example: a step named Approved shows its date in text_approve colour, while one
            // named approved, in lower case, falls to the default case.
            case "Approved":
                approvalDetailsViewHolder.dateView.setText(documentApprovalItems.getApproveDate());
                approvalDetailsViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                approvalDetailsViewHolder.dateView.setText(documentApprovalItems.getApproveDate());
                approvalDetailsViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            default:
                approvalDetailsViewHolder.dateView.setText(documentApprovalItems.getApproveDate());
                // Puts back the layout colour saved in the holder, since a reused card may still
                // carry a status colour.
                approvalDetailsViewHolder.statusView.setTextColor(approvalDetailsViewHolder.defaultStatusColors);
                break;
        }


        // Captions are set on every bind from the detached record, each with a fixed English
        // default when its value is null.
        approvalDetailsViewHolder.approverNameLabel.setText(this.labels.getApproverNameLabel() == null ? "Approver Name" : this.labels.getApproverNameLabel());
        approvalDetailsViewHolder.statusLabel.setText(this.labels.getApprovalStatusLabel() == null ? "Approval Status" : this.labels.getApprovalStatusLabel());
        approvalDetailsViewHolder.dateLabel.setText(this.labels.getApprovalDateLabel() == null ? "Approval Date" : this.labels.getApprovalDateLabel());
        approvalDetailsViewHolder.commentLabel.setText(this.labels.getCommentLabel() == null ? "Comment" : this.labels.getCommentLabel());
    }
}
