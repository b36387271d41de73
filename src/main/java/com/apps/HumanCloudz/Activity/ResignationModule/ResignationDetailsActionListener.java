/*
 * Runs the details activity's approve step when clicked, then closes the dialog that holds the
 * button.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Dialog;
import android.view.View;

class ResignationDetailsActionListener implements View.OnClickListener {

    final Dialog dialog;
    final ResignationApprovalDetailsActivity activity;

    ResignationDetailsActionListener(ResignationApprovalDetailsActivity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        activity.approveResignation();
        // The dialog is dismissed after the approve call, so it stays open if that call throws.
        dialog.dismiss();
    }
}
