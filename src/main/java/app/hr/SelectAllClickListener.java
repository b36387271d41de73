/*
 * Makes the download dialog's select-all box drive the six column checkboxes: each click copies
 * the select-all box's new checked state to all six boxes. The fragment has to assign those
 * checkbox fields first, which it does before attaching this listener.
 */
package app.hr;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final LoanHistoryFragment host;

    SelectAllClickListener(LoanHistoryFragment tempReference) {
        this.host = tempReference;
    }

    @Override
    public void onClick(View v){
        if (host.selectAllBox.isChecked()){
            host.loanTypeBox.setChecked(true);
            host.descriptionBox.setChecked(true);
            host.amountBox.setChecked(true);
            host.startPeriodBox.setChecked(true);
            host.tenorBox.setChecked(true);
            host.installmentBox.setChecked(true);
        }else {
            host.loanTypeBox.setChecked(false);
            host.descriptionBox.setChecked(false);
            host.amountBox.setChecked(false);
            host.startPeriodBox.setChecked(false);
            host.tenorBox.setChecked(false);
            host.installmentBox.setChecked(false);
        }
    }
}
