/*
 * Puts the review list's filter controls back to defaults: no search text, no date range, the
 * first sort option and descending order. It does not reload the list.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;

class ReviewResetClickListener implements View.OnClickListener {
    final RecruitmentReviewActivity activity;
    ReviewResetClickListener(RecruitmentReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.savedSearch = activity.selectedDateRange = "";
        activity.selectSpin = 0;
        activity.sortBySelect.setSelection(activity.selectSpin);
        activity.searchEdt.setText(activity.savedSearch);
        // Resets the label to "Date" followed by an ellipsis character.
        activity.datePickerTxt.setText("Date\u2026");
        activity.sortOrder = "desc";
        activity.styleDescSelected();
    }
}
