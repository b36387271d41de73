/*
 * Lists the approval steps of one shift switch request on the history detail screen, one card per
 * DocumentApproval. Labels come from a single detached copy of the stored CloudRecord with id 1,
 * which the constructor loads; each null label falls back to English text. The status name sets
 * the status text color, and for "Pending" it blanks the date.
 */
package com.apps.HumanCloudz.adapter.history;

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

import app.weldavio.DocumentApproval;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class WeldaVioHistoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Realm realm;
    private Context context;
    CloudRecord labels;
    List<DocumentApproval> items;

    /**
     * The list is kept by reference; the adapter neither copies it nor guards against null, so
     * items must be non-null.
     */
    public WeldaVioHistoryDetailAdapter(List<DocumentApproval> items, Context context){
        this.items = items;
        this.context = context;
        // Realm.init and setDefaultConfiguration affect the whole process. The default
        // configuration set here deletes the database file when a schema change would need a
        // migration.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord found = query.findFirst();
        // If no record has id 1, labels is null; otherwise it is an unmanaged copy that outlives
        // realm.close().
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        // Returns the caller's list size directly, with no footer row.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int apStatusCase ;

        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        DocumentApproval item = items.get(position);

        viewHolder.textApproverName.setText(item.getEmployee().getName());
        viewHolder.textApprovalStatus.setText(item.getApproveStatus().getName());
        viewHolder.textComment.setText(item.getComment());


        // Exact, case-sensitive match. For example, "Approved" gives 0 (the date is shown, in
        // text_approve color), while "approved" gives -1.
        switch (item.getApproveStatus().getName()){
            case "Approved": apStatusCase = 0; break;
            case "Reject": apStatusCase = 1; break;
            case "Pending": apStatusCase = 2; break;
            default: apStatusCase = -1; break;
        }

        // Any other status shows its date, and the status gets its original layout color.
        switch (apStatusCase){
            case 0:
                viewHolder.textApprovalDate.setText(item.getApproveDate());
                viewHolder.textApprovalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_approve));
                break;

            case 1:
                viewHolder.textApprovalDate.setText(item.getApproveDate());
                viewHolder.textApprovalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_reject));
                break;

            case 2:
                // The space overwrites any date left in a recycled holder by an earlier row.
                viewHolder.textApprovalDate.setText(" ");
                viewHolder.textApprovalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_pending));
                break;

            default:
                viewHolder.textApprovalDate.setText(item.getApproveDate());
                // Resets to the color captured at holder creation, because a recycled holder may
                // still carry another status's color.
                viewHolder.textApprovalStatus.setTextColor(viewHolder.defaultStatusColors);
                break;
        }

        // The same label texts are bound on every row; a null entry falls back to its English
        // default.
        viewHolder.labelApproverName.setText(labels.getLabelApproverName() == null ? "Approver Name" : labels.getLabelApproverName());
        viewHolder.labelApprovalStatus.setText(labels.getLabelApprovalStatus() == null ? "Approval Status" : labels.getLabelApprovalStatus());
        viewHolder.labelApprovalDate.setText(labels.getLabelApprovalDate() == null ? "Approval Date" : labels.getLabelApprovalDate());
        viewHolder.labelComment.setText(labels.getLabelComment() == null ? "Comment" : labels.getLabelComment());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval,parent,false);
        return new DetailViewHolder(view);
    }

    private class DetailViewHolder extends RecyclerView.ViewHolder{
        TextView textApproverName;
        TextView textApprovalStatus;
        TextView textComment;
        TextView textApprovalDate;

        TextView labelApproverName;
        TextView labelApprovalStatus;
        TextView labelApprovalDate;
        TextView labelComment;
        ColorStateList defaultStatusColors;

        DetailViewHolder(View itemView) {
            super(itemView);
            textApproverName = itemView.findViewById(R.id.tv_approver_name);
            textApprovalStatus = itemView.findViewById(R.id.tv_approval_status);
            // This is captured before any setTextColor call, so it is the card_document_approval
            // layout's own status color.
            defaultStatusColors = textApprovalStatus.getTextColors();
            textComment = itemView.findViewById(R.id.tv_approval_comment);
            textApprovalDate = itemView.findViewById(R.id.tv_approval_date);

            labelApproverName = itemView.findViewById(R.id.lang_approver_name);
            labelApprovalStatus = itemView.findViewById(R.id.lang_approval_status);
            labelApprovalDate = itemView.findViewById(R.id.lang_approval_date);
            labelComment = itemView.findViewById(R.id.lang_comment);
        }
    }
}
