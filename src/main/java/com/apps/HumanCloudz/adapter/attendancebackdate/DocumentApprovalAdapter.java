/*
 * Shows each approval step of one document as a card with the approver, status, comment and date,
 * and tints the status text by its value. The constructor sets Realm's default configuration and
 * opens an instance just long enough to copy the record with id 1 into an unmanaged object, then
 * closes it. That detached copy stays readable and supplies the captions on every bind.
 * onCreateViewHolder inflates the card layout, and the holder saves the status view's original
 * colours. onBindViewHolder restores those colours for any status it does not recognise.
 */
package com.apps.HumanCloudz.adapter.attendancebackdate;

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

import app.payroll.DocumentApproval;

/**
 * Lists the approval steps of one document as cards, with field labels taken from the label
 * record loaded in the constructor.
 */
public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    //attrribut
    List<DocumentApproval> documents;
    /**
     * Used only inside the constructor, and closed before the constructor returns.
     */
    Realm realm;//realm db
    CloudRecord labels; //label record
    private Context context;

    /**
     * The label record is read once here, so every bind reuses this same record for its labels.
     */
    public DocumentApprovalAdapter(List<DocumentApproval> documents, Context context){
        this.documents =documents;
        this.context = context;


        //init realm configuration
        Realm.init(context);

        //connect to realm db
        RealmConfiguration.Builder configBuilder =new RealmConfiguration.Builder();
        // When the schema has changed, Realm deletes the stored database instead of failing, so
        // data written under the older schema is lost.
        configBuilder.deleteRealmIfMigrationNeeded();
        // This sets the default configuration for every later Realm.getDefaultInstance call in the
        // app, not only for this adapter.
        Realm.setDefaultConfiguration(configBuilder.build());
        realm = Realm.getDefaultInstance();

        //get data from realm db
        RealmQuery rq = realm.where(CloudRecord.class);
        rq.equalTo("id", 1);
        CloudRecord found = (CloudRecord) rq.findFirst();
        // copyFromRealm yields an unmanaged copy that stays readable after realm.close(), which a
        // managed result would not. If no record has id 1, labels stays null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        DocumentApprovalViewHolder holder = (DocumentApprovalViewHolder)viewHolder;
        DocumentApproval approval= documents.get(i);
        holder.approverName.setText(approval.getEmployee().getEmployeeName());
        holder.approvalStatus.setText(approval.getApproveStatus().getParamName());
        holder.approvalComment.setText(approval.getComment());
        holder.approvalDate.setText(approval.getApproveDate());
        //status form
        switch (approval.getApproveStatus().getParamName()) {
            case "Approved":
                holder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                holder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            case "Pending": {
                // A pending step has no decision yet, so the date set above is overwritten with a
                // single space. This also clears a date left on a recycled card.
                holder.approvalDate.setText(" ");
                holder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            }
            default:
                // Holders are recycled, so the saved colours must be restored here. Without this,
                // a card last bound as Approved would keep the approve colour for an unknown
                // status.
                holder.approvalStatus.setTextColor(holder.defaultStatusColors);
                break;
        }
        //translation
        holder.langApproverName.setText(labels.kc() == null ? "Approver Name" : labels.kc());
        holder.langApprovalStatus.setText(labels.dc() == null ? "Approval Status" : labels.dc());
        holder.langApprovalDate.setText(labels.Ub() == null ? "Approval Date" : labels.Ub());
        holder.langComment.setText(labels.ed() == null ? "Comment" : labels.ed());


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_document_approval,viewGroup,false);
        return new DocumentApprovalViewHolder(view);
    }

    private class DocumentApprovalViewHolder extends RecyclerView.ViewHolder {
        //attrribut
        TextView approverName, approvalStatus, approvalComment, approvalDate;
        TextView langApproverName, langApprovalStatus, langApprovalDate, langComment;
        /**
         * Captured from the freshly inflated view before any bind changes it, so it holds the
         * layout's own colours for the default case.
         */
        ColorStateList defaultStatusColors;

        DocumentApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            approverName = itemView.findViewById(R.id.tv_approver_name);
            approvalStatus = itemView.findViewById(R.id.tv_approval_status);
            defaultStatusColors = approvalStatus.getTextColors();
            approvalComment = itemView.findViewById(R.id.tv_approval_comment);
            approvalDate = itemView.findViewById(R.id.tv_approval_date);

            //language labels
            langApproverName = itemView.findViewById(R.id.lang_approver_name);
            langApprovalStatus = itemView.findViewById(R.id.lang_approval_status);
            langApprovalDate = itemView.findViewById(R.id.lang_approval_date);
            langComment = itemView.findViewById(R.id.lang_comment);

        }
    }
}
