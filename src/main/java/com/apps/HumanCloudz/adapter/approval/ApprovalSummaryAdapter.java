/*
 * Binds DocumentApproval entries to RecyclerView cards, showing the approver name, status name and
 * comment next to captions read from the local Realm database. The constructor sets the
 * process-wide default Realm configuration, opens an instance, fetches the CloudRecord with id 1
 * and replaces it with an unmanaged copy before closing the instance. Captions are then served
 * from that copy on every bind. A caption that is null falls back to fixed English text.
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

import hr.welrolor.DocumentApproval;

import java.util.List;

public class ApprovalSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DocumentApproval> items;
    Realm realm;
    /**
     * This holds the managed result only briefly; by the time the constructor returns, it is
     * either the unmanaged copy or null.
     */
    CloudRecord labels;

    public ApprovalSummaryAdapter(List<DocumentApproval> items, Context context) {
        this.items = items;
        // Initialisation comes first, because configuring or opening a Realm depends on it.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the schema differs from the stored file, the file is deleted and rebuilt rather
        // than migrated.
        builder.deleteRealmIfMigrationNeeded();
        // Every later call to Realm.getDefaultInstance in the process now uses this configuration.
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();
        // the record with id 1 holds the caption texts
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id",1);

        // findFirst returns the first CloudRecord with id 1, or null when none exists.
        labels = (CloudRecord) query.findFirst();
        if (labels != null) {
            // The copy is taken while the instance is still open, because a managed object becomes
            // unreadable after close().
            labels = realm.copyFromRealm(labels);
        }
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast, because every holder comes from onCreateViewHolder, which always builds
        // this type.
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;
        DocumentApproval approval = items.get(position);

        viewHolder.approverName.setText(approval.getEmployee().getEmployeeName());
        viewHolder.approvalStatus.setText(approval.getApproveStatus().getParamName());
        viewHolder.approvalComment.setText(approval.getComment());

        // For each caption, a non-null stored label wins and a null one yields the English text,
        // e.g. "Comment" for a null comment label.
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
         * Caption views, filled from labels instead of from the approval item.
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
