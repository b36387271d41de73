/*
 * Clears the saved search and date range, moves the sort spinner to index 0, restores the date
 * placeholder and sets descending order with its styling; it does not reload data.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.view.View;

class ResetFilterListener implements View.OnClickListener {
    final AttendanceBackApprovalActivity activity;

    ResetFilterListener(AttendanceBackApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSearch = "";
        activity.saveDateRange = "";
        activity.saveItemFilter = 0;
        activity.spinSort.setSelection(activity.saveItemFilter);
        activity.txtSearch.setText(activity.saveSearch);
        // A stored label gets ".." appended, for example "Date" becomes "Date..".
        activity.txtRange.setText(activity.labels.getDate() == null ?
                "Date.." : activity.labels.getDate() + "..");
        activity.sortValue = "desc";
        activity.applyDescendingStyle();
    }
}
