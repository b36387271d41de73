/*
 * Feeds a RecyclerView with shift change requests awaiting approval, plus an optional load-more
 * footer row at the end. The footer is a blank ShiftChangeRequest appended to items, and
 * getItemViewType treats the last position as the footer only while footerEnabled is set. Tapping
 * a card opens the details screen for a result, with the request's fields as extras. Tapping the
 * footer's tap layout switches the footer to its spinner and calls the listener's onRefresh. For
 * paging, hideFooter is needed before addItems and showFooter after; otherwise new rows land
 * behind the blank entry and the last real row is drawn as the footer.
 */
package com.apps.HumanCloudz.adapter.history;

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

import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalDetailsActivity;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.v2.ShiftChangeRequest;

import java.util.ArrayList;
import java.util.List;

public class WeldaVioApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean footerEnabled = false;
    private boolean progressVisible = false;
    /**
     * Set from the first constructor argument, the approval activity, and called when the footer's
     * tap layout is clicked.
     */
    private RefreshListener listener;
    /**
     * Set from the second constructor argument and used to build intents and start the details
     * screen, not from the argument that serves as listener.
     */
    Activity activity;
    List<ShiftChangeRequest> items = new ArrayList<>();

    public WeldaVioApprovalAdapter(WeldaVioApprovalActivity activity, Activity context) {
        this.activity = context;
        this.listener = activity;
    }

    /**
     * The flag is set before the blank entry is appended, so the insert notification already sees
     * the new last row as the footer.
     */
    public void showFooter() {
        footerEnabled = true;
        addItem(new ShiftChangeRequest());

    }

    /**
     * Removes the last entry whenever it is non-null. That entry is the footer only when
     * showFooter was the last call that appended.
     */
    public void hideFooter() {
        footerEnabled = false;
        int index = items.size() - 1;
        if (getItem(index) != null) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // 1 marks the load-more footer row, 0 a regular approval card
    @Override
    public int getItemViewType(int position) {
        // Example: with three requests plus the footer, items.size() is 4, so position 3 yields 1
        // and positions 0 to 2 yield 0. With footerEnabled false, every position yields 0.
        return (position == items.size() - 1 && footerEnabled) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ApprovalViewHolder approvalViewHolder = (ApprovalViewHolder) holder;
                approvalViewHolder.textEmployeeName.setText(items.get(position).getRequestEmployeeName());
                approvalViewHolder.textShiftNumber.setText(items.get(position).getShiftNumberName());
                approvalViewHolder.textApprovalDate.setText(items.get(position).getShiftDate());

                // The lambda captures the bound position, so the extras come from whatever entry
                // sits at that index when the card is tapped.
                approvalViewHolder.cardAction.setOnClickListener(v -> {
                    // The approvals are copied into an ArrayList so they go through the
                    // Serializable putExtra overload.
                    ArrayList data = new ArrayList<>(items.get(position).getDocumentApprovals());
                    Intent i = new Intent(activity, WeldaVioApprovalDetailsActivity.class);
                    // getId() must be non-null, because toString() is called on it; the id travels
                    // as a string.
                    i.putExtra("shift_id", items.get(position).getId().toString());
                    i.putExtra("employee_name", items.get(position).getRequestEmployeeName());
                    i.putExtra("shift_date", items.get(position).getShiftDate());
                    i.putExtra("shift_number", items.get(position).getShiftNumberName());
                    i.putExtra("shift_employee_switch", items.get(position).getEmployeeNameSwitch());
                    i.putExtra("shift_date_switch", items.get(position).getShiftDateSwitch());
                    i.putExtra("shift_number_switch", items.get(position).getShiftNumberSwitchName());
                    i.putExtra("shift_desc", items.get(position).getDescription());
                    i.putExtra("documentApprovals", data);
                    // Starts the details screen through the context activity, with request code 1
                    // for its onActivityResult.
                    activity.startActivityForResult(i, 1);
                });

                break;

            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // When progressVisible is true, the tap layout shows and the spinner hides; when
                // it is false, the reverse holds. False is the state a new footer starts in.
                if (progressVisible) {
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
        // getItemViewType yields only 0 or 1, so one of the two cases always fills viewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.card__shift_switch_approver_new, parent, false);
                viewHolder = new ApprovalViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(v);
        }

        return viewHolder;
    }

    /**
     * Static, because it needs nothing from the adapter; it only caches the card's views.
     */
    private static class ApprovalViewHolder extends RecyclerView.ViewHolder   {
        TextView textEmployeeName;
        TextView textShiftNumber;
        TextView textApprovalDate;
        CardView cardAction;

        public ApprovalViewHolder(View itemView) {
            super(itemView);
            textEmployeeName = itemView.findViewById(R.id.tv_employee_name_approver);
            textShiftNumber = itemView.findViewById(R.id.tv_shift_number);
            textApprovalDate = itemView.findViewById(R.id.tv_date_approver);
            cardAction = itemView.findViewById(R.id.card_action);
        }
    }

    /**
     * Non-static, so onClick can reach the adapter's setProgressVisible and listener.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreViewHolder(final View itemView){
            super(itemView);
            progressBar = itemView.findViewById(R.id.load_more_progress);
            tapLayout = itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearLayout_tap){
                // The footer is switched to its spinner before onRefresh is called, so loading
                // shows while the listener works.
                setProgressVisible(false,null);
                listener.onRefresh();
            }
        }

    }

    /**
     * Notifies only the new index. For example, appending a fifth entry notifies position 4.
     */
    public void addItem(ShiftChangeRequest item){
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Calls addItem for each entry, giving one insert notification per entry; a null list throws
     * NullPointerException in the loop.
     */
    public void addItems(List<ShiftChangeRequest> list){
        for (ShiftChangeRequest item : list){
            addItem(item);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside items, including -1 when items is
     * empty.
     */
    public ShiftChangeRequest getItem(int postion){
        return items.get(postion);
    }

    /**
     * Rebinds only the last position, which is the footer when showFooter was the last call that
     * appended.
     */
    public void setProgressVisible(boolean visible, String errorMessage){
        this.progressVisible = visible;
        notifyItemChanged(items.size() - 1);
    }

    public void release(){

    }

}
