package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.view.View;

/**
 * Restores the default search, date and sort state, then reloads the list.
 */
class ResetFilterListener implements View.OnClickListener {
    final EmployeeRequestApprovalActivity activity;

    ResetFilterListener(EmployeeRequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchKeyword = "";
        activity.dateFilter = "";
        // Position 0 is the Time Created entry, which FilterSelectionListener maps to created_at
        // ordering.
        activity.sortPosition = 0;
        activity.sortSpinner.setSelection(activity.sortPosition);
        activity.searchField.setText(activity.searchKeyword);
        activity.dateView.setText(activity.labels.getDateLabel() == null ? "Date.." : activity.labels.getDateLabel() + "..");
        activity.sortOrder = "desc";
        activity.refreshList();
    }
}
