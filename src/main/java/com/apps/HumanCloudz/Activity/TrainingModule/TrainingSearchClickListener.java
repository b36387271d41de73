/*
 * Stores the text typed in the search dialog on TrainingActivity, reloads the first page with that
 * text, the saved date range and the current sort, then dismisses the dialog.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class TrainingSearchClickListener implements View.OnClickListener {
    private final TrainingActivity activity;
    private final Dialog dialog;

    TrainingSearchClickListener(TrainingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // requireNonNull turns a null Editable into an immediate exception.
        activity.searchText = Objects.requireNonNull(activity.searchInput.getText()).toString();
        activity.loadFirstPage(activity.searchText,activity.savedDateRange, activity.sortColumn, activity.sortOrder);
        dialog.dismiss();
    }
}
