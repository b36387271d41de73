package com.apps.HumanCloudz.Activity.LoanModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * DateRangeClickListener shows the MaterialDateRangePicker
 * dialog when the date range selector is clicked.
 * <p>
 * It initializes the picker with the current date as default and opens
 * the picker dialog for user selection.
 */
class DateRangeClickListener implements View.OnClickListener {

    /**
     * Passed to the picker as its callback, so the chosen range goes back to LoanApprovalActivity.
     */
    final LoanApprovalActivity activity;

    DateRangeClickListener(LoanApprovalActivity activity) {
        this.activity = activity;
    }

    /**
     * Calendar.MONTH is zero-based (January is 0) and is passed unchanged.
     */
    @Override
    public void onClick(View v) {
        // Get current date
        Calendar now = Calendar.getInstance();

        // Create and show MaterialDateRangePicker dialog
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                activity,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        // Use the FragmentManager of the parent activity to display the dialog
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
