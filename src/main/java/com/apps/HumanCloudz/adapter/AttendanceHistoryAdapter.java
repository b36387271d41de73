/*
 * Lists attendance records in a RecyclerView, with an optional last row that shows either a
 * spinner or a tap-to-load-more area. Field labels come from the Realm CloudRecord with id 1, and
 * each falls back to English text when null. Each record's menu opens its approval history in a
 * dialog, hands the record to AttendanceModule for editing, or sends a delete request through
 * HrService. Callers pair addProgress with removeProgress around each load, and tapping the
 * load-more area calls the fragment's onRefresh.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.adapter.approval.RealmApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import m.attendance.Attendance;

import api.HrApiFactory;
import api.HrService;

import app.hr.AttendanceHistoryFragment;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * This is the fragment passed to the constructor; its onRefresh runs when the load-more area
     * is tapped.
     */
    private RefreshListener approvalHelper;
    /**
     * While true, the last element of items is the progress placeholder and is bound as view type
     * 1.
     */
    private boolean loadingMore = false;
    /**
     * The meaning is inverted in the progress row: true shows the load-more tap area, false shows
     * the spinner.
     */
    private boolean progressVisible = false;
    private List<Attendance> items = new ArrayList<>();
    /**
     * api and prefs are reassigned on every data-row bind and read later by the delete menu
     * action; token holds the value read at the last delete.
     */
    HrService api;
    SharedPreferences prefs;
    String token;

    /**
     * Kept open for the adapter's lifetime, because labels is a live Realm object read on every
     * bind.
     */
    Realm realm;
    CloudRecord labels;

    private AttendanceModule attendanceModule;

    public AttendanceHistoryAdapter(Activity activity, AttendanceHistoryFragment fragment, AttendanceModule attendanceModule) {
        this.activity = activity;
        this.approvalHelper = fragment;
        this.attendanceModule = attendanceModule;

        // Installs a default configuration that drops the whole database instead of migrating when
        // the schema changes. Because it is the default, it applies to every later
        // Realm.getDefaultInstance call in the process.
        Realm.init(this.activity);
        RealmConfiguration.Builder builder = new
                RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration conf = builder.build();
        Realm.setDefaultConfiguration(conf);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        // findFirst returns null when no CloudRecord with id 1 exists. Data rows read labels
        // without a null check, so that record has to exist before any data row is bound.
        labels = query.findFirst();
    }

    /**
     * Appends an empty Attendance as the placeholder; with loadingMore set, getItemViewType maps
     * the new last index to the progress row.
     */
    public void addProgress() {
        loadingMore = true;
        addItem(new Attendance());
    }

    /**
     * Needs at least one item, the progress row at the last index. With none it throws
     * IndexOutOfBoundsException.
     */
    public void removeProgress() {
        loadingMore = false;
        // Removes whatever sits at the last index and assumes addProgress put the placeholder
        // there; the null check only skips null entries.
        int pos = items.size() - 1;
        Attendance item = items.get(pos);

        if (item != null) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items and loadingMore true, position 4 is type 1 (progress) and
        // positions 0 to 3 are type 0. With loadingMore false, all 5 are type 0.
        return position == items.size() - 1 && loadingMore
                ? 1
                : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so it must match the type onCreateViewHolder
        // used for this holder, or the casts below fail.
        switch (getItemViewType(position)) {
            case 0:
                AttendanceViewHolder attendanceHolder = (AttendanceViewHolder) holder;
                attendanceHolder.name.setText(items.get(position).getEmployeeName());
                attendanceHolder.date.setText(items.get(position).getAttendanceDate());
                attendanceHolder.checkIn.setText(items.get(position).getCheckIn());
                attendanceHolder.checkOut.setText(items.get(position).getCheckOut());
                attendanceHolder.description.setText(items.get(position).getAttendanceDescription());
                attendanceHolder.approvalStatus.setText(items.get(position).getApproveStatusName());

                attendanceHolder.nameLabel.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
                attendanceHolder.dateLabel.setText(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
                attendanceHolder.checkInLabel.setText(labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
                attendanceHolder.checkOutLabel.setText(labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
                attendanceHolder.descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                attendanceHolder.approvalStatusLabel.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
                // Recreated on each bind; the delete action uses whichever instance the latest
                // bind left in the field.
                api = HrApiFactory.create(activity);
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

                try {
                    int approvalSize = items.get(position).getDocumentApprovals().size();
                } catch (NullPointerException e) {

                }


                // The lambdas capture position at bind time, so every menu action reads
                // items.get(position) for that index. The row must be rebound after items shift.
                attendanceHolder.menuButton.setOnClickListener(view -> {
                    PopupMenu popupMenu = new PopupMenu(activity, attendanceHolder.menuButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_approver, popupMenu.getMenu());
                    MenuItem approval = popupMenu.getMenu().findItem(R.id.menu_approve_approval);
                    MenuItem edit = popupMenu.getMenu().findItem(R.id.menu_approve_edit);
                    MenuItem delete = popupMenu.getMenu().findItem(R.id.menu_approve_delete);

                    approval.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                    edit.setTitle(labels.getEditLabel() == null ? "Edit" : labels.getEditLabel());
                    delete.setTitle(labels.getDeleteLabel() == null ? "Delete" : labels.getDeleteLabel());

                    // Pending records offer only the approval history; any other status also
                    // offers edit and delete.
                    if (items.get(position).getApproveStatusName().equals("Pending")) {
                        approval.setVisible(true);
                        edit.setVisible(false);
                        delete.setVisible(false);
                    } else {
                        approval.setVisible(true);
                        edit.setVisible(true);
                        delete.setVisible(true);
                    }


                    popupMenu.setOnMenuItemClickListener(menuItem -> {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_approve_approval:
                                // Each open builds a fresh dialog and a fresh RealmApprovalAdapter
                                // over the record's document approvals, and stores the resulting
                                // views on the row's holder.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(labels.getApprovalAttendanceLabel() == null ? "Approval Attendance" : labels.getApprovalAttendanceLabel());
                                LayoutInflater layoutInflater = activity.getLayoutInflater();
                                View view1 = layoutInflater.inflate(R.layout.dialog_document_approval, null);
                                builder.setView(view1);
                                AlertDialog dialog = builder.create();

                                attendanceHolder.approverList = (RecyclerView) view1.findViewById(R.id.rv_document_approver);
                                attendanceHolder.approverLayoutManager = new LinearLayoutManager(activity);
                                attendanceHolder.approverList.setLayoutManager(attendanceHolder.approverLayoutManager);
                                attendanceHolder.approverAdapter = new RealmApprovalAdapter(items.get(position).getDocumentApprovals(), activity);
                                attendanceHolder.approverList.setAdapter(attendanceHolder.approverAdapter);
                                dialog.show();
                                break;
                            case R.id.menu_approve_edit:
                                // Hands the record's date, check-in, check-out, description and id
                                // (as a string) to AttendanceModule with tab index 1.
                                attendanceModule.openTabWithDetails(1, items.get(position).getAttendanceDate(),
                                        items.get(position).getCheckIn(),
                                        items.get(position).getCheckOut(),
                                        items.get(position).getAttendanceDescription(),
                                        items.get(position).getId().toString());
                                break;
                            case R.id.menu_approve_delete:
                                // The token comes from the HCIPref preferences and is empty if
                                // none is stored. Inside the lambda, this is the adapter, because
                                // lambdas do not rebind this, so DeleteLeaveCallback receives the
                                // adapter.
                                token = prefs.getString("api_token", "");
                                api.deleteAttendance("DELETE", token, items.get(position).getId().toString())
                                        .enqueue(new DeleteLeaveCallback(this));
                                break;
                        }
                        // Every click is reported as handled, including ids not matched above.
                        return true;
                    });
                    popupMenu.show();

                });

                break;
            case 1:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                if (progressVisible) {
                    progressViewHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.loadMoreLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 0 or 1; getItemViewType produces only those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View card = inflater.inflate(R.layout.card_history_absen, parent, false);
                viewHolder = new AttendanceViewHolder(card);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(progressView);
                break;
        }

        return viewHolder;
    }

    public void addItem(Attendance data) {
        items.add(data);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Items are appended after the current last row, so removeProgress should run first.
     * Otherwise, with loadingMore still true, the newest item becomes the progress row and the old
     * placeholder shows as an empty record.
     */
    public void addItems(List<Attendance> datum) {
        for (Attendance data : datum) {
            addItem(data);
        }
    }

    /**
     * Takes a 1-based position: getItem(1) returns items.get(0).
     */
    public Attendance getItem(int position) {
        return items.get(position - 1);
    }

    /**
     * Rebinds only the last row, which is the progress row while loadingMore is true, so that row
     * picks up the new state.
     */
    public void setProgressState(boolean visible, String message) {
        progressVisible = visible;
        notifyItemChanged(items.size() - 1);
    }

    public void reset() {

    }

    /**
     * Holds the row views for one record; approverList, approverLayoutManager and approverAdapter
     * stay null until the approval dialog is opened from this row.
     */
    private static class AttendanceViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView date;
        TextView checkIn;
        TextView checkOut;
        TextView description;
        RecyclerView approverList;
        ImageButton menuButton;
        LinearLayoutManager approverLayoutManager;
        RealmApprovalAdapter approverAdapter;
        TextView approvalStatus;

        TextView nameLabel;
        TextView dateLabel;
        TextView checkInLabel;
        TextView checkOutLabel;
        TextView descriptionLabel;
        TextView approvalStatusLabel;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name_history_absen);
            date = itemView.findViewById(R.id.tv_date_history_absen);
            checkIn = itemView.findViewById(R.id.tv_checkIn_history_absen);
            checkOut = itemView.findViewById(R.id.tv_checkOut_history_absen);
            description = itemView.findViewById(R.id.tv_desc_history_absen);
            menuButton = itemView.findViewById(R.id.btn_menu_attendance_history);
            approvalStatus = itemView.findViewById(R.id.tv_aprover_status);

            nameLabel = itemView.findViewById(R.id.lang_employe_name);
            dateLabel = itemView.findViewById(R.id.tv_date);
            checkInLabel = itemView.findViewById(R.id.lang_check_in);
            checkOutLabel = itemView.findViewById(R.id.lang_check_out);
            descriptionLabel = itemView.findViewById(R.id.lang_description);
            approvalStatusLabel = itemView.findViewById(R.id.lang_approval_status);
        }
    }

    /**
     * This is an inner class, not a static one, so it can call the adapter's setProgressState and
     * reach approvalHelper.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        LinearLayout loadMoreLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.load_more_progress);
            loadMoreLayout = v.findViewById(R.id.linearLayout_tap);
            loadMoreLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // Switches the row to the spinner before calling onRefresh.
                    setProgressState(false, null);
                    approvalHelper.onRefresh();
                    break;
            }
        }
    }
}
