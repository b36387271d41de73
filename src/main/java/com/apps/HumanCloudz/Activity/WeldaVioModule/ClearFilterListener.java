package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.view.View;

/**
 * Clears search text, date filter and sort choice, then reloads the full list in descending order.
 */
class ClearFilterListener implements View.OnClickListener {
    final WeldaVioApprovalActivity activity;

    ClearFilterListener(WeldaVioApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //Reset value
        activity.searchText = "";
        activity.dateFilter = "";
        activity.sortPosition = 0;

        // Position 0 is the first spinner item. sortColumn is not reset here, only the spinner
        // position.
        activity.sortSpinner.setSelection(activity.sortPosition);
        activity.searchInput.setText(activity.searchText);
        activity.dateRangeText.setText(activity.labels.getDateLabel() == null ? "Date.." : activity.labels.getDateLabel()+"..");

        //Default order : desc
        activity.sortOrder = "desc";
        //Load data
        activity.loadData();
    }
}
