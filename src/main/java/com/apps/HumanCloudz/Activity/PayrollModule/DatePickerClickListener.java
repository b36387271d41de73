/*
 * Opens a material date-range picker that starts on today's date, with the approval list activity
 * passed as the listener that receives the chosen range.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {

    final PayrollApprovalActivity activity;

    DatePickerClickListener(PayrollApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All three fields are read from one Calendar instance, so year, month and day describe
        // the same moment.
        final Calendar now = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                activity,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        // getFragmentManager returns the platform fragment manager, so the picker is shown as a
        // framework dialog fragment under this tag.
        datePickerDialog.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
