/*
 * Resets ClaimApprovalActivity's filter inputs to defaults: empty search and date range, the first
 * sort option, the placeholder date label and descending order. No loadClaims call is made here,
 * and searchFilter and dateFilter are left unchanged.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.view.View;

class ResetFilterClickListener implements View.OnClickListener {

    final ClaimApprovalActivity activity;

    ResetFilterClickListener(ClaimApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchText = "";
        activity.dateRangeValue = "";
        activity.sortSelection = 0;
        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.txtsearch.setText(activity.searchText);
        activity.txtdate_range.setText(activity.labels.getDate() == null ? "Date.." : activity.labels.getDate() + "..");
        activity.sortOrder = "desc";
        activity.selectDescendingSort();
    }
}
