/*
 * Shows ClaimApproval entries in RecyclerView cards, with the approver name, status name and
 * comment beside captions stored in the local Realm database. When the adapter is built, it points
 * the default Realm configuration at a fresh builder, opens an instance, copies out the
 * CloudRecord with id 1 and closes the instance. After that, binding reads only the detached copy.
 * Any caption that is null is replaced by fixed English text.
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

import app.claim.ClaimApproval;

import java.util.List;

public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ClaimApproval> items;
    Realm realm;
    /**
     * Detached caption record, or null if the database holds no CloudRecord with id 1.
     */
    CloudRecord labels;

    public DocumentApprovalAdapter(List<ClaimApproval> items, Context context) {
        this.items = items;
        // Initialising Realm with the context is a precondition for the configuration and
        // getDefaultInstance calls that follow.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // On a schema mismatch, the stored file is discarded and recreated instead of migrated.
        builder.deleteRealmIfMigrationNeeded();
        // This becomes the default for every Realm.getDefaultInstance call in the process.
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();
        // the record with id 1 holds the caption texts
        RealmQuery query = realm.where(CloudRecord.class);
        query.equalTo("id",1);

        // findFirst yields a managed object or null.
        CloudRecord found = (CloudRecord) query.findFirst();
        // The copy must be made before close(), since the managed object cannot be read after its
        // instance closes.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder is the only source of holders and always returns this type, so the
        // cast holds.
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;
        ClaimApproval approval = items.get(position);

        viewHolder.approverName.setText(approval.getEmployee().getEmployeeName());
        viewHolder.approvalStatus.setText(approval.getApproveStatus().getParamName());
        viewHolder.approvalComment.setText(approval.getComment());

        // Stored labels are used when non-null. Otherwise the English defaults apply, so a null
        // status label shows "Approval Status".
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

    private class ApprovalViewHolder extends RecyclerView.ViewHolder{

        /**
         * The first three views take values from the approval item and the last three take
         * captions from labels.
         */
        TextView approverName, approvalStatus, approvalComment, approverNameLang, approvalStatusLang, commentLang;

        ApprovalViewHolder(View view){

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
