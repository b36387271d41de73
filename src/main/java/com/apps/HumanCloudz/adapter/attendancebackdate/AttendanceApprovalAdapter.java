/*
 * Binds attendance back-date requests to approval cards and opens a details screen when a card is
 * tapped. onCreateViewHolder inflates the card layout, and the view holder looks up its three text
 * views and the clickable card once. onBindViewHolder fills those views from the item at the given
 * position and attaches the click handler. A tap packs the item's id, names, codes, payroll period
 * and a copy of its approval list into an Intent, then starts the details activity through the
 * hosting activity with request code 1, so the result returns to that activity's onActivityResult.
 */
package com.apps.HumanCloudz.adapter.attendancebackdate;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AttendanceBackDateModule.AttendanceBackApprovalDetailsActivity;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

import app.payroll.AttendanceBackdate;
import app.payroll.DocumentApproval;

/**
 * Attendance Back Date Approval adapter
 *
 */
public class AttendanceApprovalAdapter extends RecyclerView.Adapter{
    //attribut
    private List<AttendanceBackdate> attendances;
    /**
     * The hosting activity. It starts the details screen, so results are delivered to it and not
     * to this adapter.
     */
    Activity activity;
    /**
     * Keeps the caller's list by reference, so getItemCount and each bind see whatever that list
     * holds at the time.
     */
    public AttendanceApprovalAdapter(List<AttendanceBackdate> attendances, Activity activity, CancelCallback listener) {
        this.attendances = attendances;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.attendances.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AttendanceApprovalViewHolder holder = (AttendanceApprovalViewHolder)viewHolder;

        holder.employeeName.setText(attendances.get(i).getEmployeeName());
        holder.date.setText(attendances.get(i).getPayrollPeriod());
        holder.department.setText(attendances.get(i).getEmployeeCode());

        //onclick action
        holder.actionCard.setOnClickListener(view -> {
            // putExtra has no overload for a plain List, so the approvals are copied into an
            // ArrayList. A null list is sent as an empty list, so the extra is never null.
            ArrayList<DocumentApproval> documetApproval  = attendances.get(i).getDocumentApprovals() != null ? new ArrayList<>(attendances.get(i).getDocumentApprovals()) : new ArrayList<>();
            Intent intent = new Intent(activity, AttendanceBackApprovalDetailsActivity.class);
            // The id is sent as text via toString, so the receiving screen must read it as a
            // string extra.
            intent.putExtra("id_attendance", attendances.get(i).getId().toString());
            intent.putExtra("employee_name", attendances.get(i).getEmployeeName());
            intent.putExtra("employee_code", attendances.get(i).getEmployeeCode());
            intent.putExtra("attendance_code", attendances.get(i).getAttendanceBackdateCode());
            intent.putExtra("attendance_payroll_period", attendances.get(i).getPayrollPeriod());
            intent.putExtra("documentApprovals", documetApproval);

            // Request code 1 lets the hosting activity tell this screen's result apart in
            // onActivityResult.
            activity.startActivityForResult(intent, 1);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the card's layout params are resolved against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_attendance_back_approval_new, viewGroup, false);
        return new AttendanceApprovalViewHolder(view);
    }

    private class AttendanceApprovalViewHolder extends RecyclerView.ViewHolder {
        //attrribut
        TextView employeeName, department, date;
        CardView actionCard;

        AttendanceApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            employeeName = itemView.findViewById(R.id.tv_employee_name_approver);
            department = itemView.findViewById(R.id.tv_departement_approver);
            date = itemView.findViewById(R.id.tv_date_approver);
            actionCard = itemView.findViewById(R.id.card_action);
        }
    }
}
