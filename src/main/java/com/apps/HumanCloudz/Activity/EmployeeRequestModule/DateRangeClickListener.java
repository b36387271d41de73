/*
 * Opens a date range picker preset to today, with the approval list activity registered as its
 * listener, so the chosen range is delivered to that activity. The picker is shown through the
 * platform fragment manager.
 */
package com.apps.HumanCloudz.Activity.EmployeeRequestModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DateRangeClickListener implements View.OnClickListener {
    final EmployeeRequestApprovalActivity activity;

    DateRangeClickListener(EmployeeRequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is passed as 0.
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
