/*
 * Puts the approval screen's search text, date range and sort back to defaults: an empty query,
 * the first sort option, the placeholder date text and descending order. It only changes fields
 * and widgets; no request is sent here.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.view.View;

class ApprovalResetClickListener implements View.OnClickListener {
    private final TrainingApprovalActivity activity;

    ApprovalResetClickListener(TrainingApprovalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.searchQuery = "";
        activity.dateRangeQuery = "";
        activity.sortIndex = 0;
        activity.sortSpinner.setSelection(activity.sortIndex);
        activity.searchInput.setText(activity.searchQuery);
        // The placeholder is the localized date label followed by two dots, or "Date.." when that
        // label is null.
        activity.dateRangeText.setText(activity.labels.getDateLabel()==null?"Date..": activity.labels.getDateLabel()+"..");
        activity.sortOrder = "desc";
        activity.selectDescending();

    }
}
