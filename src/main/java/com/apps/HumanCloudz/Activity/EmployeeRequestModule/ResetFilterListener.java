/*
 * Restores the approval list filters to their defaults and reloads right away. It clears the
 * search and date range text, selects the first sort option, and sets descending order on
 * employee_request.created_at.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.view.View;

class ResetFilterListener implements View.OnClickListener {
    final EmployeeRequestApprovalActivity activity;

    ResetFilterListener(EmployeeRequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchText = "";
        activity.dateRangeText = "";
        activity.sortPosition = 0;
        activity.sortSpinner.setSelection(activity.sortPosition);
        activity.searchField.setText(activity.searchText);
        // ".." is appended only to a stored label; the default text already reads "Date..".
        activity.dateRangeValue.setText(activity.cloudRecord.getDateLabel() == null ? "Date.." : activity.cloudRecord.getDateLabel() + "..");
        activity.sortOrder = "desc";
        activity.sortField = "employee_request.created_at";
        // Reloads with the values just reset, so the list does not wait for the apply button.
        activity.loadApprovals(activity.searchText, activity.dateRangeText, activity.sortField, activity.sortOrder, activity.idRef);
    }
}
