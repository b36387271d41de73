/*
 * Feeds a paginated list of recruitment events into cards, with an optional trailing progress row
 * for loading more. The host activity appends pages with addItems and brackets each load with
 * showLoadMore, which adds an empty placeholder event, and hideLoadMore, which removes the last
 * entry; getItemViewType treats that last entry as the progress row only while the showLoadMore
 * flag is set. setTapToRetry switches the progress row between a spinner and a tap area, and
 * tapping that area clears the retry state and calls the listener's onRefresh. Tapping an event
 * card opens the detail screen with the event's fields as intent extras.
 */
package com.apps.HumanCloudz.adapter.recruitment;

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

import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr.model2.RecruitmentEvent;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host activity, called through onRefresh when the retry area is tapped.
     */
    private RefreshListener listener;
    private List<RecruitmentEvent> items;
    /**
     * True while the last list entry is the placeholder added by showLoadMore; getItemViewType
     * depends on it.
     */
    private boolean showLoadMore = false;
    /**
     * Chooses what the progress row shows: the tap area when true, the spinner when false.
     */
    private boolean tapToRetry = false;
    Activity activity;

    Realm realm;

    /**
     * The first argument serves only as the refresh listener; the second is the Activity used for
     * Realm initialisation and for starting the detail screen.
     */
    public RecruitmentApprovalAdapter(RecruitmentApprovalActivity activity, Activity context) {
        this.listener = activity;
        this.activity = context;
        items = new ArrayList<RecruitmentEvent>();

        // initialize realm db
        Realm.init(context);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // With this setting Realm deletes the database file rather than migrating when the stored
        // schema no longer matches the model classes.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        CloudRecord labels = realmQuery.findFirst();
        realm.close();
    }

    public void showLoadMore() {
        showLoadMore = true;
        // The empty event lands at the last position, so getItemViewType reports it as type 1 and
        // it binds as the progress row instead of an event card.
        addItem(new RecruitmentEvent());
    }

    public void hideLoadMore() {
        // Removes the last entry, which must be the placeholder from showLoadMore.
        showLoadMore = false;
        // With an empty list the index is -1 and getItem throws IndexOutOfBoundsException.
        int position = items.size() - 1;
        RecruitmentEvent item = getItem(position);

        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 events plus the placeholder, position 10 gives 1 while showLoadMore is
        // true; every other position, and position 10 once the flag is cleared, gives 0.
        return (position == items.size() - 1 && showLoadMore) ? 1 : 0; // Item - 0, Loadmore - 1
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 0 :
                RecruitmentViewHolder recruitmentViewHolder = (RecruitmentViewHolder) viewHolder;

                recruitmentViewHolder.employeeName.setText(items.get(i).getEmployeeName() );
                recruitmentViewHolder.employeeCode.setText(items.get(i).getEmployeeCode());
                recruitmentViewHolder.department.setText(items.get(i).getDepartmentName() + " , " + items.get(i).getLevelName());
                recruitmentViewHolder.recruitmentName.setText(items.get(i).getRecruitmentEventName());
                recruitmentViewHolder.approvalDate.setText(items.get(i).getStartDate() + " - " + items.get(i).getEndDate());

                // The listener reads items.get(i) when tapped, with i being the position passed to
                // this bind; binding the holder again replaces the listener.
                recruitmentViewHolder.actionCard.setOnClickListener(view -> {
                    // The approvals are copied into an ArrayList so that putExtra takes its
                    // Serializable overload.
                    ArrayList documentApprovalRealmList = new ArrayList<>(items.get(i).getDocumentApprovals());
                    Intent intent = new Intent(activity, RecruitmentApprovalDetailActivity.class);
                    intent.putExtra("id_recruitment", items.get(i).getId().toString());
                    intent.putExtra("employee_name", items.get(i).getEmployeeName());
                    intent.putExtra("employee_code", items.get(i).getEmployeeCode());
                    intent.putExtra("department", items.get(i).getDepartmentName());
                    intent.putExtra("level", items.get(i).getLevelName());
                    intent.putExtra("code_recruitment", items.get(i).getRecruitmentEventCode());
                    intent.putExtra("name_recruitment", items.get(i).getRecruitmentEventName());
                    intent.putExtra("work_location_recruitment", items.get(i).getOfficeName());
                    intent.putExtra("position_recruitment", items.get(i).getPositionName());
                    intent.putExtra("start_recruitment", items.get(i).getStartDate());
                    intent.putExtra("end_recruitment", items.get(i).getEndDate());
                    intent.putExtra("desc_recruitment", items.get(i).getRecruitmentEventDescription());
                    intent.putExtra("documentApprovals", documentApprovalRealmList);
                    // Request code 1 lets the activity recognise this launch in its result
                    // callback.
                    activity.startActivityForResult(intent, 1);
                });
                break;
            case 1 :
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
                if (tapToRetry) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                }
                else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Type 0 inflates the event card and type 1 the shared progress card, the only two values
        // getItemViewType returns.
        switch (i) {
            case 0 :
                View cardView = inflater.inflate(R.layout.card_recruitment_approval, viewGroup, false);
                viewHolder = new RecruitmentViewHolder(cardView);
                break;
            case 1 :
                View progressView = inflater.inflate(R.layout.card_progress, viewGroup, false);
                viewHolder = new LoadMoreViewHolder(progressView);
                break;
        }
        return viewHolder;
    }

    private class RecruitmentViewHolder extends RecyclerView.ViewHolder {

        TextView employeeName, employeeCode, department, recruitmentName, approvalDate;
        CardView actionCard;

        RecruitmentViewHolder(View view) {
            super(view);

            employeeName = (TextView) view.findViewById(R.id.tv_employee_name_approver);
            employeeCode = (TextView) view.findViewById(R.id.tv_employee_code_approver);
            department = (TextView) view.findViewById(R.id.tv_departement_approver);
            recruitmentName = (TextView) view.findViewById(R.id.tv_recruitment_name);
            approvalDate = (TextView) view.findViewById(R.id.tv_date_approver);
            actionCard = (CardView) view.findViewById(R.id.card_action);
        }
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreViewHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.linearLayout_tap) {
                // Clearing the flag first rebinds the last row with the spinner showing before the
                // listener starts the next load.
                setTapToRetry(false, null);
                listener.onRefresh();
            }
        }
    }

    // helpers methods
    public void addItem(RecruitmentEvent item) {
        items.add(item);
        // Only the new last position is notified, so one row is inserted; addItems calls this per
        // item, giving one notification each.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<RecruitmentEvent> newItems) {
        for (RecruitmentEvent newItem : newItems) {
            addItem(newItem);
        }
    }

    public RecruitmentEvent getItem(int position) {
        return items.get(position);
    }

    public void setTapToRetry(boolean tapToRetry, String title) {
        this.tapToRetry = tapToRetry;
        // Rebinds only the last row, which is the progress row while showLoadMore is active, so
        // its spinner or tap area switch takes effect.
        notifyItemChanged(items.size() - 1);
    }

    public void onTapRetry() {

    }
}
