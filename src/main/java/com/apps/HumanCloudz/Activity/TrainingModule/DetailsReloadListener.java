/*
 * On click, calls reject on TrainingApprovalDetailsActivity and then dismisses the dialog it
 * holds. The dismissal happens after reject returns.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.app.Dialog;
import android.view.View;

class DetailsReloadListener implements View.OnClickListener {
    private final TrainingApprovalDetailsActivity activity;
    private final Dialog dialog;

    DetailsReloadListener(TrainingApprovalDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        activity.reject();
        dialog.dismiss();

    }
}
