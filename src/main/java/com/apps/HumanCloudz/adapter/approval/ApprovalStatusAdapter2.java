/*
 * Binds LeaveApproval entries to RecyclerView cards and chooses the status colour and the date
 * text according to the status name. Captions come from the CloudRecord with id 1, which the
 * constructor copies out of the default Realm before closing it. Each holder records the status
 * view's original text colours when it is created. Binding writes the values, then sets the
 * status-dependent date and colour, then sets the captions. Because the switch covers every status
 * case, including the default one, a recycled card never keeps the colour or date left by its
 * previous row.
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

import com.apps.HumanCloudz.model.CloudRecord;

import app.leave4.LeaveApproval;

import java.util.List;

public class ApprovalStatusAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LeaveApproval> items;
    /**
     * Needed during binding to resolve the colour resources through ContextCompat.
     */
    private Context context;
    Realm realm;
    /**
     * Unmanaged caption record, or null when the database has no CloudRecord with id 1.
     */
    CloudRecord labels;

    public ApprovalStatusAdapter2(List<LeaveApproval> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm is initialised and its default configuration set before getDefaultInstance,
        // because that call depends on both.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // On a schema mismatch the stored file is dropped rather than migrated, and the caption
        // record is lost with it.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();
        // the record with id 1 holds the caption texts
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id",1);

        // This is a managed object or null. It is copied before close() because a managed object
        // cannot be read afterwards.
        CloudRecord record = (CloudRecord) query.findFirst();
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;
        // The item is fetched once and reused for the value fields and for the switch.
        LeaveApproval approval = items.get(position);

        viewHolder.approverName.setText(approval.getEmployee().getEmployeeName());
        viewHolder.approvalStatus.setText(approval.getApproveStatus().getParamName());
        viewHolder.approvalComment.setText(approval.getComment());

        // The exact names "Approved", "Reject" and "Pending" set their own date and colour; any
        // other name shows the stored date in the layout's colour, and a null name throws here.
        switch (approval.getApproveStatus().getParamName()){

            // An approved entry shows its stored approval date with the text_approve colour.
            case "Approved":
                viewHolder.approvalDate.setText(approval.getApproveDate());
                viewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            // The key is the exact string "Reject", not "Rejected"; any other spelling falls
            // through to the default branch.
            case "Reject":
                viewHolder.approvalDate.setText(approval.getApproveDate());
                viewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            case "Pending":
                // A single space replaces whatever date the recycled card last showed, so a
                // pending row displays no date.
                viewHolder.approvalDate.setText(" ");
                viewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            default:
                // The stored date is still shown, and the colour captured in the holder is
                // restored. Without that reset, a card that last bound an "Approved" row would
                // keep the approve colour here.
                viewHolder.approvalDate.setText(approval.getApproveDate());
                viewHolder.approvalStatus.setTextColor(viewHolder.defaultStatusColor);
                break;

        }

        viewHolder.approverNameLang.setText(labels.getApproverNameLabel() == null ? "Approver Name" : labels.getApproverNameLabel());
        viewHolder.approvalStatusLang.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
        // This adapter also fills the date caption, which falls back to "Approval Date" when the
        // stored label is null.
        viewHolder.approvalDateLang.setText(labels.getApprovalDateLabel() == null ? "Approval Date" : labels.getApprovalDateLabel());
        viewHolder.commentLang.setText(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalViewHolder(view);
    }

    private class ApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView approverName, approvalStatus, approvalComment,  approvalDate;
        TextView approverNameLang, approvalStatusLang, approvalDateLang, commentLang;
        /**
         * The status view's colours as they were in the inflated layout, used by the default
         * branch.
         */
        ColorStateList defaultStatusColor;

        ApprovalViewHolder(View view){
            super(view);

            approverName = view.findViewById(R.id.tv_approver_name);
            approvalStatus = view.findViewById(R.id.tv_approval_status);
            // This is read right after the lookup, before any bind calls setTextColor, so it holds
            // the layout's colours. Reading it later on a recycled card could capture a previous
            // row's status colour.
            defaultStatusColor = approvalStatus.getTextColors();
            approvalComment = view.findViewById(R.id.tv_approval_comment);
            approvalDate = view.findViewById(R.id.tv_approval_date);

            approverNameLang = view.findViewById(R.id.lang_approver_name);
            approvalStatusLang = view.findViewById(R.id.lang_approval_status);
            approvalDateLang = view.findViewById(R.id.lang_approval_date);
            commentLang = view.findViewById(R.id.lang_comment);
        }
    }

}
