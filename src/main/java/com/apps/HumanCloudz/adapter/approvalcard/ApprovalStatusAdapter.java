/*
 * Shows approval documents as cards giving the approver, status, comment and approval date, with
 * the status text coloured by its name. The constructor reads the CloudRecord with id 1 from the
 * default Realm, detaches a copy and closes the Realm, and each bind takes caption texts from that
 * copy with English fallbacks. The view holder records the status view's original colours when it
 * is created. A recycled card whose new status matches none of the known names is reset to those
 * colours instead of keeping the colour of the item it showed before.
 */
package com.apps.HumanCloudz.adapter.approvalcard;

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

import app.approval.ApprovalDocument;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ApprovalStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ApprovalDocument> items;
    /**
     * Kept to resolve colour resources during binds.
     */
    private Context context;
    Realm realm;
    CloudRecord labels;

    public ApprovalStatusAdapter(List<ApprovalDocument> items, Context context) {
        this.items = items;
        this.context = context;
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // The detached copy stays readable after the close below. A missing record leaves labels
        // null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds this holder type.
        ApprovalStatusViewHolder documentApprovalViewHolder = (ApprovalStatusViewHolder)holder;
        ApprovalDocument approvalinfo = items.get(position);
        documentApprovalViewHolder.approverNameView.setText(approvalinfo.getEmployee().getEmployeeName());
        documentApprovalViewHolder.approvalStatusView.setText(approvalinfo.getApproveStatus().getParamName());
        documentApprovalViewHolder.approvalCommentView.setText(approvalinfo.getComment());
        // The date is written here and may be overwritten below for a pending entry. Because every
        // bind writes it again, a recycled card never keeps a blank from an earlier item.
        documentApprovalViewHolder.approvalDateView.setText(approvalinfo.getApproveDate());

        // Only the exact, case-sensitive names "Approved", "Reject" and "Pending" change the
        // colour. Any other name gets the layout's colour.
        switch (approvalinfo.getApproveStatus().getParamName()) {
            case "Approved":
                documentApprovalViewHolder.approvalStatusView.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;

            case "Reject":
                documentApprovalViewHolder.approvalStatusView.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;

            case "Pending":
                // A pending entry has no decision date yet, so its date is blanked with a space.
                documentApprovalViewHolder.approvalDateView.setText(" ");
                documentApprovalViewHolder.approvalStatusView.setTextColor(ContextCompat.getColor(context, R.color.text_pending));

                break;

            default:
                // Restores the colours captured when the holder was built, undoing any colour an
                // earlier item set on this recycled card.
                documentApprovalViewHolder.approvalStatusView.setTextColor(documentApprovalViewHolder.defaultStatusColors);
                break;
        }


        // Each caption uses the stored text when it is non-null and the English default otherwise.
        documentApprovalViewHolder.approverNameLabel.setText(labels.getLangApproverName() == null ? "Approver Name" : labels.getLangApproverName());
        documentApprovalViewHolder.approvalStatusLabel.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());
        documentApprovalViewHolder.approvalDateLabel.setText(labels.getLangApprovalDate() == null ? "Approval Date" : labels.getLangApprovalDate());
        documentApprovalViewHolder.commentLabel.setText(labels.getLangComment() == null ? "Comment" : labels.getLangComment());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View approvalCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalStatusViewHolder(approvalCard);
    }

    private class ApprovalStatusViewHolder extends RecyclerView.ViewHolder {

        TextView approverNameView;
        TextView approvalStatusView;
        TextView approvalCommentView;
        TextView approvalDateView;


        TextView approverNameLabel;
        TextView approvalStatusLabel;
        TextView approvalDateLabel;
        TextView commentLabel;
        /**
         * The status view's text colours as first inflated, captured before any bind changes them.
         */
        ColorStateList defaultStatusColors;

        ApprovalStatusViewHolder(View itemView) {
            super(itemView);
            approverNameView = (TextView)itemView.findViewById(R.id.tv_approver_name);
            approvalStatusView = (TextView)itemView.findViewById(R.id.tv_approval_status);
            // Read right after the lookup and before any bind, so it holds the layout's own
            // colours.
            defaultStatusColors = approvalStatusView.getTextColors();
            approvalCommentView = (TextView)itemView.findViewById(R.id.tv_approval_comment);
            approvalDateView = (TextView)itemView.findViewById(R.id.tv_approval_date);


            approverNameLabel = (TextView) itemView.findViewById(R.id.lang_approver_name);
            approvalStatusLabel = (TextView)itemView.findViewById(R.id.lang_approval_status);
            approvalDateLabel = (TextView)itemView.findViewById(R.id.lang_approval_date);
            commentLabel = (TextView)itemView.findViewById(R.id.lang_comment);
        }
    }
}
