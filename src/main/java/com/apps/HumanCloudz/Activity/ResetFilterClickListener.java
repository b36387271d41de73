package com.apps.HumanCloudz.Activity;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {
    final HistoryAbsenceActivity activity;

    ResetFilterClickListener(HistoryAbsenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSearch = "";
        activity.pendingDateRange = "";
        // Index 0 matches the Time Created branch in SortFieldSelectedListener and is paired here
        // with descending order.
        activity.sortIndex = 0;
        activity.sortSpinner.setSelection(activity.sortIndex);
        activity.searchInput.setText(activity.pendingSearch);

        // A null label shows "Date..". Otherwise ".." is appended to the label, so "Period"
        // becomes "Period..".
        activity.dateRangeText.setText(activity.languageLabels.getDateLabel() == null ? "Date.." : activity.languageLabels.getDateLabel() + "..");
        activity.sortOrder = "desc";
        activity.selectDescending();
    }
}
