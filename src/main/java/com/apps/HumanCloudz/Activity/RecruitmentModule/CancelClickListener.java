/*
 * Closes the given dialog when the view it is attached to is clicked, with no other effect on the
 * activity.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    private final Dialog dialog;

    CancelClickListener(RecruitmentApprovalDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
