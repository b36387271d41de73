/*
 * On click, asks TrainingApprovalDetailsActivity to approve and then dismisses the dialog passed
 * in. The dialog therefore closes only after approve returns.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.Dialog;
import android.view.View;

class DetailsRefreshListener implements View.OnClickListener {
    final TrainingApprovalDetailsActivity activity;
    private final Dialog dialog;

    DetailsRefreshListener(TrainingApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {

        activity.approve();
        dialog.dismiss();
    }
}
