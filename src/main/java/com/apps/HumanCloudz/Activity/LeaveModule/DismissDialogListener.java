/*
 * Dismisses the given dialog on click and does nothing else; the activity argument is ignored,
 * leaving the dialog as the only state.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that dismisses the dialog.
 */
class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(LeaveApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
