/*
 * Binds DocumentApproval entries into cards that show the approver, status, approval date and
 * comment, and colours the status text by its value. The constructor sets up the default Realm,
 * copies the CloudRecord with id 1 into labels and closes the Realm, so every later bind reads the
 * labels from memory. onCreateViewHolder inflates one card layout, and the holder caches its views
 * and the status view's starting colours. onBindViewHolder fills those views for each position
 * from the documents list.
 */
package com.apps.HumanCloudz.adapter.s4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.leave2.DocumentApproval;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Lists each approver's decision on one document. The row labels come from the stored CloudRecord
 * labels, with English text as the fallback.
 */
public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Used only inside the constructor and closed before it returns, so it cannot be queried after
     * construction.
     */
    Realm realm;
    /**
     * Detached copy of the CloudRecord with id 1, or null when none is stored.
     */
    CloudRecord labels;
    /**
     * Kept by reference, so if the caller changes this list it must call a notify method for the
     * rows to follow.
     */
    private List<DocumentApproval> documents;

    public DocumentApprovalAdapter(List<DocumentApproval> documents, Context context) {
        this.documents = documents;
        this.context = context;

        // Realm.init has to run before any other Realm call in the process, so it comes first.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // When the stored schema no longer matches the model classes, the Realm file is deleted
        // instead of migrated, and the record with id 1 goes with it.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> reProfile = realm.where(CloudRecord.class);
        reProfile.equalTo("id", 1);

        // A CloudRecord with id 1 must exist before any row binds, because onBindViewHolder
        // dereferences labels without a check.
        CloudRecord found = reProfile.findFirst();
        // copyFromRealm returns an unmanaged object whose getters keep working after realm.close()
        // below; a managed result would throw once the Realm is closed.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates DocumentApprovalViewHolder.
        DocumentApprovalViewHolder viewHolder = (DocumentApprovalViewHolder) holder;
        DocumentApproval document = documents.get(position);

        // getEmployee() and getApproveStatus() are dereferenced without checks, so each document
        // needs both.
        viewHolder.name.setText(document.getEmployee().getEmployeeName());
        viewHolder.status.setText(document.getApproveStatus().getParamName());
        viewHolder.comment.setText(document.getComment());

        // These three exact names set the date and their own colour. Any other name shows the date
        // with the layout's colour. A null status name throws here, because a switch on a
        // null String raises NullPointerException.
        switch (document.getApproveStatus().getParamName()) {
            case "Pending" :
                // A pending decision has no date yet, so the date field gets a single space.
                viewHolder.date.setText(" ");
                viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            case "Approved" :
                viewHolder.date.setText(document.getApproveDate());
                viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject" :
                viewHolder.date.setText(document.getApproveDate());
                viewHolder.status.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            default :
                viewHolder.date.setText(document.getApproveDate());
                // Resetting to the colours saved at holder creation matters for recycled holders,
                // which would otherwise keep the colour of an earlier row.
                viewHolder.status.setTextColor(viewHolder.defaultStatusColors);
                break;
        }

        // Each label uses the record's translated text when present, otherwise the built-in
        // English wording.
        viewHolder.langApproverName.setText((labels.getLangApproverName() == null ? "Approver Name" : labels.getLangApproverName()));
        viewHolder.langStatus.setText((labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus()));
        viewHolder.langDate.setText((labels.getLangApprovalDate() == null ? "Approval Date" : labels.getLangApprovalDate()));
        viewHolder.langComment.setText((labels.getLangComment() == null ? "Comment" : labels.getLangComment()));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
        return new DocumentApprovalViewHolder(v);
    }

    private class DocumentApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView status;
        TextView comment;
        TextView date;
        TextView langApproverName;
        TextView langStatus;
        TextView langDate;
        TextView langComment;
        ColorStateList defaultStatusColors;

        DocumentApprovalViewHolder(View v) {
            super(v);

            name = v.findViewById(R.id.tv_approver_name);
            status = v.findViewById(R.id.tv_approval_status);
            // Read right after the lookup and before any bind, so it holds the colours from the
            // layout.
            defaultStatusColors = status.getTextColors();
            comment = v.findViewById(R.id.tv_approval_comment);
            date = v.findViewById(R.id.tv_approval_date);
            langApproverName = v.findViewById(R.id.lang_approver_name);
            langStatus = v.findViewById(R.id.lang_approval_status);
            langDate = v.findViewById(R.id.lang_approval_date);
            langComment = v.findViewById(R.id.lang_comment);

        }
    }
}
