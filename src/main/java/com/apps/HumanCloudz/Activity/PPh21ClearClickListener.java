/*
 * Resets the PPh21 search form to its defaults: empty search text, sort spinner on its first
 * entry, and descending order with its style reapplied. No data is reloaded here.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;

class PPh21ClearClickListener implements View.OnClickListener {

  final PPh21Activity activity;

  PPh21ClearClickListener(PPh21Activity activityIn) {
    activity = activityIn;
  }

  @Override
  public void onClick(View v) {
    this.activity.savedSearch = "";
    this.activity.sortSpinnerPosition = 0;
    this.activity.sortSpinner.setSelection(this.activity.sortSpinnerPosition);
    this.activity.searchInput.setText(this.activity.savedSearch);
    this.activity.sortOrder = "desc";
    this.activity.applyDescendingStyle();
  }
}
