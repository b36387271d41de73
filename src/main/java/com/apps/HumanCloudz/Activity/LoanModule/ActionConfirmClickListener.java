package com.apps.HumanCloudz.Activity.LoanModule;

import android.app.Dialog;
import android.view.View;

/**
 * ActionConfirmClickListener handles the approve action.
 * <p>
 * When it is clicked, it triggers the loan approval process and dismisses the dialog.
 */
class ActionConfirmClickListener implements View.OnClickListener {

    final LoanApprovalDetailsActivity activity;

    final Dialog dialog;

    ActionConfirmClickListener(LoanApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The dismiss runs right after approveLoan and does not depend on anything it returns.
     */
    @Override
    public void onClick(View v) {
        // Execute the approve loan action
        activity.approveLoan();
        // Close the dialog after initiating approval
        dialog.dismiss();
    }
}
