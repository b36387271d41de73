/*
 * Restores the approval list's filter controls to their defaults: empty search text and date
 * range, the first sort option and descending order, with the date field showing its placeholder
 * label. It only resets state and does not reload the list.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.view.View;

class ResetFilterListener implements View.OnClickListener {

    final PayrollApprovalActivity activity;

    ResetFilterListener(PayrollApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.savedSearchText = "";
        activity.savedDateRangeText = "";
        activity.savedSortIndex = 0;
        activity.sortSpinner.setSelection(activity.savedSortIndex);
        activity.searchInput.setText(activity.savedSearchText);
        String desc = activity.translations.getDate() == null ? "Date.." : activity.translations.getDate()+"..";
        activity.dateRangeText.setText(desc);
        activity.sortOrder = "desc";
        activity.selectDescendingSortStyle();
    }
}
