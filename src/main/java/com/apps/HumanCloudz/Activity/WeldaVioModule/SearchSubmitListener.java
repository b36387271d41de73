package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

/**
 * Applies the typed search together with the current date filter, sort column, order and filter
 * parameter.
 */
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
        activity.searchText = Objects.requireNonNull(activity.searchInput.getText()).toString();

        //Reload data
        activity.loadFilteredData(activity.searchText, activity.dateFilter, activity.sortColumn, activity.sortOrder, activity.filterParam);
        // The reload is started before the dialog closes.
        dialog.dismiss();
    }
}
