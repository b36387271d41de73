/*
 * Cancel button of the approve confirmation dialog. It only closes the dialog, so no request is
 * sent, and it does not keep the activity argument.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.app.Dialog;
import android.view.View;

class CancelApproveListener implements View.OnClickListener {
    final Dialog dialog;

    CancelApproveListener(EmployeeRequestApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
