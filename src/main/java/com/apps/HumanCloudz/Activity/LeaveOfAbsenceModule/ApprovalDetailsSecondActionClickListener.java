/*
 * Button on the approval details dialog that calls the activity's approveLeave and then dismisses
 * the dialog it was built with.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.view.View;

class ApprovalDetailsSecondActionClickListener implements View.OnClickListener {
    final LeaveOfAbsenceApprovalDetailsActivity activity;
    final Dialog dialog;
    ApprovalDetailsSecondActionClickListener(LeaveOfAbsenceApprovalDetailsActivity a, Dialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        activity.approveLeave();
        // Runs only after approveLeave has returned.
        dialog.dismiss();
    }
}
