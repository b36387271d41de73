/*
 * Feeds a RecyclerView with business trips waiting for the user's approval, plus an optional
 * trailing loading row while more pages are fetched. The host activity appends pages through
 * addItems, calls addLoadingRow before a fetch and removeLoadingRow after it. getItemViewType
 * picks between the two row types from loadingRowShown and the list size, and onCreateViewHolder
 * and onBindViewHolder follow that type. setRetryVisible(true, ...) turns the loading row into a
 * tap-to-retry area whose click clears the flag and asks the RefreshListener to reload. Tapping a
 * trip card opens the approval detail screen with the trip's fields passed as Intent extras.
 */
package com.apps.HumanCloudz.adapter.businesstrip;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripApprovalActivity;
import com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripApprovalDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr2.BusinessTrip;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/*
    Show Approval List Business Trip
 */

public class BusinessTripApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * True while the last list entry is the placeholder added by addLoadingRow; getItemViewType
     * relies on it to draw that entry as a progress row instead of a trip card.
     */
    private boolean loadingRowShown = false;
    /**
     * Chooses what the loading row shows: the tap-to-retry layout when true, the progress bar when
     * false.
     */
    private boolean tapToRetry=false;
    private List<BusinessTrip> items;
    /**
     * Host activity, told through onRefresh when the user taps the retry area of the loading row.
     */
    private RefreshListener listener;
    Realm realm;


    private class ApproverViewHolder  extends RecyclerView.ViewHolder   {
        TextView employeeName, employeeCode, department,date;
        CardView card;

        private ApproverViewHolder(View v) {
            super(v);
            employeeName=(TextView)v.findViewById(R.id.tv_employee_name_approver);
            employeeCode=(TextView)v.findViewById(R.id.tv_employee_code_approver);
            department=(TextView)v.findViewById(R.id.tv_departement_approver);
            card=(CardView)v.findViewById(R.id.card_action);
            date=(TextView)v.findViewById(R.id.tv_date_approver);
        }
    }

    /**
     * The first argument is kept as the RefreshListener and the second as the Activity used to
     * build Intents and start the detail screen. Realm is initialized, its default configuration
     * is replaced with one that deletes the database when a migration is needed, and the record
     * with id 1 is looked up before the instance is closed.
     */
    public BusinessTripApprovalAdapter(BusinessTripApprovalActivity activity, Activity act) {
        this.listener = activity;
        this.activity = act;
        this.items = new ArrayList<>();
        Realm.init(act);
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm=Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query=realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord labels = query.findFirst();
        realm.close();
    }

    /**
     * Appends an empty BusinessTrip as a placeholder; the flag is set first so the new last
     * position reports view type 1. Example: with 10 trips, the placeholder lands at position 10
     * and getItemViewType(10) returns 1.
     */
    public void addLoadingRow() {
        loadingRowShown = true;
        addItem(new BusinessTrip());
    }

    /**
     * Clears the flag and removes whatever entry is last, which is the placeholder when
     * addLoadingRow was the latest addition; notifyItemRemoved keeps the RecyclerView in step with
     * the list.
     */
    public void removeLoadingRow() {
        loadingRowShown = false;
        int posLast = items.size() - 1;
        BusinessTrip item = getItem(posLast);
        if (item != null) {
            items.remove(posLast);
            notifyItemRemoved(posLast);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a loading row, and only while loadingRowShown is true;
        // with the flag false every position, the last included, is a trip card.
        if (position == items.size() - 1 && loadingRowShown) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                final ApproverViewHolder approverHolder = (ApproverViewHolder) holder;
                approverHolder.employeeName.setText(items.get(position).getEmployeeName());
                approverHolder.employeeCode.setText(items.get(position).getEmployeeCode());
                approverHolder.department.setText(items.get(position).getDepartmentName() + " , "+items.get(position).getLevelName());
                approverHolder.date.setText(items.get(position).getStartDate()+" - "+items.get(position).getEndDate());

                // The click handler reads items at the position captured when this row was bound,
                // not at the time of the tap.
                approverHolder.card.setOnClickListener(v -> {
                    // Copies the approvals into an ArrayList, or uses an empty one when there are
                    // none, so the documentApprovals extra always carries a list.
                    ArrayList list = items.get(position).getDocumentApprovals() != null ? new ArrayList<>(items.get(position).getDocumentApprovals()) : new ArrayList<>();
                    Intent intent = new Intent(activity, BusinessTripApprovalDetailActivity.class);
                    intent.putExtra("id_business_trip",items.get(position).getId().toString());
                    intent.putExtra("employee_name",items.get(position).getEmployeeName());
                    intent.putExtra("employee_code",items.get(position).getEmployeeCode());
                    intent.putExtra("department",items.get(position).getDepartmentName());
                    intent.putExtra("level",items.get(position).getLevelName());
                    intent.putExtra("start_date_business_trip",items.get(position).getStartDate());
                    intent.putExtra("end_date_business_trip",items.get(position).getEndDate());
                    intent.putExtra("desc_business_trip",items.get(position).getDescription());
                    intent.putExtra("documentApprovals",list);
                    // Request code 1 lets the host activity tell this detail screen's result apart
                    // in onActivityResult.
                    activity.startActivityForResult(intent,1);
                });

                break;
            case 1:
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                if (tapToRetry) {
                    loadingViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.progressBar.setVisibility(View.GONE);

                } else {
                    loadingViewHolder.tapLayout.setVisibility(View.GONE);
                    loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0 or 1; getItemViewType returns just those
        // two.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.card_business_trip_approver_, parent, false);
                vh = new ApproverViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.card_progress, parent, false);
                vh = new ProgressViewHolder(v);
                break;
        }
        return vh;

    }

    /**
     * Holds the loading row's spinner and retry area, and listens for taps on the retry area
     * itself.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progressBar;
        LinearLayout tapLayout;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar =  (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout =  (LinearLayout)v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap) {
                // Resetting the flag first re-binds the last row as a spinner while the listener
                // starts the reload.
                setRetryVisible(false, null);
                listener.onRefresh();
            }
        }
    }

    /**
     * Each call notifies one insert at the new last index, so addItems issues one notification per
     * trip.
     */
    public void addItem(BusinessTrip item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<BusinessTrip> Items) {
        for (BusinessTrip item : Items) {
            addItem(item);
        }
    }

    public void onLoadFinished() {
    }

    public BusinessTrip getItem(int position) {
        return items.get(position);
    }

    /**
     * Sets the flag and re-binds the last position, where the loading row sits while shown, so
     * onBindViewHolder picks the matching layout.
     */
    public void setRetryVisible(boolean retry, String msg) {
        tapToRetry = retry;
        notifyItemChanged(items.size() - 1);
    }


}
