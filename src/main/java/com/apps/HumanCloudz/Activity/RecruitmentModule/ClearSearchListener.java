/*
 * Commits the dialog's search text as both the saved and active search and reloads the first page
 * of the review list with the current date range and sort, then closes the dialog.
 */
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
        // requireNonNull turns a null Editable into a NullPointerException here, before any field
        // is changed.
        activity.savedSearch = Objects.requireNonNull(activity.searchEdt.getText()).toString();
        activity.search = activity.savedSearch;
        // The reload runs before dismiss(), so the list request is already started when the dialog
        // closes.
        activity.loadFirstPage(
                activity.savedSearch,
                activity.selectedDateRange,
                activity.sortBy,
                activity.sortOrder);
        dialog.dismiss();
    }
}
