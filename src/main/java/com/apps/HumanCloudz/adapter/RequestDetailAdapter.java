/*
 * Displays employee request details in a RecyclerView, one card per entry. Each card shows the
 * employee code, employee name, department and level name. The list passed to the constructor is
 * kept by reference and read directly on every bind.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import java.util.ArrayList;

import app.approval.EmployeeRequestDetail;

public class RequestDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list is not copied, so the item count and the bound rows follow the caller's list. After
     * changing it, the caller must notify the adapter.
     */
    private ArrayList<EmployeeRequestDetail> items;

    public RequestDetailAdapter(ArrayList<EmployeeRequestDetail> items, Context context) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and false leaves attaching the view to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_request_employee_detail, parent, false);
        return new RequestDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestDetailViewHolder viewHolder = (RequestDetailViewHolder) holder;

        // All four fields are rewritten on every bind, so a recycled holder never keeps a previous
        // entry's text.
        viewHolder.employeeCode.setText(items.get(position).getEmployeeCode());
        viewHolder.employeeName.setText(items.get(position).getEmployeeName());
        viewHolder.department.setText(items.get(position).getDepartmentName());
        viewHolder.jobLevel.setText(items.get(position).getLevelName());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches a card's four value views so that they are looked up only once per holder.
     */
    private class RequestDetailViewHolder extends RecyclerView.ViewHolder {

        TextView employeeCode;
        TextView employeeName;
        TextView department;
        TextView jobLevel;

        public RequestDetailViewHolder(View itemView) {
            super(itemView);

            employeeCode = (TextView) itemView.findViewById(R.id.tv_employee_code_request_detail);
            employeeName = (TextView) itemView.findViewById(R.id.tv_employee_name_request_detail);
            department = (TextView) itemView.findViewById(R.id.tv_department_request_detail);
            jobLevel = (TextView) itemView.findViewById(R.id.tv_job_level_request_detail);
        }
    }
}
