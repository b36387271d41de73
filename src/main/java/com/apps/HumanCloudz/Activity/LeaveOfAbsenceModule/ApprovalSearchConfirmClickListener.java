/*
 * Applies the approval search dialog. The typed text and chosen range are stored as the applied
 * filter, the first page reloads with them and the current sort, and the dialog closes.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ApprovalSearchConfirmClickListener implements View.OnClickListener {
    final LeaveOfAbsanceApprovalActivity activity;
    final Dialog dialog;
    ApprovalSearchConfirmClickListener(LeaveOfAbsanceApprovalActivity a, Dialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        activity.searchText = Objects.requireNonNull(activity.searchInput.getText()).toString();
        // filterText and dateRange hold the applied values, which ApproveAllCallback reuses when
        // it reloads.
        activity.filterText = activity.searchText;
        activity.dateRange = activity.dateRangeText;
        activity.loadFirstPage(activity.searchText, activity.dateRangeText, activity.sortColumn, activity.sortOrder, activity.referenceId);
        dialog.dismiss();
    }
}
