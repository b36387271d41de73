/*
 * Dismisses the dialog given at construction whenever its view is clicked; nothing else on the
 * details screen changes.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.Dialog;
import android.view.View;

class DetailsDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    DetailsDismissListener(TrainingApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
