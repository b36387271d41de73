/*
 * Closes the given dialog when clicked and does nothing else.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Dialog;
import android.view.View;

class ResignationDetailsCancelListener implements View.OnClickListener {

    final Dialog dialog;

    /**
     * The activity argument is accepted, but only the dialog is kept.
     */
    ResignationDetailsCancelListener(ResignationApprovalDetailsActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
    }
}
