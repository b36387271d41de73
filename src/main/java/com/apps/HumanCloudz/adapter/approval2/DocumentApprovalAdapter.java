/*
 * Binds a list of DocumentApproval entries into card_document_approval rows. The constructor
 * points Realm's process-wide default configuration at a fresh builder and loads the CloudRecord
 * with id 1 once. onBindViewHolder then fills each row's values from its list item and its
 * captions from that record, and colours the status from its name. The holder caches each row's
 * views and keeps the status view's original text colour, so a recycled row can be reset to it.
 */
package com.apps.HumanCloudz.adapter.approval2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.hr4.DocumentApproval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Shows each DocumentApproval with its approver, status and comment. Field captions come from the
 * CloudRecord held in labels and fall back to English text when that record has no label.
 */
public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its size directly, so the list must be
     * non-null, and changes to it need a notify call on this adapter.
     */
    List<DocumentApproval> items;
    private Context context;
    /**
     * Stays open for the adapter's lifetime because labels is a managed Realm object read on every
     * bind. It must therefore be read on the thread that created this instance.
     */
    Realm realm;
    CloudRecord labels;

    public DocumentApprovalAdapter(List<DocumentApproval> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm.init must run before the configuration is built. Each adapter built here resets
        // the default configuration, and deleteRealmIfMigrationNeeded wipes the local database
        // instead of migrating it when the schema no longer matches.
        Realm.init(context);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> check = realm.where(CloudRecord.class);
        check.equalTo("id", 1);
        // onBindViewHolder reads its captions from labels for every row, so this query must return a
        // record.
        labels = check.findFirst();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApprovalViewHolder approvalHolder = (ApprovalViewHolder) holder;

        DocumentApproval item = items.get(position);
        // getEmployee() and getApproveStatus() must be non-null for every item, or binding throws.
        approvalHolder.approverName.setText(item.getEmployee().getEmployeeName());
        approvalHolder.statusText.setText(item.getApproveStatus().getParamName());
        approvalHolder.commentText.setText(item.getComment());
        // The date is set from the item on every bind before the switch, so a recycled row that
        // was blanked for "Pending" gets its date back.
        approvalHolder.dateText.setText(item.getApproveDate());
        // Switching on a null String throws NullPointerException, so a status with a null name
        // fails here too.
        String status = item.getApproveStatus().getParamName();

        // Only the exact, case-sensitive names "Approved", "Reject" and "Pending" get a colour.
        // Any other status uses the layout's default text colour.
        switch (status){
            case "Approved":
                approvalHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                approvalHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            case "Pending":
                // A pending step has no decision date yet, so the date field is blanked with a
                // single space.
                approvalHolder.dateText.setText(" ");
                approvalHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            default:
                // Recycled holders may still carry a colour from an earlier row, so the default
                // case restores the colour captured in the holder's constructor.
                approvalHolder.statusText.setTextColor(approvalHolder.defaultStatusColor);
                break;
        }

        // Each caption uses the record's text when it is non-null and the English default
        // otherwise. A null labels record throws on the first bind.
        approvalHolder.approverLabel.setText(labels.getApproverNameLabel() == null ? "Approver Name" : labels.getApproverNameLabel());
        approvalHolder.statusLabel.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
        approvalHolder.dateLabel.setText(labels.getApprovalDateLabel() == null ? "Approval Date" : labels.getApprovalDateLabel());
        approvalHolder.commentLabel.setText(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View outletView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalViewHolder(outletView);
    }

    private class ApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView approverName;
        TextView statusText;
        TextView commentText;
        TextView dateText;
        TextView approverLabel;
        TextView statusLabel;
        TextView dateLabel;
        TextView commentLabel;
        int defaultStatusColor;

        ApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            approverName = (TextView)itemView.findViewById(R.id.tv_approver_name);
            statusText = (TextView)itemView.findViewById(R.id.tv_approval_status);
            commentText = (TextView)itemView.findViewById(R.id.tv_approval_comment);
            dateText = (TextView)itemView.findViewById(R.id.tv_approval_date);
            approverLabel = (TextView)itemView.findViewById(R.id.lang_approver_name);
            statusLabel = (TextView)itemView.findViewById(R.id.lang_approval_status);
            dateLabel = (TextView)itemView.findViewById(R.id.lang_approval_date);
            commentLabel = (TextView)itemView.findViewById(R.id.lang_comment);
            // Captured before any bind calls setTextColor, so this is the colour from the inflated
            // layout.
            defaultStatusColor = statusText.getCurrentTextColor();
        }
    }
}
