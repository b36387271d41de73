package com.apps.HumanCloudz.Activity.LoanModule;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * ClearFilterClickListener resets the search, date range and sort
 * filters of LoanApprovalActivity to their defaults.
 * <p>
 * It clears the search field, resets the spinner selection, and updates the date range display.
 */
class ClearFilterClickListener implements View.OnClickListener {

    final LoanApprovalActivity activity;

    ClearFilterClickListener(LoanApprovalActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Clear saved values
        activity.savedSearch = "";
        activity.savedDateRange = "";

        // Reset sort settings to default (creation time, descending)
        activity.sortOrder = "desc";
        // Index 0 is the Time Created entry, which SortItemSelectedListener maps to
        // loan.created_at.
        activity.sortSelection = 0;

        // Update spinner to indicate default item/time created
        activity.sortSpinner.setSelection(activity.sortSelection);

        // Reset search field visually
        activity.searchInput.setText(activity.savedSearch);

        // Reset date appearance and label
        activity.dateRangeValue.setText(activity.labels.getDate() == null ? "Date.." : activity.labels.getDate() + "..");

        // Runs after sortOrder is set to "desc" so the order display matches it.
        activity.applyDescStyle();
    }
}
