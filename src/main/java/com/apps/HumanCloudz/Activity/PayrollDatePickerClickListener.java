/*
 * Opens a range date picker set to today, with the payroll activity registered to receive the
 * chosen start and end dates.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class PayrollDatePickerClickListener implements View.OnClickListener {

  final PayrollActivity activity;

  PayrollDatePickerClickListener(PayrollActivity activityIn) {
    activity = activityIn;
  }

  @Override
  public void onClick(View v) {
    Calendar now = Calendar.getInstance();
    // MONTH is zero-based, so March is 2.
    DatePickerDialog rangePicker = DatePickerDialog.newInstance(this.activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    // The picker is added to the activity's framework fragment manager under the tag
    // TimePickerDialog.
    rangePicker.show(this.activity.getFragmentManager(), "TimePickerDialog");
  }
}
