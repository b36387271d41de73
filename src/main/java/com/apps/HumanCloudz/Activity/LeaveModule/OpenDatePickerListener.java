/*
 * Opens a date range picker on click, starting at today's date, with the approval activity as the
 * listener for the chosen range.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Listener for date picker.
 */
class OpenDatePickerListener implements View.OnClickListener {
    final LeaveApprovalActivity activity;

    OpenDatePickerListener(LeaveApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is passed as 0.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                activity,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
