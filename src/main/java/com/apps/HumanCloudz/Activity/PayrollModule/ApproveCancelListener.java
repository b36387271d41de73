/*
 * Closes the approval confirmation dialog without calling approve, so no request is sent and the
 * details screen stays as it was.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.app.Dialog;
import android.view.View;

class ApproveCancelListener implements View.OnClickListener {

    final Dialog dialog;

    ApproveCancelListener(PayrollApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
