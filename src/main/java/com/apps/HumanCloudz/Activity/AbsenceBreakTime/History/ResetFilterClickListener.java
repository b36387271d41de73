/*
 * Clears every filter on the history screen: search text, date range and sort. It restores the
 * default labels and the default sort by creation time, descending, and then reloads the list from
 * scratch.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final HistoryAbsenceNewActivity activity;

    ResetFilterClickListener(HistoryAbsenceNewActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.searchText = "";
        this.activity.dateRangeValue = "";
        this.activity.dateRange = "";
        // Index 0 is the "Time Created" entry, matching the column set below.
        this.activity.sortSelection = 0;
        this.activity.sortSpinner.setSelection(this.activity.sortSelection);
        this.activity.searchInput.setText(this.activity.searchText);
        // A null date label falls back to "Date..". A label "X" is shown as "X..".
        this.activity.dateRangeText.setText(this.activity.labels.getDateLabel() == null ? "Date.." : this.activity.labels.getDateLabel() + "..");
        // The spinner reports index 0 only at its next layout, after this reload, so its column is set here.
        this.activity.sortColumn = "attendance.created_at";
        this.activity.sortOrder = "desc";
        this.activity.showDescendingSelected();
        // The reload uses the freshly cleared values, so the request goes out with an empty search
        // and an empty date range.
        this.activity.resetAndLoad(this.activity.searchText, this.activity.dateRangeValue, this.activity.sortColumn, this.activity.sortOrder);
    }
}
