/*
 * Maps the sort option chosen in the claim history spinner to a server column name and an index,
 * and stores both on the activity. The selected entry's text is compared, in a fixed order, with
 * each label from activity.labels. When a label is null, an English default is used instead. The
 * first match sets sortColumn and sortPosition to a value from 0 to 6.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import android.view.View;
import android.widget.AdapterView;

class ClaimSortSelectionListener implements AdapterView.OnItemSelectedListener {

    final ClaimFormHistoryActivity activity;

    ClaimSortSelectionListener(ClaimFormHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int position, long id) {
        // The text of the spinner's current item is used rather than the position argument, so
        // matching works only while the spinner entries are the same strings as the labels.
        String selectedSort = activity.sortSpinner.getSelectedItem().toString();
        // Example: with getClaimDateLabel returning null, the entry Claim Date fails this first
        // test and matches the second, giving claim_date and 1. Text that matches no branch leaves
        // both fields as they were.
        if (selectedSort.equals(activity.labels.getTimeCreatedLabel() != null ? activity.labels.getTimeCreatedLabel() : "Time Created")) {
            activity.sortColumn = "claim.created_at";
            activity.sortPosition = 0;
        } else if (selectedSort.equals(activity.labels.getClaimDateLabel() != null ? activity.labels.getClaimDateLabel() : "Claim Date")) {
            activity.sortColumn = "claim_date";
            activity.sortPosition = 1;
        } else if (selectedSort.equals(activity.labels.getClaimTypeLabel() != null ? activity.labels.getClaimTypeLabel() : "Claim Type")) {
            activity.sortColumn = "claim_type.param_name";
            activity.sortPosition = 2;
        } else if (selectedSort.equals(activity.labels.getDescriptionLabel() != null ? activity.labels.getDescriptionLabel() : "Description")) {
            activity.sortColumn = "claim_description";
            activity.sortPosition = 3;
        } else if (selectedSort.equals(activity.labels.getNominalLabel() != null ? activity.labels.getNominalLabel() : "Nominal")) {
            activity.sortColumn = "claim_nominal";
            activity.sortPosition = 4;
        } else if (selectedSort.equals(activity.labels.getCurrentApproverNameLabel() != null ? activity.labels.getCurrentApproverNameLabel() : "Current Approver Name")) {
            activity.sortColumn = "current_approver.employee_name";
            activity.sortPosition = 5;
        } else if (selectedSort.equals(activity.labels.getApprovalStatusLabel() != null ? activity.labels.getApprovalStatusLabel() : "Approval Status")) {
            activity.sortColumn = "approve_status.param_name";
            activity.sortPosition = 6;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Not used
    }
}
