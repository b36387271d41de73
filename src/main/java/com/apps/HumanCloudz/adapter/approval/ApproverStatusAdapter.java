/*
 * Binds approval records (DocumentApproval from app.model) into cards that show the approver's
 * name, the status name and the comment alongside caption labels. The constructor fetches the
 * caption texts from the Realm record with id 1, copies them out of Realm and closes it, so no
 * database work happens during scrolling. RecyclerView asks getItemCount for the size,
 * onCreateViewHolder for an inflated card with cached views, and onBindViewHolder to fill one
 * position.
 */
package com.apps.HumanCloudz.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.model.DocumentApproval;
import com.apps.HumanCloudz.model.CloudRecord;

import java.util.List;

public class ApproverStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<DocumentApproval> items;

    /**
     * Closed by the end of the constructor; it is not usable for later queries.
     */
    Realm realm;
    /**
     * Detached caption texts read by every bind; a null field leaves the English default in place.
     */
    CloudRecord labels;

    public ApproverStatusAdapter(List<DocumentApproval> items, Context context) {
        this.items = items;
        //Connect to Realm
        Realm.init(context);
        RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
        // A changed schema leads Realm to delete and recreate the file, not to migrate it, so
        // local data may be lost.
        realmConfig.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = realmConfig.build();
        // Becomes the default for every getDefaultInstance call in the process.
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();

        //Settings
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);
        CloudRecord found = labelQuery.findFirst();
        // An unmanaged copy is taken because the managed result turns invalid after the close that
        // follows.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind views
        DocumentApproval item = items.get(position);
        // onCreateViewHolder only returns ApproverStatusViewHolder, so this cast holds.
        ApproverStatusViewHolder itemViewHolder = (ApproverStatusViewHolder) holder;
        itemViewHolder.approverName.setText(item.getEmployee().getEmployeeName());
        itemViewHolder.approvalStatus.setText(item.getApproveStatus().getParamName());
        itemViewHolder.comment.setText(item.getComment());

        // Language
        itemViewHolder.langApproverName.setText(labels.getApproverName() == null ? "Approver Name" : labels.getApproverName());
        itemViewHolder.langApprovalStatus.setText(labels.getApprovalStatus() == null ? "Approval Status" : labels.getApprovalStatus());
        itemViewHolder.langComment.setText(labels.getComment() == null ? "Comment" : labels.getComment());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params; attachToRoot false because RecyclerView adds the view
        // itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        RecyclerView.ViewHolder viewHolder = new ApproverStatusViewHolder(layoutView);
        return viewHolder;
    }

    private class ApproverStatusViewHolder extends RecyclerView.ViewHolder {
        TextView approverName;
        TextView approvalStatus;
        TextView comment;
        //Languages
        TextView langApproverName;
        TextView langApprovalStatus;
        TextView langComment;

        ApproverStatusViewHolder(View view) {
            super(view);
            // The views are resolved once when the card is created, so each rebind only writes
            // text.
            this.approverName = (TextView) view.findViewById(R.id.tv_approver_name);
            this.approvalStatus = (TextView) view.findViewById(R.id.tv_approval_status);
            this.comment = (TextView) view.findViewById(R.id.tv_approval_comment);

            //Languages
            this.langApproverName = (TextView) view.findViewById(R.id.lang_approver_name);
            this.langApprovalStatus = (TextView) view.findViewById(R.id.lang_approval_status);
            this.langComment = (TextView) view.findViewById(R.id.lang_comment);
        }
    }
}
