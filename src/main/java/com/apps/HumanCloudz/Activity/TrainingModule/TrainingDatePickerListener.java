/*
 * Shows the range date picker for TrainingActivity, starting on the current date, and passes the
 * chosen range to that activity. It works the same way as the approval screen's picker listener.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class TrainingDatePickerListener implements View.OnClickListener {

    private final TrainingActivity activity;

    TrainingDatePickerListener(TrainingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        // Get Current Date
        final Calendar c = Calendar.getInstance();

        // getFragmentManager returns the framework fragment manager, which is the kind this
        // picker's show method takes.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this.activity, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(this.activity.getFragmentManager(), "TimePickerDialog");
    }
}
