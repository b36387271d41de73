/*
 * Binds the approval entries of a document to cards, one per approver, in the order of the given
 * list. Construction reads the label record with id 1 from the default Realm into a detached copy
 * and closes the Realm before any binding. Each bind fills approver name, status and comment, lets
 * the status name choose the date text and status colour, and sets four captions from the labels
 * copy. The holder keeps the status view's original colours for names outside the three known
 * ones.
 */
package com.apps.HumanCloudz.adapter.overtime;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.hr.model.DocumentApproval;

/**
 * One card per approver of a document. The status name decides the date text and the status color.
 */
public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DocumentApproval> items;
    private Context context;
    Realm realm;
    CloudRecord labels;

    public DocumentApprovalAdapter(List<DocumentApproval> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm.init and the default configuration below are process-wide. The configuration
        // deletes the database file on a schema mismatch rather than migrating, and it applies to
        // every getDefaultInstance() call after it.
        Realm.init(context);

        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configurationBuilder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord record = query.findFirst();
        // A detached copy is needed because close() follows immediately. A missing record with id
        // 1 leaves labels null.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApprovalListViewHolder approvalListViewHolder = (ApprovalListViewHolder) holder;
        DocumentApproval approvalRecord = items.get(position);

        approvalListViewHolder.approverName.setText(approvalRecord.getEmployee().getEmployeeName());
        approvalListViewHolder.status.setText(approvalRecord.getApproveStatus().getParamName());
        approvalListViewHolder.comment.setText(approvalRecord.getComment());

        // Any other status name shows the date with the layout's status color.
        switch (approvalRecord.getApproveStatus().getParamName()){
            // Each case writes both date and colour, so no value survives from a recycled card. A
            // status named Reject, for instance, shows the approve date in the reject colour.
            case "Approved":
                approvalListViewHolder.date.setText(approvalRecord.getApproveDate());
                approvalListViewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                approvalListViewHolder.date.setText(approvalRecord.getApproveDate());
                approvalListViewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            case "Pending":
                // Pending shows a single space rather than the approve date, overwriting any date
                // from a previous bind.
                approvalListViewHolder.date.setText(" ");
                approvalListViewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            default:
                approvalListViewHolder.date.setText(approvalRecord.getApproveDate());
                approvalListViewHolder.status.setTextColor(approvalListViewHolder.defaultStatusColors);
                break;
        }

        // Stored label text wins; a null label uses the fixed English caption instead.
        approvalListViewHolder.approverLabel.setText(labels.getApproverNameLabel() == null ? "Approver Name" : labels.getApproverNameLabel());
        approvalListViewHolder.statusLabel.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
        approvalListViewHolder.dateLabel.setText(labels.getApprovalDateLabel() == null ? "Approval Date" : labels.getApprovalDateLabel());
        approvalListViewHolder.commentLabel.setText(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Same layout as the overtime approval list. attachToRoot is false because RecyclerView
        // adds the view.
        View view = layoutInflater.inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalListViewHolder(view);
    }

    private class ApprovalListViewHolder extends RecyclerView.ViewHolder {
        TextView approverName, status, comment, date, approverLabel, statusLabel, dateLabel, commentLabel;
        ColorStateList defaultStatusColors;

        ApprovalListViewHolder(View itemView) {
            super(itemView);

            approverName = itemView.findViewById(R.id.tv_approver_name);
            status = itemView.findViewById(R.id.tv_approval_status);
            // Read before any setTextColor call, so it is the layout's colour list that the
            // default branch restores.
            defaultStatusColors = status.getTextColors();
            comment = itemView.findViewById(R.id.tv_approval_comment);
            date = itemView.findViewById(R.id.tv_approval_date);

            approverLabel = itemView.findViewById(R.id.lang_approver_name);
            statusLabel = itemView.findViewById(R.id.lang_approval_status);
            dateLabel = itemView.findViewById(R.id.lang_approval_date);
            commentLabel = itemView.findViewById(R.id.lang_comment);
        }
    }
}
