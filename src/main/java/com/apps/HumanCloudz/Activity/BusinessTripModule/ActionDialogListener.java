/*
 * Click handler for a dialog button that asks the detail activity to approve, then closes the
 * dialog.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.Dialog;
import android.view.View;

class ActionDialogListener implements View.OnClickListener {
    final BusinessTripApprovalDetailActivity activity;
    final Dialog dialog;

    ActionDialogListener(BusinessTripApprovalDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // approve() runs before dismiss(), so it is called while the dialog is still on screen.
        activity.approve();
        dialog.dismiss();
    }
}
