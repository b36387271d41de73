/*
 * Resets the payroll filter form: it clears the search text and date range, returns the sort
 * spinner to its first entry, restores the date placeholder, and switches back to descending order
 * with its style. Nothing is reloaded.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;

class PayrollResetClickListener implements View.OnClickListener {

  final PayrollActivity activity;

  PayrollResetClickListener(PayrollActivity activityIn) {
    activity = activityIn;
  }

  @Override
  public void onClick(View v) {

    this.activity.searchQuery = "";
    this.activity.dateRangeValue = "";
    this.activity.sortSelection = 0;
    this.activity.sortSpinner.setSelection(this.activity.sortSelection);

    this.activity.searchInput.setText(this.activity.searchQuery);
    // The placeholder is the localized date label with two dots appended, or Date.. when that
    // label is null.
    this.activity.dateRangeText.setText((this.activity.strings.getDate() == null) ? "Date.." : (this.activity.strings.getDate() + ".."));

    this.activity.sortOrder = "desc";
    this.activity.applyDescStyle();
  }
}
