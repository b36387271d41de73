/*
 * Opens the material date-range picker on the activity's fragment manager, starting at today's
 * date. The activity itself is passed as the picker's listener, so the chosen range is delivered
 * to it.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DateRangePickerListener implements View.OnClickListener {
    final UpdateProfileApprovalActivity activity;

    DateRangePickerListener(UpdateProfileApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(activity,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
