/*
 * Opens a date-range picker when its view is clicked, with the range start set to today's date
 * from Calendar.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {

    final RecruitmentApprovalActivity activity;

    DatePickerClickListener(RecruitmentApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        // The activity is passed as the picker's listener, so the chosen start and end dates
        // arrive in its onDateSet callback. Months there are zero-based, like Calendar.MONTH.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                activity,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
