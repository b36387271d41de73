/*
 * Closes the given dialog without calling into the details activity, so cancelling sends no
 * approve or reject request.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.Dialog;
import android.view.View;

class DetailsCancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    DetailsCancelClickListener(OvertimeApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
