/*
 * Resets the list screen's filter controls: it clears the saved keyword and date range, moves the
 * spinner to its first entry, sets descending order and redraws the order highlight. It does not
 * reload the data.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.view.View;

class ResetFilterListener implements View.OnClickListener {
    final SuspensionApprovalActivity activity;

    ResetFilterListener(SuspensionApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.savedSearchKeyword = "";
        activity.savedDateRange = "";
        activity.sortSelection = 0;
        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.savedSearchKeyword);
        // With a null date label the text becomes "Date.."; otherwise ".." is appended to the
        // label, so "Period" becomes "Period..".
        activity.dateRangeText.setText(activity.appLabels.getDateLabel() == null ? "Date.." : activity.appLabels.getDateLabel() + "..");
        activity.sortOrder = "desc";
        activity.highlightDescending();
    }
}
