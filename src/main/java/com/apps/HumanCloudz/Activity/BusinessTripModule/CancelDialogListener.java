/*
 * Click handler that closes the dialog it was built with and does nothing else to the detail
 * activity.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CancelDialogListener(BusinessTripApprovalDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
