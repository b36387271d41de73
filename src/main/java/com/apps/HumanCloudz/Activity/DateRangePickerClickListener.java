/*
 * Click listener that opens a date-range picker preset to today. It passes HistoryAbsenceActivity
 * as the first argument, so that activity must implement the picker's date-set callback type.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DateRangePickerClickListener implements View.OnClickListener {
    final HistoryAbsenceActivity activity;

    DateRangePickerClickListener(HistoryAbsenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March is 2.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.newInstance(activity, year, month, day).show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
