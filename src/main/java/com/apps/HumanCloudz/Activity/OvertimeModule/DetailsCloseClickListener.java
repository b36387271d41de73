/*
 * Closes the given dialog and nothing more; no request is sent and the details activity is left as
 * it is.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.Dialog;
import android.view.View;

class DetailsCloseClickListener implements View.OnClickListener {
    final Dialog dialog;

    DetailsCloseClickListener(OvertimeApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
