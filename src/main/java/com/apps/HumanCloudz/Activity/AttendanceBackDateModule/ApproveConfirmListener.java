/*
 * Confirm-button handler for the approval dialog: it starts the approval request on the details
 * activity and then closes the dialog without waiting for the reply.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.app.Dialog;
import android.view.View;

class ApproveConfirmListener implements View.OnClickListener {
    final AttendanceBackApprovalDetailsActivity activity;
    final Dialog dialog;

    ApproveConfirmListener(AttendanceBackApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // approveAttendance shows its own progress dialog before this dismissal.
        activity.approveAttendance();
        dialog.dismiss();
    }
}
