package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final HistoryAbsenceNewActivity activity;

    ResetFilterClickListener(HistoryAbsenceNewActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        HistoryAbsenceNewActivity activity = this.activity;
        this.activity.searchText = "";
        activity.dateRangeValue = "";
        activity.sortSelection = 0;
        this.activity.sortSpinner.setSelection(this.activity.sortSelection);
        HistoryAbsenceNewActivity activity2 = this.activity;
        activity2.searchInput.setText(this.activity.searchText);
        HistoryAbsenceNewActivity activity3 = this.activity;
        activity3.dateRangeText.setText(this.activity.labels.getDateLabel() == null ? "Date.." : this.activity.labels.getDateLabel() + "..");
        HistoryAbsenceNewActivity activity4 = this.activity;
        activity4.sortOrder = "desc";
        activity4.resetAndLoad(activity4.searchText, activity4.dateRangeValue, activity4.sortColumn, activity4.sortOrder);
    }
}
