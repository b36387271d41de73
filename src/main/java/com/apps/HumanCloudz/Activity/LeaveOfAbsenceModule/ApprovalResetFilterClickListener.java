package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.view.View;

class ApprovalResetFilterClickListener implements View.OnClickListener {
    final LeaveOfAbsanceApprovalActivity activity;
    ApprovalResetFilterClickListener(LeaveOfAbsanceApprovalActivity a) { this.activity = a; }

    /**
     * Like the history reset, this only restores the dialog; the next search reloads. sortColumn
     * is not set here; the spinner's selection listener sets it.
     */
    @Override
    public void onClick(View v) {
        activity.searchText = "";
        activity.dateRangeText = "";
        activity.sortSelection = 0;

        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.searchText);
        activity.dateRangeValue.setText(activity.labels.getDateLabel() == null ? "Date.." : activity.labels.getDateLabel()+"..");

        activity.sortOrder = "desc";

        activity.applyDescendingStyle();
    }
}
