/*
 * Backs a paged list of suspension requests plus a load-more footer row. The list starts empty and
 * grows through addItems; while a page is fetched, showLoadingItem appends a blank placeholder and
 * sets the loading flag, so getItemViewType makes the last row a footer. The footer shows a
 * spinner, or a tap-to-retry area after setRetryVisible(true, ...); tapping it hides retry and
 * calls the listener's onRefresh. removeLoadingItem must run before the next page is appended so
 * the placeholder stays last. Tapping a request card opens the details activity with the request's
 * fields as intent extras.
 */
package com.apps.HumanCloudz.adapter.approvals;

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

import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalActivity;
import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalDetailsActivity;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.employees.Suspension;

import java.util.ArrayList;
import java.util.List;

public class SuspensionApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * When true, the last row is rendered as the footer instead of a suspension card.
     */
    private boolean loading = false;

    /**
     * Selects the footer content: retry area when true, progress spinner when false.
     */
    private boolean showRetry = false;

    /**
     * The activity passed first to the constructor; its onRefresh runs when the retry area is
     * tapped.
     */
    private RefreshListener listener;

    private List<Suspension> items;

    /**
     * Used as the context for detail intents and to start them for a result.
     */
    Activity activity;


    /**
     * The first argument must implement RefreshListener, since it is assigned to the listener
     * field.
     */
    public SuspensionApprovalAdapter(SuspensionApprovalActivity suspensionApprovalActivity, Activity activity, CancelCallback cancelCallback) {
        this.items = new ArrayList<>();
        this.listener = suspensionApprovalActivity;
        this.activity = activity;
    }


    private class LoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
            // Only the tap layout has a click listener; the progress bar does not react to taps.
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    // Retry is switched off before refreshing so the footer goes straight back to
                    // the spinner while the new request runs.
                    setRetryVisible(false, null);
                    listener.onRefresh();
                    break;
            }
        }
    }
    public void showLoadingItem() {
        loading = true;
        // The placeholder is a blank Suspension; with loading set, its row is typed as the footer
        // and never bound as a card.
        addItem(new Suspension());
    }

    public void removeLoadingItem() {
        loading = false;
        // Expects showLoadingItem to have run: the last element is taken as the placeholder and
        // removed whatever it is, as long as it is not null.
        int position = items.size() - 1;
        Suspension item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Example: with 11 elements and loading true, position 10 returns 1 and positions 0 to 9
     * return 0; with loading false every row returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        // the last row is the load-more footer while a page is loading
        return (position == items.size() - 1 && loading) ? 1 : 0;

    }

    private static class SuspensionApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView employeeName, employeeCode, department, date;
        CardView actionCard;

        public SuspensionApprovalViewHolder(View v) {
            super(v);

            employeeName =  (TextView) v.findViewById(R.id.tv_employee_name_approver);
            employeeCode = (TextView) v.findViewById(R.id.tv_employee_code_approver);
            department = (TextView) v.findViewById(R.id.tv_departement_approver);
            date = (TextView) v.findViewById(R.id.tv_date_approver);
            actionCard = v.findViewById(R.id.card_action);


        }


    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputed from the current flag so the cast below matches the holder type
        // onCreateViewHolder chose.
        final int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case 0:
                final SuspensionApprovalViewHolder suspensionApprovalViewHolder = (SuspensionApprovalViewHolder) viewHolder;
                suspensionApprovalViewHolder.employeeName.setText(items.get(position).getEmployeeName());
                suspensionApprovalViewHolder.employeeCode.setText(items.get(position).getEmployeeCode());
                // Department and job level are joined with " , ", so department D and level L show
                // as "D , L".
                suspensionApprovalViewHolder.department.setText(items.get(position).getDepartmentName() + " , " + items.get(position).getJobLevelName());
                suspensionApprovalViewHolder.date.setText(items.get(position).getSuspensionDate());

                // The handler reads items.get(position) at click time, using the position the row
                // had when it was bound.
                suspensionApprovalViewHolder.actionCard.setOnClickListener(v -> {

                    // Copied into an ArrayList so it can travel as a Serializable extra; its
                    // elements must be serializable too for the intent to be delivered.
                    ArrayList documentApprovals = new ArrayList<>(items.get(position).getDocumentApprovals());

                    Intent detail_intent = new Intent(activity, SuspensionApprovalDetailsActivity.class);

                    // getId().toString() requires a non-null id, or the click throws here.
                    detail_intent.putExtra("id_suspension", items.get(position).getId().toString());
                    detail_intent.putExtra("employee_name", items.get(position).getEmployeeName());
                    detail_intent.putExtra("employee_code", items.get(position).getEmployeeCode());
                    detail_intent.putExtra("department", items.get(position).getDepartmentName());
                    detail_intent.putExtra("level", items.get(position).getJobLevelName());
                    detail_intent.putExtra("suspension_date", items.get(position).getSuspensionDate());
                    detail_intent.putExtra("suspension_date_start", items.get(position).getStartDate());
                    detail_intent.putExtra("suspension_date_end", items.get(position).getEndDate());
                    detail_intent.putExtra("suspension_desc", items.get(position).getSuspensionDescription());
                    detail_intent.putExtra("documentApprovals", documentApprovals);

                    // Request code 1; the result is delivered to the activity's onActivityResult,
                    // not to this adapter.
                    activity.startActivityForResult(detail_intent, 1);

                });


                break;
            case 1:
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) viewHolder;
                // Rebinds the footer from showRetry, so setRetryVisible only has to notify the
                // last row.
                if (showRetry) {
                    loadMoreHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0 or 1, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View v = inflater.inflate(R.layout.card_suspension_request_approval_new, parent, false);
                viewHolder = new SuspensionApprovalViewHolder(v);
                break;
            case 1:
                View progressView = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreHolder(progressView);
                break;
        }
        return viewHolder;
    }

    /**
     * Notifies only the new last position, so existing rows are not rebound.
     */
    public void addItem(Suspension item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }


    /**
     * Sends one insert notification per element rather than a single range notification.
     */
    public void addItems(List<Suspension> items) {
        for (Suspension item : items) {
            addItem(item);
        }
    }


    public Suspension getItem(int index) {
        return items.get(index);
    }



    /**
     * Only the last row is rebound, so this changes the display only while the footer is present.
     */
    public void setRetryVisible(boolean showRetry, String errorMsg) {
        this.showRetry = showRetry;
        notifyItemChanged(items.size() - 1);
    }

    public void release() {

    }
}
