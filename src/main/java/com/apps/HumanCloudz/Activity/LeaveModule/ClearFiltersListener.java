package com.apps.HumanCloudz.Activity.LeaveModule;

import android.view.View;

/**
 * Listener to handle clear filters button click.
 */
class ClearFiltersListener implements View.OnClickListener {
    final LeaveApprovalActivity activity;

    ClearFiltersListener(LeaveApprovalActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears search and date range and resets the sort to position 0. It updates the visible
     * controls to match, then reloads the list.
     */
    @Override
    public void onClick(View v) {
        activity.searchText = "";
        activity.savedDateRange = "";

        activity.sortSelection = 0;
        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.searchText);

        // Falls back to a default label when none is set
        activity.dateRangeText.setText(
                activity.language.getDateLabel() == null ?
                        "Date.." :
                        activity.language.getDateLabel() + "..");
        // Descending order is set before the refresh so the reload uses it.
        activity.sortOrder = "desc";
        activity.refreshList();
    }
}
