/*
 * Confirms a rejection: on click it calls the detail activity's reject() first and dismisses the
 * dialog afterwards.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    private final RecruitmentApprovalDetailActivity activity;
    private final Dialog dialog;

    ConfirmClickListener(RecruitmentApprovalDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.reject();
        dialog.dismiss();
    }
}
