/*
 * Shows a paged history of leave-of-absence records with date, type, description, status and
 * approver, plus translated field labels and a load-more footer. The constructor configures the
 * default Realm, keeps a detached copy of the CloudRecord with id 1 as labels and closes the Realm
 * before any bind. showProgress appends a blank placeholder that getItemViewType renders as the
 * footer while showProgress is true, and hideProgress drops the last entry. setShowRetry or a tap
 * on the footer switches it between spinner and retry, and the tap also calls onRefresh. Tapping a
 * record card opens LeaveOfAbsanceHistoryDetailActivity with its fields, status and lists as
 * extras.
 */
package com.apps.HumanCloudz.adapter.s4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.leave2.LeaveAbsence;

import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceHistoryActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceHistoryDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions map one-to-one to items, and type 1 marks the placeholder footer row while a page is
 * loading.
 */
public class LeaveOfAbsenceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the Context for colours and Intents, and receives the detail screen's result.
     */
    Activity activity;
    /**
     * Never reassigned, so it is non-null; the footer placeholder sits at its end while
     * showProgress is true.
     */
    private List<LeaveAbsence> items = new ArrayList<>();
    /**
     * The history activity passed to the constructor, called when the retry area is tapped.
     */
    private RefreshListener callback;
    private boolean showProgress = false;
    /**
     * Read only when the footer binds, and changed through setShowRetry.
     */
    private boolean showRetry = false;
    /**
     * Detached copy of the CloudRecord with id 1, or null when the lookup finds nothing.
     */
    CloudRecord labels;
    /**
     * Opened and closed within the constructor and not used after it.
     */
    Realm realm;

    public void showProgress() {
        showProgress = true;
        // The blank LeaveAbsence takes the last position, so getItemViewType can render it as the
        // footer.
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
     * Storing the activity as a RefreshListener requires LeaveOfAbsanceHistoryActivity to
     * implement that interface.
     */
    public LeaveOfAbsenceHistoryAdapter(LeaveOfAbsanceHistoryActivity callback, Activity activity) {
        this.activity = activity;
        this.callback = callback;

        // Realm.init must come before building the configuration, and the configuration discards
        // the file instead of migrating it when the schema has changed.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());

        // getDefaultInstance opens the configuration that was just set as the default.
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> reProfile = realm.where(CloudRecord.class);
        reProfile.equalTo("id", 1);

        // A CloudRecord with id 1 must exist before rows bind, because the label lookups
        // dereference labels without a check.
        CloudRecord found = reProfile.findFirst();
        // The unmanaged copy stays readable after realm.close() on the next line; reading a
        // managed object after close throws.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }


    @Override
    public int getItemCount() {
        // The count includes the footer placeholder when one is present.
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

                // The cast holds because type 0 holders are only ever created as
                // LeaveOfAbsenceViewHolder.
                LeaveOfAbsenceViewHolder viewHolder = (LeaveOfAbsenceViewHolder) holder;

                viewHolder.date.setText(items.get(position).getLeaveAbsenceDate());
                viewHolder.type.setText(items.get(position).getLeaveAbsenceTypeName());
                viewHolder.description.setText(items.get(position).getLeaveAbsenceDescription());
                // setText gets the raw status name here, while the colour switch below uses "" in
                // place of null.
                viewHolder.statusText.setText(items.get(position).getApproveStatusName());
                // Both approver views get the same getApproverName() value.
                viewHolder.approverName.setText(items.get(position).getApproverName());
                viewHolder.approvalName.setText(items.get(position).getApproverName());

                // Translated labels come from the label record. A null value falls back to the English
                // wording.
                viewHolder.langDate.setText((labels.getLangLeaveAbsenceDate() == null ? "Leave Of Absence Date" : labels.getLangLeaveAbsenceDate()));
                viewHolder.langType.setText((labels.getLangLeaveAbsenceType() == null ? "Leave Of Absence Type" : labels.getLangLeaveAbsenceType()));
                viewHolder.langDescription.setText((labels.getLangDescription() == null ? "Description" : labels.getLangDescription()));
                viewHolder.langStatus.setText((labels.getLangApprovalStatus() == null ? "Approve Status" : labels.getLangApprovalStatus()));
                viewHolder.langApprover.setText((labels.getLangCurrentApprover() == null ? "Current Approver" : labels.getLangCurrentApprover()));

                // A null status becomes "" because a switch on a null String throws
                // NullPointerException. An empty or unknown status gets the layout's colour.
                String approveStatus = items.get(position).getApproveStatusName() != null ? items.get(position).getApproveStatusName() : "";
                switch (approveStatus) {
                    case "Approved":
                        // Matching is exact and case-sensitive, so "approved" or "APPROVED" falls
                        // through to the default colour.
                        viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                        break;
                    case "Reject":
                        viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_reject));
                        break;
                    case "Pending":
                        viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                        break;
                    default:
                        // Restoring the saved colours keeps a recycled card from showing the
                        // previous row's status colour.
                        viewHolder.statusText.setTextColor(viewHolder.defaultStatusColors);
                        break;
                }

                viewHolder.actionCard.setOnClickListener(v -> {

                    Intent i = new Intent(activity, LeaveOfAbsanceHistoryDetailActivity.class);

                    // Copied into an ArrayList so it can go in as a Serializable extra; a null
                    // getDocumentApprovals() makes the constructor throw.
                    ArrayList documentApprovals = new ArrayList<>(items.get(position).getDocumentApprovals());
                    ArrayList leaveAbsenceImages = new ArrayList<>();
                    ArrayList leaveAbsenceFiles = new ArrayList<>();

                    // A missing image or file list is sent as an empty list, never as null.
                    if((items.get(position).getLeaveAbsenceImage()) != null){
                        leaveAbsenceImages = new ArrayList<>(items.get(position).getLeaveAbsenceImage());
                    }
                    if((items.get(position).getLeaveAbsenceFile()) != null){
                        leaveAbsenceFiles = new ArrayList<>(items.get(position).getLeaveAbsenceFile());
                    }

                    // toString() requires a non-null id.
                    i.putExtra("id_leave", items.get(position).getId().toString());
                    i.putExtra("date_leave", items.get(position).getLeaveAbsenceDate());
                    i.putExtra("type_leave", items.get(position).getLeaveAbsenceTypeName());
                    i.putExtra("desc_leave", items.get(position).getLeaveAbsenceDescription());
                    i.putExtra("photo_leave", items.get(position).getLeaveAbsencePhoto());
                    // Sent as the raw name, so it can be null even though the colour logic used
                    // "".
                    i.putExtra("status_leave", items.get(position).getApproveStatusName());
                    i.putExtra("documentApprovals", documentApprovals);
                    i.putExtra("leave_absence_image", leaveAbsenceImages);
                    i.putExtra("leave_absence_file", leaveAbsenceFiles);
                    // Request code 1 tags this launch for the activity's onActivityResult.
                    activity.startActivityForResult(i, 1);

                });
                break;
            case 1:
                // Footer holders come from onCreateViewHolder for type 1 only.
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;

                // When showRetry is true, the tap layout is shown and the spinner hidden. When
                // it is false, the reverse.
                if (showRetry) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Left null for types other than 0 and 1, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                // attachToRoot is false, which leaves adding the view to RecyclerView.
                View view = inflater.inflate(R.layout.card_leave_absence_new, parent, false);
                viewHolder = new LeaveOfAbsenceViewHolder(view);
                break;
            case 1:
                View loadingView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(loadingView);
                break;
        }

        return viewHolder;
    }

    public void release() {

    }

    public void addItem(LeaveAbsence item) {
        // notifyItemInserted at the new last index animates only the appended row.
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<LeaveAbsence> accounts) {
        // Items are appended one by one with a notification each; an empty list changes nothing.
        for (LeaveAbsence item : accounts) {
            addItem(item);
        }
    }

    public LeaveAbsence getItem(int position) {

        // Offsets by one: getItem(1) is the first entry and getItem(0) throws.
        return items.get(position - 1);
    }

    /**
     * Rebinds the footer so its visible part matches the new showRetry value.
     */
    public void setShowRetry(boolean showRetry, String retryMessage) {
        this.showRetry = showRetry;
        // Rebinding the last position only reaches the footer while it is last, that is, between
        // showProgress and hideProgress.
        notifyItemChanged(items.size() - 1);
    }

    /**
     * An inner (non-static) class, so onClick can call setShowRetry and reach callback.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        LinearLayout tapLayout;


        LoadMoreViewHolder(View v) {
            super(v);

            progressBar = v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);

            // The listener is on the tap layout only; the spinner has none.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // showRetry is reset first so the spinner shows while onRefresh fetches
                    // more.
                    setShowRetry(false, null);
                    callback.onRefresh();
                    break;
            }
        }
    }

    private class LeaveOfAbsenceViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView type;
        TextView description;
        TextView statusText;
        TextView approverName;
        TextView approvalName;
        TextView langDate;
        TextView langType;
        TextView langDescription;
        TextView langStatus;
        TextView langApprover;
        ImageView btnMenu;
        CardView actionCard;
        /**
         * Colours are read from the layout before any bind, and the default status branch restores
         * them.
         */
        ColorStateList defaultStatusColors;

        LeaveOfAbsenceViewHolder(View view) {
            super(view);

            date = view.findViewById(R.id.tv_leave_absence_date);
            type = view.findViewById(R.id.tv_leave_absence_type);
            description = view.findViewById(R.id.tv_desc_leave_absence);
            statusText = view.findViewById(R.id.tv_approve_stat_leave_absence);
            defaultStatusColors = statusText.getTextColors();
            approverName = view.findViewById(R.id.tv_approve_name_leave_absence);
            approvalName = view.findViewById(R.id.tv_approval_name);
            langDate = view.findViewById(R.id.lang_leave_absence_date);
            langType = view.findViewById(R.id.lang_leave_absence_type);
            langDescription = view.findViewById(R.id.lang_description);
            langStatus = view.findViewById(R.id.lang_approval_status);
            langApprover = view.findViewById(R.id.lang_current_approver);
            btnMenu = view.findViewById(R.id.btn_menu_detail);
            actionCard = view.findViewById(R.id.card_action);

        }

    }

}
