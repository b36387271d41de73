/*
 * Shows the approval trail of one document as cards, one per Approval, with the approver name,
 * status, comment and date. The constructor reads label captions once from the stored CloudRecord
 * with id 1 and keeps a detached copy, so binding never touches the database. onBindViewHolder
 * colours the status by its exact name and fills the caption views from that copy, using English
 * text for any caption that is null. Each view holder saves the status view's original colours so
 * that rows with an unrecognised status can be reset after recycling.
 */
package com.apps.HumanCloudz.adapter.leave;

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

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.leave.Approval;

public class ApprovalDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as given. Its size is the row count, and each index maps to one card.
     */
    private List<Approval> items;
    private Context context;

    Realm realm;
    /**
     * Unmanaged copy of record 1, or null when no such record exists. It is read on every bind for
     * the captions.
     */
    CloudRecord labels;


    public ApprovalDocumentAdapter(List<Approval> approvals, Context context){

        this.items = approvals;
        this.context = context;

        // Sets Realm's process-wide default configuration. With deleteRealmIfMigrationNeeded, a
        // schema change wipes the stored data instead of migrating it.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();

        // Label texts are read from the stored record with id 1
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
        if (labels != null) {
            // copyFromRealm detaches the object, so its getters keep working after realm.close()
            // below. A managed object would become unusable once the instance is closed.
            labels = realm.copyFromRealm(labels);
        }
        realm.close();
    }

    @Override
    public int getItemCount(){

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,final int position){

        // The cast holds because onCreateViewHolder only ever creates ApprovalDocumentViewHolder.
        ApprovalDocumentViewHolder holder = (ApprovalDocumentViewHolder) viewHolder;

        holder.approverNameText.setText(items.get(position).getEmployee().getEmployeeName());
        holder.approvalStatusText.setText(items.get(position).getApproveStatus().getParamName());
        holder.commentText.setText(items.get(position).getComment());

        // Matches the exact status names. Any other name shows its date and the layout's colour.
        switch (items.get(position).getApproveStatus().getParamName()){
            // Pending rows show no date. The single space also overwrites any date left on a
            // recycled view.
            case "Pending":{
                holder.approvalDateText.setText(" ");
                holder.approvalStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
            }
            break;
            case "Reject":{
                holder.approvalDateText.setText(items.get(position).getApproveDate());
                holder.approvalStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_reject));

            }
            break;
            case "Approved":{
                holder.approvalDateText.setText(items.get(position).getApproveDate());
                holder.approvalStatusText.setTextColor(ContextCompat.getColor(context, R.color.text_approve));

            }
            break;
            // Any other name lands here, including one that differs only in case such as
            // "approved". It gets the colours saved when the holder was made, which undoes a
            // colour set on an earlier bind.
            default:{
                holder.approvalDateText.setText(items.get(position).getApproveDate());
                holder.approvalStatusText.setTextColor(holder.defaultStatusColors);
            }
            break;

        }

        // Each caption falls back to fixed English text when its label is null.
        holder.langApproverNameText.setText(labels.getApproverNameLabel()==null?"Approver Name":labels.getApproverNameLabel());
        holder.langApprovalStatusText.setText(labels.getApprovalStatusLabel()==null?"Approval Status":labels.getApprovalStatusLabel());
        holder.langApprovalDateText.setText(labels.getApprovalDateLabel()==null?"Approval Date":labels.getApprovalDateLabel());
        holder.langCommentText.setText(labels.getCommentLabel()==null?"Comment":labels.getCommentLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int i){

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_document_approval,viewGroup,false);

        return new ApprovalDocumentViewHolder(view);
    }

    private class ApprovalDocumentViewHolder extends RecyclerView.ViewHolder {

        TextView approverNameText;
        TextView approvalStatusText;
        TextView commentText;
        TextView approvalDateText;

        /**
         * These views hold the captions beside each value, not the values themselves.
         */
        TextView langApproverNameText;
        TextView langApprovalStatusText;
        TextView langCommentText;
        TextView langApprovalDateText;

        ColorStateList defaultStatusColors;

        ApprovalDocumentViewHolder(View view){
            super(view);

            approverNameText = (TextView)view.findViewById(R.id.tv_approver_name);
            approvalStatusText= (TextView)view.findViewById(R.id.tv_approval_status);
            // Read right after lookup and before any bind changes it, so this is the colour list
            // from the layout.
            defaultStatusColors = approvalStatusText.getTextColors();
            commentText= (TextView)view.findViewById(R.id.tv_approval_comment);
            approvalDateText= (TextView)view.findViewById(R.id.tv_approval_date);

            langApproverNameText = (TextView)view.findViewById(R.id.lang_approver_name);
            langApprovalStatusText = (TextView)view.findViewById(R.id.lang_approval_status);
            langApprovalDateText = (TextView)view.findViewById(R.id.lang_approval_date);
            langCommentText = (TextView)view.findViewById(R.id.lang_comment);

        }
    }
}
