/*
 * Maps the sort spinner's chosen text to a server sort field and a spinner index on the list
 * activity. Each label is compared with the localized text from appLabels, or with the English
 * default when that label is null, so the spinner's entries must use exactly these strings. A
 * selection only records the choice; this listener never reloads the list.
 */
package com.apps.HumanCloudz.Activity.SuspendionModule;

import android.view.View;
import android.widget.AdapterView;

class FilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SuspensionApprovalActivity activity;

    FilterSpinnerListener(SuspensionApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The comparison uses the selected item's text, not position, so the match holds whatever
        // order the entries are in.
        final String selectedItem = activity.sortSpinner.getSelectedItem().toString();

        // For example, if getEmployeeNameLabel() returns null, the entry "Employee Name" sets
        // sortField to employee_name and sortSelection to 1. Text that matches none of the five
        // labels leaves both fields unchanged.
        if (selectedItem.equals(activity.appLabels.getEmployeeCodeLabel() == null ? "Employee Code" : activity.appLabels.getEmployeeCodeLabel())) {
            activity.sortField = "employee_code";
            activity.sortSelection = 0;
        }else if(selectedItem.equals(activity.appLabels.getEmployeeNameLabel() == null ? "Employee Name" : activity.appLabels.getEmployeeNameLabel())) {
            activity.sortField = "employee_name";
            activity.sortSelection = 1;
        } else if (selectedItem.equals(activity.appLabels.getDepartmentLabel() == null ? "Department" : activity.appLabels.getDepartmentLabel())) {
            activity.sortField = "department_name";
            activity.sortSelection = 2;
        }else if(selectedItem.equals(activity.appLabels.getJobLevelLabel() == null ? "Job Level" : activity.appLabels.getJobLevelLabel())) {
            activity.sortField = "level_name";
            activity.sortSelection = 3;
        }else if (selectedItem.equals(activity.appLabels.getSuspensionDateLabel() == null ? "Suspension Date" : activity.appLabels.getSuspensionDateLabel())) {
            activity.sortField = "suspension_date";
            activity.sortSelection = 4;
        }

    }

    /**
     * When nothing is selected, the previous sort choice stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
