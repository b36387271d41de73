/*
 * Opens a date picker preset to today whenever the history screen's bound view is clicked. The
 * history activity is passed in as the listener that receives the chosen date.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class ResignationHistoryDatePickerListener implements View.OnClickListener {

    final ResignationFormHistoryActivity activity;

    ResignationHistoryDatePickerListener(ResignationFormHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Calendar calendar = Calendar.getInstance();

        // The current year, month and day set the dialog's first selection. Calendar.MONTH is
        // zero-based, so January is passed as 0.
        DatePickerDialog picker = DatePickerDialog.newInstance(
                activity,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // The activity's fragment manager hosts the dialog, and the tag only identifies the
        // fragment there.
        picker.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
