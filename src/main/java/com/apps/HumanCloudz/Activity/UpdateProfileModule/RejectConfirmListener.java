/*
 * Confirm-button handler for the reject dialog: it starts the reject request on the details
 * activity, then closes the dialog at once instead of after the server replies.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.app.Dialog;
import android.view.View;

class RejectConfirmListener implements View.OnClickListener {
    final UpdateProfileApprovalDetailsActivity activity;
    final Dialog dialog;

    RejectConfirmListener(UpdateProfileApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rejectDocument();
        dialog.dismiss();
    }
}
