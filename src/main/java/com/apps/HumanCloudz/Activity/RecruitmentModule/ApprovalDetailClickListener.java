/*
 * Forwards a button click to the approval detail screen's approve action, then closes the dialog
 * that hosts the button.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Dialog;
import android.view.View;

class ApprovalDetailClickListener implements View.OnClickListener {
    final RecruitmentApprovalDetailActivity activity;
    final Dialog dialog;

    ApprovalDetailClickListener(RecruitmentApprovalDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Approval is triggered before dismissal, so the dialog stays open while approve() runs
        // synchronously.
        activity.approve();
        dialog.dismiss();
    }
}
