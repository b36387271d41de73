/*
 * Restores the approval list's filter controls to defaults: it clears the search text and date
 * range, sets the first sort option, and selects descending order.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;

class ApprovalFilterResetListener implements View.OnClickListener {
    final RecruitmentApprovalActivity activity;

    ApprovalFilterResetListener(RecruitmentApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingSearch = activity.pendingDateRange = "";
        activity.sortSelection = 0;
        activity.filterSpinner.setSelection(activity.sortSelection);
        activity.searchInput.setText(activity.pendingSearch);
        // When labels.wd() returns null, the placeholder falls back to "Date.."; otherwise the
        // label gets ".." appended, e.g. "Tanggal" becomes "Tanggal..".
        activity.dateRangeText.setText(activity.labels.wd() == null ? "Date.." : activity.labels.wd() + "..");
        activity.sortOrder = "desc";
        activity.highlightDescending();
    }
}
