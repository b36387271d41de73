/*
 * Click handler for the approve dialog's cancel button: it closes that dialog and starts no
 * request.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CancelDialogListener(UpdateProfileApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
