/*
 * Maps the approval list's sort spinner choice to a server column name, stored in the activity's
 * sortBy. It also records the choice's position in sortSelection, which ClearFilterListener resets
 * to 0 and feeds back to the spinner. Each entry is matched by its displayed text: the label from
 * the activity's labels object, or an English default when that label is null.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.view.View;
import android.widget.AdapterView;

class FieldSelectedListener implements AdapterView.OnItemSelectedListener {
    final BusinessTripApprovalActivity activity;

    FieldSelectedListener(BusinessTripApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The current spinner item's text is compared, not the position argument. If the text
        // matches no entry, sortBy and sortSelection keep their previous values.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();
        if (selectedItem.equals(activity.labels.getEmployeeCode() == null ? "Employee Code" : activity.labels.getEmployeeCode())) {
            activity.sortBy = "employee.employee_code";
            activity.sortSelection = 0;
        } else if (selectedItem.equals(activity.labels.getEmployeeName() == null ? "Employee Name" : activity.labels.getEmployeeName())) {
            activity.sortBy = "employee.employee_name";
            activity.sortSelection = 1;
        } else if (selectedItem.equals(activity.labels.getDepartment() == null ? "Department" : activity.labels.getDepartment())) {
            activity.sortBy = "department.department_name";
            activity.sortSelection = 2;
        } else if (selectedItem.equals(activity.labels.getJobLevel() == null ? "Job Level" : activity.labels.getJobLevel())) {
            activity.sortBy = "job_level.level_name";
            activity.sortSelection = 3;
        } else if (selectedItem.equals(activity.labels.getStartDate() == null ? "Start Date" : activity.labels.getStartDate())) {
            // Sort values are table-qualified column names, so they must stay in step with what
            // the server accepts.
            activity.sortBy = "business_trip.start_date";
            activity.sortSelection = 4;
        } else if (selectedItem.equals(activity.labels.getEndDate() == null ? "End Date" : activity.labels.getEndDate())) {
            activity.sortBy = "business_trip.end_date";
            activity.sortSelection = 5;
        } else if (selectedItem.equals(activity.labels.getDescription() == null ? "Description" : activity.labels.getDescription())) {
            activity.sortBy = "business_trip.business_trip_description";
            activity.sortSelection = 6;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
