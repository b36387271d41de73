/*
 * Paged RecyclerView adapter listing leave requests, with an optional footer row for loading or
 * retry. The constructor loads a detached copy of the label record with id 1 from Realm, and row
 * labels use its text or English defaults. Paging is driven from outside through showProgress and
 * hideProgress, addItems, and setShowRetry. The footer is a blank LeaveRequest appended to the
 * same list, and getItemViewType marks the last position as the footer while showProgress is set.
 * Tapping a row opens the detail screen with the request's fields as extras, and tapping the retry
 * footer calls the RefreshListener.
 */
package com.apps.HumanCloudz.adapter.leave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.LeaveModule.LeaveHistoryActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveHistoryDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.leave4.LeaveRequest;
import app.leave5.LeaveApiFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only inside the constructor and closed there.
     */
    Realm realm;
    /**
     * Unmanaged copy of the label record, so it stays readable after the Realm is closed. It is
     * null when no record with id 1 exists.
     */
    CloudRecord labels;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int ITEM = 0;
    private final int PROGRESS = 1;

    /**
     * While true, the last list entry is the footer, not a real request.
     */
    private boolean showProgress = false;
    /**
     * Chooses what the footer shows: the tap-to-load layout when true, the spinner when false.
     */
    private boolean showRetry = false;

    private Activity activity;

    SharedPreferences preferences;

    /**
     * Receives the retry tap from the footer row.
     */
    private RefreshListener callback;

    private List<LeaveRequest> items = new ArrayList<>();

    /**
     * The first argument is stored only as the RefreshListener, and the second supplies the
     * Context for Realm, preferences and intents. The default Realm configuration is replaced here
     * and deletes the database when a migration would be needed.
     */
    public LeaveHistoryAdapter(LeaveHistoryActivity activity, Activity fragment) {
        this.callback = activity;
        this.activity = fragment;

        Realm.init(fragment);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfig = builder
                .build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);

        query.equalTo("id", 1);

        CloudRecord found = query.findFirst();
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    /**
     * Appends an empty LeaveRequest as the footer. Call hideProgress before addItems, or new
     * requests land after the placeholder and the placeholder binds as an empty item row.
     */
    public void showProgress() {
        showProgress = true;
        addItem(new LeaveRequest());
    }

    /**
     * Drops the last entry, which is the footer added by showProgress. With an empty list,
     * getItem(-1) throws.
     */
    public void hideProgress() {
        showProgress = false;
        int i = items.size()-1;
        Object item = getItem(i);
        if (item != null) {
            items.remove(i);
            notifyItemRemoved(i);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Example: with 5 entries and showProgress set, position 4 is PROGRESS and positions 0 to 3
     * are ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == items.size()-1 && showProgress) ? PROGRESS : ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same rule as getItemViewType, so the holder cast matches the holder
        // created for that type.
        switch (getItemViewType(position)) {
            case ITEM:
                HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

                // Localized labels, falling back to English defaults
                viewHolder.leaveTypeLabel.setText(labels.getLeaveTypeNameLabel()==null ? "Leave Type Name" : labels.getLeaveTypeNameLabel());
                viewHolder.dateLabel.setText(labels.getDateLabel()==null ? "Date" : labels.getDateLabel());
                viewHolder.descLabel.setText(labels.getDescriptionLabel()==null ? "Description" : labels.getDescriptionLabel());
                viewHolder.statusLabel.setText(labels.getApprovalStatusLabel()==null ? "Approval Status" : labels.getApprovalStatusLabel());
                viewHolder.approverLabel.setText(labels.getCurrentApproverNameLabel()==null ? "Current Approver Name" : labels.getCurrentApproverNameLabel());

                // Shows the range as start date, " s/d ", end date.
                viewHolder.dateText.setText(items.get(position).getStartDate() + " s/d " +
                        items.get(position).getEndDate());
                viewHolder.typeText.setText(items.get(position).getLeaveTypeName());
                viewHolder.descText.setText(items.get(position).getLeaveDescription());
                viewHolder.statusText.setText(items.get(position).getApproveStatusCode());
                viewHolder.approverText.setText(items.get(position).getCurrentApproverName());

                preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                preferences.getString("api_token", "");
                LeaveApiFactory.create(activity);

                // The status name picks the colour. Any other name gets the layout's colour.
                switch (items.get(position).getApproveStatusName()) {
                    case "Approved":
                        viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                        break;
                    case "Pending":
                        viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                        break;
                    case "Reject":
                        viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_reject));
                        break;
                    default:
                        // Resets a recycled row to the colour saved when its holder was created,
                        // so an earlier row's status colour does not carry over.
                        viewHolder.statusText.setTextColor(viewHolder.defaultStatusColors);
                        break;
                }

                // Position captured for the click lambda, which reads items at that index when
                // tapped.
                final int id = position;

                viewHolder.actionCard.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, LeaveHistoryDetailActivity.class);
                    // Copied into an ArrayList, which is Serializable, so putExtra takes the
                    // Serializable overload.
                    ArrayList arrayDocApp = new ArrayList<>(items.get(id).getDocumentApprovals());

                    intent.putExtra("id_leave", items.get(id).getId().toString());
                    intent.putExtra("start_date_leave", items.get(id).getStartDate());
                    intent.putExtra("end_date_leave", items.get(id).getEndDate());
                    intent.putExtra("desc_leave", items.get(id).getLeaveDescription());
                    intent.putExtra("status_leave", items.get(id).getApproveStatusName());

                    // Missing photo or file type is sent as an empty string rather than null.
                    String photo = items.get(id).getLeavePhoto() != null ?
                            items.get(id).getLeavePhoto() : "";

                    String fileType = items.get(id).getFileType() != null ?
                            items.get(id).getFileType() : "";

                    intent.putExtra("photo_leave", photo);
                    intent.putExtra("fileType", fileType);
                    intent.putExtra("type_name_leave", items.get(id).getLeaveTypeName());

                    intent.putExtra("documentApprovals", arrayDocApp);

                    // Request code 1 identifies the result coming back to the hosting activity.
                    activity.startActivityForResult(intent, 1);
                });
                break;
            case PROGRESS:
                // Footer row: showRetry decides whether it shows the spinner or the tap-to-load
                // layout.
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // When showRetry is set, the row offers tap-to-load instead of a spinner.
                // Otherwise only the spinner is visible.
                if (showRetry) {
                    progressViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.tapLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case ITEM:
                view = inflater.inflate(R.layout.card_history_leave_new, parent, false);
                viewHolder = new HistoryViewHolder(view);
                break;
            case PROGRESS:
                view = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Each insert is announced at the new last index, so the RecyclerView animates rows one at a
     * time.
     */
    public void addItem(LeaveRequest item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Appends in order through addItem, one notification per item.
     */
    public void addItems(List<LeaveRequest> newItems) {
        for (LeaveRequest item : newItems) {
            addItem(item);
        }
    }

    public LeaveRequest getItem(int position) {
        return items.get(position);
    }

    /**
     * Footer holder: the tap layout is its own click target and triggers a new load.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Hides the retry layout and shows the spinner before asking the listener to load
            // again.
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    setShowRetry(false, null);
                    callback.onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds one request card, with value fields and their label fields.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView dateText;
        TextView descText;
        TextView statusText;
        TextView approverText;
        TextView leaveTypeLabel, dateLabel, descLabel, statusLabel, approverLabel;
        CardView actionCard;
        ColorStateList defaultStatusColors;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_history_leave_date);
            typeText = itemView.findViewById(R.id.tv_history_leave_type);
            descText = itemView.findViewById(R.id.tv_history_leave_desc);
            statusText = itemView.findViewById(R.id.tv_history_leave_status);
            // Taken from the layout before any bind changes it, so the default status branch can
            // restore it.
            defaultStatusColors = statusText.getTextColors();
            ImageButton imageButton = itemView.findViewById(R.id.btn_detail_history_leave);
            approverText = itemView.findViewById(R.id.tv_approval_name);

            leaveTypeLabel = itemView.findViewById(R.id.lang_leave_type_name);
            dateLabel = itemView.findViewById(R.id.tv_date);
            descLabel = itemView.findViewById(R.id.lang_description);
            statusLabel = itemView.findViewById(R.id.lang_approval_status);
            approverLabel = itemView.findViewById(R.id.lang_approval_name);

            actionCard = itemView.findViewById(R.id.card_action);
        }
    }

    /**
     * Switches the footer between spinner and tap layout and asks for that row to be redrawn.
     * retryMessage does not affect the result.
     */
    public void setShowRetry(boolean showRetry, String retryMessage) {
        // Redraws the last row, the footer row while showProgress is set.
        this.showRetry = showRetry;
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadComplete() {
    }
}
