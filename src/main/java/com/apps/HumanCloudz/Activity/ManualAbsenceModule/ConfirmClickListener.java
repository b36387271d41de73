/*
 * Rejects the absence through the details activity when clicked, then dismisses the dialog,
 * matching the approve listener but calling rejectAbsence instead.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ManualAbsenceApprovalDetailsActivity activity;
    final Dialog dialog;

    ConfirmClickListener(ManualAbsenceApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rejectAbsence();
        dialog.dismiss();

    }
}
