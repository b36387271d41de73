/*
 * Confirm button of the reject dialog. It starts the asynchronous rejectRequest on the details
 * activity and then closes this dialog; that request's callback reports the outcome.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.app.Dialog;
import android.view.View;

class ConfirmRejectListener implements View.OnClickListener {
    final EmployeeRequestApprovalDetailsActivity activity;
    final Dialog dialog;

    ConfirmRejectListener(EmployeeRequestApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.rejectRequest();
        dialog.dismiss();
    }
}
