package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ClearSearchListener implements View.OnClickListener {
    final RecruitmentReviewActivity activity;
    final Dialog dialog;

    ClearSearchListener(RecruitmentReviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.searchQuery = Objects.requireNonNull(activity.searchInput.getText()).toString();
        activity.loadReviews(
                activity.searchQuery,
                activity.dateRange,
                activity.sortField,
                activity.sortOrder);
        dialog.dismiss();
    }
}
