/*
 * Opens the material date range picker on today's date, with the ClaimApprovalActivity as the
 * listener that receives the chosen range.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {

    final ClaimApprovalActivity activity;

    DatePickerClickListener(ClaimApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance ( );
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance ( activity , calendar.get ( Calendar.YEAR ) , calendar.get ( Calendar.MONTH ) , calendar.get ( Calendar.DAY_OF_MONTH ) );
        // getFragmentManager is the framework fragment manager, which this picker's show method is
        // called with.
        datePickerDialog.show ( activity.getFragmentManager ( ) , "TimePickerDialog" );
    }
}
