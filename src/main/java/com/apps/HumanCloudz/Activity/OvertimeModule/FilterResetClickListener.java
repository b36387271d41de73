package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.view.View;

class FilterResetClickListener implements View.OnClickListener {
    final OvertimeApprovalActivity activity;

    FilterResetClickListener(OvertimeApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Restores defaults: empty search and date range, first sort entry and descending order.
        // The date field shows "Date.." when no label exists.
        activity.searchText = "";
        activity.dateRangeText = "";
        activity.sortIndex = 0;
        activity.sortSpinner.setSelection(activity.sortIndex);
        activity.searchInput.setText(activity.searchText);
        activity.dateRange.setText(activity.labels.getDate() == null ? "Date.." : activity.labels.getDate() + "..");
        activity.order = "desc";
        activity.highlightDescending();
    }
}
