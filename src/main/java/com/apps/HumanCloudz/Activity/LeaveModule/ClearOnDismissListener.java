/*
 * Empties the activity's selectedColumns and columnParts collections whenever the dialog this
 * listener is attached to is dismissed, for any reason.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.content.DialogInterface;

class ClearOnDismissListener implements DialogInterface.OnDismissListener {
    final LeaveHistoryActivity activity;

    ClearOnDismissListener(LeaveHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.selectedColumns.clear();
        activity.columnParts.clear();
    }
}
