/*
 * Applies the approval filter dialog on click. It copies the typed search text into the activity,
 * reloads the resignation list with the stored search, date range, sort column, order and
 * reference id, then closes the dialog.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ResignationApprovalSubmitListener implements View.OnClickListener {

    final Dialog dialog;
    final ResignationApprovalActivity activity;

    ResignationApprovalSubmitListener(ResignationApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // requireNonNull throws if the input has no text object, so the reload is never started
        // with a null query.
        activity.searchQuery = Objects.requireNonNull(activity.searchInput.getText()).toString();

        activity.loadResignations(
                activity.searchQuery,
                activity.dateRangeSelection,
                activity.sortColumn,
                activity.sortOrder,
                activity.refId
        );

        // The dialog is dismissed only after the reload call returns, so it stays open if that
        // call throws.
        dialog.dismiss();
    }
}
