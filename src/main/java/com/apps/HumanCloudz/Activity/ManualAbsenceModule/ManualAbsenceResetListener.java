/*
 * Clears the search and date filters on ManualAbsenceApprovalActivity and restores descending
 * sort. The state fields are reset first, then the spinner, search box and date label are updated
 * to match, and highlightDescending is called last.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.view.View;

class ManualAbsenceResetListener implements View.OnClickListener {
    final ManualAbsenceApprovalActivity activity;

    ManualAbsenceResetListener(ManualAbsenceApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchText = "";
        activity.savedDateRange = "";
        activity.sortSelection = 0;
        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchEditText.setText(activity.searchText);
        // A stored date label gets ".." appended; the default already ends with it.
        activity.dateRangeText.setText(activity.labels.getDateRangeLabel() == null ? "Date.." : activity.labels.getDateRangeLabel() + "..");
        activity.sortOrder = "desc";
        activity.highlightDescending();
    }
}
