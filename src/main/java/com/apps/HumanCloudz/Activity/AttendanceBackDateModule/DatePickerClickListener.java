/*
 * On click, opens the library's date-range picker set to today's date.
 * AttendanceBackApprovalActivity is registered as the listener that receives the chosen range. The
 * picker is shown through the activity's framework fragment manager.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final AttendanceBackApprovalActivity activity;

    DatePickerClickListener(AttendanceBackApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0, and the value is passed on unchanged.
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dateRangePicker = DatePickerDialog.newInstance(
                activity,
                year, monthOfYear, dayOfMonth
        );
        dateRangePicker.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
