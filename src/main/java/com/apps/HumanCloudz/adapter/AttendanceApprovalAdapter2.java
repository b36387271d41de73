/*
 * Shows a paged list of attendance records in a RecyclerView, with an optional footer row at the
 * end that shows either a progress bar or a tap-to-load view. showLoadMore appends a blank
 * Attendance as a placeholder and sets hasProgressItem, so getItemViewType reports type 1 for the
 * last position; hideLoadMore later drops the last entry. setProgressVisible picks which footer
 * child is shown and rebinds the last row, and tapping the footer's tap view calls the
 * RefreshListener to load again. Tapping a record card opens the approval details screen, passing
 * the record's fields as extras.
 */
package com.apps.HumanCloudz.adapter;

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

import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceApprovalActivity;
import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.model.Attendance;

public class AttendanceApprovalAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * True while the last element of items is the placeholder added by showLoadMore;
     * getItemViewType uses it to find the footer.
     */
    private boolean hasProgressItem = false;
    /**
     * When true the footer shows the tap view and hides the progress bar; when false it shows the
     * spinner.
     */
    private boolean progressVisible = false;
    /**
     * Set from the first constructor argument and called by the footer's tap view to ask for a
     * reload.
     */
    private RefreshListener callback;
    private List<Attendance> items = new ArrayList<>();
    Activity activity;
    Realm realm;

    public AttendanceApprovalAdapter2(ManualAbsenceApprovalActivity manualAbsenceApprovalActivity, Activity receivedAttendanceActivity) {
        this.activity = receivedAttendanceActivity;
        callback = manualAbsenceApprovalActivity;
        // Realm is set up with a default configuration that deletes the database file when its
        // schema needs a migration, instead of migrating it.
        Realm.init(activity);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord typeLabels = query.findFirst();
        // The instance is closed before the constructor returns, so the adapter keeps no open
        // Realm.
        realm.close();
    }

    /**
     * Add Item Progress for Infinite Scrolling
     */
    public void showLoadMore() {
        hasProgressItem = true;
        addItem(new Attendance());
    }

    /**
     * Hide Item Progress when done loading
     */
    public void hideLoadMore () {
        hasProgressItem = false;
        // On an empty list lastPosition is -1 and nothing is removed; otherwise the last element
        // is removed whatever it is, so this must only follow showLoadMore.
        int lastPosition = items.size() - 1;
        Attendance item = lastPosition >= 0 ? getItem(lastPosition) : null;
        if(item != null){
            items.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0: items.size();
    }

    /**
     * Progress item occupies the last position
     * @param position current position of list view
     * @return 1 is progress bar, 0 is view holder
     */
    @Override
    public int getItemViewType(int position) {
        // Example: 10 records plus the footer give size 11, so position 10 returns 1 and positions
        // 0 to 9 return 0; without hasProgressItem every position returns 0.
        return position == items.size() - 1 && hasProgressItem ? 1: 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out from the position again, so the cast below matches the holder
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                final AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
                attendanceViewHolder.employeeNameText.setText(items.get(position).getEmployeeName());
                attendanceViewHolder.employeeCodeText.setText(items.get(position).getEmployeeCode());
                // Department and level share one line, and the date line reads date / check-in -
                // check-out.
                attendanceViewHolder.departmentText.setText(items.get(position).getDepartmentName() + " , " + items.get(position).getLevelName());
                attendanceViewHolder.dateText.setText(items.get(position).getAttendanceDate() + " / " +
                        items.get(position).getCheckIn() + " - " + items.get(position).getCheckOut());
                // The listener keeps the position from this bind and reads items at that index
                // when the card is clicked.
                attendanceViewHolder.actionCard.setOnClickListener(v -> {
                    // The approvals are copied into an ArrayList so they can go into the intent as
                    // a Serializable extra.
                    ArrayList attachment = new ArrayList<>(items.get(position).getDocumentApprovals());
                    Intent i = new Intent(activity, ManualAbsenceApprovalDetailsActivity.class);
                    // getId is turned into a string, so every record shown here needs a non-null
                    // id.
                    i.putExtra("id_absence", items.get(position).getId().toString());
                    i.putExtra("employee_name", items.get(position).getEmployeeName());
                    i.putExtra("employee_code", items.get(position).getEmployeeCode());
                    i.putExtra("department", items.get(position).getDepartmentName());
                    i.putExtra("level", items.get(position).getLevelName());
                    i.putExtra("attendance_date", items.get(position).getAttendanceDate());
                    i.putExtra("attendance_check_in", items.get(position).getCheckIn());
                    i.putExtra("attendance_check_out", items.get(position).getCheckOut());
                    i.putExtra("attendance_desc", items.get(position).getAttendanceDescription());
                    i.putExtra("documentApprovals", attachment);
                    // Request code 1 sends the details screen's result back to the activity's
                    // onActivityResult.
                    activity.startActivityForResult(i,1);
                });
                break;

            case 1:
                final LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                if(progressVisible){
                    loadMoreViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.loadMoreView.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null for any type other than 0 or 1, and getItemViewType only returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType){
            case 0:
                v = inflater.inflate(R.layout.card_attendance_approval, parent, false);
                viewHolder = new AttendanceViewHolder(v);
                break;

            case 1:
                v = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(v);
                break;
        }

        return viewHolder;
    }

    public void addItem(Attendance item) {
        items.add(item);
        // Only the new last index is reported, so the rows already on screen are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<Attendance> objects) {
        // Each record goes through addItem, so the adapter sends one insert notification per
        // record.
        for (Attendance attendance : objects) {
            addItem(attendance);
        }
    }

    public Attendance getItem(int position) {
        return items.get(position);
    }

    public void setProgressVisible(boolean visible, String message) {
        this.progressVisible = visible;
        // Rebinds the last row, which is the footer only while hasProgressItem is true.
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadFinished(){

    }

    private static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        TextView employeeNameText;
        TextView employeeCodeText;
        TextView departmentText;
        TextView dateText;
        CardView actionCard;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            employeeNameText = itemView.findViewById(R.id.tv_employee_name_approver);
            employeeCodeText = itemView.findViewById(R.id.tv_employee_code_approver);
            departmentText = itemView.findViewById(R.id.tv_departement_approver);
            actionCard = itemView.findViewById(R.id.card_action);
            dateText = itemView.findViewById(R.id.tv_date_approver);
        }
    }

    /**
     * An inner class, so its click handler can reach setProgressVisible and callback of the
     * adapter.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout loadMoreView;
        LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.load_more_progress);
            loadMoreView = itemView.findViewById(R.id.linearLayout_tap);
            loadMoreView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.linearLayout_tap:
                    // The tap first switches the footer back to the spinner, then asks the
                    // callback to load again.
                    setProgressVisible(false, null);
                    callback.onRefresh();
                    break;
            }
        }
    }
}
