/*
 * Maps the sort spinner's chosen text back to a server column name and its spinner position,
 * writing both into the activity's sortColumn and sortIndex without reloading. The new sort takes
 * effect on the next apply or swipe refresh, both of which read sortColumn.
 */
package com.apps.HumanCloudz.Activity.OvertimeTeamModule;

import android.view.View;
import android.widget.AdapterView;

class SortItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final OvertimeTeamFormHistoryActivity activity;

    SortItemSelectedListener(OvertimeTeamFormHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Matches by text rather than by position, comparing against the same label-or-default
        // expressions that built the dialog's array, so the two must stay in step. If two labels
        // are equal the first branch wins, and text matching none leaves both fields unchanged.
        String value = this.activity.sortSpinner.getSelectedItem().toString();

        if (value.equals(this.activity.labels.getOvertimeLetterTeamCodeLabel() == null ? "Overtime Letter Team Code" : this.activity.labels.getOvertimeLetterTeamCodeLabel())) {
            this.activity.sortColumn = "overtime_letter_team_code";
            this.activity.sortIndex = 0;
        } else if (value.equals(this.activity.labels.getOvertimeLetterTeamNameLabel() == null ? "Overtime Letter Team Name" : this.activity.labels.getOvertimeLetterTeamNameLabel())) {
            this.activity.sortColumn = "overtime_letter_team_name";
            this.activity.sortIndex = 1;
        } else if (value.equals(this.activity.labels.getOvertimeLetterTeamDescriptionLabel() == null ? "Overtime Letter Team Description" : this.activity.labels.getOvertimeLetterTeamDescriptionLabel())) {
            this.activity.sortColumn = "overtime_letter_team_description";
            this.activity.sortIndex = 2;
        } else if (value.equals(this.activity.labels.getDetailCountLabel() == null ? "Detail Count" : this.activity.labels.getDetailCountLabel())) {
            this.activity.sortColumn = "detail_count";
            this.activity.sortIndex = 3;
        } else if (value.equals(this.activity.labels.getApproveCountLabel() == null ? "Approve Count" : this.activity.labels.getApproveCountLabel())) {
            this.activity.sortColumn = "approve_count";
            this.activity.sortIndex = 4;
        } else if (value.equals(this.activity.labels.getRejectCountLabel() == null ? "Reject Count" : this.activity.labels.getRejectCountLabel())) {
            this.activity.sortColumn = "reject_count";
            this.activity.sortIndex = 5;
        } else if (value.equals(this.activity.labels.getStatusLabel() == null ? "Status" : this.activity.labels.getStatusLabel())) {
            // With no stored status label, the item reads "Status", giving column "status" and
            // index 6, the last array position.
            this.activity.sortColumn = "status";
            this.activity.sortIndex = 6;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
