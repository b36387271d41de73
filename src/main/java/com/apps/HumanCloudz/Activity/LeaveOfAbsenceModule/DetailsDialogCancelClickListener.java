/*
 * Click handler that only dismisses the dialog it was built with, leaving the approval details
 * screen unchanged.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.view.View;

class DetailsDialogCancelClickListener implements View.OnClickListener {
    final Dialog dialog;
    DetailsDialogCancelClickListener(LeaveOfAbsenceApprovalDetailsActivity a, Dialog d) { this.dialog = d; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
