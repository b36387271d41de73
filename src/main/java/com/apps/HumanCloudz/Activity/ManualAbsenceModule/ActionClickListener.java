/*
 * When the bound button is clicked, asks the details activity to approve the absence and then
 * dismisses the dialog that held the button; both steps run on every click.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.Dialog;
import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ManualAbsenceApprovalDetailsActivity activity;
    final Dialog dialog;

    ActionClickListener(ManualAbsenceApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.approveAbsence();
        dialog.dismiss();
    }
}
