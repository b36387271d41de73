/*
 * Turns the label chosen in the history screen's sort spinner into a sort column name and a
 * numeric sort index, and writes both straight into fields of HealthAssessmentHistoryActivity.
 */
package com.apps.HumanCloudz.Activity.HealthAssessmentModule;

import android.view.View;
import android.widget.AdapterView;

// Event listener for sort selection
class SortSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Held so that the listener can read the activity's spinner and set its sortColumn and
     * sortIndex.
     */
    final HealthAssessmentHistoryActivity activity;

    SortSelectionListener(HealthAssessmentHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the selected label, not the position, so each label must match these strings
        // exactly. An unmatched label keeps the previous sortColumn and sortIndex.
        String sortSelected = activity.sortSpinner.getSelectedItem().toString();
        // For example, choosing Assessment Date sets sortColumn to health_assessment_employee.date
        // and sortIndex to 4; the indexes 0 to 5 follow the order of these branches.
        if (sortSelected.equals("Time Created")) {
            activity.sortColumn = "health_assessment_employee.created_at";
            activity.sortIndex = 0;
        } else if (sortSelected.equals("Health Assessment Name")) {
            activity.sortColumn = "health_assessment_name";
            activity.sortIndex = 1;
        } else if (sortSelected.equals("Time Type")) {
            activity.sortColumn = "time_type.param_name";
            activity.sortIndex = 2;
        } else if (sortSelected.equals("Assessment Location")) {
            activity.sortColumn = "assessment_location";
            activity.sortIndex = 3;
        } else if (sortSelected.equals("Assessment Date")) {
            activity.sortColumn = "health_assessment_employee.date";
            activity.sortIndex = 4;
        } else if (sortSelected.equals("Status")) {
            activity.sortColumn = "score_status.param_name";
            activity.sortIndex = 5;
        }
    }

    /**
     * When the selection is cleared, the current sort values stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
