/*
 * Spinner listener that turns the chosen sort label into the server column name held in sortColumn
 * and the spinner position held in sortIndex on HistoryAbsenceActivity. Each label is compared
 * with the stored CloudRecord text or, when that is null, with an English default. The spinner
 * must therefore be filled with exactly the same strings.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;
import android.widget.AdapterView;

class SortFieldSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final HistoryAbsenceActivity activity;

    SortFieldSelectedListener(HistoryAbsenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Matching uses the selected item's text rather than the position argument.
        String sortField = activity.sortCategorySpin.getSelectedItem().toString();
        if (sortField.equals(activity.labels.getTimeCreatedLabel() == null ? "Time Created" : activity.labels.getTimeCreatedLabel())) {
            // This column is qualified with a table name, unlike the others.
            activity.sortColumn = "attendance.created_at";
            activity.sortIndex = 0;
        } else if (sortField.equals(activity.labels.getAttendanceDateLabel() == null ? "Attendance Date" : activity.labels.getAttendanceDateLabel())) {
            activity.sortColumn = "attendance_date";
            activity.sortIndex = 1;
        } else if (sortField.equals(activity.labels.getCheckInLabel() == null ? "Check In" : activity.labels.getCheckInLabel())) {
            activity.sortColumn = "check_in";
            activity.sortIndex = 2;
        } else if (sortField.equals(activity.labels.getOfficeNameInLabel() == null ? "Office Name In" : activity.labels.getOfficeNameInLabel())) {
            activity.sortColumn = "office_name_in";
            activity.sortIndex = 3;
        } else if (sortField.equals(activity.labels.getCheckOutLabel() == null ? "Check Out" : activity.labels.getCheckOutLabel())) {
            activity.sortColumn = "check_out";
            activity.sortIndex = 4;
        } else if (sortField.equals(activity.labels.getOfficeNameOutLabel() == null ? "Office Name Out" : activity.labels.getOfficeNameOutLabel())) {
            activity.sortColumn = "office_name_out";
            activity.sortIndex = 5;
        } else if (sortField.equals(activity.labels.getAttendanceDescriptionLabel() == null ? "Attendance Description" : activity.labels.getAttendanceDescriptionLabel())) {
            activity.sortColumn = "attendance_description";
            activity.sortIndex = 6;
        } else if (sortField.equals(activity.labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : activity.labels.getCurrentApproverNameLabel())) {
            activity.sortColumn = "current_approver_name";
            activity.sortIndex = 7;
        } else if (sortField.equals(activity.labels.getApprovalStatusLabel() == null ? "Approval Status" : activity.labels.getApprovalStatusLabel())) {
            // The column is approve_status_name, not a form of the label text.
            activity.sortColumn = "approve_status_name";
            activity.sortIndex = 8;
        }
    }

    /**
     * If no label matches, onItemSelected leaves sortColumn and sortIndex as they were; clearing
     * the selection likewise changes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
