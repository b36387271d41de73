/*
 * Applies the search filter from the filter dialog. It copies the search box text into the
 * activity's search state, reloads the history using the stored date range and sort, and then
 * closes the dialog.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.app.Dialog;
import android.view.View;

import java.util.Objects;

class ApplyFilterClickListener implements View.OnClickListener {
    final HistoryAbsenceNewActivity activity;
    final Dialog dialog;

    ApplyFilterClickListener(HistoryAbsenceNewActivity activity_, Dialog dialog_) {
        this.activity = activity_;
        this.dialog = dialog_;
    }

    @Override
    public void onClick(View view) {
        // requireNonNull throws before any state changes if the input gives back a null Editable.
        this.activity.searchText = Objects.requireNonNull(this.activity.searchInput.getText()).toString();
        this.activity.resetAndLoad(this.activity.searchText, this.activity.dateRangeValue, this.activity.sortColumn, this.activity.sortOrder);
        this.dialog.dismiss();
    }
}
