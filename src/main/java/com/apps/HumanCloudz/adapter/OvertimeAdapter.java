/*
 * Lists overtime letters in a paginated RecyclerView. Normal cards use view type 0, and a trailing
 * load-more row uses view type 1, backed by an empty Overtime placeholder appended as the last
 * item. Field labels come from a Realm CloudRecord, which is copied out when the adapter is built;
 * each label falls back to a default English string when its field is null. Each card's popup menu
 * offers three actions. Approval history opens a dialog listing the letter's approvals. Edit hands
 * the letter's fields to AttendanceModule.openTabWithRange. Delete sends a delete request handled
 * by DeleteCallback. The load-more row is controlled through addPlaceholder, removePlaceholder and
 * setShowRetry. Tapping its retry area clears the retry state and calls the listener's onRefresh.
 */
package com.apps.HumanCloudz.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.adapter.approval.SimpleApprovalAdapter;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import app.hr.OvertimeLetterFragment;
import app.overtime.Overtime;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class OvertimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * True while the last element of items is the placeholder; getItemViewType uses it to give
     * that position type 1.
     */
    private boolean placeholderShown = false;
    /**
     * Chooses whether the placeholder row shows the tap-to-retry layout or the progress bar.
     */
    private boolean showRetry = false;

    /**
     * Set to the fragment passed to the constructor; its onRefresh runs when the retry row is
     * tapped.
     */
    private RefreshListener listener;
    /**
     * Holds the real overtime entries, plus the trailing placeholder while placeholderShown is
     * true.
     */
    List<Overtime> items = new ArrayList<>();
    Activity activity;

    private AttendanceModule attendanceModule;
    private HrService apiService;
    /**
     * The prefs, apiService and apiToken fields are reassigned each time a card is bound, and the
     * menu's delete action reads them when it is clicked.
     */
    SharedPreferences prefs;

    String apiToken;
    CloudRecord labels;
    Realm realm;

    /**
     * Holder for the placeholder row. It registers itself as the click listener of the tap area
     * only.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ProgressBar progressBar;
        LinearLayout tapLayout;


        LoadMoreViewHolder(View view) {

            super(view);
            progressBar = view.findViewById(R.id.load_more_progress);
            tapLayout = view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.linearLayout_tap:
                    // Retry is cleared first, which rebinds the last row to show the progress bar
                    // before the refresh is requested.
                    OvertimeAdapter.this.setShowRetry(false,null);
                    listener.onRefresh();
                    break;
            }
        }
    }


    /**
     * The flag is set before the insert, so the newly appended last position is already typed as
     * the load-more row when it is bound.
     */
    public void addPlaceholder() {
        placeholderShown = true;
        addItem(new Overtime());
    }

    /**
     * The last element is removed whatever it is, since the null check passes for any non-null
     * entry, including the placeholder. The list must hold at least one element, or get(-1)
     * throws.
     */
    public void removePlaceholder() {
        placeholderShown = false;
        int position = items.size() - 1;
        Overtime item = items.get(position);

        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void release() {

    }


    /**
     * Realm is initialized and its process-wide default configuration replaced here.
     * deleteRealmIfMigrationNeeded makes a schema change wipe the local database instead of
     * migrating it.
     */
    public OvertimeAdapter(OvertimeLetterFragment listener, Activity activity, AttendanceModule attendanceModule) {
        this.listener = listener;
        this.activity = activity;
        this.attendanceModule = attendanceModule;



        Realm.init(activity);

        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();

        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();

        // localized labels are stored in the record with id 1
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1 );
        CloudRecord found = query.findFirst();
        // copyFromRealm detaches the record, so labels stays readable after the close below.
        // labels is null when no record has id 1.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }




    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1: load-more placeholder, 0: regular card
    @Override
    public int getItemViewType(int position) {

        // With 5 items and the placeholder shown, position 4 returns 1 and positions 0 to 3 return
        // 0. Without the placeholder, every position returns 0.
        if(position == items.size() -1 && placeholderShown)
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        int viewType = getItemViewType(position);

        switch (viewType){
            case 0: OvertimeViewHolder overtimeViewHolder = (OvertimeViewHolder) holder;

                // Every label falls back to its default text when the stored record has no value
                // for it.
                overtimeViewHolder.dateLabel.setText(labels.getDateLabel() == null ? "Date" : labels.getDateLabel());
                overtimeViewHolder.hoursLabel.setText(labels.getOvertimeHoursLabel() == null ? "Overtime Hours" : labels.getOvertimeHoursLabel());
                overtimeViewHolder.minuteLabel.setText(labels.getOvertimeMinuteLabel() == null ? "Overtime Minute" : labels.getOvertimeMinuteLabel());
                overtimeViewHolder.extraFeeLabel.setText(labels.getExtraMealFeeLabel() == null ? "Is Extra Meal Fee" : labels.getExtraMealFeeLabel());
                overtimeViewHolder.descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                overtimeViewHolder.approvalStatusLabel.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());


                overtimeViewHolder.employeeCodeView.setText( items.get(position).getEmployeeCode());
                overtimeViewHolder.employeeNameView.setText(items.get(position).getEmployeeName());
                overtimeViewHolder.dateView.setText( items.get(position).getOvertimeDate());
                overtimeViewHolder.hoursView.setText( items.get(position).getOvertimeHour());

                // A null minute throws on toString and is caught, which leaves the empty string
                // shown.
                String minute = "";
                try {
                    minute = items.get(position).getOvertimeMinute().toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                overtimeViewHolder.minuteView.setText(minute);


                // Only 0 shows "No". Any other value, such as 1, shows "Yes".
                if(items.get(position).getIsExtraMealFee() == 0){
                    overtimeViewHolder.extraFeeView.setText("No");
                }else{
                    overtimeViewHolder.extraFeeView.setText("Yes");
                }

                overtimeViewHolder.descriptionView.setText( items.get(position).getOvertimeDescription());
                overtimeViewHolder.statusView.setText( items.get(position).getApproveStatusCode());

                apiService = HrApiFactory.create(activity);
                prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = prefs.getString("api_token", "");

                // The listener is replaced on every bind and captures this binding's position and
                // holder.
                overtimeViewHolder.menuButton.setOnClickListener(view1 -> {
                        PopupMenu popupMenu = new PopupMenu(activity, overtimeViewHolder.menuButton);
                        MenuInflater inflater = new MenuInflater(activity);
                        inflater.inflate(R.menu.menu_approver, popupMenu.getMenu());

                        MenuItem historyItem = popupMenu.getMenu().findItem(R.id.menu_approve_approval);
                        MenuItem editItem = popupMenu.getMenu().findItem(R.id.menu_approve_edit);
                        MenuItem deleteItem = popupMenu.getMenu().findItem(R.id.menu_approve_delete);

                        historyItem.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                        editItem.setTitle(labels.getEditLabel() == null ? "Edit" : labels.getEditLabel());
                        deleteItem.setTitle(labels.getDeleteLabel() == null ? "Delete" : labels.getDeleteLabel());

                        // A letter in "Pending" status offers only the approval history. Any other
                        // status also offers edit and delete.
                        if (items.get(position).getApproveStatusName().equals("Pending")) {
                                historyItem.setVisible(true);
                                editItem.setVisible(false);
                                deleteItem.setVisible(false);
                            } else {
                                historyItem.setVisible(true);
                                editItem.setVisible(true);
                                deleteItem.setVisible(true);
                            }

                        // Returning true marks every menu click as handled, including ids that no
                        // case matches.
                        popupMenu.setOnMenuItemClickListener(item -> {
                                switch (item.getItemId()) {
                                    case R.id.menu_approve_approval:
                                            // A new dialog is built on each choice, and its
                                            // approver list is kept on the holder, replacing any
                                            // list from an earlier dialog.
                                            Dialog alertDialog = new Dialog(activity);
                                            alertDialog.setTitle("Overtime Letter Approval");
                                            alertDialog.setContentView(R.layout.dialog_document_approval);

                                        overtimeViewHolder.approverList = alertDialog.findViewById(R.id.rv_document_approver);
                                        overtimeViewHolder.approverLayoutManager = new LinearLayoutManager(activity);
                                            overtimeViewHolder.approverList.setLayoutManager(overtimeViewHolder.approverLayoutManager);

                                            SimpleApprovalAdapter simpleApprovalAdapter = new SimpleApprovalAdapter(items.get(position).getDocumentApprovals(), activity);
                                            overtimeViewHolder.approverList.setAdapter(simpleApprovalAdapter);

                                            alertDialog.show();
                                        break;
                                    case R.id.menu_approve_edit:
                                            // Tab index 3 is passed along with the letter's
                                            // fields, and the id is sent as a string.
                                            attendanceModule.openTabWithRange(3,
                                                    items.get(position).getOvertimeTypeName(),
                                                    items.get(position).getOvertimeDate(),
                                                    items.get(position).getIsHoliday(),
                                                    items.get(position).getIsExtraMealFee(),
                                                    items.get(position).getOvertimeCalcTypeName(),
                                                    items.get(position).getOvertimeHour(),
                                                    items.get(position).getOvertimeDescription(),
                                                    items.get(position).getId().toString()
                                            );
                                        break;
                                    case R.id.menu_approve_delete:

                                            // Inside a lambda, this refers to the enclosing
                                            // adapter, so DeleteCallback receives the adapter
                                            // together with the clicked position.
                                            apiService.deleteOvertimeLetter("DELETE", apiToken, items.get(position).getId().toString()).enqueue(new DeleteCallback(this, position));
                                        break;
                                }


                                return true;
                            });

                        popupMenu.show();
                    }
                );

                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // The placeholder row shows either the retry area or the spinner, never both.
                if (showRetry) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }

        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        // getItemViewType only produces 0 and 1, so these two cases cover every holder created.
        switch(viewType){
            case 0:
                View overtimeView = layoutInflater.inflate(R.layout.card_spl,viewGroup, false);
                viewHolder = new OvertimeViewHolder(overtimeView);
                break;
            case 1:
                View progressView = layoutInflater.inflate(R.layout.card_progress,viewGroup, false);
                viewHolder = new LoadMoreViewHolder(progressView);
                break;
        }

        return viewHolder;
    }


    /**
     * Holds the value and label views of one overtime card. approverList and approverLayoutManager
     * are filled only when the approval history dialog opens.
     */
    private static class OvertimeViewHolder extends RecyclerView.ViewHolder{
        TextView dateView, hoursView, minuteView, extraFeeView, descriptionView, statusView, employeeCodeView, employeeNameView;
        TextView dateLabel, hoursLabel, minuteLabel, extraFeeLabel, descriptionLabel, approvalStatusLabel;
        ImageButton menuButton;
        RecyclerView approverList;
        LinearLayoutManager approverLayoutManager;

        public OvertimeViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.tv_date_spl);
            hoursView = view.findViewById(R.id.tv_overtime_hours_spl);
            minuteView = view.findViewById(R.id.tv_overtime_minute_spl);
            extraFeeView = view.findViewById(R.id.tv_overtime_extra_fee_spl);
            descriptionView = view.findViewById(R.id.tv_description_spl);
            menuButton = view.findViewById(R.id.btn_menu_overtime_letter);
            statusView = view.findViewById(R.id.tv_status_spl);
            employeeCodeView = view.findViewById(R.id.tv_employee_code);
            employeeNameView = view.findViewById(R.id.tv_employee_name);

            TextView employeeNameLabel = view.findViewById(R.id.lang_employee_name);
            TextView employeeCodeLabel = view.findViewById(R.id.lang_employee_code);
            dateLabel = view.findViewById(R.id.tv_date);
            hoursLabel = view.findViewById(R.id.lang_over_time_hour);
            minuteLabel = view.findViewById(R.id.lang_over_time_minut);
            extraFeeLabel = view.findViewById(R.id.lang_extra_mealtv);
            descriptionLabel = view.findViewById(R.id.lang_description);
            approvalStatusLabel = view.findViewById(R.id.lang_approval_status);
        }
    }


    /**
     * The notification uses the new last index, so with 3 existing items the insert is reported at
     * position 3.
     */
    public void addItem(Overtime item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }


    /**
     * Each element is inserted and reported one at a time, so a page of 10 items sends 10 insert
     * notifications.
     */
    public void addItems(List<Overtime> overtime){
        for(Overtime element : overtime)
            addItem(element);
    }

    // positions passed here are one past the list index
    public Overtime getItem(int position) {
        // getItem(1) returns the first element, and getItem(0) throws.
        return items.get(position - 1);
    }


    /**
     * Only the last position is refreshed, because that is where the placeholder row sits while it
     * is shown.
     */
    public void setShowRetry(boolean showRetry, String retryMessage) {
        this.showRetry = showRetry;
        this.notifyItemChanged(items.size() - 1);
    }
}
