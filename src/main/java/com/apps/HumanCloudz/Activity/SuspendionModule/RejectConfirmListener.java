/*
 * Confirm button of the reject dialog: it starts the asynchronous reject request on the details
 * activity and closes the dialog at once, without waiting for the response.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.app.Dialog;
import android.view.View;

class RejectConfirmListener implements View.OnClickListener {
    final SuspensionApprovalDetailsActivity activity;
    final Dialog dialog;

    RejectConfirmListener(SuspensionApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rejectSuspension();
        dialog.dismiss();
    }
}
