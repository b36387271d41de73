/*
 * Closes a dialog when the bound view is clicked; the details activity given to the constructor is
 * not stored, so the dialog is the only state kept.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that dismisses the dialog.
 */
class CloseDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CloseDialogListener(LeaveApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
