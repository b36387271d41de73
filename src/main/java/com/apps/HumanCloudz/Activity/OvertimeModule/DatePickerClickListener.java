/*
 * Opens the range date picker preset to today, with the approval activity passed in as the
 * listener that receives the picked range.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    final OvertimeApprovalActivity activity;

    DatePickerClickListener(OvertimeApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0) and is handed over unchanged.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
