/*
 * Binds a list of approval records into cards showing approver, status, comment and date, with
 * field captions taken from a locally stored label record. The constructor reads the CloudRecord
 * with id 1 from the default Realm once and keeps a detached copy, so binding never touches the
 * database. Every row uses one card layout; the holder caches its views and the layout's original
 * status colour, and onBindViewHolder fills them, choosing the date text and status colour from
 * the status name.
 */
package com.apps.HumanCloudz.adapter.recruitment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.hr.model2.ApprovalRecord;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in, not copied; getItemCount and onBindViewHolder index straight into it.
     */
    private List<ApprovalRecord> items;
    private Context context;

    Realm realm;
    /**
     * Detached copy of the label record, or null when no record with id 1 exists; read on every
     * bind for the caption texts.
     */
    CloudRecord labels;

    public DocumentApprovalAdapter(List<ApprovalRecord> itemList, Context ctx) {
        this.items = itemList;
        this.context = ctx;

        // Realm.init must run before any configuration or instance call. The default configuration
        // set here deletes the database file instead of migrating when the stored schema no longer
        // matches the model classes.
        Realm.init(context);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        CloudRecord record = realmQuery.findFirst();
        // copyFromRealm gives an unmanaged copy that stays readable after the close below, whereas
        // a managed record becomes invalid once its instance is closed.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ApprovalViewHolder approvalViewHolder = (ApprovalViewHolder) viewHolder;

        ApprovalRecord model = items.get(i);

        approvalViewHolder.approverName.setText(model.getEmployee().getEmployeeName() );
        approvalViewHolder.approvalStatus.setText(model.getApproveStatus().getParamName());
        approvalViewHolder.approvalComment.setText(model.getComment());

        // Matched exactly and case-sensitively. Any other name shows the date with the layout's
        // status colour.
        switch (model.getApproveStatus().getParamName()) {
            case "Approved" : {
                approvalViewHolder.approvalDate.setText(model.getApproveDate());
                approvalViewHolder.approvalStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_approve));
                break;
            }
            case "Reject" : {
                approvalViewHolder.approvalDate.setText(model.getApproveDate());
                approvalViewHolder.approvalStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_reject));
                break;
            }
            case "Pending" : {
                // A single space blanks the date so a recycled card does not keep the previous
                // row's date.
                approvalViewHolder.approvalDate.setText(" ");
                approvalViewHolder.approvalStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_pending));
                break;
            }
            default : {
                approvalViewHolder.approvalDate.setText(model.getApproveDate());
                // Restores the colour captured when the holder was built, so a recycled card does
                // not keep the approve, reject or pending colour of the row it showed before.
                approvalViewHolder.approvalStatus.setTextColor(approvalViewHolder.defaultStatusColors);
                break;
            }
        }

        // bahasa
        approvalViewHolder.langApproverName.setText(labels.getApproverNameLabel() == null ? "Approver Name" : labels.getApproverNameLabel());
        // These caption lines, like the one above, each fall back to a fixed English text when the
        // stored label field is null.
        approvalViewHolder.langApprovalStatus.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
        approvalViewHolder.langApprovalDate.setText(labels.getApprovalDateLabel() == null ? "Approval Date" : labels.getApprovalDateLabel());
        approvalViewHolder.langComment.setText(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView attaches it; the view type is ignored because every row uses this card.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_document_approval, viewGroup, false);
        return new ApprovalViewHolder(view);
    }

    private class ApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView approverName, approvalStatus, approvalComment, approvalDate;
        TextView langApproverName, langApprovalStatus, langApprovalDate, langComment;
        ColorStateList defaultStatusColors;

        ApprovalViewHolder(View view) {
            super(view);

            approverName = (TextView) view.findViewById(R.id.tv_approver_name);
            approvalStatus = (TextView) view.findViewById(R.id.tv_approval_status);
            // Read before any bind changes the colour, so it holds the layout's own colour list
            // for the default status case.
            defaultStatusColors = approvalStatus.getTextColors();
            approvalComment = (TextView) view.findViewById(R.id.tv_approval_comment);
            approvalDate = (TextView) view.findViewById(R.id.tv_approval_date);

            langApproverName = (TextView) view.findViewById(R.id.lang_approver_name);
            langApprovalStatus = (TextView) view.findViewById(R.id.lang_approval_status);
            langApprovalDate = (TextView) view.findViewById(R.id.lang_approval_date);
            langComment = (TextView) view.findViewById(R.id.lang_comment);
        }
    }
}
