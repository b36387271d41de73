package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.view.View;

/**
 * Restores the filter defaults: no search text, no date range, first sort column and descending
 * order.
 */
class ResetFilterListener implements View.OnClickListener {
    final AttendanceBackApprovalActivity activity;

    ResetFilterListener(AttendanceBackApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchText = "";
        activity.savedDateRange = "";
        activity.selectedFilterPosition = 0;
        activity.sortSpinner.setSelection(activity.selectedFilterPosition);
        activity.searchInput.setText(activity.searchText);
        // With a stored label ".." is appended; the fallback already contains it.
        activity.dateRangeText.setText(activity.labels.getDate() == null ?
                "Date.." : activity.labels.getDate() + "..");
        activity.sortOrder = "desc";
        activity.applyDescendingStyle();
    }
}
