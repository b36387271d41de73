/*
 * Dismisses the given dialog on click; unlike the approve and reject listeners, it calls nothing
 * on the details activity first.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.app.Dialog;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Dialog dialog;

    CloseClickListener(ManualAbsenceApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
