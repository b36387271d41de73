/*
 * Cancel button of the approval confirmation dialog: it only dismisses that dialog, so no request
 * is sent and the details screen stays as it was.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CancelDialogListener(SuspensionApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
