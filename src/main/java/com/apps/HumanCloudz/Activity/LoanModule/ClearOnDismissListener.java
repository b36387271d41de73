/*
 * Empties the activity's selected-column and column-parameter collections whenever the attached
 * dialog is dismissed, so the next opening starts with nothing chosen.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.content.DialogInterface;

class ClearOnDismissListener implements DialogInterface.OnDismissListener{

    final LoanFormHistoryActivity activity;

    ClearOnDismissListener(LoanFormHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.selectedColumns.clear();
        activity.columnParams.clear();
    }
}
