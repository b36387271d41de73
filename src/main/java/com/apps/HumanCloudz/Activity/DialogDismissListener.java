/*
 * Button click listener whose only action is to dismiss the AlertDialog given at construction.
 */
package com.apps.HumanCloudz.Activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final AlertDialog dialog;

    DialogDismissListener(TodoDetailsEdit todoDetailsEdit, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
