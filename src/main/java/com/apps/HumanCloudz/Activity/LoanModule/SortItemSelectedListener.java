package com.apps.HumanCloudz.Activity.LoanModule;

import android.view.View;
import android.widget.AdapterView;

/**
 * SortItemSelectedListener handles user selection of a column from the sort spinner.
 * <p>
 * It maps each displayed sort label to the corresponding column name used in the API,
 * and updates the sort column and spinner selection index accordingly.
 */
class SortItemSelectedListener implements AdapterView.OnItemSelectedListener {

    // Reference to the main activity to update sort fields
    final LoanApprovalActivity activity;

    SortItemSelectedListener(LoanApprovalActivity activity) {
        this.activity = activity;
    }

    // Called when the user selects a sort option from the spinner
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Get the text of the selected spinner item
        String selected = activity.sortSpinner.getSelectedItem().toString();

        // Check selected label and map it to the appropriate API sort column
        if (selected.equals(activity.labels.getTimeCreated() == null ? "Time Created" : activity.labels.getTimeCreated())) {
            // Each comparison uses the stored label, or the built-in English name when that label
            // is null. A selection matching no branch leaves sortColumn and sortSelection
            // unchanged.
            activity.sortColumn = "loan.created_at";
            // sortSelection is the spinner index. Values 0 to 9 follow the branch order here, and
            // ClearFilterClickListener restores index 0.
            activity.sortSelection = 0;
        } else if (selected.equals(activity.labels.getEmployeeCode() == null ? "Employee Code" : activity.labels.getEmployeeCode())) {
            // sortColumn is later passed to loadLoans as the sort column. FilterApplyClickListener
            // and ApproveResponseCallback read it from the activity.
            activity.sortColumn = "employee_code";
            activity.sortSelection = 1;
        } else if (selected.equals(activity.labels.getEmployeeName() == null ? "Employee Name" : activity.labels.getEmployeeName())) {
            activity.sortColumn = "employee_name";
            activity.sortSelection = 2;
        } else if (selected.equals(activity.labels.getDepartment() == null ? "Department" : activity.labels.getDepartment())) {
            activity.sortColumn = "department_name";
            activity.sortSelection = 3;
        } else if (selected.equals(activity.labels.getJobLevel() == null ? "Job Level" : activity.labels.getJobLevel())) {
            activity.sortColumn = "level_name";
            activity.sortSelection = 4;
        } else if (selected.equals(activity.labels.getLoanType() == null ? "Loan Type" : activity.labels.getLoanType())) {
            activity.sortColumn = "loan_type_name";
            activity.sortSelection = 5;
        } else if (selected.equals(activity.labels.getAmount() == null ? "Amount" : activity.labels.getAmount())) {
            activity.sortColumn = "amount";
            activity.sortSelection = 6;
        } else if (selected.equals(activity.labels.getStartPeriod() == null ? "Start Period" : activity.labels.getStartPeriod())) {
            activity.sortColumn = "start_period";
            activity.sortSelection = 7;
        } else if (selected.equals(activity.labels.getTenor() == null ? "Tenor" : activity.labels.getTenor())) {
            activity.sortColumn = "tenor";
            activity.sortSelection = 8;
        } else if (selected.equals(activity.labels.getInstallment() == null ? "Installment" : activity.labels.getInstallment())) {
            activity.sortColumn = "installment";
            activity.sortSelection = 9;
        }
    }

    // Required by OnItemSelectedListener, but not used here
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action needed
    }
}
