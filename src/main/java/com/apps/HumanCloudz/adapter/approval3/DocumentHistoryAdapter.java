/*
 * Shows a document's approval history as cards, one per step, with the approver, the status, the
 * comment and the date, and colours the status by its value. It uses the same card layout and
 * binding steps as the approval list, but its items are PelvaTra objects and the status name comes
 * from getParamName(). The constructor copies the label record with id 1 out of the default Realm
 * before closing it, and every bind reads headings from that copy. Each holder saves the status
 * view's starting colours so unmatched statuses can be reset on reuse.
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

import app.resign.PelvaTra;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class DocumentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; rows are read by index from this list on each bind.
     */
    private List<PelvaTra> items;
    /**
     * Needed to resolve the colour resources for the status text.
     */
    private Context context;
    /**
     * Closed at the end of the constructor, so it is not usable afterwards.
     */
    Realm realm;
    CloudRecord labels;

    public DocumentHistoryAdapter(List<PelvaTra> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm.init must come first; the default configuration set here is process-wide and is
        // replaced by each new adapter, and deleteRealmIfMigrationNeeded drops the stored file
        // rather than failing on a schema mismatch.
        Realm.init(context);
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());
        realm = Realm.getDefaultInstance();

        // Stored record holding the translated labels
        RealmQuery<CloudRecord> result = realm.where(CloudRecord.class);
        // The filter is added to this query object in place, so findFirst returns only the record
        // with id 1.
        result.equalTo("id",1);
        // labels is set once here and shared by every row. The label lines in onBindViewHolder
        // use it without a null check, so it must be non-null by then.
        CloudRecord found = result.findFirst();
        // The unmanaged copy from copyFromRealm can still be read once the Realm is closed on the
        // next line.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Safe to cast because onCreateViewHolder only returns DocumentHistoryViewHolder.
        DocumentHistoryAdapter.DocumentHistoryViewHolder documentHistoryViewHolder = (DocumentHistoryAdapter.DocumentHistoryViewHolder) holder;

        PelvaTra item = items.get(position);

        // getEmployee() and getApproveStatus() must not return null, or the bind throws at this
        // point.
        documentHistoryViewHolder.approverName.setText(item.getEmployee().getEmployeeName());
        documentHistoryViewHolder.approvalStatus.setText(item.getApproveStatus().getParamName());
        documentHistoryViewHolder.approvalComment.setText(item.getComment());

        // Status names must match exactly, case included, and a null name makes the switch throw
        // NullPointerException. Any other name shows the date in the layout's colour.
        switch (item.getApproveStatus().getParamName()) {
            case "Approved":
                documentHistoryViewHolder.approvalDate.setText(item.getApproveDate());
                documentHistoryViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;

            case "Reject":
                documentHistoryViewHolder.approvalDate.setText(item.getApproveDate());
                documentHistoryViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;

            case "Pending":
                // Pending rows show a single space instead of the approve date.
                documentHistoryViewHolder.approvalDate.setText(" ");
                documentHistoryViewHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;

            default:
                documentHistoryViewHolder.approvalDate.setText(item.getApproveDate());
                // Recycled holders would otherwise keep the colour of the row bound before, so
                // unmatched statuses go back to the colours saved at creation.
                documentHistoryViewHolder.approvalStatus.setTextColor(documentHistoryViewHolder.defaultStatusColors);
                break;
        }

        // Fall back to default labels when no translation is stored
        documentHistoryViewHolder.langApproverName.setText(labels.getLangApproverName() ==null ? "Approver Name" :  labels.getLangApproverName());
        documentHistoryViewHolder.langApprovalStatus.setText(labels.getLangApprovalStatus() ==null ? "Approval Status" :  labels.getLangApprovalStatus());
        documentHistoryViewHolder.langApprovalDate.setText(labels.getLangApprovalDate() ==null ? "Approval Date" :  labels.getLangApprovalDate());
        documentHistoryViewHolder.langComment.setText(labels.getLangComment() ==null ? "Comment" :  labels.getLangComment());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflates the same card as the approval list; attachToRoot is false because RecyclerView
        // attaches the view, and the parent supplies layout params.
        View rootView = inflater.inflate(R.layout.card_document_approval, viewGroup, false);

        return (DocumentHistoryAdapter.DocumentHistoryViewHolder) new DocumentHistoryAdapter.DocumentHistoryViewHolder(rootView);
    }

    private class DocumentHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView approverName;
        TextView approvalStatus;
        TextView approvalComment;
        TextView approvalDate;

        TextView langApproverName;
        TextView langApprovalStatus;
        TextView langApprovalDate;
        TextView langComment;

        ColorStateList defaultStatusColors;

        DocumentHistoryViewHolder(View itemView) {

            super(itemView);

            approverName = (TextView) itemView.findViewById(R.id.tv_approver_name);
            approvalStatus = (TextView) itemView.findViewById(R.id.tv_approval_status);
            // Saved before any bind recolours the view, so these are the layout's own colours.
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
