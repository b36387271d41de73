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
        activity.textCari = Objects.requireNonNull(activity.searchEdt.getText()).toString();
        activity.search = activity.textCari;
        activity.loadFirstPage(
                activity.textCari,
                activity.selectedDateRange,
                activity.sortBy,
                activity.sortOrder);
        dialog.dismiss();
    }
}
