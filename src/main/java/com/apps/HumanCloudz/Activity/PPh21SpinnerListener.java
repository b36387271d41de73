/*
 * Maps the selected sort spinner label to a backend sort column and stores the matching position
 * on the activity. Labels come from the activity's localized texts, with fixed English strings
 * used when a text is null.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;
import android.widget.AdapterView;

class PPh21SpinnerListener implements AdapterView.OnItemSelectedListener {

  final PPh21Activity activity;

  PPh21SpinnerListener(PPh21Activity activityIn) {
    this.activity = activityIn;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    // Matching uses the label text, not position. A label that matches none of the checks leaves
    // sortColumn and sortSpinnerPosition as they were.
    String val = this.activity.sortSpinner.getSelectedItem().toString();

    if (val.equals((this.activity.texts.getTimeCreated() == null) ? "Time Created" : this.activity.texts.getTimeCreated())) {
      this.activity.sortColumn = "created_at";
      this.activity.sortSpinnerPosition = 0;
    } else if (val.equals((this.activity.texts.getPeriod() == null) ? "PPH21 Period" : ("PPH21 " + this.activity.texts.getPeriod()))) {
      this.activity.sortColumn = "pph21_period";
      this.activity.sortSpinnerPosition = 1;
    } else if (val.equals((this.activity.texts.getAmountYear() == null) ? "Amount Year" : this.activity.texts.getAmountYear())) {
      this.activity.sortColumn = "amount_year";
      this.activity.sortSpinnerPosition = 2;
    } else if (val.equals((this.activity.texts.getAmountMonth() == null) ? "Amount Month" : this.activity.texts.getAmountMonth())) {
      this.activity.sortColumn = "amount_month";
      this.activity.sortSpinnerPosition = 3;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
