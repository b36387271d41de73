/*
 * Closes the rejection confirmation dialog without calling reject, so no request is sent and the
 * details screen stays as it was.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.app.Dialog;
import android.view.View;

class RejectCancelListener implements View.OnClickListener {

    final Dialog dialog;

    RejectCancelListener(PayrollApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
