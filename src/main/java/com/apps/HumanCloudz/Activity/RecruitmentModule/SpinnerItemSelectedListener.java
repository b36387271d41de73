/*
 * Turns the display text of the chosen sort option into the column name the recruitment list is
 * sorted by. Each option is compared with the label the activity shows, or with the English
 * default when the stored label is null. A match sets both sortField and a numeric sortSelection.
 * Nothing is reloaded here, so the new values take effect on the next load.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final RecruitmentApprovalActivity activity;

    SpinnerItemSelectedListener(RecruitmentApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item =activity.sortSpinner.getSelectedItem().toString();
        // Matching is by text, not by position. For example, with getDepartmentLabel() null, the
        // item "Department" sets sortField to "department_name" and sortSelection to 2. Text that
        // matches none of the six labels leaves both fields as they were.
        if (item.equals(activity.labels.getEmployeeCodeLabel() == null ? "Employee Code" : activity.labels.getEmployeeCodeLabel())) {
            activity.sortField = "employee.employee_code";
            activity.sortSelection = 0;
        } else if (item.equals(activity.labels.getEmployeeNameLabel() == null ? "Employee Name" : activity.labels.getEmployeeNameLabel())) {
            activity.sortField = "employee.employee_name";
            activity.sortSelection = 1;
        } else if (item.equals(activity.labels.getDepartmentLabel() == null ? "Department" : activity.labels.getDepartmentLabel())) {
            activity.sortField = "department_name";
            activity.sortSelection = 2;
        } else if (item.equals(activity.labels.getJobLevelLabel() == null ? "Job Level" : activity.labels.getJobLevelLabel())) {
            activity.sortField = "level_name";
            activity.sortSelection = 3;
        } else if (item.equals(activity.labels.getStartDateLabel() == null ? "Start Date" : activity.labels.getStartDateLabel())) {
            activity.sortField = "start_date";
            activity.sortSelection = 4;
        } else if (item.equals(activity.labels.getEndDateLabel() == null ? "End Date" : activity.labels.getEndDateLabel())) {
            activity.sortField = "end_date";
            activity.sortSelection = 5;
        }
    }

    /**
     * Leaving the fields alone keeps the previous sort when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
