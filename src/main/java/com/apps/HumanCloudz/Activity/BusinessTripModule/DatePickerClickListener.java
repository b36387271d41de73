/*
 * Opens a date-range picker that starts on today's date, with the approval activity receiving the
 * chosen range.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final BusinessTripApprovalActivity activity;

    DatePickerClickListener(BusinessTripApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        // Passing the activity as the first argument makes it the picker's listener, so it must
        // implement the picker's date-set callback.
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
