/*
 * Opens a date-range picker seeded with today's date and passes WeldaVioApprovalActivity as the
 * picker's listener, so the chosen range is delivered back to that activity.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final WeldaVioApprovalActivity activity;

    DatePickerClickListener(WeldaVioApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Year, month and day come from the device's default time zone and locale.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
