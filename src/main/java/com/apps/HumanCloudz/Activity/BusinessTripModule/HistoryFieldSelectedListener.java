package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps the history spinner's displayed label to a sort column, keeping its index in sortIndex.
 */
class HistoryFieldSelectedListener implements AdapterView.OnItemSelectedListener {
    final BusinessTripHistoryActivity activity;

    HistoryFieldSelectedListener(BusinessTripHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Matches on the displayed text, so each fallback must equal the text the spinner was
        // filled with. An unmatched item keeps the previous sortColumn and sortIndex.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();
        if (selectedItem.equals(activity.labels.getTimeCreated() == null ? "Time Created" : activity.labels.getTimeCreated())) {
            activity.sortColumn = "created_at";
            activity.sortIndex = 0;
        } else if (selectedItem.equals(activity.labels.getStartDate() == null ? "Start Date" : activity.labels.getStartDate())) {
            activity.sortColumn = "business_trip.start_date";
            activity.sortIndex = 1;
        } else if (selectedItem.equals(activity.labels.getEndDate() == null ? "End Date" : activity.labels.getEndDate())) {
            activity.sortColumn = "business_trip.end_date";
            activity.sortIndex = 2;
        } else if (selectedItem.equals(activity.labels.getBusinessTripDescription() == null ? "Business Trip Description" : activity.labels.getBusinessTripDescription())) {
            activity.sortColumn = "business_trip.business_trip_description";
            activity.sortIndex = 3;
        } else if (selectedItem.equals(activity.labels.getCurrentApproverName() == null ? "Current Approver Name" : activity.labels.getCurrentApproverName())) {
            activity.sortColumn = "current_approver.employee_name";
            activity.sortIndex = 4;
        } else if (selectedItem.equals(activity.labels.getApprovalStatus() == null ? "Approval Status" : activity.labels.getApprovalStatus())) {
            activity.sortColumn = "approve_status.param_name";
            activity.sortIndex = 5;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
