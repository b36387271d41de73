/*
 * Opens a date picker preset to today whenever the bound view is clicked. The approval activity is
 * passed in as the listener that receives the chosen date.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class ResignationApprovalDatePickerListener implements View.OnClickListener {

    final ResignationApprovalActivity activity;

    ResignationApprovalDatePickerListener(ResignationApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Calendar calendarInstance = Calendar.getInstance();

        // The current year, month and day set the dialog's first selection. Calendar.MONTH is
        // zero-based, so January is passed as 0.
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                activity,
                calendarInstance.get(Calendar.YEAR),
                calendarInstance.get(Calendar.MONTH),
                calendarInstance.get(Calendar.DAY_OF_MONTH));

        // The activity's fragment manager hosts the dialog, and the tag only identifies the
        // fragment there.
        datePicker.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
