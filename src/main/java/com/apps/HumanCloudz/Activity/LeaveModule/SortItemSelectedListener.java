/*
 * Maps the sort spinner's selected label to a sort field name and a position index, and stores
 * both on LeaveHistoryActivity. Each candidate is the localized label from activity.labels or its
 * English fallback, so a match needs the spinner's items to come from the same labels. For
 * example, selecting "Start Date" with no localized label sets sortField to "start_date" and
 * sortPosition to 2. An item that matches none of the seven labels leaves the previous values
 * unchanged.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.view.View;
import android.widget.AdapterView;

class SortItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final LeaveHistoryActivity activity;

    SortItemSelectedListener(LeaveHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the spinner's selection rather than the position argument, so the mapping is
        // decided by the displayed text, not by item order.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();
        if (selectedItem.equals(activity.labels.getTimeCreatedLabel() == null? "Time Created" : activity.labels.getTimeCreatedLabel())) {
            activity.sortField = "leave.created_at";
            activity.sortPosition = 0;
        } else if (selectedItem.equals(activity.labels.getLeaveTypeNameLabel() == null? "Leave Type Name" : activity.labels.getLeaveTypeNameLabel())) {
            activity.sortField = "leave_type_name";
            activity.sortPosition = 1;
        } else if (selectedItem.equals(activity.labels.getStartDateLabel() == null? "Start Date" : activity.labels.getStartDateLabel())) {
            activity.sortField = "start_date";
            activity.sortPosition = 2;
        } else if (selectedItem.equals(activity.labels.getEndDateLabel() == null? "End Date" : activity.labels.getEndDateLabel())) {
            activity.sortField = "end_date";
            activity.sortPosition = 3;
        } else if (selectedItem.equals(activity.labels.getDescriptionLabel() == null? "Description" : activity.labels.getDescriptionLabel())) {
            activity.sortField = "leave_description";
            activity.sortPosition = 4;
        } else if (selectedItem.equals(activity.labels.getCurrentApproverNameLabel() == null? "Current Approver Name" : activity.labels.getCurrentApproverNameLabel())) {
            activity.sortField = "current_approver_name";
            activity.sortPosition = 5;
        } else if (selectedItem.equals(activity.labels.getApprovalStatusLabel() == null? "Approval Status" : activity.labels.getApprovalStatusLabel())) {
            activity.sortField = "approve_status_name";
            activity.sortPosition = 6;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
