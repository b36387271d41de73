/*
 * Submit button of the search dialog: it stores the typed text as the approval list's searchInput
 * and reloads with it plus the current date range, sort and reference. It then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class SearchSubmitListener implements View.OnClickListener {
    final WeldaVioApprovalActivity activity;
    final Dialog dialog;

    SearchSubmitListener(WeldaVioApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //Take the search text
        activity.searchInput = Objects.requireNonNull(activity.etSearch.getText()).toString();

        //Reload data
        activity.refreshApprovals(activity.searchInput, activity.dateRangeInput, activity.sortColumn, activity.sortOrder, activity.idRef);
        dialog.dismiss();
    }
}
