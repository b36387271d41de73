/*
 * Maps the approval screen's selected sort caption to a server sort column and a spinner index,
 * both stored on the activity; the search confirmation then sends the column through
 * loadFirstPage. Each caption is the activity's label or, when that label is null, an English
 * default, so the match follows whatever text the labels supply. The reset listener relies on this
 * listener to set sortColumn after it selects index 0.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.view.View;
import android.widget.AdapterView;

class ApprovalSortListener implements AdapterView.OnItemSelectedListener {
    final LeaveOfAbsanceApprovalActivity activity;
    ApprovalSortListener(LeaveOfAbsanceApprovalActivity a) { this.activity = a; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The caption text is compared and the position argument is ignored, so a match happens
        // only while the spinner shows these same strings.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();
        // Example: with a null time-created label, the caption "Time Created" gives column
        // leave_absence.created_at and index 0. A caption matching none of the eight branches
        // leaves both fields unchanged.
        if (selectedItem.equals(activity.labels.getTimeCreatedLabel() == null ? "Time Created" : activity.labels.getTimeCreatedLabel())) {
            activity.sortColumn = "leave_absence.created_at";
            // sortSelection is the index that the reset listener passes back to setSelection.
            activity.sortSelection = 0;
        } else if (selectedItem.equals(activity.labels.getEmployeeCodeLabel() == null ? "Employee Code" : activity.labels.getEmployeeCodeLabel())) {
            activity.sortColumn = "employee.employee_code";
            activity.sortSelection = 1;
        } else if (selectedItem.equals(activity.labels.getEmployeeNameLabel() == null ? "Employee Name" : activity.labels.getEmployeeNameLabel())) {
            activity.sortColumn = "employee.employee_name";
            activity.sortSelection = 2;
        } else if (selectedItem.equals(activity.labels.getDepartmentLabel() == null ? "Department" : activity.labels.getDepartmentLabel())) {
            activity.sortColumn = "department_name";
            activity.sortSelection = 3;
        } else if (selectedItem.equals(activity.labels.getJobLevelLabel() == null ? "Job Level" : activity.labels.getJobLevelLabel())) {
            activity.sortColumn = "level_name";
            activity.sortSelection = 4;
        } else if (selectedItem.equals(activity.labels.getLeaveAbsenceDateLabel() == null ? "Leave Absence Date" : activity.labels.getLeaveAbsenceDateLabel())) {
            activity.sortColumn = "leave_absence_date";
            activity.sortSelection = 5;
        } else if (selectedItem.equals(activity.labels.getLeaveAbsenceTypeLabel() == null ? "Leave Absence Type" : activity.labels.getLeaveAbsenceTypeLabel())) {
            activity.sortColumn = "leave_absence_type_name";
            activity.sortSelection = 6;
        } else if (selectedItem.equals(activity.labels.getLeaveAbsenceDescriptionLabel() == null ? "Leave Absence Description" : activity.labels.getLeaveAbsenceDescriptionLabel())) {
            activity.sortColumn = "leave_absence_description";
            activity.sortSelection = 7;
        }
    }

    /**
     * A cleared selection changes nothing, so the last chosen column stays in effect.
     */
    @Override public void onNothingSelected(AdapterView<?> parent) {}
}
