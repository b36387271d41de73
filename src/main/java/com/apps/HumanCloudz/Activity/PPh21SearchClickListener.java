/*
 * Applies the search dialog's text to the PPh21 list. It stores the text on the activity, resets
 * the page index to zero, fetches with the stored sort column and order, and closes the dialog.
 */
package com.apps.HumanCloudz.Activity;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class PPh21SearchClickListener implements View.OnClickListener {

  final PPh21Activity activity;
  final Dialog dialog;

  PPh21SearchClickListener(PPh21Activity activityIn, Dialog dialogIn) {
    activity = activityIn;
    dialog = dialogIn;
  }

  @Override
  public void onClick(View v) {
    this.activity.savedSearch = Objects.requireNonNull(this.activity.searchInput.getText()).toString();
    this.activity.currentIndex = 0;
    this.activity.fetchData(this.activity.savedSearch, this.activity.sortColumn, this.activity.sortOrder);
    dialog.dismiss();
  }
}
