package com.apps.HumanCloudz.adapter.TrainingModule;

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

import app.hr6.TrainingRecord;

import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalDetailsActivity;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

public class TrainingApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RefreshListener pagingListener;
    private boolean hasLoadMore = false;
    private boolean showRetry = false;
    Activity activity;
    /**
     * Owned by the adapter and empty at first; while hasLoadMore is set, its last entry is the
     * blank footer placeholder.
     */
    private List<TrainingRecord> items = new ArrayList<>();

    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout retryLayout;
        ProgressBar progressBar;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.load_more_progress);
            retryLayout = (LinearLayout) v.findViewById(R.id.linearLayout_tap);
            retryLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    // Shows the spinner again before asking the approval activity for the next
                    // page.
                    setLoadMoreState(false, null);
                    pagingListener.onRefresh();
                    break;

                default:
                    break;
            }
        }
    }

    public class ApproverViewHolder extends RecyclerView.ViewHolder {
        TextView employeeNameView, employeeCodeView, departmentView, trainingNameView;
        CardView actionCard;

        ApproverViewHolder(View itemView) {
            super(itemView);
            employeeNameView = itemView.findViewById(R.id.tv_employee_name_approver);
            employeeCodeView = itemView.findViewById(R.id.tv_employee_code_approver);
            departmentView = itemView.findViewById(R.id.tv_departement_approver);
            actionCard = itemView.findViewById(R.id.card_action);
            trainingNameView = itemView.findViewById(R.id.tv_training_name);
        }
    }


    public TrainingApprovalAdapter(TrainingApprovalActivity trainingApprovalActivity, Activity activity) {
        this.activity = activity;
        // The approval activity is the paging listener, so it must implement RefreshListener.
        this.pagingListener = trainingApprovalActivity;
    }

    public void addLoadMore() {
        this.hasLoadMore = true;
        addItem(new TrainingRecord());
    }

    /**
     * Removes the last entry whatever it is, so call it only while the placeholder is last; an
     * empty list gives index -1 and getItem throws.
     */
    public void removeLoadMore() {
        this.hasLoadMore = false;
        int position = items.size() - 1;
        TrainingRecord item = getItem(position);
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
        // Example: 5 entries with hasLoadMore set make position 4 the footer (type 1).
        return position == items.size() - 1 && hasLoadMore ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:

                View cardApproval = inflater.inflate(R.layout.card_raport_approver_new, parent, false);
                holder = new ApproverViewHolder(cardApproval);
                break;
            case 1:
                View progress = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new ProgressViewHolder(progress);
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                final ApproverViewHolder ApproverViewHolder = (ApproverViewHolder) holder;
                ApproverViewHolder.trainingNameView.setText(items.get(position).getTrainingName());
                ApproverViewHolder.employeeCodeView.setText(items.get(position).getEmployeeCode());
                ApproverViewHolder.employeeNameView.setText(items.get(position).getEmployeeName());
                // Example: department Finance and level Staff show as Finance , Staff; a null part
                // shows as the text null.
                ApproverViewHolder.departmentView.setText(items.get(position).getDepartmentName() + " , " + items.get(position).getLevelName() );
                ApproverViewHolder.actionCard.setOnClickListener(v -> {
                    // Copied into an ArrayList so the extra goes in as a Serializable list; the
                    // elements must also be Serializable, or starting the activity fails.
                    ArrayList documentList = new ArrayList<>(items.get(position).getDocumentApprovals());
                    Intent intent = new Intent(activity, TrainingApprovalDetailsActivity.class);
                    // Both ids must be non-null; they are sent as strings.
                    intent.putExtra("id_training_approval", items.get(position).getId().toString());
                    intent.putExtra("id_training", items.get(position).getIdTraining().toString());
                    intent.putExtra("employee_code", items.get(position).getEmployeeCode());
                    intent.putExtra("employee_name",  items.get(position).getEmployeeName());
                    intent.putExtra("department_name",  items.get(position).getDepartmentName());
                    intent.putExtra("level_name",  items.get(position).getLevelName());
                    intent.putExtra("training_code", items.get(position).getTrainingCode());
                    intent.putExtra("training_name",  items.get(position).getTrainingName());
                    intent.putExtra("documentApprovals", documentList);
                    // The starting activity receives the details screen's result under request
                    // code 1.
                    activity.startActivityForResult(intent, 1);
                });

                break;
            case 1:
                final ProgressViewHolder loadingHolder = (ProgressViewHolder) holder;
                // Retry mode shows the tap layout instead of the spinner.
                if (showRetry) {

                    loadingHolder.retryLayout.setVisibility(View.VISIBLE);
                    loadingHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadingHolder.retryLayout.setVisibility(View.GONE);
                    loadingHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void addItem(TrainingRecord mItem) {
        this.items.add(mItem);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each record is appended and announced separately; call removeLoadMore first so new rows do
     * not follow the placeholder.
     */
    public void addItems(List<TrainingRecord> baseItems) {
        for (TrainingRecord item : baseItems) {
            addItem(item);
        }
    }

    public TrainingRecord getItem(int position) {
        return this.items.get(position);
    }



    /**
     * Redraws only the last position, which is the footer while hasLoadMore is set.
     */
    public void setLoadMoreState(boolean show, String message) {
        this.showRetry = show;
        notifyItemChanged(items.size() - 1);
    }


    public void release() {
    }
}
