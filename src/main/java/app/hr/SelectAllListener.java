/*
 * Copies the select-all checkbox's new state onto the four column checkboxes in the download
 * dialog. It reads all of them through the fragment's fields, so those fields must already refer
 * to the current dialog's views when a click arrives.
 */
package app.hr;

import android.view.View;

class SelectAllListener implements View.OnClickListener {

    final PphHistoryFragment fragment;

    SelectAllListener(PphHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectAllCheckBox.isChecked()) {
            fragment.periodCheckBox.setChecked(true);
            fragment.amountYearCheckBox.setChecked(true);
            fragment.amountMonthCheckBox.setChecked(true);
            fragment.descriptionCheckBox.setChecked(true);
        } else {
            fragment.periodCheckBox.setChecked(false);
            fragment.amountYearCheckBox.setChecked(false);
            fragment.amountMonthCheckBox.setChecked(false);
            fragment.descriptionCheckBox.setChecked(false);
        }
    }
}
