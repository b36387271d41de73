/*
 * Handles the apply button of a filter dialog. It copies the search field text into the activity's
 * searchText, reloads approvals using the stored date range, sort field, sort order and idRef, and
 * then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ApplyFilterListener implements View.OnClickListener {
    final EmployeeRequestApprovalActivity activity;
    final Dialog dialog;

    ApplyFilterListener(EmployeeRequestApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws when getText() returns null, and in that case neither the reload
        // nor the dismiss runs.
        activity.searchText = Objects.requireNonNull(activity.searchField.getText()).toString();
        activity.loadApprovals(activity.searchText, activity.dateRangeText, activity.sortField, activity.sortOrder, activity.idRef);
        dialog.dismiss();
    }
}
