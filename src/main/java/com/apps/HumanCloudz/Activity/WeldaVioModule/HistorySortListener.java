/*
 * Maps the sort option chosen in WeldaVioHistoryActivity's spinner to a server sort column and the
 * spinner index to restore, and stores both on the activity. Options are matched by their shown
 * text: the CloudRecord label, or an English default when a label is null. The columns are
 * table-qualified, such as shift_number.shift_number_name. The indices differ from the approval
 * list's, because this chain has no employee name or description option.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.view.View;
import android.widget.AdapterView;

class HistorySortListener implements AdapterView.OnItemSelectedListener {
    final WeldaVioHistoryActivity activity;

    HistorySortListener(WeldaVioHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Matching is by text and the first hit wins. Text that matches no label keeps the
        // previous sortColumn and sortPosition, and no reload happens here.
        String sortSelected = activity.sortSpinner.getSelectedItem().toString();

        if (sortSelected.equals(activity.labels.getTimeCreatedLabel() == null ? "Time Created" : activity.labels.getTimeCreatedLabel())) {
            activity.sortColumn = "shift_switch_request.created_at";
            activity.sortPosition = 0;
        } else if (sortSelected.equals(activity.labels.getShiftDateLabel() == null ? "Shift Date" : activity.labels.getShiftDateLabel())) {
            activity.sortColumn = "shift_date";
            activity.sortPosition = 1;
        } else if (sortSelected.equals(activity.labels.getShiftNumberLabel() == null ? "Shift Number" : activity.labels.getShiftNumberLabel())) {
            activity.sortColumn = "shift_number.shift_number_name";
            activity.sortPosition = 2;
        } else if (sortSelected.equals(activity.labels.getEmployeeSwitchLabel() == null ? "Employee Switch" : activity.labels.getEmployeeSwitchLabel())) {
            activity.sortColumn = "employee_switch.employee_name";
            activity.sortPosition = 3;
        } else if (sortSelected.equals(activity.labels.getShiftDateSwitchLabel() == null ? "Shift Date Switch" : activity.labels.getShiftDateSwitchLabel())) {
            activity.sortColumn = "shift_date_switch";
            activity.sortPosition = 4;
        } else if (sortSelected.equals(activity.labels.getShiftNumberSwitchLabel() == null ? "Shift Number Switch" : activity.labels.getShiftNumberSwitchLabel())) {
            activity.sortColumn = "shift_number_switch.shift_number_name";
            activity.sortPosition = 5;
        } else if (sortSelected.equals(activity.labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : activity.labels.getCurrentApproverNameLabel())) {
            activity.sortColumn = "current_approver.employee_name";
            activity.sortPosition = 6;
        } else if (sortSelected.equals(activity.labels.getApprovalStatusLabel() == null ? "Approval Status" : activity.labels.getApprovalStatusLabel())) {
            activity.sortColumn = "approve_status.param_name";
            activity.sortPosition = 7;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
