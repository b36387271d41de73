/*
 * Applies the search modal: it copies the typed text into the activity, reloads the list and then
 * closes the modal.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class SearchClickListener implements View.OnClickListener {

    private final RecruitmentApprovalActivity activity;
    private final Dialog dialog;

    SearchClickListener(RecruitmentApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws if the field returns null text, so a null query is never sent. The
        // text is stored in both pendingSearch and searchQuery.
        activity.pendingSearch = Objects.requireNonNull(activity.searchInput.getText()).toString();
        activity.searchQuery = activity.pendingSearch;
        // The reload uses pendingDateRange with the current sort field, order and id.
        activity.loadRecruitments(
                activity.pendingSearch,
                activity.pendingDateRange,
                activity.sortField,
                activity.sortOrder,
                activity.recruitmentId
        );
        dialog.dismiss();
    }
}
