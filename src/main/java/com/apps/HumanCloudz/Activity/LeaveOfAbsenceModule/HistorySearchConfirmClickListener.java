/*
 * Applies the history search dialog. The query and pending range are copied into the applied
 * searchKeyword and dateRangeParam, then loadHistory reloads with them and the current sort, and
 * the dialog closes.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class HistorySearchConfirmClickListener implements View.OnClickListener {
    final LeaveOfAbsanceHistoryActivity activity;
    final Dialog dialog;
    HistorySearchConfirmClickListener(LeaveOfAbsanceHistoryActivity a, Dialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws NullPointerException if the field returns no Editable.
        activity.searchQuery = Objects.requireNonNull(activity.searchInput.getText()).toString();
        activity.searchKeyword = activity.searchQuery;
        activity.dateRangeParam = activity.pendingDateRange;
        activity.loadHistory(activity.searchQuery, activity.pendingDateRange, activity.sortColumn, activity.sortOrder);
        dialog.dismiss();
    }
}
