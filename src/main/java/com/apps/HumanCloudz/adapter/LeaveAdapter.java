/*
 * Lists leave and absence requests in a RecyclerView with a paging footer and offers per-row
 * actions through a popup menu. Rows arrive through addItems; showProgress appends a placeholder
 * that getItemViewType turns into a spinner footer, hideProgress removes it, and setShowRetry
 * swaps the spinner for a tap area that calls the listener's onRefresh. Captions come from the
 * label record with id 1, read once from Realm in the constructor. The popup shows approval
 * history in a dialog, passes edit data to the attendance module, or sends a delete request whose
 * reply goes to DeleteItemCallback3.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import com.apps.HumanCloudz.adapter.approval.PlainApprovalAdapter2;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr.LeaveAbsenceFragment2;
import api.HrApiFactory;
import api.HrService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import app.leave2.LeaveAbsence;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class LeaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * True while the last list entry is the loading footer rather than a real request;
     * getItemViewType reads it to pick the footer type.
     */
    private boolean showingProgress = false;
    /**
     * Chooses the footer's face: the tap-to-retry layout when true, the spinner when false.
     */
    private boolean showRetry = false;
    /**
     * Holds the real rows plus, while loading, one placeholder entry at the end, so adapter
     * positions map straight to list indexes.
     */
    List<LeaveAbsence> items = new ArrayList<>();
    /**
     * Set from the fragment, which is asked to reload when the retry area is tapped.
     */
    private RefreshListener listener;
    Activity activity;
    SharedPreferences prefs;
    /**
     * Detached copy of the label record with id 1, or null when Realm has no such record.
     */
    CloudRecord labels;
    /**
     * token and apiService are filled in on each bind of a leave row and read later by the delete
     * action in the popup.
     */
    private String token;
    private HrService apiService;
    private AttendanceModule attendanceModule;
    Realm realm;

    public LeaveAdapter(LeaveAbsenceFragment2 fragment, Activity activity, AttendanceModule attendanceModule) {
        this.activity = activity;
        this.listener = fragment;
        this.attendanceModule = attendanceModule;

        Realm.init(activity);
        RealmConfiguration.Builder realmConfiguration = new RealmConfiguration.Builder();
        // With a changed schema Realm deletes the stored database rather than migrating it.
        realmConfiguration.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfiguration.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);

        CloudRecord found = query.findFirst();
        // copyFromRealm gives an unmanaged copy, so the labels stay readable after the close
        // below.
        labels = (found == null) ? null : realm.copyFromRealm(found);
        realm.close();
    }

    /**
     * The flag is set before the placeholder is inserted, so the new last position already reads
     * as footer type 1 when RecyclerView lays it out.
     */
    public void showProgress() {
        showingProgress = true;
        this.addItem(new LeaveAbsence());
    }

    /**
     * Meant to follow showProgress: it takes the last entry, which is then the placeholder, and
     * removes it with a matching removal notice. Clearing the flag first means the row that
     * becomes last is typed as a normal row again.
     */
    public void hideProgress() {
        this.showingProgress = false;
        int lastIndex = items.size() - 1;
        if (items.get(lastIndex) != null) {
            items.remove(lastIndex);
            notifyItemRemoved(lastIndex);
        }
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * Only the last position, and only while showingProgress is set, is the footer type 1; every
     * other position is a request row of type 0. For example, with four requests plus the
     * placeholder the size is 5, so position 4 gives 1; after hideProgress position 3 gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == items.size() - 1 && showingProgress)
                ? 1 : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int item = getItemViewType(position);
        switch (item) {
            case 1:
                ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
                // While showRetry is set, the tap layout replaces the spinner. Otherwise the
                // spinner shows and the tap layout is hidden.
                if (showRetry) {
                    viewHolder.tapLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    viewHolder.tapLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                final LeaveAbsenceViewHolder leaveHolder = (LeaveAbsenceViewHolder) holder;
                // Each value comes from the row's LeaveAbsence, and each caption from labels, with
                // English text when that label is null.
                leaveHolder.dateView.setText(items.get(position).getLeaveAbsenceDate());
                leaveHolder.typeView.setText(items.get(position).getLeaveAbsenceTypeName());
                leaveHolder.descView.setText(items.get(position).getLeaveAbsenceDescription());
                leaveHolder.statusView.setText(items.get(position).getApproveStatusName());
                leaveHolder.approverView.setText(items.get(position).getApproverName());
                leaveHolder.dateLabel.setText((labels.getDateLabel() == null) ? "Leave Absence Date" : labels.getDateLabel());
                leaveHolder.typeLabel.setText((labels.getTypeLabel() == null) ? "Leave Absence Type" : labels.getTypeLabel());
                leaveHolder.descLabel.setText((labels.getDescriptionLabel() == null) ? "Description" : labels.getDescriptionLabel());
                leaveHolder.statusLabel.setText((labels.getStatusLabel() == null) ? "Approve Status" : labels.getStatusLabel());
                leaveHolder.approverLabel.setText((labels.getApproverLabel() == null) ? "Current Approver" : labels.getApproverLabel());

                // Preferences, token and client are fetched again on every bind and shared by all
                // rows, so a delete sent from any popup uses the values from the most recent bind.
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                token = prefs.getString("api_token", "");
                apiService = HrApiFactory.create(activity);

                // The listener captures the position given at bind time, so every menu action
                // works on the entry at that index when the row was bound.
                leaveHolder.detailButton.setOnClickListener(v -> {
                    PopupMenu popupMenu = new PopupMenu(activity, leaveHolder.detailButton);
                    new MenuInflater(activity).inflate(R.menu.menu_approver,
                            popupMenu.getMenu());


                    MenuItem approvalItem = popupMenu.getMenu().findItem(R.id.menu_approve_approval);
                    MenuItem editItem = popupMenu.getMenu().findItem(R.id.menu_approve_edit);
                    MenuItem deleteItem = popupMenu.getMenu().findItem(R.id.menu_approve_delete);

                    approvalItem.setTitle((labels.getApprovalHistoryLabel() == null) ? "Approval History" : labels.getApprovalHistoryLabel());
                    editItem.setTitle((labels.getEditLabel() == null) ? "Edit" : labels.getEditLabel());
                    deleteItem.setTitle((labels.getDeleteLabel() == null) ? "Delete" : labels.getDeleteLabel());

                    // Pending requests offer only approval history; any other status also offers
                    // edit and delete.
                    if (items.get(position).getApproveStatusName().equals("Pending")) {
                        approvalItem.setVisible(true);
                        editItem.setVisible(false);
                        deleteItem.setVisible(false);
                    } else {
                        approvalItem.setVisible(true);
                        editItem.setVisible(true);
                        deleteItem.setVisible(true);
                    }

                    popupMenu.setOnMenuItemClickListener(item1 -> {

                        switch (item1.getItemId()) {
                            case R.id.menu_approve_approval:
                                // Builds a dialog that lists the request's document approvals
                                // through PlainApprovalAdapter2 in a vertical list; the list,
                                // layout manager and adapter are kept on the row's holder.
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                                dialogBuilder.setTitle("Leave Absence Approver");
                                {
                                    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_document_approval, null);
                                    dialogBuilder.setView(dialogView);
                                    Dialog dialog = dialogBuilder.create();

                                    leaveHolder.approverList = (RecyclerView) dialogView.findViewById(R.id.rv_document_approver);
                                    leaveHolder.layoutManager = new LinearLayoutManager(activity);
                                    leaveHolder.approverList.setLayoutManager(leaveHolder.layoutManager);
                                    leaveHolder.approverAdapter = new PlainApprovalAdapter2(items.get(position).getDocumentApprovals(), activity);
                                    leaveHolder.approverList.setAdapter(leaveHolder.approverAdapter);

                                    dialog.show();
                                }
                                break;
                            case R.id.menu_approve_edit:
                                // Passes the request's date, type name, description and id, the id
                                // as text, to the attendance module together with the number 7.
                                attendanceModule.openTabWithPeriod(7,
                                        items.get(position).getLeaveAbsenceDate(),
                                        items.get(position).getLeaveAbsenceTypeName(),
                                        items.get(position).getLeaveAbsenceDescription(),
                                        items.get(position).getId().toString());
                                break;
                            case R.id.menu_approve_delete:
                                // The delete request carries the token read at the latest bind;
                                // inside the lambda this is the LeaveAdapter itself, which the
                                // callback receives along with the bound position.
                                Call deleteCall = apiService.deleteLeaveAbsence("DELETE", token,
                                        items.get(position).getId().toString());
                                deleteCall.enqueue(new DeleteItemCallback3(this, position));
                                break;
                        }
                        return true;
                    });

                    popupMenu.show();
                });

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType follows getItemViewType: 1 inflates the progress footer card and 0 a leave
        // request card.
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                v = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(v);
                break;
            case 0:
                v = inflater.inflate(R.layout.card_leave_absence, parent, false);
                viewHolder = new LeaveAbsenceViewHolder(v);
                break;
        }
        return viewHolder;
    }

    /**
     * Announces the insert at the new last index, so only that row is laid out instead of the
     * whole list.
     */
    public void addItem(LeaveAbsence item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Adds one item at a time, so each one gets its own insert notice at the end of the list.
     */
    public void addItems(List<LeaveAbsence> mItems) {
        for (LeaveAbsence item : mItems) {
            addItem(item);
        }
    }

    private class LeaveAbsenceViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, typeView, descView, statusView, approverView;
        TextView dateLabel, typeLabel, descLabel, statusLabel, approverLabel;
        ImageButton detailButton;
        RecyclerView approverList;
        LinearLayoutManager layoutManager;
        PlainApprovalAdapter2 approverAdapter;

        LeaveAbsenceViewHolder(View v) {
            super(v);
            dateView = (TextView) v.findViewById(R.id.tv_leave_absence_date);
            typeView = (TextView) v.findViewById(R.id.tv_leave_absence_type);
            descView = (TextView) v.findViewById(R.id.tv_desc_leave_absence);
            statusView = (TextView) v.findViewById(R.id.tv_approve_stat_leave_absence);
            approverView = (TextView) v.findViewById(R.id.tv_approve_name_leave_absence);
            detailButton = (ImageButton) v.findViewById(R.id.btn_detail_leave_absence);

            dateLabel = (TextView) v.findViewById(R.id.lang_leave_absence_date);
            typeLabel = (TextView) v.findViewById(R.id.lang_leave_absence_type);
            descLabel = (TextView) v.findViewById(R.id.lang_description);
            statusLabel = (TextView) v.findViewById(R.id.lang_approval_status);
            approverLabel = (TextView) v.findViewById(R.id.lang_current_approver);
        }
    }

    /**
     * Only the tap layout gets this holder as its click listener; the spinner has none.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.linearLayout_tap:
                    // Tapping the footer's layout switches it back to the spinner and asks the
                    // listener to load the page again.
                    LeaveAdapter.this.setShowRetry(false,null);
                    listener.onRefresh();
                    break;
            }
        }
    }

    /**
     * Returns the entry one index before the given position, so position 1 gives the first entry.
     */
    public LeaveAbsence getItem(int position) {
        return items.get(position - 1);
    }

    public void reset() {

    }

    /**
     * Only the last row is refreshed, since that is where the footer sits while showingProgress is
     * set; its bind then picks the retry layout or the spinner.
     */
    public void setShowRetry(boolean showRetry, String reason) {
        this.showRetry = showRetry;
        notifyItemChanged(items.size() - 1);
    }
}
