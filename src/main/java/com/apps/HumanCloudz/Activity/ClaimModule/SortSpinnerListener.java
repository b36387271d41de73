/*
 * Maps the sort spinner's chosen label on ClaimApprovalActivity to a server sort column and its
 * spinner index. Each option is compared with the translated label from activity.labels, or the
 * English text when that label is null, and the first match sets sortColumn and sortSelection. No
 * reload starts here; ApplyFilterClickListener passes sortColumn to the next loadClaims call.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.view.View;
import android.widget.AdapterView;

class SortSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ClaimApprovalActivity activity;

    SortSpinnerListener(ClaimApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Matching uses the item's text, not its position, so spinner entries must use these same
        // label strings; text matching no branch keeps the previous sortColumn and sortSelection.
        String selectedSort = activity.sortSpinner.getSelectedItem().toString();
        // With a null TimeCreated label, the item Time Created sets created_at and index 0, the
        // index ResetFilterClickListener restores.
        if (selectedSort.equals(activity.labels.getTimeCreated() == null ? "Time Created" : activity.labels.getTimeCreated())) {
            activity.sortColumn = "created_at";
            activity.sortSelection = 0;
        } else if (selectedSort.equals(activity.labels.getEmployeeCode() == null ? "Employee Code" : activity.labels.getEmployeeCode())) {
            activity.sortColumn = "employee_code";
            activity.sortSelection = 1;
        } else if (selectedSort.equals(activity.labels.getEmployeeName() == null ? "Employee Name" : activity.labels.getEmployeeName())) {
            activity.sortColumn = "employee_name";
            activity.sortSelection = 2;
        } else if (selectedSort.equals(activity.labels.getDepartment() == null ? "Department" : activity.labels.getDepartment())) {
            activity.sortColumn = "department_name";
            activity.sortSelection = 3;
        } else if (selectedSort.equals(activity.labels.getJobLevel() == null ? "Job Level" : activity.labels.getJobLevel())) {
            activity.sortColumn = "level_name";
            activity.sortSelection = 4;
        } else if (selectedSort.equals(activity.labels.getClaimDate() == null ? "Claim Date" : activity.labels.getClaimDate())) {
            activity.sortColumn = "claim_date";
            activity.sortSelection = 5;
        } else if (selectedSort.equals(activity.labels.getClaimType() == null ? "Claim Type" : activity.labels.getClaimType())) {
            activity.sortColumn = "claim_type.param_name";
            activity.sortSelection = 6;
        } else if (selectedSort.equals(activity.labels.getDescription() == null ? "Description" : activity.labels.getDescription())) {
            activity.sortColumn = "claim_description";
            activity.sortSelection = 7;
        } else if (selectedSort.equals(activity.labels.getNominal() == null ? "Nominal" : activity.labels.getNominal())) {
            activity.sortColumn = "claim_nominal";
            activity.sortSelection = 8;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
