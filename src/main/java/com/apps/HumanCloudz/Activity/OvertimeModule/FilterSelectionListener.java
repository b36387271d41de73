/*
 * Translates the sort option picked in a spinner into the column name and index that the overtime
 * history screen sorts by. Each spinner label is compared with the localized text from
 * languageStrings, or with an English default when that text is null. The first match sets both
 * sortBy and sortIndex.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import android.view.View;
import android.widget.AdapterView;

// Maps the selected sort label to its sort column and index.
class FilterSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * History screen whose sortBy and sortIndex fields this listener writes.
     */
    final OvertimeFormHistoryActivity activity;

    FilterSelectionListener(OvertimeFormHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * position and id are ignored; the current item is read back from the spinner instead.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Matching is by label text, not by position, so a label that equals none of the texts
        // below leaves sortBy and sortIndex unchanged.
        String selected = activity.sortSpinner.getSelectedItem().toString();
        // For example, when getTimeCreated() is null the label "Time Created" selects
        // overtime_letter.created_at and index 0. When a localized value is set, only that exact
        // string matches and the English default no longer does.
        if (selected.equals(activity.languageStrings.getTimeCreated() == null ? "Time Created" : activity.languageStrings.getTimeCreated())) {
            activity.sortBy = "overtime_letter.created_at";
            // sortIndex runs from 0 to 13 in the order of these checks.
            activity.sortIndex = 0;
        } else if (selected.equals(activity.languageStrings.getEmployeeCode() == null ? "Employee Code" : activity.languageStrings.getEmployeeCode())) {
            activity.sortBy = "employee_code";
            activity.sortIndex = 1;
        } else if (selected.equals(activity.languageStrings.getEmployeeName() == null ? "Employee Name" : activity.languageStrings.getEmployeeName())) {
            activity.sortBy = "employee_name";
            activity.sortIndex = 2;
        } else if (selected.equals(activity.languageStrings.getOvertimeType() == null ? "Overtime Type" : activity.languageStrings.getOvertimeType())) {
            activity.sortBy = "overtime_type_name";
            activity.sortIndex = 3;
        } else if (selected.equals(activity.languageStrings.getOvertimeDate() == null ? "Overtime Date" : activity.languageStrings.getOvertimeDate())) {
            activity.sortBy = "overtime_date";
            activity.sortIndex = 4;
        } else if (selected.equals(activity.languageStrings.getIsHoliday() == null ? "Is Holiday" : activity.languageStrings.getIsHoliday())) {
            activity.sortBy = "is_holiday";
            activity.sortIndex = 5;
        } else if (selected.equals(activity.languageStrings.getOvertimeHour() == null ? "Overtime Hour" : activity.languageStrings.getOvertimeHour())) {
            activity.sortBy = "overtime_hour";
            activity.sortIndex = 6;
        } else if (selected.equals(activity.languageStrings.getOvertimeMinute() == null ? "Overtime Minute" : activity.languageStrings.getOvertimeMinute())) {
            activity.sortBy = "overtime_minute";
            activity.sortIndex = 7;
        } else if (selected.equals(activity.languageStrings.getCalcType() == null ? "Calc Type" : activity.languageStrings.getCalcType())) {
            activity.sortBy = "overtime_calc_type_name";
            activity.sortIndex = 8;
        } else if (selected.equals(activity.languageStrings.getIsExtraMealFee() == null ? "Is Extra Meal Fee" : activity.languageStrings.getIsExtraMealFee())) {
            activity.sortBy = "is_extra_meal_fee";
            activity.sortIndex = 9;
        } else if (selected.equals(activity.languageStrings.getEmployeeBackup() == null ? "Employee Backup" : activity.languageStrings.getEmployeeBackup())) {
            activity.sortBy = "employee_backup_name";
            activity.sortIndex = 10;
        } else if (selected.equals(activity.languageStrings.getOvertimeDescription() == null ? "Overtime Description" : activity.languageStrings.getOvertimeDescription())) {
            activity.sortBy = "overtime_description";
            activity.sortIndex = 11;
        } else if (selected.equals(activity.languageStrings.getCurrentApproverName() == null ? "Current Approver Name" : activity.languageStrings.getCurrentApproverName())) {
            activity.sortBy = "current_approver_name";
            activity.sortIndex = 12;
        } else if (selected.equals(activity.languageStrings.getApprovalStatus() == null ? "Approval Status" : activity.languageStrings.getApprovalStatus())) {
            activity.sortBy = "approve_status_name";
            activity.sortIndex = 13;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
