package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records only the chosen sort column. The list reloads when the filter is applied.
 */
class FilterSelectionListener implements AdapterView.OnItemSelectedListener {
    final EmployeeRequestApprovalActivity activity;

    FilterSelectionListener(EmployeeRequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // Entries are matched by their displayed text, using the label-or-default rule. Text that
        // matches nothing leaves sortBy and sortPosition unchanged.
        String selected = activity.sortSpinner.getSelectedItem().toString();
        if (selected.equals(activity.labels.getTimeCreatedLabel() == null ? "Time Created" : activity.labels.getTimeCreatedLabel()
        )) {
            activity.sortBy = "employee_request.created_at";
            // sortPosition is later used as the spinner index, so these numbers must follow the
            // order of the spinner entries.
            activity.sortPosition = 0;
        } else if (selected.equals(activity.labels.getEmployeeRequestCodeLabel() == null ? "Employee Request Code" : activity.labels.getEmployeeRequestCodeLabel())) {
            activity.sortBy = "employee_request_code";
            activity.sortPosition = 1;
        } else if (selected.equals(activity.labels.getEmployeeCodeLabel() == null ? "Employee Code" : activity.labels.getEmployeeCodeLabel())) {
            activity.sortBy = "applicant.employee_code";
            activity.sortPosition = 2;
        } else if (selected.equals(activity.labels.getEmployeeNameLabel() == null ? "Employee Name" : activity.labels.getEmployeeNameLabel())) {
            activity.sortBy = "applicant.employee_name";
            activity.sortPosition = 3;
        } else if (selected.equals(activity.labels.getDepartmentLabel() == null ? "Department" : activity.labels.getDepartmentLabel())) {
            activity.sortBy = "department_name";
            activity.sortPosition = 4;
        } else if (selected.equals(activity.labels.getWorkLocationLabel() == null ? "Work Location" : activity.labels.getWorkLocationLabel())) {
            activity.sortBy = "office_name";
            activity.sortPosition = 5;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
