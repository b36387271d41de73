/*
 * Click listener that calls rejectClaim on its ClaimApprovalDetailsActivity and then dismisses the
 * dialog, so the reject call starts before the dialog closes.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.Dialog;
import android.view.View;

class RefreshDetailsClickListener implements View.OnClickListener {

    final ClaimApprovalDetailsActivity activity;
    final Dialog dialog;

    RefreshDetailsClickListener(ClaimApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.rejectClaim();
        dialog.dismiss();
    }
}
