/*
 * Dismisses the given dialog on click and nothing else; the ClaimApprovalDetailsActivity argument
 * is not stored.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissDialogClickListener(ClaimApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
