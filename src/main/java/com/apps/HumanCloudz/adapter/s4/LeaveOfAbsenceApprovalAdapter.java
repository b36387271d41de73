/*
 * Shows a paged list of leave-of-absence requests for approval, followed by a load-more footer
 * while a page is loading. The owning activity appends pages with addItems and brackets each load
 * with showProgress, which appends a blank placeholder, and hideProgress, which removes the last
 * entry. getItemViewType treats the last position as the footer only while showProgress is true.
 * setShowRetry swaps the footer between a spinner and tap-to-retry, and a tap resets it and calls
 * the listener's onRefresh. Tapping a request card opens LeaveOfAbsenceApprovalDetailsActivity
 * with the request's fields and lists as extras.
 */
package com.apps.HumanCloudz.adapter.s4;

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

import app.leave2.LeaveAbsence;

import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsenceApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * View type 0 is a request card and type 1 is the load-more footer; the footer is a real entry in
 * items, so counts and positions include it.
 */
public class LeaveOfAbsenceApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Context for Intents and to start the detail screen, so the result comes back to
     * this activity.
     */
    Activity activity;
    private List<LeaveAbsence> items = new ArrayList<>();
    /**
     * Holds the activity from the constructor; only the footer's tap calls it.
     */
    private RefreshListener callback;
    /**
     * Must be true only while the placeholder from showProgress is the last entry, because
     * getItemViewType relies on it to mark that row as the footer.
     */
    private boolean showProgress = false;
    private boolean showRetry = false;
    Realm realm;

    public void showProgress() {
        showProgress = true;
        // An empty LeaveAbsence stands in the list so the footer gets its own position.
        addItem(new LeaveAbsence());
    }

    public void hideProgress() {
        showProgress = false;
        // Checks and removes the last item.
        final int size = items.size() - 1;
        final LeaveAbsence item = items.get(size);
        if (item != null) {
            items.remove(size);
            notifyItemRemoved(size);
        }
    }

    /**
     * The activity is stored in a RefreshListener field, so LeaveOfAbsanceApprovalActivity has to
     * implement RefreshListener.
     */
    public LeaveOfAbsenceApprovalAdapter(LeaveOfAbsanceApprovalActivity callback, Activity activity) {
        this.activity = activity;
        this.callback = callback;


        Realm.init(activity);
        // When the stored schema does not match, the Realm file is deleted rather than migrated;
        // setDefaultConfiguration applies to every later getDefaultInstance call in the process.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id", 1);

        CloudRecord labels = labelQuery.findFirst();
        realm.close();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // the last row is the load-more footer while progress is shown
        if (position == items.size() - 1 && showProgress) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {

            case 0:

                ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;

                // Each text is set on every bind, so a recycled card does not keep text from
                // another request.
                viewHolder.employeeName.setText(items.get(position).getEmployeeName());
                viewHolder.employeeCode.setText(items.get(position).getEmployeeCode());
                // Department and level are joined with " , ", so "Sales" and "Staff" show "Sales ,
                // Staff"; a null part prints as "null".
                viewHolder.department.setText(items.get(position).getDepartmentName() + " , " + items.get(position).getLevelName());
                viewHolder.leaveName.setText(items.get(position).getLeaveAbsenceTypeName());
                viewHolder.date.setText(items.get(position).getLeaveAbsenceDate());

                viewHolder.actionCard.setOnClickListener(v -> {

                    // ArrayList is Serializable, which lets these lists travel as Intent extras;
                    // getDocumentApprovals() must not be null, since the ArrayList constructor
                    // throws on null.
                    ArrayList documentApprovals = new ArrayList<>(items.get(position).getDocumentApprovals());
                    ArrayList leaveAbsenceImages = new ArrayList<>();
                    ArrayList leaveAbsenceFiles = new ArrayList<>();

                    // Images and files are optional; a null list is sent as an empty ArrayList, so
                    // the detail screen always receives one.
                    if((items.get(position).getLeaveAbsenceImage()) != null){
                        leaveAbsenceImages = new ArrayList<>(items.get(position).getLeaveAbsenceImage());
                    }
                    if((items.get(position).getLeaveAbsenceFile()) != null){
                        leaveAbsenceFiles = new ArrayList<>(items.get(position).getLeaveAbsenceFile());
                    }

                    Intent i = new Intent(activity, LeaveOfAbsenceApprovalDetailsActivity.class);
                    // The id is sent as a String and must be non-null for toString().
                    i.putExtra("id_leave", items.get(position).getId().toString());
                    i.putExtra("employee_name", items.get(position).getEmployeeName());
                    i.putExtra("employee_code", items.get(position).getEmployeeCode());
                    i.putExtra("department", items.get(position).getDepartmentName());
                    i.putExtra("level", items.get(position).getLevelName());
                    i.putExtra("date_leave", items.get(position).getLeaveAbsenceDate());
                    i.putExtra("type_leave", items.get(position).getLeaveAbsenceTypeName());
                    i.putExtra("desc_leave", items.get(position).getLeaveAbsenceDescription());
                    i.putExtra("photo_leave", items.get(position).getLeaveAbsencePhoto());
                    i.putExtra("leave_absence_image", leaveAbsenceImages);
                    i.putExtra("leave_absence_file", leaveAbsenceFiles);
                    i.putExtra("documentApprovals", documentApprovals);

                    // Request code 1 identifies this launch in the activity's onActivityResult.
                    activity.startActivityForResult(i, 1);
                });

                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;

                // When showRetry is true, the tap layout replaces the spinner. When it is false,
                // the spinner shows.
                if (showRetry) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than 0 and 1, and getItemViewType returns neither.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.card_approval_leave_absence_new, parent, false);
                viewHolder = new ApprovalViewHolder(view);
                break;
            case 1:
                View loadingView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(loadingView);
        }

        return viewHolder;
    }

    public void release() {

    }

    public void addItem(LeaveAbsence approval) {
        items.add(approval);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each item is inserted and notified on its own, so a page of 10 triggers 10 insert
     * notifications.
     */
    public void addItems(List<LeaveAbsence> approvals) {
        for (LeaveAbsence approval : approvals) {
            addItem(approval);
        }
    }

    public LeaveAbsence getItem(int position) {

        // Indexes one below the given position: getItem(1) returns the first entry and getItem(0)
        // throws.
        return items.get(position - 1);
    }

    /**
     * Rebinds the footer so the new showRetry state changes which of the tap layout and spinner
     * is visible.
     */
    public void setShowRetry(boolean showRetry, String retryMessage) {
        this.showRetry = showRetry;
        // Assumes the footer is the last entry, so it belongs between showProgress and
        // hideProgress.
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Static because it touches no adapter state, unlike LoadMoreViewHolder.
     */
    private static class ApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView employeeName;
        TextView employeeCode;
        TextView department;
        TextView leaveName;
        TextView date;
        CardView actionCard;

        public ApprovalViewHolder(View view) {
            super(view);

            employeeName = view.findViewById(R.id.tv_employee_name_approver);
            employeeCode = view.findViewById(R.id.tv_employee_code_approver);
            department = view.findViewById(R.id.tv_departement_approver);
            leaveName = view.findViewById(R.id.tv_leave_name);
            date = view.findViewById(R.id.tv_date_approver);
            actionCard = view.findViewById(R.id.card_action);

        }

    }

    /**
     * Non-static so onClick can reach setShowRetry and callback on the enclosing adapter.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        LinearLayout tapLayout;


        LoadMoreViewHolder(View v) {
            super(v);

            progressBar = v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);

            // Only the tap layout gets this listener; the spinner has none here.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // Clearing showRetry before onRefresh brings the spinner back while the next
                    // page is requested.
                    setShowRetry(false, null);
                    callback.onRefresh();
                    break;
            }
        }
    }
}
