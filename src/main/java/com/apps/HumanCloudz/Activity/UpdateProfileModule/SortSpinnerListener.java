/*
 * Maps the text chosen in the sort spinner to a sort column and a position index on the approval
 * activity. Each option is matched against its stored localized label, falling back to the English
 * text when that label is null.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.view.View;
import android.widget.AdapterView;

class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    final UpdateProfileApprovalActivity activity;

    SortSpinnerListener(UpdateProfileApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selection = activity.sortSpinner.getSelectedItem().toString();
        // Example: with no stored employee-name label, picking Employee Name matches the third
        // test and sets employee_name with index 2. Text that matches none of the six labels
        // leaves the previous column and index in place.
        if (selection.equals(activity.langLabels.getTimeCreated() == null ? "Time Created" : activity.langLabels.getTimeCreated())) {
            activity.sortColumn = "employee_update.created_at";
            activity.sortSelection = 0;
        } else if (selection.equals(activity.langLabels.getEmployeeCode() == null ? "Employee Code" : activity.langLabels.getEmployeeCode())) {
            activity.sortColumn = "employee_code";
            activity.sortSelection = 1;
        } else if (selection.equals(activity.langLabels.getEmployeeName() == null ? "Employee Name" : activity.langLabels.getEmployeeName())) {
            activity.sortColumn = "employee_name";
            activity.sortSelection = 2;
        } else if (selection.equals(activity.langLabels.getDepartment() == null ? "Department" : activity.langLabels.getDepartment())) {
            activity.sortColumn = "department_name";
            activity.sortSelection = 3;
        } else if (selection.equals(activity.langLabels.getJobLevel() == null ? "Job Level" : activity.langLabels.getJobLevel())) {
            activity.sortColumn = "level_name";
            activity.sortSelection = 4;
        } else if (selection.equals(activity.langLabels.getEditedDate() == null ? "Edited Date" : activity.langLabels.getEditedDate())) {
            // Edited Date sorts by the same column as Time Created; only the stored index differs.
            activity.sortColumn = "employee_update.created_at";
            activity.sortSelection = 5;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Intentionally empty
    }
}
