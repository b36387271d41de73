/*
 * Confirm button of the reject dialog: it calls WeldaVioApprovalDetailsActivity.rejectShift()
 * first and then dismisses the dialog it was built with.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Dialog;
import android.view.View;

class RejectConfirmListener implements View.OnClickListener {
    final WeldaVioApprovalDetailsActivity activity;
    final Dialog dialog;

    RejectConfirmListener(WeldaVioApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rejectShift();
        dialog.dismiss();
    }
}
