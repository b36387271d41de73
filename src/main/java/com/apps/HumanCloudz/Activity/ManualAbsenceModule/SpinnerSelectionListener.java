/*
 * Turns the sort option picked in the approval screen's spinner into a server column name and a
 * position index stored on the activity. The picked text is compared, in order, against each label
 * from the activity's labels object, or against a fixed English default when that call returns
 * null. Choosing an option only sets sortColumn and sortSelection; fetching a sorted list is left
 * to other code.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final ManualAbsenceApprovalActivity activity;

    SpinnerSelectionListener(ManualAbsenceApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The text is read from the activity's sortSpinner rather than from position, so matching
        // depends on the displayed label.
        String selectedItem = activity.sortSpinner.getSelectedItem().toString();
        // The first match wins; if nothing matches, sortColumn and sortSelection keep their
        // earlier values.
        if (selectedItem.equals(activity.labels.Yi() == null ? "Time Created" : activity.labels.Yi())) {
            activity.sortColumn = "attendance.created_at";
            activity.sortSelection = 0;
        } else if (selectedItem.equals(activity.labels.ge() == null ? "Employee Code" : activity.labels.ge())) {
            activity.sortColumn = "employee.employee_code";
            activity.sortSelection = 1;
        } else if (selectedItem.equals(activity.labels.je() == null ? "Employee Name" : activity.labels.je())) {
            activity.sortColumn = "employee.employee_name";
            activity.sortSelection = 2;
        } else if (selectedItem.equals(activity.labels.Fd() == null ? "Department" : activity.labels.Fd())) {
            // For example, with a null label the text Department selects department_name at index
            // 3.
            activity.sortColumn = "department_name";
            activity.sortSelection = 3;
        } else if (selectedItem.equals(activity.labels.wf() == null ? "Job Level" : activity.labels.wf())) {
            activity.sortColumn = "level_name";
            activity.sortSelection = 4;
        } else if (selectedItem.equals(activity.labels.tc() == null ? "Attendance Date" : activity.labels.tc())) {
            activity.sortColumn = "attendance_date";
            activity.sortSelection = 5;
        } else if (selectedItem.equals(activity.labels.Lc() == null ? "Check In" : activity.labels.Lc())) {
            activity.sortColumn = "check_in";
            activity.sortSelection = 6;
        } else if (selectedItem.equals(activity.labels.Mc() == null ? "Check Out" : activity.labels.Mc())) {
            activity.sortColumn = "check_out";
            activity.sortSelection = 7;
        } else if (selectedItem.equals(activity.labels.uc() == null ? "Attendance Description" : activity.labels.uc())) {
            activity.sortColumn = "attendance_description";
            activity.sortSelection = 8;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
