/*
 * On click, calls rejectLeave on the details activity and then dismisses the dialog; an exception
 * from rejectLeave would skip the dismiss.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that rejects the leave and dismisses the dialog.
 */
class ResetAndDismissListener implements View.OnClickListener {
    final LeaveApprovalDetailsActivity activity;
    final Dialog dialog;

    ResetAndDismissListener(LeaveApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rejectLeave();
        dialog.dismiss();
    }
}
