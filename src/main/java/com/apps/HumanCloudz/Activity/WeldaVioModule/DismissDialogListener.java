/*
 * Click handler whose only effect is dismissing the dialog handed to its constructor.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(WeldaVioApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
