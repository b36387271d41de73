/*
 * Button on the approval details dialog that calls the activity's rejectLeave and then dismisses
 * the dialog it was built with.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.view.View;

class ApprovalDetailsFirstActionClickListener implements View.OnClickListener {
    final LeaveOfAbsenceApprovalDetailsActivity activity;
    final Dialog dialog;
    ApprovalDetailsFirstActionClickListener(LeaveOfAbsenceApprovalDetailsActivity a, Dialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        activity.rejectLeave();
        // Runs only after rejectLeave has returned.
        dialog.dismiss();
    }
}
