/*
 * Applies the search dialog. It stores the typed text on TrainingApprovalActivity, reloads from
 * the first page with that text, the stored date range, the current sort and the refId, and then
 * closes the dialog.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ApprovalSearchClickListener implements View.OnClickListener {
    private final TrainingApprovalActivity activity;
    private final Dialog dialog;

    ApprovalSearchClickListener(TrainingApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // requireNonNull makes a null Editable fail here with a NullPointerException.
        this.activity.searchQuery = Objects.requireNonNull(this.activity.searchInput.getText()).toString();
        this.activity.loadFirstPage(this.activity.searchQuery, this.activity.dateRangeQuery, this.activity.sortColumn, this.activity.sortOrder, this.activity.refId);
        this.dialog.dismiss();
    }
}
