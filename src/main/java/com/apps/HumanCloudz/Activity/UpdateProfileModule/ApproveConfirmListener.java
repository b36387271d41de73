/*
 * Confirm-button handler for the approval dialog: it starts the approve request on the details
 * activity, then closes the dialog at once instead of waiting for the reply.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.app.Dialog;
import android.view.View;

class ApproveConfirmListener implements View.OnClickListener {
    final UpdateProfileApprovalDetailsActivity activity;
    final Dialog dialog;

    ApproveConfirmListener(UpdateProfileApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.approveDocument();
        dialog.dismiss();
    }
}
