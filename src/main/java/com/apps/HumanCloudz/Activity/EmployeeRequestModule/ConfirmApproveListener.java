/*
 * Confirm button of the approve dialog. It starts the asynchronous approveRequest on the details
 * activity and then closes this dialog; the request shows its own loading dialog and results.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.app.Dialog;
import android.view.View;

class ConfirmApproveListener implements View.OnClickListener {
    final EmployeeRequestApprovalDetailsActivity activity;
    final Dialog dialog;

    ConfirmApproveListener(EmployeeRequestApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.approveRequest();
        dialog.dismiss();
    }
}
