package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Dialog;
import android.view.View;

/**
 * CancelDialogClickListener closes the given dialog when clicked.
 */
class CancelDialogClickListener implements View.OnClickListener {

    final Dialog dialog;

    CancelDialogClickListener(LoanApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only dismisses; nothing is sent and no state changes.
     */
    @Override
    public void onClick(View v) {
        // Close the dialog when cancel is clicked
        dialog.dismiss();
    }
}
