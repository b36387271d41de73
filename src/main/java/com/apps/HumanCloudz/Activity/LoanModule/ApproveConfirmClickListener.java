package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Dialog;
import android.view.View;

/**
 * ApproveConfirmClickListener triggers the rejectLoan() method of the activity,
 * then dismisses the confirmation dialog.
 */
class ApproveConfirmClickListener implements View.OnClickListener {

    final LoanApprovalDetailsActivity activity;

    final Dialog dialog;

    ApproveConfirmClickListener(LoanApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * rejectLoan is called before the dismiss, while the dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        // Reject the loan
        activity.rejectLoan();
        // Close the dialog afterwards
        dialog.dismiss();
    }
}
