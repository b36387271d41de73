/*
 * Opens the range date picker preset to today's date. The list activity is registered as the
 * listener that receives the chosen range.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final SuspensionApprovalActivity activity;

    DatePickerClickListener(SuspensionApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar cal = Calendar.getInstance();
        // newInstance takes the activity as its callback, so SuspensionApprovalActivity has to
        // implement the picker's date-set listener. The month comes from Calendar.MONTH, which is
        // zero-based, so January is passed as 0.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                activity,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
