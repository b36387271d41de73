/*
 * Opens the range date picker for the approval list screen, preset to today's date, and hands the
 * picked range back to TrainingApprovalActivity.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class ApprovalDatePickerListener implements View.OnClickListener {
    private final TrainingApprovalActivity activity;

    ApprovalDatePickerListener(TrainingApprovalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        final Calendar c = Calendar.getInstance();
        // The activity is passed as the picker's callback, so it must implement the picker's
        // date-set listener interface.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this.activity, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // The string is only the fragment tag under which the dialog is added.
        datePickerDialog.show(this.activity.getFragmentManager(), "TimePickerDialog");
    }
}
