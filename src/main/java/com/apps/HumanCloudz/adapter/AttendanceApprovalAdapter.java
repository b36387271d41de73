/*
 * Backs a RecyclerView of attendance approval cards, fed by the fragment through addItems and
 * through the showLoadMore and removeLoadMore pair. The constructor copies the CloudRecord label
 * set with id 1 out of Realm. Binding a card fills its captions and values, refreshes the shared
 * token and api fields, and wires an overflow menu. That menu opens either an approval-history
 * dialog backed by ApproverStatusAdapter or an approve dialog. In it, approve confirms and then
 * enqueues approveAttendance with ApprovalCallback, and reject goes through
 * ConfirmDialogClickListener. Tapping the footer switches it to its spinner and asks the
 * RefreshListener for more.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.ApproverStatusAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import app.hr.AttendanceApproverFragment;
import app.model.Attendance;
import api.HrApiFactory;
import api.HrService;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists attendance entries awaiting approval, with a load-more footer as the last row while
 * loadMoreActive is set. Every visible label comes from labels and falls back to an English
 * default when that label is null.
 */
public class AttendanceApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by showLoadMore and cleared by removeLoadMore; while true, the last entry of items is a
     * blank Attendance that renders as the footer rather than a real record.
     */
    private boolean loadMoreActive = false;
    /**
     * Chooses what the footer shows: true shows the tap layout and hides the spinner, false does
     * the reverse.
     */
    private boolean progressVisible = false;
    /**
     * Backing list for every row, footer placeholder included; adapter positions index straight
     * into it.
     */
    List<Attendance> items = new ArrayList<>();
    CancelCallback cancelCallback;
    private RefreshListener loadMoreListener;
    Activity activity;
    /**
     * token, prefs and api are reassigned on every card bind and read later by the approve
     * confirmation, so they hold whatever the most recent bind loaded.
     */
    String token;
    SharedPreferences prefs;
    HrService api;
    /**
     * Only used inside the constructor, which also closes it.
     */
    Realm realm;
    CloudRecord labels;

    public AttendanceApprovalAdapter(AttendanceApproverFragment loadMore, Activity activity, CancelCallback cancelCallback) {
        this.activity = activity;
        this.loadMoreListener = loadMore;
        this.cancelCallback = cancelCallback;

        // labels is read once here and must be non-null by bind time, because every label
        // lookup in onBindViewHolder and in the menus dereferences it.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With this setting a schema change wipes the local database instead of failing, which can
        // leave no CloudRecord with id 1 to read below.
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        // Makes this configuration the process-wide default that getDefaultInstance on the next
        // line opens.
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> labelQuery = realm.where(CloudRecord.class);
        labelQuery.equalTo("id",1);
        labels = labelQuery.findFirst();
        if (labels != null) {
            // copyFromRealm yields an unmanaged copy, which stays readable after realm.close()
            // below; the managed object would not.
            labels = realm.copyFromRealm(labels);
        }
        realm.close();
    }


    // 0: attendance row, 1: load-more footer
    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while loadMoreActive is set; for
        // example, with 10 records plus the placeholder, position 10 returns 1 and positions 0 to
        // 9 return 0.
        if (position == items.size() - 1 && loadMoreActive) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (type) {
            case 0:
                View view = inflater.inflate(R.layout.card_attendance_approver, viewGroup, false);
                viewHolder = new AttendanceHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.card_progress, viewGroup, false);
                viewHolder = new AttendanceProgressHolder(view);
                break;
            // Unreachable in practice, because getItemViewType only ever returns 0 or 1.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Recomputes the type from the position so that the cast below matches the holder that
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                final AttendanceHolder holder = (AttendanceHolder) viewHolder;

                // Each caption uses the stored CloudRecord text when it is non-null and otherwise
                // the English literal.
                holder.langAttendanceDate.setText(labels.getAttendanceDateLabel() == null ? "Attendance Date" : labels.getAttendanceDateLabel());
                holder.langEmployeeName.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
                holder.langCheckIn.setText(labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
                holder.langCheckOut.setText(labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
                holder.langApprovalStatus.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());
                holder.langDescription.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());

                holder.dateText.setText(items.get(position).getAttendanceDate());
                holder.employeeNameText.setText(items.get(position).getEmployeeName());
                holder.checkInText.setText(items.get(position).getCheckIn());
                holder.checkOutText.setText(items.get(position).getCheckOut());
                holder.approvalStatusText.setText(items.get(position).getApproveStatusName());
                holder.descriptionText.setText(items.get(position).getAttendanceDescription());


                // Reloaded on every bind; the approve request further down sends the token read
                // here, or an empty string if no token is stored.
                this.prefs = this.activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                this.token = this.prefs.getString("api_token", "");
                this.api = HrApiFactory.create(activity);


                // The click listener captures the position from this bind together with the
                // holder, and builds a fresh PopupMenu on every tap.
                holder.editButton.setOnClickListener(v -> {
                    PopupMenu popupMenu = new PopupMenu(activity, holder.editButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_approval, popupMenu.getMenu());

                    MenuItem approvalHistoryMenu = popupMenu.getMenu().findItem(R.id.menu_approval);
                    MenuItem approveMenu = popupMenu.getMenu().findItem(R.id.menu_approve);

                    // Menu titles follow the same rule as the captions: use the label when it is
                    // present, otherwise the English default.
                    approvalHistoryMenu.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                    approveMenu.setTitle(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());


                    popupMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.id.menu_approval:
                                // Approval history opens a cancelable dialog whose list shows the
                                // item's document approvals.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Attendance Approval");
                                final LayoutInflater inflater1 = activity.getLayoutInflater();
                                final View dialogView = inflater1.inflate(R.layout.dialog_document_approval, null);
                                builder.setView(dialogView);
                                builder.setCancelable(true);

                                final AlertDialog dialog = builder.create();

                                // The history list views are stored on the row holder and replaced
                                // each time this dialog opens.
                                holder.documentRecyclerView = dialogView.findViewById(R.id.rv_document_approver);
                                holder.documentLayoutManager = new LinearLayoutManager(activity);
                                holder.documentRecyclerView.setLayoutManager(holder.documentLayoutManager);
                                holder.documentAdapter = new ApproverStatusAdapter(items.get(position).getDocumentApprovals(), activity);
                                holder.documentRecyclerView.setAdapter(holder.documentAdapter);

                                dialog.show();
                                break;
                            case R.id.menu_approve:
                                // Approve opens a second dialog, prefilled with the record's
                                // values, that holds the approve and reject buttons.
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
                                builder1.setTitle("Attendance Approval");
                                final LayoutInflater inflater2 = activity.getLayoutInflater();
                                final View dialogView2 = inflater2.inflate(R.layout.dialog_attendance_approver, null);
                                builder1.setView(dialogView2);

                                // dialog2 is passed to both ApprovalCallback and
                                // ConfirmDialogClickListener.
                                final AlertDialog dialog2 = builder1.create();

                                // These popup fields on the row holder are overwritten every time
                                // the approve dialog is built.
                                holder.popupEmployeeText = dialogView2.findViewById(R.id.et_employee_popup_approver_attendance);
                                holder.popupDateText = dialogView2.findViewById(R.id.et_date_popup_approver_attendance);
                                holder.popupCheckInText = dialogView2.findViewById(R.id.et_checkIn_popup_approver_attendance);
                                holder.popupCheckOutText = dialogView2.findViewById(R.id.et_checkOut_popup_approver_attendance);
                                holder.popupDescriptionText = dialogView2.findViewById(R.id.et_description_popup_approver_attendace);
                                holder.approveButton = dialogView2.findViewById(R.id.btn_approve_attendance);
                                holder.rejectButton = dialogView2.findViewById(R.id.btn_reject_attendance);

                                holder.employeeInputLayout = dialogView2.findViewById(R.id.lang_employeeTL);
                                holder.attendanceDateInputLayout = dialogView2.findViewById(R.id.lang_attendance_dateTL);
                                holder.checkInInputLayout = dialogView2.findViewById(R.id.lang_check_inTL);
                                holder.checkOutInputLayout = dialogView2.findViewById(R.id.lang_check_outTL);
                                holder.descriptionInputLayout = dialogView2.findViewById(R.id.lang_descriptionTL);

                                // Field hints reuse the caption labels; only the employee fallback
                                // is written as "Employee name" here.
                                holder.employeeInputLayout.setHint(labels.getEmployeeNameLabel() == null ? "Employee name" : labels.getEmployeeNameLabel());
                                holder.attendanceDateInputLayout.setHint(labels.getAttendanceDateLabel() == null ? "Attendance Date" : labels.getAttendanceDateLabel());
                                holder.checkInInputLayout.setHint(labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel());
                                holder.checkOutInputLayout.setHint(labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel());
                                holder.descriptionInputLayout.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());

                                holder.approveButton.setText(labels.getApproveLabel() == null ? "APPROVE" : labels.getApproveLabel());
                                holder.rejectButton.setText(labels.getRejectLabel() == null ? "REJECT" : labels.getRejectLabel());

                                // Prefills the dialog from the same item the card shows, using the
                                // position captured at bind time.
                                holder.popupEmployeeText.setText(items.get(position).getEmployeeName());
                                holder.popupDateText.setText(items.get(position).getAttendanceDate());
                                holder.popupCheckInText.setText(items.get(position).getCheckIn());
                                holder.popupCheckOutText.setText(items.get(position).getCheckOut());
                                holder.popupDescriptionText.setText(items.get(position).getAttendanceDescription());


                                // Approve does not call the server directly; it first asks for
                                // confirmation in a third dialog.
                                holder.approveButton.setOnClickListener(view -> {
                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                                    // A stored label gets " !" or " ?" appended here, while the
                                    // English fallbacks already contain the mark.
                                    builder2.setTitle(labels.getWarningLabel()==null?"Warning !":labels.getWarningLabel()+" !");
                                    builder2.setMessage(labels.getConfirmLabel()==null?"Are you sure ?":labels.getConfirmLabel()+" ?");

                                    // On confirmation, sends the record id as a string with the
                                    // stored token, the literal "PUT" and an empty string. enqueue
                                    // runs the call asynchronously, and ApprovalCallback receives
                                    // the adapter and dialog2.
                                    builder2.setPositiveButton(labels.getApproveLabel()==null?"APPROVE":labels.getApproveLabel(),(dialog1, which) -> api.approveAttendance(items.get(position).getId().toString(), token, "PUT", "")
                                            .enqueue(new ApprovalCallback(AttendanceApprovalAdapter.this, dialog2)))
                                            .setNegativeButton(labels.getCancelLabel()==null?"CANCEL":labels.getCancelLabel(), null).create();
                                    builder2.show();
                                });
                                // Inside these lambdas, this still refers to the adapter, because
                                // Java lambdas do not rebind this.
                                holder.rejectButton.setOnClickListener(new ConfirmDialogClickListener(this, position, dialog2));
                                dialog2.show();
                        }
                        // Returning true marks the menu click as handled.
                        return true;
                    });
                    popupMenu.show();
                });
                break;
            case 1:
                final AttendanceProgressHolder progressHolder = (AttendanceProgressHolder) viewHolder;
                // The footer swaps between the tap layout and the spinner according to
                // progressVisible.
                if (progressVisible) {
                    progressHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressHolder.tapLayout.setVisibility(View.GONE);
                    progressHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void showLoadMore() {
        // Sets the flag and then appends an empty Attendance as the placeholder, so the inserted
        // last row binds as the footer.
        loadMoreActive = true;
        addItem(new Attendance());
    }

    public void removeLoadMore() {
        // Assumes the placeholder is the last entry. On an empty list the index is -1, and getItem
        // throws IndexOutOfBoundsException.
        loadMoreActive = false;
        int position = items.size() - 1;
        Attendance item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return items == null ? 0 : items.size();
    }

    public void addItem(Attendance item) {
        items.add(item);
        // Inserts at the end and notifies exactly that position, so RecyclerView animates one new
        // row.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The parameter shadows the items field, so the loop walks the argument; addItem sends one
     * insert notification per element.
     */
    public void addItems(List<Attendance> items) {
        for (Attendance item : items) {
            addItem(item);
        }
    }

    public Attendance getItem(int position) {
        return items.get(position);
    }

    public void setProgressVisible(boolean visible, String dummyParam) {
        progressVisible = visible;
        // Rebinds only the last row, which is where the footer sits while loadMoreActive is set.
        notifyItemChanged(items.size() - 1);
    }

    public void release() {
    }

    /**
     * Holds the card's views plus slots that the menu dialogs fill in later; it can be static
     * because it reads no adapter state.
     */
    private static class AttendanceHolder extends RecyclerView.ViewHolder {
        TextView dateText, employeeNameText, checkInText, checkOutText;
        TextView descriptionText;
        TextView approvalStatusText;
        ImageButton editButton;
        Button approveButton, rejectButton;
        RecyclerView documentRecyclerView;
        LinearLayoutManager documentLayoutManager;
        ApproverStatusAdapter documentAdapter;
        TextView popupEmployeeText;
        TextView popupDateText;
        TextView popupCheckInText;
        TextView popupCheckOutText;
        TextView popupDescriptionText;

        /**
         * These input layouts live in the approve dialog and receive localized hints.
         */
        TextInputLayout employeeInputLayout;
        TextInputLayout attendanceDateInputLayout;
        TextInputLayout checkInInputLayout;
        TextInputLayout checkOutInputLayout;
        TextInputLayout descriptionInputLayout;

        /**
         * Caption views next to each value, filled from labels on every bind.
         */
        TextView langAttendanceDate;
        TextView langEmployeeName;
        TextView langCheckIn;
        TextView langCheckOut;
        TextView langApprovalStatus;
        TextView langDescription;

        public AttendanceHolder(View view) {
            super(view);
            this.dateText = view.findViewById(R.id.tv_date_attendance_approver);
            this.employeeNameText = view.findViewById(R.id.tv_date_employee_name_approver);
            this.checkInText = view.findViewById(R.id.tv_checkIn_attendance_approver);
            this.checkOutText = view.findViewById(R.id.tv_checkOut_attendance_approver);
            this.approvalStatusText = view.findViewById(R.id.tv_approve_stat_attendance_approver);
            this.descriptionText = view.findViewById(R.id.tv_desc_attendance_approver);
            this.editButton = view.findViewById(R.id.btn_edit_approver_attendance);

            langAttendanceDate =view.findViewById(R.id.lang_attendance_date);
            langEmployeeName =view.findViewById(R.id.lang_employe_name);
            langCheckIn =view.findViewById(R.id.lang_check_in);
            langCheckOut =view.findViewById(R.id.lang_check_out);
            langApprovalStatus =view.findViewById(R.id.lang_approval_status);
            langDescription =view.findViewById(R.id.lang_description);

        }
    }


    //view holder for progress bar and load more
    private class AttendanceProgressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Spinner that the footer shows while a page is loading.
         */
        ProgressBar progressBar;
        LinearLayout tapLayout;

        AttendanceProgressHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);

            // The listener is registered once per footer holder; onClick below filters on the view
            // id.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // Switches the footer to the spinner before requesting the next page, so
                    // progress is visible while onRefresh runs.
                    setProgressVisible(false, null);
                    loadMoreListener.onRefresh();
                    break;
            }
        }
    }
}
