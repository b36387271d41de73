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
  public void onClick(View paramView) {
    Calendar now = Calendar.getInstance();
    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so March
    // is 2.
    DatePickerDialog startDate = DatePickerDialog.newInstance(this.activity, now.get(1), now.get(2), now.get(5));
    startDate.show(this.activity.getFragmentManager(), "TimePickerDialog");
  }
}
