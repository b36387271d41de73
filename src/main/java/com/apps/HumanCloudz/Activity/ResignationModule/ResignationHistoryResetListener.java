/*
 * Resets the history screen's filters on click. The search text and date range become empty, the
 * first sort entry is selected, and the order becomes descending; the activity's fields and the
 * widgets showing them are both updated.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.view.View;

class ResignationHistoryResetListener implements View.OnClickListener {

    final ResignationFormHistoryActivity activity;

    ResignationHistoryResetListener(ResignationFormHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.pendingSearch = "";
        activity.pendingDateRange = "";
        // Index 0 is the first spinner entry, which the sort listener maps to created_at when its
        // text matches the time-created label.
        activity.sortIndex = 0;

        activity.sortSpinner.setSelection(activity.sortIndex);
        activity.searchInput.setText(activity.pendingSearch);

        // The plain "Date.." text is used when no date label is set in labels.
        activity.dateRangeText.setText(
                activity.labels.getDateLabel() == null
                    ? "Date.."
                    : activity.labels.getDateLabel() + ".."
        );

        // The sort order is not tied to the spinner, so it is reset on its own and its highlight
        // is redrawn.
        activity.sortOrder = "desc";
        activity.setDescendingSelected();
    }
}
