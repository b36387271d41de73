/*
 * Turns the sort spinner's chosen text into the API sort column and spinner index kept on
 * TrainingApprovalActivity, so a later load uses that column. Each option is matched against the
 * localized text in the activity's labels record, and a fixed English default stands in when that
 * text is null.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import android.view.View;
import android.widget.AdapterView;

class ApprovalFilterSelectListener implements AdapterView.OnItemSelectedListener {
    private final TrainingApprovalActivity activity;

    ApprovalFilterSelectListener(TrainingApprovalActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The match uses the spinner's visible text, not the position argument.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();

        // Each branch fixes a column and index pair. For example, picking the employee name label
        // sets employee_name and index 3. Text that matches no branch leaves both fields
        // unchanged.
        if (selectedItem.equals(activity.labels.getTrainingCodeLabel()==null?"Training Code":activity.labels.getTrainingCodeLabel())) {
            activity.sortColumn = "training_code";
            activity.sortIndex = 0;
        } else if (selectedItem.equals(activity.labels.getTrainingNameLabel()==null?"Training Name":activity.labels.getTrainingNameLabel())) {
            activity.sortColumn = "training_name";
            activity.sortIndex = 1;
        } else if (selectedItem.equals(activity.labels.getEmployeeCodeLabel()==null?"Employee Code":activity.labels.getEmployeeCodeLabel())) {
            activity.sortColumn = "employee_code";
            activity.sortIndex = 2;
        } else if (selectedItem.equals(activity.labels.getEmployeeNameLabel()==null?"Employee Name":activity.labels.getEmployeeNameLabel())) {
            activity.sortColumn = "employee_name";
            activity.sortIndex = 3;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
