/*
 * Translates the label chosen in the activity's sort spinner into a server sort column name and a
 * position index, and writes both into the activity. Each label is compared with its translated
 * text, or with an English default when that translation is null. The spinner must therefore be
 * filled from the same translations for any branch to match.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import android.view.View;
import android.widget.AdapterView;

class SortFieldSelectListener implements AdapterView.OnItemSelectedListener {

    final LoanFormHistoryActivity activity;

    SortFieldSelectListener(LoanFormHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The selected item's text is matched rather than the position argument, so the branches
        // do not depend on the spinner's order.
        String item = activity.sortSpinner.getSelectedItem().toString();
        // For example, if getTimeCreated() returns null, the label "Time Created" matches here,
        // giving sortColumn "loan.created_at" and sortIndex 0. A label that matches no branch
        // leaves both fields at their previous values.
        if(item.equals(activity.translations.getTimeCreated() == null ? "Time Created" : activity.translations.getTimeCreated())){
            // The indexes run from 0 to 7 in the order the branches test the labels.
            activity.sortColumn = "loan.created_at";
            activity.sortIndex = 0;
        }else if(item.equals(activity.translations.getLoanType() == null ? "Loan Type" : activity.translations.getLoanType())){
            activity.sortColumn = "loan_type_name";
            activity.sortIndex = 1;
        }else if(item.equals(activity.translations.getAmount() == null ? "Amount" : activity.translations.getAmount())){
            activity.sortColumn = "amount";
            activity.sortIndex = 2;
        }else if(item.equals(activity.translations.getStartPeriod() == null ? "Start Period" : activity.translations.getStartPeriod())){
            activity.sortColumn = "start_period";
            activity.sortIndex = 3;
        }else if(item.equals(activity.translations.getTenor() == null ? "Tenor" : activity.translations.getTenor())){
            activity.sortColumn = "tenor";
            activity.sortIndex = 4;
        }else if(item.equals(activity.translations.getInstallment() == null ? "Installment" : activity.translations.getInstallment())){
            activity.sortColumn = "installment";
            activity.sortIndex = 5;
        }else if(item.equals(activity.translations.getCurrentApproverName() == null ? "Current Approver Name" : activity.translations.getCurrentApproverName())){
            activity.sortColumn = "current_approver.employee_name";
            activity.sortIndex = 6;
        }else if(item.equals(activity.translations.getApprovalStatus() == null ? "Approval Status" : activity.translations.getApprovalStatus())){
            activity.sortColumn = "approve_status.param_name";
            activity.sortIndex = 7;
        }
    }

    /**
     * Leaving this empty keeps the last sortColumn and sortIndex when the selection disappears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
