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
     * controls to match; the list reloads on search.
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
                activity.translations.getDateLabel() == null ?
                        "Date.." :
                        activity.translations.getDateLabel() + "..");
        // Descending order is set and its button highlighted.
        activity.sortOrder = "desc";
        activity.selectDescending();
    }
}
