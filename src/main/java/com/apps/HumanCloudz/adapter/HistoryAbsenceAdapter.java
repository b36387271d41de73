/*
 * Shows a user's attendance history as cards in a RecyclerView, with an optional trailing row that
 * shows either a loading spinner or a tap-to-retry area. The list holds Attendance records added
 * through addItem and addItems. While loadingMore is set, the last list entry is drawn as the
 * progress row instead of a card. Caption text comes from a CloudRecord row read from Realm.
 * Tapping a card opens ManualAbsenceDetailActivity for that record, and tapping the retry area
 * calls back into the history screen's RefreshListener.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.HistoryAbsenceActivity;
import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceDetailActivity;
import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import m.attendance.Attendance;

public class HistoryAbsenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values getItemViewType returns, which onCreateViewHolder and onBindViewHolder switch
     * on to pick the layout and holder class.
     */
    private static final int VIEW_ITEM = 0;
    private static final int VIEW_PROG = 1;

    private List<Attendance> items = new ArrayList<>();

    /**
     * True between showLoadMore and hideLoadMore; while it is set, getItemViewType treats the last
     * position as the progress row, whatever record sits there.
     */
    private boolean loadingMore = false;
    /**
     * Picks what the progress row shows: true shows the tap-to-retry layout and hides the spinner,
     * false shows the spinner.
     */
    private boolean progressVisible = false;
    /**
     * Receives onRefresh when the retry area is tapped.
     */
    private RefreshListener historyView;
    Realm realm;
    CloudRecord labels;
    Activity activity;

    /**
     * labels supplies the caption text for every card. onBindViewHolder reads it without a
     * null check, so a CloudRecord must come back from the query below.
     */
    public HistoryAbsenceAdapter(Activity activity, HistoryAbsenceActivity HistoryAbsence, AttendanceModule module) {
        this.activity = activity;
        this.historyView = HistoryAbsence;
        // Realm.init must run before the configuration is built and set as the default.
        // deleteRealmIfMigrationNeeded drops the local database, rather than failing, when the
        // stored schema no longer matches the model classes.
        Realm.init(activity);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        // The instance is kept open for the adapter's lifetime because labels is a managed Realm
        // object, and its getters in onBindViewHolder only work while this Realm is open.
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        labels = query.findFirst();
    }

    /**
     * Holds the value views and their caption views for one attendance card.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, checkInView, checkOutView, descriptionView, approverStatusView;
        TextView checkInLocationView, checkOutLocationView, approverNameView;
        TextView dateLabelView, checkInLabel, checkOutLabel, descriptionLabel, approvalStatusLabel;
        TextView locationInLabel, locationOutLabel, approverNameLabel;
        CardView actionCard;
        ColorStateList defaultStatusColors;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tv_date_history_absen);
            checkInView = itemView.findViewById(R.id.tv_checkIn_history_absen);
            checkOutView = itemView.findViewById(R.id.tv_checkOut_history_absen);
            descriptionView = itemView.findViewById(R.id.tv_desc_history_absen);
            ImageButton btnMenu = itemView.findViewById(R.id.btn_menu_attendance_history);
            approverStatusView = itemView.findViewById(R.id.tv_aprover_status);
            checkInLocationView = itemView.findViewById(R.id.tv_checkIn_location);
            checkOutLocationView = itemView.findViewById(R.id.tv_checkOut_location);
            approverNameView = itemView.findViewById(R.id.tv_aprover_name);


            //current language
            dateLabelView = itemView.findViewById(R.id.tv_date);
            checkInLabel = itemView.findViewById(R.id.lang_check_in);
            checkOutLabel = itemView.findViewById(R.id.lang_check_out);
            descriptionLabel = itemView.findViewById(R.id.lang_description);
            approvalStatusLabel = itemView.findViewById(R.id.lang_approval_status);
            locationInLabel = itemView.findViewById(R.id.lang_location_in);
            locationOutLabel = itemView.findViewById(R.id.lang_location_out);
            approverNameLabel = itemView.findViewById(R.id.lang_approval_name);
            actionCard = itemView.findViewById(R.id.card_action);
            // Saved when the holder is created, so a recycled card can go back to the layout's own
            // text colour before a status colour is applied.
            defaultStatusColors = approverStatusView.getTextColors();
        }
    }

    /**
     * Holder for the trailing progress row; its tap area is the retry control.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // Switches the row back to the spinner before asking the screen to reload, so
                    // the user sees loading and cannot tap twice.
                    setProgressVisible(false, null);
                    historyView.onRefresh();
                    break;
            }
        }


    }

    /**
     * Appends an empty Attendance as a placeholder; because loadingMore is set first, that new
     * last position binds as the progress row.
     */
    public void showLoadMore() {
        loadingMore = true;
        Attendance item = new Attendance();
        addItem(item);
    }

    /**
     * Removes the last entry without checking that it is the placeholder, so it must only follow
     * showLoadMore and needs a non-empty list. The null check passes for the placeholder, since
     * showLoadMore adds a real empty object.
     */
    public void hideLoadMore() {
        loadingMore = false;
        int lastItem = items.size() - 1;
        Attendance item = items.get(lastItem);
        if (item != null) {
            items.remove(lastItem);
            notifyItemRemoved(lastItem);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position can be a progress row. With 5 entries and loadingMore true,
        // position 4 returns VIEW_PROG and positions 0 to 3 return VIEW_ITEM.
        if (position == (items.size() - 1) && loadingMore) {
            return VIEW_PROG;
        } else
            return VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_ITEM:
                HistoryViewHolder vh = (HistoryViewHolder) holder;
                vh.dateView.setText(items.get(position).getAttendanceDate());
                vh.checkInView.setText(items.get(position).getCheckIn());
                vh.checkOutView.setText(items.get(position).getCheckOut());
                vh.descriptionView.setText(items.get(position).getAttendanceDescription());
                vh.approverStatusView.setText(items.get(position).getApproveStatusName());
                vh.checkInLocationView.setText(items.get(position).getOfficeNameIn());
                vh.checkOutLocationView.setText(items.get(position).getOfficeNameOut());
                vh.approverNameView.setText(items.get(position).getCurrentApproverName());
                // A null approval status makes the String switch throw NullPointerException, which
                // is caught here. The text color, first reset to the layout default, then stays at
                // that default. Values other than the three listed also keep it.
                vh.approverStatusView.setTextColor(vh.defaultStatusColors);
                try{
                    // status color
                    switch (items.get(position).getApproveStatusName()){
                        case "Pending":
                            vh.approverStatusView.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                            break;
                        case "Reject":
                            vh.approverStatusView.setTextColor(ContextCompat.getColor(activity, R.color.text_reject));
                            break;
                        case "Approved":
                            vh.approverStatusView.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                            break;
                    }

                }
                catch (NullPointerException e){
                    System.out.println(e);
                }

                // Each caption falls back to a fixed English text when the matching CloudRecord
                // field is null.
                vh.dateLabelView.setText((labels.getDateLabel() == null ? "Date" : labels.getDateLabel()));
                vh.checkInLabel.setText((labels.getCheckInLabel() == null ? "Check In" : labels.getCheckInLabel()));
                vh.checkOutLabel.setText((labels.getCheckOutLabel() == null ? "Check Out" : labels.getCheckOutLabel()));
                vh.descriptionLabel.setText((labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel()));
                vh.locationInLabel.setText((labels.getOfficeNameInLabel() == null ? "Office Name In" : labels.getOfficeNameInLabel()));
                vh.locationOutLabel.setText((labels.getOfficeNameOutLabel() == null ? "Office Name Out" : labels.getOfficeNameOutLabel()));
                vh.approverNameLabel.setText((labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel()));
                vh.approvalStatusLabel.setText((labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel()));

                HrApiFactory.create(activity);
                activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);

                // The listener reads items at the position captured when this card was bound.
                vh.actionCard.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, ManualAbsenceDetailActivity.class);
                    // Copied into an ArrayList so the list can go into the Intent as a
                    // Serializable extra.
                    ArrayList bundleDocumentApproval = new ArrayList<>(items.get(position).getDocumentApprovals());

                    intent.putExtra("id_absence", items.get(position).getId().toString());
                    intent.putExtra("attendance_date", items.get(position).getAttendanceDate());
                    intent.putExtra("check_in", items.get(position).getCheckIn());
                    intent.putExtra("check_out", items.get(position).getCheckOut());
                    intent.putExtra("attendance_description", items.get(position).getAttendanceDescription());
                    intent.putExtra("status_absence",items.get(position).getApproveStatusName());
                    intent.putExtra("documentApprovals", bundleDocumentApproval);
                    // Request code 1 comes back to the host activity's onActivityResult when the
                    // detail screen finishes.
                    activity.startActivityForResult(intent,1);

                });
                break;
            case VIEW_PROG:
                ProgressViewHolder pvh = (ProgressViewHolder) holder;
                // Rebinding this row is how setProgressVisible and the retry tap switch between
                // the spinner and the retry area.
                if (progressVisible) {
                    pvh.tapLayout.setVisibility(View.VISIBLE);
                    pvh.progressBar.setVisibility(View.GONE);
                } else {
                    pvh.tapLayout.setVisibility(View.GONE);
                    pvh.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Left null only for a type other than the two handled; getItemViewType never returns
        // another type.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_ITEM:
                View card = inflater.inflate(R.layout.card_history_absen_new, parent, false);
                vh = new HistoryViewHolder(card);
                break;
            case VIEW_PROG:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                vh = new ProgressViewHolder(progressView);
                break;
        }
        return vh;
    }

    /**
     * Notifies only the new last index, so rows already on screen are not redrawn.
     */
    public void addItem(Attendance item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each record is appended and notified one at a time. If the progress placeholder is still
     * present, call hideLoadMore first, or the placeholder ends up in the middle of the list and
     * the newest record is drawn as the progress row.
     */
    public void addItems(List<Attendance> items) {
        for (Attendance item : items) {
            addItem(item);
        }
    }

    /**
     * Reads one index lower than the given position, so position 1 returns items.get(0) and
     * position 0 throws.
     */
    public Attendance getItem(int position) {
        return items.get(position - 1);
    }

    /**
     * Redraws only the last row, which is where the progress row sits while loadingMore is true.
     */
    public void setProgressVisible(boolean visible, String message) {
        progressVisible = visible;
        notifyItemChanged(items.size() - 1);
    }

    public void notifyLoadDone() {
    }
}
