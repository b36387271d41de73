/*
 * Shows each document approval as a card with the approver's name, status text, comment and date,
 * and colours the status by its value. The constructor reads the stored CloudRecord with id 1 from
 * the default Realm once. It keeps a detached copy as labels and closes the Realm, so binding
 * never touches the database. onBindViewHolder then reads the caption texts from labels. The item
 * list is held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.apps.HumanCloudz.adapter.db;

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

import java.util.ArrayList;

import app.hr.approval.DocumentApproval;

public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; its size drives getItemCount and each position indexes it
     * directly.
     */
    ArrayList<DocumentApproval> items;
    private Context context;
    Realm realm;
    CloudRecord labels;

    public DocumentApprovalAdapter(@NonNull ArrayList<DocumentApproval> items, @NonNull Context context) {
        this.items = items;
        this.context = context;

        // Sets the process-wide default configuration each time an adapter is built.
        // deleteRealmIfMigrationNeeded makes Realm delete the local file instead of failing when
        // the stored schema differs from the model classes.
        Realm.init(context);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // copyFromRealm gives an unmanaged object whose getters still work after realm.close()
        // below, which a managed result would not. When no record with id 1 exists, labels is
        // null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DocumentApprovalViewHolder documentApprovalViewHolder = (DocumentApprovalViewHolder) holder;
        DocumentApproval item = items.get(position);
        // Both the employee and the approve status are dereferenced here, so each item must carry
        // them.
        documentApprovalViewHolder.approverName.setText(item.getEmployee().getEmployeeName());
        documentApprovalViewHolder.approvalStatus.setText(item.getApproveStatus().getParamName());
        documentApprovalViewHolder.approvalComment.setText(item.getComment());

        // Only these three exact names set their own colour. Any other name shows its date and
        // the layout's colour, and a null name throws NullPointerException at the switch.
        // Pending writes " " so no date from a recycled row remains.
        switch (item.getApproveStatus().getParamName()) {
            case "Approved":
                documentApprovalViewHolder.approvalDate.setText(item.getApproveDate());
                documentApprovalViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_approve));
                break;
            case "Reject":
                documentApprovalViewHolder.approvalDate.setText(item.getApproveDate());
                documentApprovalViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_reject));
                break;
            case "Pending":
                documentApprovalViewHolder.approvalDate.setText(" ");
                documentApprovalViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context,R.color.text_pending));
                break;
            default:
                documentApprovalViewHolder.approvalDate.setText(item.getApproveDate());
                // Reapplies the colour captured when the holder was created, so a row recycled
                // from an Approved or Reject item does not keep that colour.
                documentApprovalViewHolder.approvalStatus.setTextColor(documentApprovalViewHolder.defaultStatusColors);
                break;
        }

        // labels come from the stored user record, with English defaults
        documentApprovalViewHolder.langApproverName.setText(labels.getApproverName() == null ? "Approver Name":labels.getApproverName());
        documentApprovalViewHolder.langApprovalStatus.setText(labels.getApprovalStatus() == null ? "Approval Status":labels.getApprovalStatus());
        documentApprovalViewHolder.langApprovalDate.setText(labels.getApprovalDate() == null ? "Approval Date":labels.getApprovalDate());
        documentApprovalViewHolder.langComment.setText(labels.getComment() == null ? "Comment":labels.getComment());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed so the
        // card's layout params are built for it.
        View viewItem = inflater.inflate(R.layout.card_document_approval, parent, false);
        return new DocumentApprovalViewHolder(viewItem);
    }

    private class DocumentApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView approverName,approvalStatus,approvalDate,approvalComment;
        TextView langApproverName,langApprovalStatus,langApprovalDate,langComment;
        ColorStateList defaultStatusColors;

        DocumentApprovalViewHolder(View view) {
            super(view);
            approverName = view.findViewById(R.id.tv_approver_name);
            approvalStatus = view.findViewById(R.id.tv_approval_status);
            // Read right after lookup, before any bind changes it, so this is the colour the
            // layout declares; the default branch of the status switch restores it.
            defaultStatusColors = approvalStatus.getTextColors();
            approvalComment = view.findViewById(R.id.tv_approval_comment);
            approvalDate = view.findViewById(R.id.tv_approval_date);

            langApproverName = view.findViewById(R.id.lang_approver_name);
            langApprovalStatus = view.findViewById(R.id.lang_approval_status);
            langApprovalDate = view.findViewById(R.id.lang_approval_date);
            langComment = view.findViewById(R.id.lang_comment);
        }
    }
}
