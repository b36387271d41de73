/*
 * Shows one card per approval step of a document, with the approver's name, the status, the
 * comment and the date, and colours the status text by its value. The constructor opens the
 * default Realm, copies the label record with id 1 out of it and closes it again, so every row
 * reads its headings from one detached copy. onCreateViewHolder inflates card_document_approval
 * into the private holder, which looks up its text views once and saves the status view's starting
 * colours. onBindViewHolder then fills a holder from the item at its position and writes the
 * headings, using fixed English text where a label is null.
 */
package com.apps.HumanCloudz.adapter.approval3;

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

import app.pelvatra.ApprovalTransaction;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind and in getItemCount.
     */
    private List<ApprovalTransaction> items;
    /**
     * Used to resolve the status colour resources while binding.
     */
    private Context context;
    /**
     * Open only inside the constructor; it is closed before the constructor returns, so it must
     * not be queried later.
     */
    Realm realm;
    CloudRecord labels;

    public DocumentApprovalAdapter(List<ApprovalTransaction> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm.init must run before a configuration is built. Each new adapter replaces the
        // process-wide default configuration, and deleteRealmIfMigrationNeeded makes Realm drop
        // the stored file instead of failing when the schema no longer matches.
        Realm.init(context);
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());
        realm = Realm.getDefaultInstance();

        // Stored record holding the translated labels
        RealmQuery<CloudRecord> result = realm.where(CloudRecord.class);
        // equalTo adds the id filter to this same query object, so the findFirst below is limited
        // to id 1.
        result.equalTo("id",1);
        // labels is set once here and shared by every row bound later. The label lines in
        // onBindViewHolder use it without a null check, so it must be non-null by then.
        CloudRecord stored = result.findFirst();
        // copyFromRealm gives an unmanaged copy that stays readable after realm.close() below,
        // which a managed result would not.
        labels = stored == null ? null : realm.copyFromRealm(stored);
        realm.close();

    }

    @Override
    public int getItemCount() {
        // The card count is the list size, so an empty list shows no cards.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates this holder type.
        DocumentApprovalAdapter.DocumentApprovalViewHolder documentApprovalViewHolder = (DocumentApprovalAdapter.DocumentApprovalViewHolder) holder;

        ApprovalTransaction item = items.get(position);

        // getEmployee() and getApproveStatus() must return non-null objects, or binding throws
        // before any text is set.
        documentApprovalViewHolder.approverName.setText(item.getEmployee().getEmployeeName());
        documentApprovalViewHolder.approvalStatus.setText(item.getApproveStatus().getParameterName());
        documentApprovalViewHolder.approvalComment.setText(item.getComment());

        // Status names must match exactly, case included, and a null name makes the switch throw
        // NullPointerException. Any other name shows the date in the layout's colour.
        switch (item.getApproveStatus().getParameterName()) {
            case "Approved":
                documentApprovalViewHolder.approvalDate.setText(item.getApproveDate());
                documentApprovalViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;

            case "Reject":
                documentApprovalViewHolder.approvalDate.setText(item.getApproveDate());
                documentApprovalViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;

            case "Pending":
                // A pending step shows a single space in place of the date, whatever
                // getApproveDate returns.
                documentApprovalViewHolder.approvalDate.setText(" ");
                documentApprovalViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;

            default:
                documentApprovalViewHolder.approvalDate.setText(item.getApproveDate());
                // Holders are reused, so this reset to the colours saved at creation stops a
                // recycled card from keeping the approve, reject or pending colour of its previous
                // row.
                documentApprovalViewHolder.approvalStatus.setTextColor(documentApprovalViewHolder.defaultStatusColors);
                break;
        }

        // Fall back to default labels when no translation is stored
        documentApprovalViewHolder.langApproverName.setText(labels.getLangApproverName() ==null ? "Approver Name" :  labels.getLangApproverName());
        documentApprovalViewHolder.langApprovalStatus.setText(labels.getLangApprovalStatus() ==null ? "Approval Status" :  labels.getLangApprovalStatus());
        documentApprovalViewHolder.langApprovalDate.setText(labels.getLangApprovalDate() ==null ? "Approval Date" :  labels.getLangApprovalDate());
        documentApprovalViewHolder.langComment.setText(labels.getLangComment() ==null ? "Comment" :  labels.getLangComment());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params from the XML apply.
        View rootView = inflater.inflate(R.layout.card_document_approval, viewGroup, false);

        return (DocumentApprovalAdapter.DocumentApprovalViewHolder) new DocumentApprovalAdapter.DocumentApprovalViewHolder(rootView);
    }

    private class DocumentApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView approverName;
        TextView approvalStatus;
        TextView approvalComment;
        TextView approvalDate;

        TextView langApproverName;
        TextView langApprovalStatus;
        TextView langApprovalDate;
        TextView langComment;

        ColorStateList defaultStatusColors;

        DocumentApprovalViewHolder(View itemView) {

            super(itemView);

            approverName = (TextView) itemView.findViewById(R.id.tv_approver_name);
            approvalStatus = (TextView) itemView.findViewById(R.id.tv_approval_status);
            // Read right after the view is found and before any bind changes it, so it holds the
            // layout's own colours for the default case to restore.
            defaultStatusColors = approvalStatus.getTextColors();
            approvalComment = (TextView) itemView.findViewById(R.id.tv_approval_comment);
            approvalDate = (TextView) itemView.findViewById(R.id.tv_approval_date);

            langApproverName = (TextView) itemView.findViewById(R.id.lang_approver_name);
            langApprovalStatus = (TextView) itemView.findViewById(R.id.lang_approval_status);
            langApprovalDate = (TextView) itemView.findViewById(R.id.lang_approval_date);
            langComment = (TextView) itemView.findViewById(R.id.lang_comment);

        }

    }

}
