/*
 * Binds DocumentApproval entries to RecyclerView cards with approver name, status name and
 * comment, each next to a caption from the local Realm database. The constructor installs a
 * process-wide default Realm configuration, opens an instance, detaches the CloudRecord with id 1
 * and closes the instance. Every bind then reads that detached record. Binding writes the three
 * values first, then the three captions, each falling back to English text when its label is null.
 * Unlike ColoredApprovalAdapter, which takes the same item type, this adapter sets no status
 * colour and no date.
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

import com.apps.HumanCloudz.model.CloudRecord;

import app.leave2.DocumentApproval;

import java.util.List;

public class PlainApprovalAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DocumentApproval> items;
    Realm realm;
    /**
     * Captions used on every bind. It is null if the query below finds no CloudRecord with id 1.
     */
    CloudRecord labels;

    public PlainApprovalAdapter2(List<DocumentApproval> items, Context context) {
        this.items = items;

        // Realm needs initialising with a context before a configuration can be set or an instance
        // opened.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema that does not match the stored file leads to the file being deleted and rebuilt
        // rather than migrated.
        builder.deleteRealmIfMigrationNeeded();
        // This replaces the default for the whole process, so other code that calls
        // getDefaultInstance gets this configuration too.
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();
        // the record with id 1 holds the caption texts
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id",1);

        // This is a managed object or null, and it is only valid while the instance stays open.
        CloudRecord record = (CloudRecord) query.findFirst();
        // an unmanaged copy keeps the captions readable after the instance is closed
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
        // Fetched once and reused for the three value fields.
        DocumentApproval approval = items.get(position);

        viewHolder.approverName.setText(approval.getEmployee().getEmployeeName());
        viewHolder.approvalStatus.setText(approval.getApproveStatus().getParamName());
        viewHolder.approvalComment.setText(approval.getComment());

        // Each caption shows the stored label if it is non-null and otherwise an English default,
        // e.g. "Approver Name" for a null approver-name label.
        viewHolder.approverNameLang.setText(labels.getApproverNameLabel() == null ? "Approver Name" : labels.getApproverNameLabel());
        viewHolder.approvalStatusLang.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
        viewHolder.commentLang.setText(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_document_approval, parent, false);
        return new ApprovalViewHolder(view);
    }

    private class ApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView approverName, approvalStatus, approvalComment;
        /**
         * Caption views, filled from labels rather than from the approval item.
         */
        TextView approverNameLang, approvalStatusLang, commentLang;

        public ApprovalViewHolder(View view){
            super(view);

            approverName = view.findViewById(R.id.tv_approver_name);
            approvalStatus = view.findViewById(R.id.tv_approval_status);
            approvalComment = view.findViewById(R.id.tv_approval_comment);

            approverNameLang = view.findViewById(R.id.lang_approver_name);
            approvalStatusLang = view.findViewById(R.id.lang_approval_status);
            commentLang = view.findViewById(R.id.lang_comment);
        }
    }

}
