package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

/**
 * FilterApplyClickListener applies the filter values
 * to the main activity and triggers data load.
 * <p>
 * It saves the search text from the input field into the main activity,
 * then calls loadLoans() with the saved search, date range and sort values,
 * and closes the dialog.
 */
class FilterApplyClickListener implements View.OnClickListener {

    final LoanApprovalActivity activity;

    final Dialog dialog;

    FilterApplyClickListener(LoanApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * requireNonNull throws if getText returns null. savedDateRange is not set here; it holds
     * whatever was stored last, such as "" after clearing.
     */
    @Override
    public void onClick(View v) {
        // Save search text from input field
        activity.savedSearch = Objects.requireNonNull(activity.searchInput.getText()).toString();
        // Kept for the reloads that follow: swipe, approve-all and an approval result.
        activity.searchValue = activity.savedSearch;

        // Load loans with updated filter and sort values
        activity.loadLoans(
                activity.savedSearch,
                activity.savedDateRange,
                activity.sortColumn,
                activity.sortOrder,
                activity.refId
        );

        // Close the modal dialog
        dialog.dismiss();
    }
}
