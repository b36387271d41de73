/*
 * Click listener that calls approveClaim on its ClaimApprovalDetailsActivity and then dismisses
 * the dialog, in that order.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.Dialog;
import android.view.View;

class ConfirmDeleteClickListener implements View.OnClickListener {

    final ClaimApprovalDetailsActivity activity;
    final Dialog dialog;

    ConfirmDeleteClickListener(ClaimApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.approveClaim();
        dialog.dismiss();
    }
}
