package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Dialog;
import android.view.View;

/**
 * CloseDialogClickListener handles the dismissal of the given dialog,
 * closing it without performing any action.
 */
class CloseDialogClickListener implements View.OnClickListener {

    final Dialog dialog;

    CloseDialogClickListener(LoanApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only dismisses; no request is made and the activity is not called.
     */
    @Override
    public void onClick(View v) {
        // Dismiss the associated dialog when clicked
        dialog.dismiss();
    }
}
