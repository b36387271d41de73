/*
 * Applies the filter dialog by saving the search box text as savedSearch. It then reloads the
 * approval list with that text, the saved date range, the current sort and the reference id, and
 * closes the dialog.
 */
package com.apps.HumanCloudz.Activity.BusinessTripModule;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class SaveApprovalClickListener implements View.OnClickListener {
    final BusinessTripApprovalActivity activity;
    final Dialog dialog;

    SaveApprovalClickListener(BusinessTripApprovalActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws NullPointerException at once if the input returns no text object,
        // instead of failing later at toString.
        activity.savedSearch = Objects.requireNonNull(activity.searchInput.getText()).toString();
        activity.loadBusinessTrips(activity.savedSearch, activity.savedDateRange, activity.sortBy, activity.sortOrder, activity.idRef);
        dialog.dismiss();
    }
}
