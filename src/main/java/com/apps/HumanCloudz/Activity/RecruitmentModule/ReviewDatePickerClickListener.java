/*
 * Opens a date range picker that starts on today's date and delivers the selected range to the
 * review screen, which serves as the picker's listener.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class ReviewDatePickerClickListener implements View.OnClickListener {
    final RecruitmentReviewActivity activity;
    ReviewDatePickerClickListener(RecruitmentReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the month form this picker factory takes.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                activity,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        // The dialog is shown through the platform fragment manager under the tag
        // "TimePickerDialog".
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
