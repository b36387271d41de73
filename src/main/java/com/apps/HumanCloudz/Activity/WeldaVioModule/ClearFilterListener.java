/*
 * Resets the approval list's search text, date range and sort spinner to their defaults and sets
 * descending order. It then reloads through refreshApprovals with the cleared values.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.view.View;

class ClearFilterListener implements View.OnClickListener {
    final WeldaVioApprovalActivity activity;

    ClearFilterListener(WeldaVioApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Reset value
        activity.searchInput = "";
        activity.dateRangeInput = "";
        activity.sortPosition = 0;

        activity.spinSort.setSelection(activity.sortPosition);
        activity.etSearch.setText(activity.searchInput);
        // The date view shows the CloudRecord date label followed by "..", or "Date.." when that
        // label is null, as the empty-range placeholder.
        activity.tvDateRange.setText(activity.cloudRecord.getDateLabel() == null ? "Date.." : activity.cloudRecord.getDateLabel()+"..");

        //Default order : desc
        activity.sortOrder = "desc";
        //Load data
        activity.refreshApprovals(activity.searchInput, activity.dateRangeInput, activity.sortColumn, activity.sortOrder, activity.idRef);
    }
}
