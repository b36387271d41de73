/*
 * Maps the sort field chosen in the spinner to a server column name and a spinner index on the
 * history activity. It does not reload the list. The new column only takes effect on the next
 * reload, such as when the filter is applied.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.view.View;
import android.widget.AdapterView;

class SortFieldSelectedListener implements AdapterView.OnItemSelectedListener {
    final HistoryAbsenceNewActivity activity;

    SortFieldSelectedListener(HistoryAbsenceNewActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // The selected item's text is compared, not its position. Each branch compares it with the
        // localized label from the activity's labels record, or with an English default when that
        // label is null.
        String val = this.activity.sortSpinner.getSelectedItem().toString();
        // For example, with a null check-in label, choosing "Check In" gives sortColumn "check_in"
        // and sortSelection 2. If two labels had the same text, the earlier branch would win.
        if (val.equals(this.activity.labels.getTimeCreatedLabel() == null ? "Time Created" : this.activity.labels.getTimeCreatedLabel())) {
            this.activity.sortColumn = "attendance.created_at";
            this.activity.sortSelection = 0;
        } else if (val.equals(this.activity.labels.getAttendanceDateLabel() == null ? "Attendance Date" : this.activity.labels.getAttendanceDateLabel())) {
            this.activity.sortColumn = "attendance_date";
            this.activity.sortSelection = 1;
        } else if (val.equals(this.activity.labels.getCheckInLabel() == null ? "Check In" : this.activity.labels.getCheckInLabel())) {
            this.activity.sortColumn = "check_in";
            this.activity.sortSelection = 2;
        } else if (val.equals(this.activity.labels.getOfficeNameInLabel() == null ? "Office Name In" : this.activity.labels.getOfficeNameInLabel())) {
            this.activity.sortColumn = "office_name_in";
            this.activity.sortSelection = 3;
        } else if (val.equals(this.activity.labels.getCheckOutLabel() == null ? "Check Out" : this.activity.labels.getCheckOutLabel())) {
            this.activity.sortColumn = "check_out";
            this.activity.sortSelection = 4;
        } else if (val.equals(this.activity.labels.getOfficeNameOutLabel() == null ? "Office Name Out" : this.activity.labels.getOfficeNameOutLabel())) {
            this.activity.sortColumn = "office_name_out";
            this.activity.sortSelection = 5;
        } else if (val.equals(this.activity.labels.getAttendanceDescriptionLabel() == null ? "Attendance Description" : this.activity.labels.getAttendanceDescriptionLabel())) {
            this.activity.sortColumn = "attendance_description";
            this.activity.sortSelection = 6;
        } else if (val.equals(this.activity.labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : this.activity.labels.getCurrentApproverNameLabel())) {
            this.activity.sortColumn = "current_approver_name";
            this.activity.sortSelection = 7;
        } else if (val.equals(this.activity.labels.getApprovalStatusLabel() == null ? "Approval Status" : this.activity.labels.getApprovalStatusLabel())) {
            // The approval status option sorts on "approve_status_name", a column name that
            // differs from its label.
            this.activity.sortColumn = "approve_status_name";
            // Text that matches no branch leaves the previous sortColumn and sortSelection
            // unchanged.
            this.activity.sortSelection = 8;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
