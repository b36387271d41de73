/*
 * Shows the user's own business trip requests as cards, each with its dates, description, approval
 * status and current approver. The constructor loads a detached copy of the label record with id 1
 * from Realm once, and onBindViewHolder uses its texts as field captions, falling back to English
 * defaults when a label is null. The status text is colored by its value, and tapping a card opens
 * the history detail screen with the trip's fields and approvals as Intent extras.
 */
package com.apps.HumanCloudz.adapter.businesstrip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripHistoryDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.approval2.BusinessTrip;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/*
    Show History Business Trip
 */

public class BusinessTripHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds an Activity, since the constructor takes one; the click handler casts it back to start
     * the detail screen for a result.
     */
    Context context;
    private List<BusinessTrip> items;
    Realm realm;
    /**
     * Detached copy of the label record, or null when no record with id 1 exists; every bind reads
     * it.
     */
    CloudRecord labels;

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView startDateLabel, endDateLabel,
                descriptionLabel, approvalStatusLabel,
                approverNameLabel, startDate,
                endDate,description, approvalStatus,
                approverName;
        CardView card;
        /**
         * The status view's color list as inflated, kept so a recycled view can go back to it
         * after showing another status's color.
         */
        ColorStateList defaultStatusColors;
        private HistoryViewHolder(View v) {
            super(v);
            startDateLabel=(TextView)v.findViewById(R.id.lang_start_date);
            endDateLabel=(TextView)v.findViewById(R.id.lang_end_date);
            descriptionLabel=(TextView)v.findViewById(R.id.lang_description);
            approvalStatusLabel=(TextView)v.findViewById(R.id.lang_approval_status);
            approverNameLabel=(TextView)v.findViewById(R.id.lang_approval_name);

            startDate=(TextView)v.findViewById(R.id.tv_start_date_business_trip);
            endDate=(TextView)v.findViewById(R.id.tv_end_date_business_trip);
            description=(TextView)v.findViewById(R.id.tv_desc_business_trip);
            approvalStatus=(TextView)v.findViewById(R.id.tv_approver_status_business_trip);
            // Captured before any bind changes the color, so it holds the layout's own color.
            defaultStatusColors=approvalStatus.getTextColors();
            approverName=(TextView)v.findViewById(R.id.tv_approver_name);
            card=(CardView)v.findViewById(R.id.card_action);
        }
    }

    /**
     * The items list is kept by reference, not copied, so later changes to it appear only after
     * the caller notifies the adapter.
     */
    public BusinessTripHistoryAdapter(List<BusinessTrip> items, Activity activity){
        this.items = items;
        this.context =activity;
        Realm.init(context);
        // Replaces the default Realm configuration with one that drops the database when a
        // migration would be needed.
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm=Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query=realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord record = query.findFirst();
        // copyFromRealm makes an unmanaged object whose fields stay readable after realm.close()
        // on the next line; a managed result becomes invalid once its instance is closed.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;

        // Each caption uses the stored label when present; for example a null start-date label
        // shows Start Date.
        historyHolder.startDateLabel.setText(labels.getStartDateLabel()==null?"Start Date":labels.getStartDateLabel());
        historyHolder.endDateLabel.setText(labels.getEndDateLabel()==null?"End Date":labels.getEndDateLabel());
        historyHolder.descriptionLabel.setText(labels.getDescriptionLabel()==null?"Description":labels.getDescriptionLabel());
        historyHolder.approvalStatusLabel.setText(labels.getApprovalStatusLabel()==null?"Approval Status":labels.getApprovalStatusLabel());
        historyHolder.approverNameLabel.setText(labels.getCurrentApproverNameLabel()==null?"Current Approver Name":labels.getCurrentApproverNameLabel());

        historyHolder.startDate.setText(items.get(position).getStartDate());
        historyHolder.endDate.setText(items.get(position).getEndDate());
        historyHolder.description.setText(items.get(position).getBusinessTripDescription());
        historyHolder.approvalStatus.setText(items.get(position).getApproveStatusName());
        historyHolder.approverName.setText(items.get(position).getCurrentApproverName());

        // getStatus() must not be null, because a switch on a null String throws
        // NullPointerException. Any status other than these three gets the layout's text color.
        switch (items.get(position).getApproveStatusName()) {
            // Every branch sets a color because holders are recycled; without the default branch a
            // card could keep the color of the trip it showed before.
            case "Approved": {
                historyHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            }
            case "Pending": {
                historyHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            }
            case "Reject": {
                historyHolder.approvalStatus.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            }
            default: {
                historyHolder.approvalStatus.setTextColor(historyHolder.defaultStatusColors);
                break;
            }
        }

        // When tapped, the card reads the trip at the position captured during binding.
        historyHolder.card.setOnClickListener(v -> {
            Intent intent = new Intent(context, BusinessTripHistoryDetailActivity.class);
            // A missing approvals list is sent as an empty ArrayList, so the detail screen always
            // receives a list.
            ArrayList list = items.get(position).getDocumentApprovals() != null ? new ArrayList<>(items.get(position).getDocumentApprovals()) : new ArrayList<>();
            intent.putExtra("id_business_trip",items.get(position).getId().toString());
            intent.putExtra("start_date_business_trip",items.get(position).getStartDate());
            intent.putExtra("end_date_business_trip",items.get(position).getEndDate());
            intent.putExtra("desc_business_trip",items.get(position).getBusinessTripDescription());
            intent.putExtra("status_business_trip",items.get(position).getApproveStatusName());
            intent.putExtra("documentApprovals",list);
            ((Activity)context).startActivityForResult(intent,1);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is one view type, so every row inflates the same card layout, not attached to the
        // parent since RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_business_trip_, parent, false);

        return new HistoryViewHolder(v);
    }
}
