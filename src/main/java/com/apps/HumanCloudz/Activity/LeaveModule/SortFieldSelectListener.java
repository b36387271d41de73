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
        // The shown label decides the column, not the position. A label matching none below leaves
        // sortColumn and sortSelection unchanged, and the list is not reloaded here.
        String sortLabel = activity.sortSpinner.getSelectedItem().toString();
        // Each label falls back to its English default when the language has none. It must equal
        // the spinner text exactly, or no branch matches.
        String timeCreated = activity.language.getTimeCreatedLabel() == null ? "Time Created" : activity.language.getTimeCreatedLabel();
        String employeeCode = activity.language.getEmployeeCodeLabel() == null ? "Employee Code" : activity.language.getEmployeeCodeLabel();
        String employeeName = activity.language.getEmployeeCodeLabel() == null ? "Employee Name" : activity.language.getEmployeeCodeLabel();
        String department = activity.language.getDepartmentLabel() == null ? "Department" : activity.language.getDepartmentLabel();
        String jobLevel = activity.language.getJobLevelLabel() == null ? "Job Level" : activity.language.getJobLevelLabel();
        String leaveType = activity.language.getLeaveTypeNameLabel() == null ? "Leave Type Name" : activity.language.getLeaveTypeNameLabel();
        String startDate = activity.language.getStartDateLabel() == null ? "Start Date" : activity.language.getStartDateLabel();
        String endDate = activity.language.getEndDateLabel() == null ? "End Date" : activity.language.getEndDateLabel();

        // sortSelection values are spinner positions, since ClearFiltersListener passes
        // sortSelection to setSelection. Keep them in the spinner's item order.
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
     * With no selection the previous sort settings stay.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
