/*
 * Maps the sort spinner's selected text to a server sort column and a spinner index, and stores
 * both on the approval list activity for its next loadApprovals call. Each option is compared with
 * the localized label from cloudRecord, or its English default when that label is null. The
 * spinner must therefore hold exactly these strings. Text that matches no option leaves sortField
 * and sortPosition unchanged, and making a selection does not reload the list by itself.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.view.View;
import android.widget.AdapterView;

class FilterSelectionListener implements AdapterView.OnItemSelectedListener {
    final EmployeeRequestApprovalActivity activity;

    FilterSelectionListener(EmployeeRequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the selected item text rather than using position, so matching depends only on the
        // label string.
        String selected = activity.sortSpinner.getSelectedItem().toString();
        if (selected.equals(activity.cloudRecord.getTimeCreatedLabel() == null ? "Time Created" : activity.cloudRecord.getTimeCreatedLabel()
        )) {
            // Index 0, Time Created, maps to employee_request.created_at, which is also the
            // default that ResetFilterListener restores.
            activity.sortField = "employee_request.created_at";
            activity.sortPosition = 0;
        } else if (selected.equals(activity.cloudRecord.getEmployeeRequestCodeLabel() == null ? "Employee Request Code" : activity.cloudRecord.getEmployeeRequestCodeLabel())) {
            // The indexes 0 to 5 follow the order of the branches, so the spinner entries must be
            // in that order for setSelection(sortPosition) to show the right item.
            activity.sortField = "employee_request_code";
            activity.sortPosition = 1;
        } else if (selected.equals(activity.cloudRecord.getEmployeeCodeLabel() == null ? "Employee Code" : activity.cloudRecord.getEmployeeCodeLabel())) {
            activity.sortField = "applicant.employee_code";
            activity.sortPosition = 2;
        } else if (selected.equals(activity.cloudRecord.getEmployeeNameLabel() == null ? "Employee Name" : activity.cloudRecord.getEmployeeNameLabel())) {
            activity.sortField = "applicant.employee_name";
            activity.sortPosition = 3;
        } else if (selected.equals(activity.cloudRecord.getDepartmentLabel() == null ? "Department" : activity.cloudRecord.getDepartmentLabel())) {
            activity.sortField = "department_name";
            activity.sortPosition = 4;
        } else if (selected.equals(activity.cloudRecord.getWorkLocationLabel() == null ? "Work Location" : activity.cloudRecord.getWorkLocationLabel())) {
            activity.sortField = "office_name";
            activity.sortPosition = 5;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
