/*
 * Runs the details activity's reject() from the dialog, then closes the dialog, so whatever
 * reject() starts is already under way when the dialog goes.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.Dialog;
import android.view.View;

class DetailsPrimaryClickListener implements View.OnClickListener {
    final OvertimeApprovalDetailsActivity activity;
    final Dialog dialog;

    DetailsPrimaryClickListener(OvertimeApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.reject();
        dialog.dismiss();
    }
}
