/*
 * Maps the sort spinner's selected label back to a server sort field and records that option's
 * index on the list activity. Labels are compared as displayed text, each against its translation
 * or its English default, so the spinner's entries must be built with the same fallback or no
 * branch matches.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import android.view.View;
import android.widget.AdapterView;

class SortOptionListener implements AdapterView.OnItemSelectedListener {

    final PayrollApprovalActivity activity;

    SortOptionListener(PayrollApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The current item's text is used, not the position argument, and savedSortIndex comes
        // from the matched label, so the order of spinner entries does not affect which field is
        // chosen.
        String sortOption = activity.sortSpinner.getSelectedItem().toString();
        if (sortOption.equals(activity.translations.getTimeCreated() == null ? "Time Created" : activity.translations.getTimeCreated())) {
            activity.sortField = "payroll_adjustment_parameter.created_at";
            activity.savedSortIndex = 0;
        }else if (sortOption.equals(activity.translations.getAdjustmentCode() == null ? "Adjustment Code" : activity.translations.getAdjustmentCode())) {
            activity.sortField = "payroll_adjustment_parameter_code";
            activity.savedSortIndex = 1;
        } else if (sortOption.equals(activity.translations.getEffectiveDate() == null ? "Effective Date" : activity.translations.getEffectiveDate())) {
            activity.sortField = "effective_date";
            activity.savedSortIndex = 2;
        } else if (sortOption.equals(activity.translations.getPeriod() == null ? "Period" : activity.translations.getPeriod())) {
            activity.sortField = "payroll_period";
            activity.savedSortIndex = 3;
        } else if (sortOption.equals(activity.translations.getWorkLocation() == null ? "Work Location" : activity.translations.getWorkLocation())) {
            activity.sortField = "office_name";
            activity.savedSortIndex = 4;
        } else if (sortOption.equals(activity.translations.getPayrollParameter() == null ? "Payroll Parameter" : activity.translations.getPayrollParameter())) {
            activity.sortField = "parameter_name";
            activity.savedSortIndex = 5;
        } else if (sortOption.equals(activity.translations.getAdjustmentType() == null ? "Adjustment Type" : activity.translations.getAdjustmentType())) {
            activity.sortField = "adjustment_type_name";
            activity.savedSortIndex = 6;
        }
    }

    /**
     * Nothing changes when the selection is cleared, and the last sort field stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
