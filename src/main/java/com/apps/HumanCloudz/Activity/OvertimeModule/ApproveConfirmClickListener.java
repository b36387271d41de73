/*
 * Applies the text in the activity's search box. The text is stored in savedSearch, the list is
 * reloaded with it plus the current date range value, sort settings and id_ref, and the dialog
 * then closes.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ApproveConfirmClickListener implements View.OnClickListener {
    final OvertimeApprovalActivity activity;
    final Dialog dialog;

    ApproveConfirmClickListener(OvertimeApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.savedSearch = Objects.requireNonNull(activity.txtSearch.getText()).toString();
        activity.refreshList(activity.savedSearch, activity.dateRangeValue, activity.sortColumn, activity.sortByType, activity.id_ref);
        dialog.dismiss();
    }
}
