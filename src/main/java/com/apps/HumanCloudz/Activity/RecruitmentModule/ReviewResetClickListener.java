package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;

class ReviewResetClickListener implements View.OnClickListener {
    final RecruitmentReviewActivity activity;
    ReviewResetClickListener(RecruitmentReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchQuery = activity.dateRange = "";
        activity.sortIndex = 0;
        activity.sortSpinner.setSelection(activity.sortIndex);
        activity.searchInput.setText(activity.searchQuery);
        activity.dateRangeText.setText("Date\u2026");
        activity.sortOrder = "desc";
        activity.reloadReviews();
    }
}
