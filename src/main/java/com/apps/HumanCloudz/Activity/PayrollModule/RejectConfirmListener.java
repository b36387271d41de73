/*
 * Confirms a rejection by starting the activity's asynchronous reject request, which shows its own
 * loading dialog, and then closing the confirmation dialog.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.app.Dialog;
import android.view.View;

class RejectConfirmListener implements View.OnClickListener {

    final PayrollApprovalDetailsActivity activity;

    final Dialog dialog;

    RejectConfirmListener(PayrollApprovalDetailsActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        activity.reject();
        dialog.dismiss();
    }
}
