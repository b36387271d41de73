/*
 * Translates the history screen's selected sort caption into a server column and spinner index
 * held on the activity; loadHistory uses the column when a search is confirmed. Each caption is
 * the activity's label or, when that label is null, an English default. A caption matching none of
 * the six branches leaves the previous sort in place.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.view.View;
import android.widget.AdapterView;

class HistorySortListener implements AdapterView.OnItemSelectedListener {
    final LeaveOfAbsanceHistoryActivity activity;
    HistorySortListener(LeaveOfAbsanceHistoryActivity a) { this.activity = a; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the caption text is compared, so a match needs the spinner to show these same
        // strings; the position argument is ignored.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();
        if (selectedItem.equals(activity.labels.getTimeCreatedLabel() == null ? "Time Created" : activity.labels.getTimeCreatedLabel())) {
            activity.sortColumn = "leave_absence.created_at";
            activity.sortSelection = 0;
        } else if (selectedItem.equals(activity.labels.getLeaveAbsenceDateLabel() == null ? "Leave Absence Date" : activity.labels.getLeaveAbsenceDateLabel())) {
            activity.sortColumn = "leave_absence_date";
            activity.sortSelection = 1;
        } else if (selectedItem.equals(activity.labels.getLeaveAbsenceTypeLabel() == null ? "Leave Absence Type" : activity.labels.getLeaveAbsenceTypeLabel())) {
            activity.sortColumn = "leave_absence_type_name";
            activity.sortSelection = 2;
        } else if (selectedItem.equals(activity.labels.getDescriptionLabel() == null ? "Description" : activity.labels.getDescriptionLabel())) {
            activity.sortColumn = "leave_absence_description";
            activity.sortSelection = 3;
        } else if (selectedItem.equals(activity.labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : activity.labels.getCurrentApproverNameLabel())) {
            activity.sortColumn = "current_approver_name";
            activity.sortSelection = 4;
        } else if (selectedItem.equals(activity.labels.getApprovalStatusLabel() == null ? "Approval Status" : activity.labels.getApprovalStatusLabel())) {
            activity.sortColumn = "approve_status_name";
            activity.sortSelection = 5;
        }
    }

    /**
     * A cleared selection changes nothing, so the last chosen column remains.
     */
    @Override public void onNothingSelected(AdapterView<?> parent) {}
}
