/*
 * Maps the selected entry of the history sort spinner to a server sort column and a spinner index,
 * both stored on the activity. Each entry is matched by its text against a label from the
 * activity's labels, with an English default when that label is null. The three matches give
 * created_at with 0, effective_date with 1 and reason with 2.
 */
package com.apps.HumanCloudz.Activity.ResignationModule;

import android.view.View;
import android.widget.AdapterView;

class ResignationHistorySortListener implements AdapterView.OnItemSelectedListener {

    final ResignationFormHistoryActivity activity;

    ResignationHistorySortListener(ResignationFormHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(
            AdapterView<?> parent,
            View view,
            int position,
            long id) {

        // The spinner's selected item text is compared, not the position argument, so the mapping
        // follows the labels rather than the entry order.
        String itemText =
                activity.sortSpinner.getSelectedItem().toString();

        // For example, when no time-created label is set, an entry reading Time Created selects
        // created_at and index 0.
        if (itemText.equals(activity.labels.getTimeCreatedLabel() == null ? "Time Created" : activity.labels.getTimeCreatedLabel())) {
            activity.sortColumn = "created_at";
            activity.sortIndex = 0;

        } else if (itemText.equals(activity.labels.getEffectiveDateLabel() == null ? "Effective Date" : activity.labels.getEffectiveDateLabel())) {
            activity.sortColumn = "effective_date";
            activity.sortIndex = 1;

        } else if (itemText.equals(activity.labels.getReasonLabel() == null ? "Reason" : activity.labels.getReasonLabel())) {
            activity.sortColumn = "reason";
            activity.sortIndex = 2;
        }
    }

    /**
     * Left empty, so the previous sort column and index stay in place when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
