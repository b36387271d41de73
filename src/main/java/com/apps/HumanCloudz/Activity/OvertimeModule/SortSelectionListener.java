/*
 * Turns the sort spinner's chosen text into a server column name in sortColumn and a position
 * number in sortSelection on the approval activity. Each option is compared against the activity's
 * label, or against a built-in English name when that label is null, and the first match wins.
 * Nothing is reloaded here. The new sort takes effect the next time refreshList is called with
 * activity.sortColumn, as the search confirm listener and the approve callback do.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.view.View;
import android.widget.AdapterView;

class SortSelectionListener implements AdapterView.OnItemSelectedListener {
    final OvertimeApprovalActivity activity;

    SortSelectionListener(OvertimeApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The text is read from spinSort itself rather than from position, so only the item text
        // matters, not the item order. The comparison is exact and case-sensitive, and text that
        // matches none of the fourteen options leaves both fields as they were.
        String selectedValue = activity.spinSort.getSelectedItem().toString();

        // For example, with getTimeCreatedLabel() returning null, the spinner text Time Created
        // matches and gives sortColumn overtime_letter.created_at and sortSelection 0. If that
        // label were Date Created, only that exact text would match.
        if (selectedValue.equals(activity.labels.getTimeCreatedLabel() == null ? "Time Created" : activity.labels.getTimeCreatedLabel())) {
            activity.sortColumn = "overtime_letter.created_at";
            activity.sortSelection = 0;

        } else if (selectedValue.equals(activity.labels.getEmployeeCodeLabel() == null ? "Employee Code" : activity.labels.getEmployeeCodeLabel())) {
            activity.sortColumn = "employee.employee_code";
            activity.sortSelection = 1;

        } else if (selectedValue.equals(activity.labels.getEmployeeNameLabel() == null ? "Employee Name" : activity.labels.getEmployeeNameLabel())) {
            activity.sortColumn = "employee.employee_name";
            activity.sortSelection = 2;

        } else if (selectedValue.equals(activity.labels.getDepartmentLabel() == null ? "Department" : activity.labels.getDepartmentLabel())) {
            activity.sortColumn = "department_name";
            activity.sortSelection = 3;

        } else if (selectedValue.equals(activity.labels.getJobLevelLabel() == null ? "Job Level" : activity.labels.getJobLevelLabel())) {
            activity.sortColumn = "level_name";
            activity.sortSelection = 4;

        } else if (selectedValue.equals(activity.labels.getOvertimeTypeLabel() == null ? "Overtime Type" : activity.labels.getOvertimeTypeLabel())) {
            activity.sortColumn = "overtime_type_name";
            activity.sortSelection = 5;

        } else if (selectedValue.equals(activity.labels.getOvertimeDateLabel() == null ? "Overtime Date" : activity.labels.getOvertimeDateLabel())) {
            activity.sortColumn = "overtime_date";
            activity.sortSelection = 6;

        } else if (selectedValue.equals(activity.labels.getIsHolidayLabel() == null ? "Is Holiday" : activity.labels.getIsHolidayLabel())) {
            activity.sortColumn = "is_holiday";
            activity.sortSelection = 7;

        } else if (selectedValue.equals(activity.labels.getOvertimeHourLabel() == null ? "Overtime Hour" : activity.labels.getOvertimeHourLabel())) {
            activity.sortColumn = "overtime_hour";
            activity.sortSelection = 8;

        } else if (selectedValue.equals(activity.labels.getOvertimeMinuteLabel() == null ? "Overtime Minute" : activity.labels.getOvertimeMinuteLabel())) {
            activity.sortColumn = "overtime_minute";
            activity.sortSelection = 9;

        } else if (selectedValue.equals(activity.labels.getCalcTypeLabel() == null ? "Calc Type" : activity.labels.getCalcTypeLabel())) {
            activity.sortColumn = "overtime_calc_type_name";
            activity.sortSelection = 10;

        } else if (selectedValue.equals(activity.labels.getIsExtraMealFeeLabel() == null ? "Is Extra Meal Fee" : activity.labels.getIsExtraMealFeeLabel())) {
            activity.sortColumn = "is_extra_meal_fee";
            activity.sortSelection = 11;

        } else if (selectedValue.equals(activity.labels.getEmployeeBackupLabel() == null ? "Employee Backup" : activity.labels.getEmployeeBackupLabel())) {
            activity.sortColumn = "employee_backup_name";
            activity.sortSelection = 12;

        } else if (selectedValue.equals(activity.labels.getOvertimeDescriptionLabel() == null ? "Overtime Description" : activity.labels.getOvertimeDescriptionLabel())) {
            // sortSelection runs from 0 to 13 in the order of these branches.
            activity.sortColumn = "overtime_description";
            activity.sortSelection = 13;
        }
    }

    /**
     * When nothing is selected, the previous sortColumn and sortSelection stay in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
