/*
 * Lists a user's profile-update requests page by page, showing date and approval status per card
 * and opening the detail screen on tap. Paging uses a placeholder footer kept in the same list as
 * real rows. showProgress appends a blank EmployeeUpdate and sets progressShown, and
 * getItemViewType then draws the last position as a spinner. After setShowRetry(true, …) it draws
 * a retry area instead, whose tap calls the RefreshListener. hideProgress removes the last row
 * again, so calls should go showProgress, hideProgress, then addItems to keep the placeholder at
 * the end.
 */
package com.apps.HumanCloudz.adapter.db;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.UpdateProfileModule.HistoryUpdateProfileDetailActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.HistoryUpdateprofileActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr.approval.EmployeeUpdate;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HistoryUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean progressShown = false;
    private boolean showRetry = false;
    /**
     * Receives onRefresh when the retry footer is tapped; the constructor takes the history
     * activity itself in this role.
     */
    private RefreshListener listener;
    /**
     * Starts empty and grows only through addItem; the footer placeholder and real rows share this
     * list and its positions.
     */
    private List<EmployeeUpdate> items = new ArrayList<>();
    Activity activity;

    Realm realm;

    public HistoryUpdateAdapter(Activity activity, HistoryUpdateprofileActivity listener) {
        this.activity = activity;
        this.listener = listener;

        // Sets the default Realm configuration for the whole process; deleteRealmIfMigrationNeeded
        // deletes the local file rather than failing on a schema mismatch.
        Realm.init(activity);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord labels = query.findFirst();
        realm.close();

    }

    public void showProgress() {
        progressShown = true;
        // A blank EmployeeUpdate keeps the list a plain List<EmployeeUpdate>; being last while
        // progressShown is true is what makes it render as the footer.
        addItem(new EmployeeUpdate());
    }

    public void hideProgress() {
        progressShown = false;
        // Removes the last item, so this must follow a showProgress call. Example: three rows plus
        // the footer give position 3, and removing it leaves the three rows. On an empty list
        // getItem(-1) throws IndexOutOfBoundsException.
        int position = items.size() - 1;
        EmployeeUpdate item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the footer. Example: with 5 items and progress shown, position 4 is the
        // footer and positions 0 to 3 are cards. Once hideProgress clears the flag, every position
        // is type 0.
        return (position == items.size() - 1 && progressShown) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the position; it matches the holder's class because onCreateViewHolder
        // chose the layout by the same rule.
        int holderType = getItemViewType(position);
        switch (holderType) {
            case 0:
                final HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;

                historyViewHolder.date.setText(items.get(position).getDate());
                historyViewHolder.status.setText(items.get(position).getApproveStatusName());

                historyViewHolder.status.setText(items.get(position).getApproveStatusName());
                // Below JELLY_BEAN the older setBackgroundDrawable is used because setBackground
                // only exists from that API level.
                int sdk = android.os.Build.VERSION.SDK_INT;

                // status background by approval state; a missing status is only logged
                try {
                    // Matching is exact and case-sensitive. Any other status name gets the
                    // layout's background. A null activity also makes
                    // requireNonNull throw NullPointerException, which the catch below absorbs.
                    switch (items.get(position).getApproveStatusName()) {
                        case "Approved":
                            if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                historyViewHolder.statusLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_status_approve));
                            } else {
                                historyViewHolder.statusLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_status_approve));
                            }
                            break;
                        case "Reject":
                            if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                historyViewHolder.statusLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_status_reject));
                            } else {
                                historyViewHolder.statusLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_status_reject));
                            }
                            break;
                        case "Pending":
                            if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                historyViewHolder.statusLayout.setBackgroundDrawable(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_status_pending));
                            } else {
                                historyViewHolder.statusLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(activity), R.drawable.shape_status_pending));
                            }
                            break;
                        default:
                            // Restores the background captured when the holder was created, so a
                            // recycled card does not keep another status's shape.
                            historyViewHolder.statusLayout.setBackground(historyViewHolder.defaultStatusBackground);
                            break;
                    }
                } catch (NullPointerException e) {
                    // Only printed to standard output; the card keeps whatever background it
                    // already had.
                    System.out.println(e);
                }

                // A new listener replaces the one set for the row's previous item on every bind.
                historyViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, HistoryUpdateProfileDetailActivity.class);
                        // Copying into ArrayList makes putExtra take the Serializable overload;
                        // the elements must also be Serializable or starting the activity throws.
                        ArrayList documentApprovalModels = new ArrayList<>(items.get(position).getDocumentApprovals());
                        ArrayList employeeUpdateDetails = new ArrayList<>(items.get(position).getEmployeeUpdateDetail());

                        intent.putExtra("update_date", items.get(position).getDate());
                        intent.putExtra("update_status",items.get(position).getApproveStatusName());
                        intent.putExtra("update_current_approver_name",items.get(position).getCurrentApproverName());
                        intent.putExtra("documentApprovals", documentApprovalModels);
                        intent.putExtra("employeeUpdateDetails",employeeUpdateDetails);

                        // Request code 1 lets the host activity recognise this result in
                        // onActivityResult.
                        activity.startActivityForResult(intent, 1);
                    }
                });

                break;

            case 1:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // While showRetry is true, the footer shows the tap area and hides the spinner.
                // Otherwise the spinner shows and the tap area is gone.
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        View viewItem;
        // getItemViewType only returns 0 or 1, so one of these cases always sets holder.
        switch (viewType) {
            case 0:
                viewItem = inflater.inflate(R.layout.card_history_update_profile, parent, false);
                holder = new HistoryViewHolder(viewItem);
                break;

            case 1:
                viewItem = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new ProgressViewHolder(viewItem);
                break;
        }

        return holder;
    }

    public void addItem(EmployeeUpdate item) {
        items.add(item);
        // Notifies only the new last position, so existing rows are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<EmployeeUpdate> items) {
        // The parameter shadows the field, so the loop walks the given page; each item gets its
        // own insert notification.
        for (EmployeeUpdate item : items)
            addItem(item);
    }


    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);
            // The holder itself handles the click, through onClick below.
            tapLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // tapping the footer retries loading the next page
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    // Clears the showRetry flag before asking the listener for the next page.
                    setShowRetry(false, null);
                    listener.onRefresh();
                    break;
            }
        }
    }

    public EmployeeUpdate getItem(int position) {
        return items.get(position);
    }

    public void setShowRetry(boolean showRetry, String message) {
        this.showRetry = showRetry;
        // Rebinds only the last position, which is the footer while progress is shown, so it
        // switches between spinner and retry area.
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadComplete() {

    }


    private static class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView  date, status;
        LinearLayout statusLayout;
        CardView card;
        Drawable defaultStatusBackground;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            statusLayout = itemView.findViewById(R.id.linear_status);
            // Captured before any bind changes it, for the default status branch to reapply.
            defaultStatusBackground = statusLayout.getBackground();
            date = itemView.findViewById(R.id.tv_date_history);
            status = itemView.findViewById(R.id.tv_status_approval);
            card = itemView.findViewById(R.id.card_action);
        }

    }


}
