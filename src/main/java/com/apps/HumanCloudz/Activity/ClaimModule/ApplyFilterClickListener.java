/*
 * Applies the filter dialog's choices to a ClaimApprovalActivity, reloads its claims with the
 * current sort settings and refId, then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ApplyFilterClickListener implements View.OnClickListener {

    final ClaimApprovalActivity activity;
    final Dialog dialog;

    ApplyFilterClickListener(ClaimApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws a NullPointerException when the search field's text is null,
        // before any filter state is changed.
        activity.searchText = Objects.requireNonNull(activity.txtsearch.getText()).toString();
        // Kept for the reloads that follow: swipe, cancel and an approval result.
        activity.searchFilter = activity.searchText;
        activity.dateFilter = activity.dateRangeValue;
        activity.loadClaims(activity.searchText, activity.dateRangeValue, activity.sortColumn, activity.sortOrder, activity.refId);
        dialog.dismiss();
    }
}
