/*
 * Opens the date range picker from the materialdaterangepicker library, preset to today, with
 * LeaveOfAbsanceApprovalActivity as the callback that receives the chosen range.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import android.view.View;

import java.util.Calendar;

class ApprovalDatePickerClickListener implements View.OnClickListener {
    final LeaveOfAbsanceApprovalActivity activity;
    ApprovalDatePickerClickListener(LeaveOfAbsanceApprovalActivity a) { this.activity = a; }

    @Override
    public void onClick(View v) {
        Calendar now = Calendar.getInstance();
        com.borax12.materialdaterangepicker.date.DatePickerDialog dpd = com.borax12.materialdaterangepicker.date.DatePickerDialog
                .newInstance(activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Shown through the framework getFragmentManager, not a support FragmentManager.
        dpd.show(activity.getFragmentManager(), "TimePickerDialog");
    }
}
