/*
 * Maps the sort option picked in the approval list's spinner to a server-side sort column and a
 * spinner index, and stores both on WeldaVioApprovalActivity. Each option is matched by its
 * displayed text. That text is the label from the activity's CloudRecord or, when the label is
 * null, a fixed English default. Nothing is reloaded here; the stored sortColumn is read later
 * when the activity calls refreshApprovals.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import android.view.View;
import android.widget.AdapterView;

class ApprovalSortListener implements AdapterView.OnItemSelectedListener {
    final WeldaVioApprovalActivity activity;

    ApprovalSortListener(WeldaVioApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The chain compares the shown text rather than the position argument, and the first equal
        // label wins. Text that matches no label leaves sortColumn and sortPosition as they were.
        String sortSelected = activity.spinSort.getSelectedItem().toString();

        if (sortSelected.equals(activity.cloudRecord.getTimeCreatedLabel() == null ? "Time Created" : activity.cloudRecord.getTimeCreatedLabel()))     {
            activity.sortColumn = "shift_switch_request.created_at";
            activity.sortPosition = 0;
        }
        else if (sortSelected.equals(activity.cloudRecord.getEmployeeNameLabel() == null ? "Employee Name" : activity.cloudRecord.getEmployeeNameLabel()))    {
            activity.sortColumn = "request_employee_name";
            activity.sortPosition = 1;
        }
        else if (sortSelected.equals(activity.cloudRecord.getShiftDateLabel() == null ? "Shift Date" : activity.cloudRecord.getShiftDateLabel()))    {
            activity.sortColumn = "shift_date";
            activity.sortPosition = 2;
        }
        else if (sortSelected.equals(activity.cloudRecord.getShiftNumberLabel() == null ? "Shift Number" : activity.cloudRecord.getShiftNumberLabel()))   {
            activity.sortColumn = "shift_number_name";
            activity.sortPosition = 3;
        }
        else if (sortSelected.equals(activity.cloudRecord.getEmployeeSwitchLabel() == null ? "Employee Switch" : activity.cloudRecord.getEmployeeSwitchLabel()))  {
            activity.sortColumn = "employee_name_switch";
            activity.sortPosition = 4;
        }
        else if (sortSelected.equals(activity.cloudRecord.getShiftDateSwitchLabel() == null ? "Shift Date Switch" : activity.cloudRecord.getShiftDateSwitchLabel()))     {
            activity.sortColumn = "shift_date_switch";
            activity.sortPosition = 5;
        }
        else if (sortSelected.equals(activity.cloudRecord.getShiftNumberSwitchLabel() == null ? "Shift Number Switch" : activity.cloudRecord.getShiftNumberSwitchLabel()))    {
            activity.sortColumn = "shift_number_switch_name";
            activity.sortPosition = 6;
        }
        else if (sortSelected.equals(activity.cloudRecord.getDescriptionLabel() == null ? "Description" : activity.cloudRecord.getDescriptionLabel()))   {
            activity.sortColumn = "description";
            activity.sortPosition = 7;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
