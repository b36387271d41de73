/*
 * Applies the filter dialog: it stores the activity's search field text as savedSearchKeyword,
 * reloads the list with that keyword, the stored date range, the sort field, the sort order and
 * the id reference, and then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ApplyFilterClickListener implements View.OnClickListener {
    final SuspensionApprovalActivity activity;
    final Dialog dialog;

    ApplyFilterClickListener(SuspensionApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // requireNonNull throws when getText returns null, so the list is never reloaded with a
        // null keyword.
        activity.savedSearchKeyword = Objects.requireNonNull(activity.searchInput.getText()).toString();
        activity.loadData(
                activity.savedSearchKeyword,
                activity.savedDateRange,
                activity.sortField,
                activity.sortOrder,
                activity.idReference
        );
        dialog.dismiss();
    }
}
