/*
 * Turns the sort spinner's selected text into a server sort field name and a spinner index, both
 * stored on AttendanceBackApprovalActivity. Each entry is compared with its localized label or its
 * English default. Nothing is reloaded here; sortField is read the next time loadProgressData
 * runs, and saveItemFilter is the index that ResetFilterListener sets back to 0.
 */
package com.apps.HumanCloudz.Activity.AttendanceBackDateModule;

import android.view.View;
import android.widget.AdapterView;

class FilterItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final AttendanceBackApprovalActivity activity;

    FilterItemSelectedListener(AttendanceBackApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Matching is by text, so these strings must match the spinner entries. An unmatched text
        // leaves sortField and the position unchanged.
        String selection = activity.spinSort.getSelectedItem().toString();
        // For example, with no stored label the text "Payroll Period" fails this test and matches
        // the next one, setting payroll_period and index 1.
        if (selection.equals(activity.labels.getAttendanceBackdateCode() == null ? "Attendance Backdate Code" :  activity.labels.getAttendanceBackdateCode())) {
            activity.sortField = "attendance_backdate_code";
            activity.saveItemFilter = 0;
        } else if (selection.equals(activity.labels.getPayrollPeriod() == null ?
                "Payroll Period" : activity.labels.getPayrollPeriod())) {
            activity.sortField = "payroll_period";
            activity.saveItemFilter = 1;
        } else if (selection.equals(activity.labels.getEmployeeName() == null ? "Employee Name" : activity.labels.getEmployeeName())) {
            activity.sortField = "employee_name";
            activity.saveItemFilter = 2;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No action needed here
    }
}
