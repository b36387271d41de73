/*
 * Resets the approval list's filter controls to their defaults: empty search, no date range, the
 * first sort field and descending order.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.view.View;

class ClearFilterListener implements View.OnClickListener {
    final BusinessTripApprovalActivity activity;

    ClearFilterListener(BusinessTripApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.savedSearch = "";
        activity.savedDateRange = "";
        activity.sortSelection = 0;
        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.savedSearch);
        // When the labels give no date text the field shows "Date..", otherwise the label with
        // ".." appended.
        activity.dateRangeText.setText(activity.labels.getDate() == null ? "Date.." : activity.labels.getDate() + "..");
        activity.sortOrder = "desc";
        // No reload happens here; only the stored values and the on-screen controls change.
        activity.highlightDescending();
    }
}
