/*
 * Applies the filter dialog: it stores the typed search text on the list activity, reloads
 * payrolls with that text, the stored date range, sort field, sort order and idRef, then closes
 * the dialog.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class FilterApplyListener implements View.OnClickListener {

    final PayrollApprovalActivity activity;

    final Dialog dialog;

    FilterApplyListener(PayrollApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // requireNonNull throws here if the field returns no Editable, instead of passing null on
        // as the search text.
        activity.savedSearchText = Objects.requireNonNull(activity.searchInput.getText()).toString();
        activity.loadPayrolls(activity.savedSearchText, activity.savedDateRangeText, activity.sortField,activity.sortOrder,activity.idRef);
        dialog.dismiss();
    }
}
