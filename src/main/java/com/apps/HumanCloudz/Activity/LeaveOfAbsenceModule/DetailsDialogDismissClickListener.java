/*
 * Click handler that only closes the dialog it was built with; the approval details activity is
 * left unchanged.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.app.Dialog;
import android.view.View;

class DetailsDialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    DetailsDialogDismissClickListener(LeaveOfAbsenceApprovalDetailsActivity a, Dialog d) { this.dialog = d; }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
