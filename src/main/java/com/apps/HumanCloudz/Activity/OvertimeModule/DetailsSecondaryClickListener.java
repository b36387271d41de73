/*
 * Runs the details activity's approve() from the dialog, then closes the dialog, so whatever
 * approve() starts is already under way when the dialog goes.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.Dialog;
import android.view.View;

class DetailsSecondaryClickListener implements View.OnClickListener {
    final OvertimeApprovalDetailsActivity activity;
    final Dialog dialog;

    DetailsSecondaryClickListener(OvertimeApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.approve();
        dialog.dismiss();
    }
}
