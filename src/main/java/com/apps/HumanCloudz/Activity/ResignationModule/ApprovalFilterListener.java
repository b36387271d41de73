/*
 * Converts the option picked in a sort spinner into a server sort column and a numeric position,
 * and writes both straight into fields of the resignation approval screen passed to the
 * constructor. Each option's text is compared with that screen's localized label, or with a fixed
 * English default when the label is null. Only the first matching branch applies, and text that
 * matches none leaves both fields unchanged.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.view.View;
import android.widget.AdapterView;

class ApprovalFilterListener implements AdapterView.OnItemSelectedListener {

    private final ResignationApprovalActivity approvalActivity;

    ApprovalFilterListener(ResignationApprovalActivity activity) {
        this.approvalActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {

        String selected = approvalActivity.sortSpinner.getSelectedItem().toString();
        // Example: if getDepartmentLabel() is null and the user picks "Department", the first
        // three branches fail and this sets sortColumn to "department_name" and sortSelection to
        // 3. The comparison is exact, so the spinner items have to be built from the same
        // label-or-default expressions to match.
        if (selected.equals(approvalActivity.labels.getTimeCreatedLabel() == null ? "Time Created" : approvalActivity.labels.getTimeCreatedLabel())) {
            approvalActivity.sortColumn = "created_at";
            approvalActivity.sortSelection = 0;
        } else if (selected.equals(approvalActivity.labels.getEmployeeLabel() == null ? "Employee Code" : approvalActivity.labels.getEmployeeLabel())) {
            approvalActivity.sortColumn = "employee_code";
            approvalActivity.sortSelection = 1;
        } else if (selected.equals(approvalActivity.labels.getEmployeeNameLabel() == null ? "Employee Name" : approvalActivity.labels.getEmployeeNameLabel())) {
            approvalActivity.sortColumn = "employee_name";
            approvalActivity.sortSelection = 2;
        } else if (selected.equals(approvalActivity.labels.getDepartmentLabel() == null ? "Department" : approvalActivity.labels.getDepartmentLabel())) {
            approvalActivity.sortColumn = "department_name";
            approvalActivity.sortSelection = 3;
        } else if (selected.equals(approvalActivity.labels.getJobLevelLabel() == null ? "Job Level" : approvalActivity.labels.getJobLevelLabel())) {
            approvalActivity.sortColumn = "level_name";
            approvalActivity.sortSelection = 4;
        } else if (selected.equals(approvalActivity.labels.getEffectiveDateLabel() == null ? "Effective Date" : approvalActivity.labels.getEffectiveDateLabel())) {
            approvalActivity.sortColumn = "effective_date";
            approvalActivity.sortSelection = 5;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
