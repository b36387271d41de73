/*
 * Resets the approval list's filters on click. The search text and date range become empty, the
 * first sort entry is selected, and the order becomes descending; the activity's fields and the
 * widgets showing them are both updated.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.view.View;

class ResignationApprovalResetListener implements View.OnClickListener {

    final ResignationApprovalActivity activity;

    ResignationApprovalResetListener(ResignationApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.searchQuery = "";
        activity.dateRangeSelection = "";
        activity.sortSelection = 0;

        // The fields are set first, so the spinner and search box get exactly the reset values.
        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.searchQuery);

        // The plain "Date.." text is used when no date label is set in labels.
        activity.dateRangeText.setText(
                activity.labels.getDateLabel() == null
                    ? "Date.."
                    : activity.labels.getDateLabel() + ".."
        );

        // The sort order is not tied to the spinner, so it is reset on its own and its highlight
        // is redrawn.
        activity.sortOrder = "desc";
        activity.highlightDescending();
    }
}
