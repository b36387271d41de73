/*
 * Opens a date-range picker preset to today whenever the bound view is clicked, with the approval
 * activity passed as the picker's listener.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final ManualAbsenceApprovalActivity activity;

    DatePickerClickListener(ManualAbsenceApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fresh Calendar on each click makes the preset the current day; its month is
        // zero-based, as Calendar returns it.
        Calendar now = Calendar.getInstance();
        DatePickerDialog daterangepickerdialog = DatePickerDialog.newInstance(
                activity,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        daterangepickerdialog.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
