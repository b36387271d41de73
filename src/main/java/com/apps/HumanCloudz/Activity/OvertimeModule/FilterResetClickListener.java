/*
 * Resets the approval list's filters to their defaults when clicked: an empty search and date
 * range, the first sort option and descending order. It updates both the stored values and the
 * widgets that show them.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.view.View;

class FilterResetClickListener implements View.OnClickListener {
    final OvertimeApprovalActivity activity;

    FilterResetClickListener(OvertimeApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.savedSearch = "";
        activity.dateRangeValue = "";
        activity.sortSelection = 0;
        activity.spinSort.setSelection(activity.sortSelection);
        activity.txtSearch.setText(activity.savedSearch);
        // With no localized date label the placeholder reads "Date..".
        activity.dateRangetxt.setText(activity.labels.getDate() == null ? "Date.." : activity.labels.getDate() + "..");
        activity.sortByType = "desc";
        activity.highlightDescending();
    }
}
