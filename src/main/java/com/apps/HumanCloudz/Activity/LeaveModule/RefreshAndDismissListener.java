/*
 * On click, asks the details activity to approve the leave and then dismisses the dialog once
 * approveLeave has returned; if that call throws, the dialog stays open.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that approves the leave and dismisses the dialog.
 */
class RefreshAndDismissListener implements View.OnClickListener {
    final LeaveApprovalDetailsActivity activity;
    final Dialog dialog;

    RefreshAndDismissListener(LeaveApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.approveLeave();
        dialog.dismiss();
    }
}
