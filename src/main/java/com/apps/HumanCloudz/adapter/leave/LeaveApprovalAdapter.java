/*
 * Feeds a paginated list of leave requests awaiting approval into a RecyclerView, with a footer
 * row for loading the next page. showLoadMore appends an empty LeaveRequest as a placeholder and
 * sets loadingMore, which turns the last position into the footer type. hideLoadMore clears the
 * flag and removes the last item. The footer shows either a spinner or a tap-to-load layout,
 * depending on progressVisible, and a tap switches back to the spinner and asks the
 * RefreshListener for more. Tapping a request card opens LeaveApprovalDetailsActivity for a
 * result, passing the request's fields as extras.
 */
package com.apps.HumanCloudz.adapter.leave;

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

import com.apps.HumanCloudz.Activity.LeaveModule.LeaveApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveApprovalDetailsActivity;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

import app.leave.LeaveRequest;

public class LeaveApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and only grows through addItem, so the null check in getItemCount is never
     * triggered from this class.
     */
    private List<LeaveRequest> items = new ArrayList<>();
    private RefreshListener listener;
    Activity activity;
    private boolean loadingMore = false;
    /**
     * True shows the tap-to-load layout in the footer; false shows the spinner.
     */
    private boolean progressVisible = false;

    /**
     * The activity argument is stored as the RefreshListener that the footer calls. The plain
     * Activity launches the details screen.
     */
    public LeaveApprovalAdapter(LeaveApprovalActivity refreshListener, Activity activity){

        this.activity = activity;
        this.listener = refreshListener;
    }

    public void showLoadMore(){
        loadingMore = true;
        addItem(new LeaveRequest());
    }

    /**
     * Removes whatever item is last, so call it only while the placeholder from showLoadMore is
     * still last and before the next page is appended. On an empty list, getItem(-1) throws.
     */
    public void hideLoadMore(){
        loadingMore = false;
        int position = items.size() -1;

        LeaveRequest item = getItem(position);
        if(item != null){
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount(){
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position){
        // With 5 items and loadingMore set, position 4 is type 1 (footer) and positions 0 to 3 are
        // type 0. With the flag clear, every row is a request card.
        return (position == items.size() - 1 && loadingMore) ? 1 :0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        switch (getItemViewType(position)){
            case 0:{ final LeaveViewHolder userVh = (LeaveViewHolder) holder;


                userVh.employeeNameText.setText(items.get(position).getEmployeeName());
                userVh.employeeCodeText.setText(items.get(position).getEmployeeCode());
                userVh.departmentText.setText(items.get(position).getDepartmentName()+" , "+ items.get(position).getLevelName());
                userVh.leaveNameText.setText(items.get(position).getLeaveTypeName());
                userVh.dateText.setText(items.get(position).getStartDate()+" - "+items.get(position).getEndDate());

                // The click handler reads the request at the position used for this bind.
                userVh.actionCard.setOnClickListener(v->{

                    // The approvals are copied into an ArrayList so they can travel as the single
                    // documentApprovals extra.
                    ArrayList data = new ArrayList<>(items.get(position).getDocumentApprovals());

                    Intent intent = new Intent(activity, LeaveApprovalDetailsActivity.class);
                  // The id is sent as a string, and a null file type is sent as an empty string.
                  intent.putExtra("id_leave",items.get(position).getId().toString());
                intent.putExtra("employee_code",items.get(position).getEmployeeCode());
                intent.putExtra("employee_name",items.get(position).getEmployeeName());
                intent.putExtra("departement_name",items.get(position).getDepartmentName());
                intent.putExtra("level_name",items.get(position).getLevelName());
                intent.putExtra("leave_type_name",items.get(position).getLeaveTypeName());
                intent.putExtra("leave_date_start",items.get(position).getStartDate());
                intent.putExtra("leave_date_end",items.get(position).getEndDate());
                intent.putExtra("leave_photo",items.get(position).getLeavePhoto());
                intent.putExtra("fileType",items.get(position).getFileType()!=null?items.get(position).getFileType():"");
                intent.putExtra("leave_desc",items.get(position).getLeaveDescription());
                intent.putExtra("leave_balance",items.get(position).getLeaveBalance());
                intent.putExtra("leave_count",items.get(position).getLeaveCount());
                intent.putExtra("after_balance",items.get(position).getAfterBalance());
                intent.putExtra("documentApprovals",data);
                    // Request code 1 lets the calling activity recognise the result coming back
                    // from the details screen.
                    activity.startActivityForResult(intent, 1);
                });

            }
            break;
            // This case only occurs at the last position while loadingMore is set.
            case 1:{ ProgressViewHolder loadingVh = (ProgressViewHolder)holder;
                if(progressVisible){
                    loadingVh.tapLayout.setVisibility(View.VISIBLE);
                    loadingVh.progressBar.setVisibility(View.GONE);
                }
                else {
                    loadingVh.tapLayout.setVisibility(View.GONE);
                    loadingVh.progressBar.setVisibility(View.VISIBLE);

                }
            }
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){

        // Stays null for any view type other than 0 or 1, but getItemViewType only returns those
        // two.
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType){
            case 0:
                View userHold = inflater.inflate(R.layout.card_leave_approver_new,parent,false);
                holder= new LeaveViewHolder(userHold);
                break;
            case 1:
                View loadingHold = inflater.inflate(R.layout.card_progress,parent,false);
                holder = new ProgressViewHolder(loadingHold);
                break;
        }
        return holder;
    }

    public void addItem(LeaveRequest item){

        items.add(item);
        // Each item gets its own insert notification, so addItems of n items sends n
        // notifications.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<LeaveRequest> item){

        for (LeaveRequest data: item){
            addItem(data);
        }
    }

    public LeaveRequest getItem(int position){
        return items.get(position);
    }

    public void setProgressVisible(boolean progressVisible, String tap_to_load) {
        this.progressVisible = progressVisible;
        // Only the last position is refreshed, so just the footer rebinds in its new mode.
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadComplete(){

    }

    public class LeaveViewHolder extends RecyclerView.ViewHolder{

        TextView employeeNameText;
        TextView employeeCodeText;
        TextView departmentText;
        TextView leaveNameText;
        TextView dateText;
        CardView actionCard;
         LeaveViewHolder(View view){

            super(view);

            employeeNameText = view.findViewById(R.id.tv_employee_name_approver);
            employeeCodeText = view.findViewById(R.id.tv_employee_code_approver);
            departmentText = view.findViewById(R.id.tv_departement_approver);
            leaveNameText =view.findViewById(R.id.tv_leave_name);
            dateText= view.findViewById(R.id.tv_date_approver);
            actionCard= view.findViewById(R.id.card_action);

        }
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View view){
            super(view);

            progressBar = view.findViewById(R.id.load_more_progress);
            tapLayout =view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v){

            if(v.getId()==R.id.linearLayout_tap) {
                // Switches the footer back to the spinner before asking the listener for the next
                // page.
                setProgressVisible(false,null);

                listener.onRefresh();
            }
        }
    }

}
