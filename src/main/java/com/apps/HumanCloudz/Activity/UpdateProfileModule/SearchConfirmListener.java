/*
 * Applies the search dialog. The edit field's text is stored as the search term, and the approval
 * list is loaded with it plus the current date range, sort and reference id; then the dialog
 * closes.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class SearchConfirmListener implements View.OnClickListener {
    final UpdateProfileApprovalActivity activity;
    final Dialog dialog;

    SearchConfirmListener(UpdateProfileApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.searchText = Objects.requireNonNull(activity.searchEdit.getText()).toString();
        activity.loadApprovals(activity.searchText, activity.dateRangeValue, activity.sortColumn, activity.sortOrder, activity.referenceId);
        dialog.dismiss();
    }
}
