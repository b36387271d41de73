/*
 * Maps the history list's sort spinner choice to a server column, stored in the activity's
 * sortColumn, with its position kept in sortIndex. Entries are matched by their displayed text:
 * the label from cloudRecord, or an English default when that label is null.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.view.View;
import android.widget.AdapterView;

class HistoryFieldSelectedListener implements AdapterView.OnItemSelectedListener {
    final BusinessTripHistoryActivity activity;

    HistoryFieldSelectedListener(BusinessTripHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Matching is by the selected item's text rather than the position argument. Text that
        // matches no entry leaves sortColumn and sortIndex unchanged.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();
        if (selectedItem.equals(activity.cloudRecord.getTimeCreated() == null ? "Time Created" : activity.cloudRecord.getTimeCreated())) {
            // Time Created sorts on the unqualified created_at column, unlike the other entries,
            // which name their table.
            activity.sortColumn = "created_at";
            activity.sortIndex = 0;
        } else if (selectedItem.equals(activity.cloudRecord.getStartDate() == null ? "Start Date" : activity.cloudRecord.getStartDate())) {
            activity.sortColumn = "business_trip.start_date";
            activity.sortIndex = 1;
        } else if (selectedItem.equals(activity.cloudRecord.getEndDate() == null ? "End Date" : activity.cloudRecord.getEndDate())) {
            activity.sortColumn = "business_trip.end_date";
            activity.sortIndex = 2;
        } else if (selectedItem.equals(activity.cloudRecord.getBusinessTripDescription() == null ? "Business Trip Description" : activity.cloudRecord.getBusinessTripDescription())) {
            activity.sortColumn = "business_trip.business_trip_description";
            activity.sortIndex = 3;
        } else if (selectedItem.equals(activity.cloudRecord.getCurrentApproverName() == null ? "Current Approver Name" : activity.cloudRecord.getCurrentApproverName())) {
            activity.sortColumn = "current_approver.employee_name";
            activity.sortIndex = 4;
        } else if (selectedItem.equals(activity.cloudRecord.getApprovalStatus() == null ? "Approval Status" : activity.cloudRecord.getApprovalStatus())) {
            activity.sortColumn = "approve_status.param_name";
            activity.sortIndex = 5;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
