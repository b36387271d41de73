/*
 * Click handler that only dismisses its dialog; the activity argument is accepted but not stored.
 * It serves as the cancel button of the approve confirmation.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CancelDialogListener(AttendanceBackApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
