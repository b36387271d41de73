/*
 * Translates the chosen sort spinner label into a payroll sort field and stores the matching
 * position on the activity. The next PayrollSearchClickListener load then sorts by that field, and
 * PayrollResetClickListener can return the spinner to position zero.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;
import android.widget.AdapterView;

class PayrollSpinnerListener implements AdapterView.OnItemSelectedListener {

  final PayrollActivity activity;

  PayrollSpinnerListener(PayrollActivity activityIn) {
    activity = activityIn;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

    // The text of the selected entry is compared rather than pos. Each label is the activity's
    // localized string, or an English default when that string is null, so the spinner's entries
    // must use the same strings.
    String val = this.activity.sortSpinner.getSelectedItem().toString();
    // Positions 0 to 6 follow the order of these checks, e.g. choosing the Amount entry sets
    // sortField to amount and sortSelection to 6.
    if (val.equals((this.activity.strings.getPayrollPeriod() == null) ? "Payroll Period" : this.activity.strings.getPayrollPeriod())) {
      this.activity.sortField = "payroll_period";
      this.activity.sortSelection = 0;
    } else if (val.equals((this.activity.strings.getTransferDate() == null) ? "Transfer Date" : this.activity.strings.getTransferDate())) {
      this.activity.sortField = "transfer_date";
      this.activity.sortSelection = 1;
    } else if (val.equals((this.activity.strings.getCutOffStartDate() == null) ? "Cut Off Start Date" : this.activity.strings.getCutOffStartDate())) {
      this.activity.sortField = "cutoff_start_date";
      this.activity.sortSelection = 2;
    } else if (val.equals((this.activity.strings.getCutOffEndDate() == null) ? "Cut Off End Date" : this.activity.strings.getCutOffEndDate())) {
      this.activity.sortField = "cutoff_end_date";
      this.activity.sortSelection = 3;
    } else if (val.equals((this.activity.strings.getAllowanceStartDate() == null) ? "Allowance Start Date" : this.activity.strings.getAllowanceStartDate())) {
      this.activity.sortField = "allowance_start_date";
      this.activity.sortSelection = 4;
    } else if (val.equals((this.activity.strings.getAllowanceEndDate() == null) ? "Allowance End Date" : this.activity.strings.getAllowanceEndDate())) {
      this.activity.sortField = "allowance_end_date";
      this.activity.sortSelection = 5;
    } else if (val.equals((this.activity.strings.getAmount() == null) ? "Amount" : this.activity.strings.getAmount())) {
      this.activity.sortField = "amount";
      // A label matching none of the seven checks leaves sortField and sortSelection unchanged.
      this.activity.sortSelection = 6;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
