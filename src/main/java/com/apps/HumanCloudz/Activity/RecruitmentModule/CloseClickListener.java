/*
 * Dismisses the dialog it was built with on click and leaves the detail activity's state
 * untouched.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.app.Dialog;
import android.view.View;

class CloseClickListener implements View.OnClickListener {

    private final Dialog dialog;

    CloseClickListener(RecruitmentApprovalDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
