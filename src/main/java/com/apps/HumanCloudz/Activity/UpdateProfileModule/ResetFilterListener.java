/*
 * Returns the approval list's filter controls to their defaults: empty search and date range, the
 * first sort option and descending order. The date field shows its stored localized label followed
 * by two dots, or Date.. when no label is stored.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.view.View;

class ResetFilterListener implements View.OnClickListener {
    final UpdateProfileApprovalActivity activity;

    ResetFilterListener(UpdateProfileApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchText = "";
        activity.dateRangeValue = "";
        activity.sortSelection = 0;
        activity.sortSpinner.setSelection(activity.sortSelection);
        activity.searchEdit.setText(activity.searchText);
        activity.dateRangeText.setText(activity.langLabels.getDate() == null ? "Date.." : activity.langLabels.getDate()+"..");
        activity.sortOrder = "desc";
        activity.highlightDescending();
    }
}
