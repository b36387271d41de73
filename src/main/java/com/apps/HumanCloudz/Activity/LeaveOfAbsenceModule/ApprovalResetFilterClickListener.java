package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.view.View;

class ApprovalResetFilterClickListener implements View.OnClickListener {
    final LeaveOfAbsanceApprovalActivity activity;
    ApprovalResetFilterClickListener(LeaveOfAbsanceApprovalActivity a) { this.activity = a; }

    /**
     * This reloads the list at once, unlike the history reset. sortColumn is not set here; the
     * spinner's selection listener sets it.
     */
    @Override
    public void onClick(View v) {
        activity.searchText = "";
        activity.dateRange = "";
        activity.sortSelection = 0;

        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.searchText);
        activity.dateRangeText.setText(activity.labels.getDateLabel() == null ? "Date.." : activity.labels.getDateLabel()+"..");

        activity.sortOrder = "desc";

        activity.reloadList();
    }
}
