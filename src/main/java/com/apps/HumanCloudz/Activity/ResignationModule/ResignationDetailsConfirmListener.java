/*
 * Runs the details activity's reject step when clicked, then closes the dialog that holds the
 * button.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Dialog;
import android.view.View;

class ResignationDetailsConfirmListener implements View.OnClickListener {

    final Dialog dialog;
    final ResignationApprovalDetailsActivity activity;

    ResignationDetailsConfirmListener(ResignationApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        activity.rejectResignation();
        // The dialog is dismissed after the reject call, so it stays open if that call throws.
        dialog.dismiss();
    }
}
