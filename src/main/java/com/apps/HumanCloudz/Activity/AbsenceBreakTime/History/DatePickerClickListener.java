/*
 * Opens a date-range picker that starts on today's date. The activity itself is passed in as the
 * picker's listener, so the range the user chooses is delivered back to that activity.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final HistoryAbsenceNewActivity activity;

    DatePickerClickListener(HistoryAbsenceNewActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int yearCal = calendar.get(Calendar.YEAR);
        int monthCal = calendar.get(Calendar.MONTH);
        int dayCal = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, and the picker receives it unchanged, so the two agree on
        // which month is meant.
        DatePickerDialog rangePicker = DatePickerDialog.newInstance(activity, yearCal, monthCal, dayCal);
        rangePicker.show(this.activity.getFragmentManager(), "TimePickerDialog");
    }
}
