/*
 * Handles the search dialog's confirm click by storing the typed text as the activity's query,
 * reloading the first page with it, and then closing the dialog.
 */
package com.apps.HumanCloudz.Activity;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class HistoryAbsenceSearchListener implements View.OnClickListener {

    final HistoryAbsenceActivity activity;
    final Dialog dialog;

    HistoryAbsenceSearchListener(HistoryAbsenceActivity activityIn, Dialog dialogIn) {
        activity = activityIn;
        dialog = dialogIn;
    }

    @Override
    public void onClick(View v) {
        this.activity.tempQuery = Objects.requireNonNull(activity.searchTxt.getText()).toString();
        // The date range and sort settings are read from the activity as they are, so only the
        // query changes.
        this.activity.loadFirstPage(this.activity.tempQuery, this.activity.tempDateRange, this.activity.sortColumn, this.activity.sortOrder);
        dialog.dismiss();
    }
}
