/*
 * Applies the filter dialog: it saves the search box text, reloads the list with it plus the saved
 * date range, sort field, sort direction and data id, and then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class SubmitCommentListener implements View.OnClickListener {
    final AttendanceBackApprovalActivity activity;
    final Dialog dialog;

    SubmitCommentListener(AttendanceBackApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // requireNonNull throws if the field returns null text, so the reload is never started
        // with a null search.
        activity.saveSearch = Objects.requireNonNull(activity.txtSearch.getText()).toString();
        activity.loadProgressData(activity.saveSearch, activity.saveDateRange, activity.sortField, activity.sortValue, activity.dataId);
        dialog.dismiss();
    }
}
