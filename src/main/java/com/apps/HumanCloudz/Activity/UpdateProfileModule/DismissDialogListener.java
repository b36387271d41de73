/*
 * Click handler for the reject dialog's cancel button: it closes that dialog and sends no request.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(UpdateProfileApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
