/*
 * Shows resignation requests as cards with effective date, reason, status and current approver
 * name, under translated headings and with the status text coloured by its value. The constructor
 * copies the label record with id 1 out of the default Realm before closing it, so binding reads
 * headings from a detached copy. onBindViewHolder fills the values, headings and colour, then sets
 * the card's listener so a tap opens ResignationFormHistoryDetailActivity with the request's
 * fields and a copy of its document approvals. That activity is started for a result with request
 * code 1, so the outcome returns to the hosting activity.
 */
package com.apps.HumanCloudz.adapter.approval3;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ResignationModule.ResignationFormHistoryDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.pelvatra.ResignRequest;

public class ResignationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ResignRequest> items;
    /**
     * An Activity is needed because the click handler calls startActivityForResult on it, and it
     * also resolves colour resources.
     */
    Activity activity;
    /**
     * Only open inside the constructor and closed before it returns.
     */
    Realm realm;
    CloudRecord labels;

    public ResignationHistoryAdapter(List<ResignRequest> items, Activity activity) {
        this.items = items;
        this.activity = activity;

        // Realm.init must precede the configuration, which replaces the process-wide default, and
        // deleteRealmIfMigrationNeeded drops the stored file rather than failing when the schema
        // changed.
        Realm.init(activity);
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());

        realm = Realm.getDefaultInstance();

        // Stored record holding the translated labels
        RealmQuery<CloudRecord> result = realm.where(CloudRecord.class);
        // The filter is applied to this query object itself, so findFirst only matches id 1.
        result.equalTo("id",1);
        // labels is set once here and shared by every row. The label lines in onBindViewHolder
        // use it without a null check, so it must be non-null by then.
        CloudRecord found = result.findFirst();
        // copyFromRealm yields an unmanaged copy that stays readable after the close below.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        final ResignationHistoryAdapter.ResignationHistoryViewHolder resignViewHolder = (ResignationHistoryAdapter.ResignationHistoryViewHolder) holder;

        resignViewHolder.resignDate.setText(items.get(position).getEffectiveDate());
        resignViewHolder.resignReason.setText(items.get(position).getReason());
        // The text is set here, and the switch below sets only its colour.
        resignViewHolder.resignStatus.setText(items.get(position).getApproveStatusName());
        resignViewHolder.approvalResignName.setText(items.get(position).getCurrentApproverName());

        // Fall back to default labels when no translation is stored
        resignViewHolder.effectiveDate.setText(labels.getLangEffectiveDate()==null? "Effective Date" : labels.getLangEffectiveDate());
        resignViewHolder.reasonLabel.setText(labels.getLangReason()==null? "Reason" : labels.getLangReason());
        resignViewHolder.approvalStatusLabel.setText(labels.getLangApprovalStatus()==null? "Approval Status" : labels.getLangApprovalStatus());
        resignViewHolder.approvalNameLabel.setText(labels.getLangCurrentApproverName()==null? "Current Approver Name" : labels.getLangCurrentApproverName());

        // getApproveStatusName() must be non-null, because a switch on a null String throws
        // NullPointerException. Values must match exactly, and any other value gets the layout's
        // text colour.
        switch (items.get(position).getApproveStatusName()){
            case "Pending":
                resignViewHolder.resignStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                break;
            case "Approved":
                resignViewHolder.resignStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                break;
            case "Reject":
                resignViewHolder.resignStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_reject));
                break;
            default:
                // Recycled holders would otherwise keep the colour of the row shown before, so
                // unmatched statuses reset to the colours saved when the holder was built.
                resignViewHolder.resignStatus.setTextColor(resignViewHolder.defaultStatusColors);
                break;
        }

        // Set anew on each bind, so a reused card opens the request it now shows.
        resignViewHolder.actionCard.setOnClickListener(v -> {

            Intent i = new Intent(activity, ResignationFormHistoryDetailActivity.class);
            // Copied into an ArrayList so putExtra takes it as a Serializable; each element must
            // also be Serializable for the extra to be written.
            ArrayList pelvaTraArrayList = new ArrayList<>(items.get(position).getDocumentApprovals());

            // getRequestId() must be non-null, since toString() is called on it.
            i.putExtra("id_resign", items.get(position).getRequestId().toString());
            i.putExtra("date_resign", items.get(position).getEffectiveDate());
            i.putExtra("reason_resign", items.get(position).getReason());
            i.putExtra("status_resign", items.get(position).getApproveStatusName());
            i.putExtra("documentApprovals", pelvaTraArrayList);

            // Request code 1 lets the hosting activity recognise this result in onActivityResult.
            activity.startActivityForResult(i, 1);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the view; the parent still supplies
        // layout params from the XML.
        View rootView = inflater.inflate(R.layout.card_resign_new, viewGroup, false);
        return (RecyclerView.ViewHolder) new ResignationHistoryAdapter.ResignationHistoryViewHolder(rootView);
    }

    private class ResignationHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView resignDate;
        TextView resignReason;
        TextView resignStatus;
        TextView approvalResignName;

        TextView effectiveDate;
        TextView reasonLabel;
        TextView approvalStatusLabel;
        TextView approvalNameLabel;

        CardView actionCard;
        ColorStateList defaultStatusColors;

        public ResignationHistoryViewHolder(View itemView) {
            super(itemView);

            resignDate = (TextView) itemView.findViewById(R.id.tv_resign_date);
            resignReason = (TextView) itemView.findViewById(R.id.tv_resign_reason);
            resignStatus = (TextView) itemView.findViewById(R.id.tv_resign_status);
            // Saved right after lookup, before any bind recolours the view, so it holds the
            // layout's own colours.
            defaultStatusColors = resignStatus.getTextColors();
            approvalResignName = (TextView) itemView.findViewById(R.id.tv_approval_resign_name);
            actionCard = (CardView) itemView.findViewById(R.id.card_action);

            // These four views hold the headings filled from labels, separate from the value views
            // above.
            effectiveDate = (TextView) itemView.findViewById(R.id.lang_effecvite_date);
            reasonLabel = (TextView) itemView.findViewById(R.id.lang_reason);
            approvalStatusLabel = (TextView) itemView.findViewById(R.id.lang_approval_status);
            approvalNameLabel = (TextView) itemView.findViewById(R.id.lang_approval_name);
        }
    }
}
