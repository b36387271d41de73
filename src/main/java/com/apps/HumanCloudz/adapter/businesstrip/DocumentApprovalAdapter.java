/*
 * Lists the approval steps of a document, each showing the approver, status, approval date and
 * comment with localized captions. The constructor takes a detached copy of the label record from
 * Realm, and onBindViewHolder combines each DocumentApproval with those labels, coloring the
 * status and choosing the date text by the status name.
 */
package com.apps.HumanCloudz.adapter.businesstrip;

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

import app.hr2.DocumentApproval;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the caller; getItemCount and binding read it directly.
     */
    private List<DocumentApproval> items;
    private Context context;
    Realm realm;
    /**
     * Unmanaged copy of the label record, readable after the constructor closes the Realm
     * instance.
     */
    CloudRecord labels;

    /**
     * As in the other adapters, this resets the default Realm configuration and loads the
     * CloudRecord with id 1. If no such record exists, labels is null and the label lines in
     * onBindViewHolder throw.
     */
    public DocumentApprovalAdapter(List<DocumentApproval> items, Context context) {
        this.items = items;
        this.context = context;
        Realm.init(context);
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm=Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query=realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord record = query.findFirst();
        // Copying before close keeps the label fields readable once the instance is closed.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
        // Approver and status are reached through nested objects, so each DocumentApproval needs a
        // non-null employee and approve status.
        DocumentApproval item = items.get(position);

        documentViewHolder.approverName.setText(item.getEmployee().getEmployeeName());
        documentViewHolder.approvalStatus.setText(item.getApproveStatus().getParamName());
        documentViewHolder.comment.setText(item.getComment());

        //pending approvals show no date

        switch (item.getApproveStatus().getParamName()) {
            // Approved and Reject show the approval date, as does a status name outside these
            // three, in the status view's layout color.
            case "Approved": {
                documentViewHolder.approvalDate.setText(item.getApproveDate());
                documentViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            }
            case "Pending": {
                // Setting text here, even a blank space, overwrites a date a recycled holder may
                // still show from an earlier item.
                documentViewHolder.approvalDate.setText(" ");
                documentViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            }
            case "Reject": {
                documentViewHolder.approvalDate.setText(item.getApproveDate());
                documentViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            }
            default: {
                documentViewHolder.approvalDate.setText(item.getApproveDate());
                documentViewHolder.approvalStatus.setTextColor(documentViewHolder.defaultStatusColors);
                break;
            }
        }

        // Captions fall back to English when a label is null; for example a null approver-name
        // label shows Approver Name.
        documentViewHolder.approverNameLabel.setText(labels.getApproverNameLabel()==null?"Approver Name":labels.getApproverNameLabel());
        documentViewHolder.approvalStatusLabel.setText(labels.getApprovalStatusLabel()==null?"Approval Status":labels.getApprovalStatusLabel());
        documentViewHolder.approvalDateLabel.setText(labels.getApprovalDateLabel()==null?"Approval Date":labels.getApprovalDateLabel());
        documentViewHolder.commentLabel.setText(labels.getCommentLabel()==null?"Comment":labels.getCommentLabel());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, since the adapter has a single view type.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_document_approval, parent, false);

        return new DocumentViewHolder(v);
    }

    //document approval
    private class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView approverName,approverNameLabel;
        TextView approvalStatus, approvalStatusLabel;
        TextView approvalDate, approvalDateLabel;
        TextView comment, commentLabel;
        ColorStateList defaultStatusColors;
        private DocumentViewHolder(View v) {
            super(v);
            approverName=(TextView)v.findViewById(R.id.tv_approver_name);
            approvalStatus=(TextView)v.findViewById(R.id.tv_approval_status);
            // Captured at inflation, before any status color is set, so the default branch can
            // restore the layout's color on a recycled holder.
            defaultStatusColors=approvalStatus.getTextColors();
            comment=(TextView)v.findViewById(R.id.tv_approval_comment);
            approvalDate=(TextView)v.findViewById(R.id.tv_approval_date);

            approverNameLabel=(TextView)v.findViewById(R.id.lang_approver_name);
            approvalStatusLabel=(TextView)v.findViewById(R.id.lang_approval_status);
            approvalDateLabel=(TextView)v.findViewById(R.id.lang_approval_date);
            commentLabel=(TextView)v.findViewById(R.id.lang_comment);
        }
    }

}
