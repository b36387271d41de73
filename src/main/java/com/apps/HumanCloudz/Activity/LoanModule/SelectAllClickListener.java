package com.apps.HumanCloudz.Activity.LoanModule;

import android.view.View;

/**
 * SelectAllClickListener checks or unchecks all detail
 * checkboxes depending on the "Select All" checkbox state.
 * If it is checked, all detail checkboxes will be selected; if it is
 * unchecked, all will be deselected.
 */
class SelectAllClickListener implements View.OnClickListener {

    final LoanFormHistoryActivity activity;

    SelectAllClickListener(LoanFormHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * A CheckBox toggles before its click listener runs, so isChecked already gives the new state.
     */
    @Override
    public void onClick(View v) {
        // Check current state of the "Select All" checkbox
        if (activity.cbSelectAll.isChecked()) {
            // If checked, select all detail fields
            activity.cbLoanType.setChecked(true);
            // Only these six boxes follow the master box. Changing them one by one does not update
            // cbSelectAll here.
            activity.cbDescription.setChecked(true);
            activity.cbAmount.setChecked(true);
            activity.cbStartPeriod.setChecked(true);
            activity.cbTenor.setChecked(true);
            activity.cbInstallment.setChecked(true);
        } else {
            // If unchecked, deselect all detail fields
            activity.cbLoanType.setChecked(false);
            activity.cbDescription.setChecked(false);
            activity.cbAmount.setChecked(false);
            activity.cbStartPeriod.setChecked(false);
            activity.cbTenor.setChecked(false);
            activity.cbInstallment.setChecked(false);
        }
    }
}
