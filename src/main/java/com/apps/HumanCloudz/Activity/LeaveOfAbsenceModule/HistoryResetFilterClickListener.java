/*
 * Restores the history search dialog to its defaults: empty query and pending range, the first
 * sort entry, the date placeholder and descending order shown via highlightDescending. No reload
 * starts, so the list keeps its applied filter until a search is confirmed.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.view.View;

class HistoryResetFilterClickListener implements View.OnClickListener {
    final LeaveOfAbsanceHistoryActivity activity;
    HistoryResetFilterClickListener(LeaveOfAbsanceHistoryActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        activity.searchQuery = "";
        activity.pendingDateRange = "";
        activity.sortSelection = 0;

        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.searchQuery);
        activity.dateRangeText.setText(activity.labels.getDateLabel() == null ? "Date.." : activity.labels.getDateLabel()+"..");

        activity.sortOrder = "desc";
        activity.highlightDescending();
    }
}
