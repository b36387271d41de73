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
        int yearCal = calendar.get(1);
        int monthCal = calendar.get(2);
        int dayCal = calendar.get(5);
        DatePickerDialog builder = DatePickerDialog.newInstance(activity, yearCal, monthCal, dayCal);
        builder.show(this.activity.getFragmentManager(), "TimePickerDialog");
    }
}
