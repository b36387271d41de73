/*
 * Applies the search typed in the filter dialog: stores it on the activity, reloads approvals with
 * it, the saved date range and the current sort settings, then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class SubmitClickListener implements View.OnClickListener {
    final ManualAbsenceApprovalActivity activity;
    final Dialog dialog;

    SubmitClickListener(ManualAbsenceApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws if the field returns no Editable, which stops the click before any
        // fetch.
        activity.searchText = Objects.requireNonNull(activity.searchEditText.getText()).toString();
        activity.fetchApprovals(activity.searchText, activity.savedDateRange, activity.sortColumn, activity.sortOrder, activity.referenceId);
        dialog.dismiss();
    }
}
