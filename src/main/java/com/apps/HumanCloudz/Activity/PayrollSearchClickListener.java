/*
 * Applies the search dialog's text to the payroll list. It stores the text, resets the page index
 * to zero, loads payrolls with the stored date range, sort field and order, and closes the dialog.
 */
package com.apps.HumanCloudz.Activity;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class PayrollSearchClickListener implements View.OnClickListener {

  final PayrollActivity activity;
  final Dialog dialog;

  PayrollSearchClickListener(PayrollActivity activityIn, Dialog dialogIn) {
    this.activity = activityIn;
    dialog = dialogIn;
  }

  @Override
  public void onClick(View v) {
    this.activity.searchQuery = Objects.requireNonNull(this.activity.searchInput.getText()).toString();
    this.activity.currentIndex = 0;
    this.activity.loadPayrolls(this.activity.searchQuery, this.activity.dateRangeValue, this.activity.sortField, this.activity.sortOrder);
    dialog.dismiss();
  }
}
