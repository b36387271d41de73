/*
 * Confirm-button handler for the reject dialog: it starts the rejection request on the details
 * activity and then closes the dialog without waiting for the reply.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.app.Dialog;
import android.view.View;

class RejectConfirmListener implements View.OnClickListener {
    final AttendanceBackApprovalDetailsActivity activity;
    final Dialog dialog;

    RejectConfirmListener(AttendanceBackApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.rejectAttendance();
        dialog.dismiss();
    }
}
