/*
 * Click handler for a confirmation button that asks the detail activity to reject, then closes the
 * dialog.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {
    final BusinessTripApprovalDetailActivity activity;
    final Dialog dialog;

    ConfirmDialogListener(BusinessTripApprovalDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // reject() is called before dismiss(), while the dialog is still shown.
        activity.reject();
        dialog.dismiss();
    }
}
