/*
 * Cancel button of the reject confirmation dialog: it only dismisses the dialog, and no reject
 * request is sent.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(SuspensionApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
