/*
 * Click listener that puts HistoryAbsenceActivity's filters back to their defaults: empty search
 * and date range, the first sort field, and descending order.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final HistoryAbsenceActivity activity;

    ResetFilterClickListener(HistoryAbsenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tempQuery = "";
        activity.tempDateRange = "";
        activity.sortIndex = 0;
        activity.sortCategorySpin.setSelection(activity.sortIndex);
        activity.searchTxt.setText(activity.tempQuery);

        // A label "Period" shows as "Period..", and with no label the text is "Date..".
        activity.dateRangeTv.setText(activity.labels.getDateLabel() == null ? "Date.." : activity.labels.getDateLabel() + "..");
        activity.sortOrder = "desc";
        activity.selectDescending();
    }
}
