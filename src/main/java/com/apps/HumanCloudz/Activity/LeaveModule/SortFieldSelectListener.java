/*
 * Maps the sort spinner's selection to a server sort column and a spinner index stored on the
 * approval activity. It compares the selected item's text with each label from the activity's
 * translations, using an English default where a label is null, and takes the first match. Nothing
 * is reloaded here; the new column is used by the next loadLeaves call.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener to handle sort field selection.
 */
class SortFieldSelectListener implements AdapterView.OnItemSelectedListener {
    final LeaveApprovalActivity activity;

    SortFieldSelectListener(LeaveApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label is read from the spinner itself and the position argument is not used, so the
        // mapping depends on label text, not item order.
        String sortLabel = activity.sortSpinner.getSelectedItem().toString();
        String timeCreated = activity.translations.getTimeCreatedLabel() == null ? "Time Created" : activity.translations.getTimeCreatedLabel();
        String employeeCode = activity.translations.getEmployeeCodeLabel() == null ? "Employee Code" : activity.translations.getEmployeeCodeLabel();
        String employeeName = activity.translations.getEmployeeNameLabel() == null ? "Employee Name" : activity.translations.getEmployeeNameLabel();
        String department = activity.translations.getDepartmentLabel() == null ? "Department" : activity.translations.getDepartmentLabel();
        String jobLevel = activity.translations.getJobLevelLabel() == null ? "Job Level" : activity.translations.getJobLevelLabel();
        String leaveType = activity.translations.getLeaveTypeNameLabel() == null ? "Leave Type Name" : activity.translations.getLeaveTypeNameLabel();
        String startDate = activity.translations.getStartDateLabel() == null ? "Start Date" : activity.translations.getStartDateLabel();
        String endDate = activity.translations.getEndDateLabel() == null ? "End Date" : activity.translations.getEndDateLabel();

        // With no translations, choosing "Start Date" sets sortColumn to start_date and
        // sortSelection to 6. If two translated labels were equal, the earlier branch would win,
        // and a label matching none keeps the previous values.
        if (sortLabel.equals(timeCreated)) {
            activity.sortColumn = "created_at";
            activity.sortSelection = 0;
        } else if (sortLabel.equals(employeeCode)) {
            activity.sortColumn = "employee.employee_code";
            activity.sortSelection = 1;
        } else if (sortLabel.equals(employeeName)) {
            activity.sortColumn = "employee.employee_name";
            activity.sortSelection = 2;
        } else if (sortLabel.equals(department)) {
            activity.sortColumn = "department_name";
            activity.sortSelection = 3;
        } else if (sortLabel.equals(jobLevel)) {
            activity.sortColumn = "level_name";
            activity.sortSelection = 4;
        } else if (sortLabel.equals(leaveType)) {
            activity.sortColumn = "leave_type_name";
            activity.sortSelection = 5;
        } else if (sortLabel.equals(startDate)) {
            activity.sortColumn = "start_date";
            activity.sortSelection = 6;
        } else if (sortLabel.equals(endDate)) {
            activity.sortColumn = "end_date";
            activity.sortSelection = 7;
        }
    }

    /**
     * Losing the selection leaves the last sort column and index in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
