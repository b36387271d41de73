/*
 * Applies the search dialog's typed text and the saved date range on click, reloads the leave list
 * with them and the current sort, then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

/**
 * Listener to apply entered search query.
 */
class ApplySearchListener implements View.OnClickListener {
    final LeaveApprovalActivity activity;
    final Dialog dialog;

    ApplySearchListener(LeaveApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.searchText = Objects
                .requireNonNull(activity.searchInput.getText())
                .toString();
        // searchQuery and dateRangeFilter hold the applied values that the approve-all reload
        // reuses, kept apart from the editable searchText and savedDateRange.
        activity.searchQuery = activity.searchText;
        activity.dateRangeFilter = activity.savedDateRange;
        activity.loadLeaves(
                activity.searchText, activity.savedDateRange,
                activity.sortColumn, activity.sortOrder,
                activity.referenceId);

        dialog.dismiss();
    }
}
