/*
 * Applies the history filter dialog on click. It reads the search box into the activity's pending
 * search, reloads the history list with that search, the pending date range, the sort column and
 * the order, then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ResignationHistoryFilterListener implements View.OnClickListener {

    final Dialog dialog;
    final ResignationFormHistoryActivity activity;

    ResignationHistoryFilterListener(ResignationFormHistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // requireNonNull throws if the input has no text object, so the reload is never started
        // with a null search.
        activity.pendingSearch = Objects.requireNonNull(activity.searchInput.getText()).toString();

        activity.loadHistory(
                activity.pendingSearch,
                activity.pendingDateRange,
                activity.sortColumn,
                activity.sortOrder
        );

        // The dialog is dismissed only after the reload call returns, so it stays open if that
        // call throws.
        dialog.dismiss();
    }
}
