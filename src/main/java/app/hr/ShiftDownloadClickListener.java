/*
 * Builds and shows the shift download dialog when the download button is tapped, storing its
 * checkboxes and fixed text request parts in fields of the shared fragment. The select-all box
 * sets the four field boxes together. The dialog's download button turns the checked boxes into
 * numbered column parts and sends them with the other parts through the fragment's API service.
 * Dismissing the dialog runs ClearOnDismissListener, which empties the collected columns and
 * parts; this matters because the download handler only appends to them.
 */
package app.hr;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class ShiftDownloadClickListener implements View.OnClickListener {
    final ShiftHistoryFragment fragment;

    ShiftDownloadClickListener(ShiftHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.dialog_download_shift);
        dialog.setTitle("Choose Field To Download");

        fragment.shiftNameCheckBox = dialog.findViewById(R.id.cb_shift_name);
        // Every text part is built when the dialog opens, so a download sends the search text,
        // date range and sort column in effect at that moment, even if they change while the
        // dialog is open.
        fragment.tokenBody = RequestBody.create(MediaType.parse("text/plain"), fragment.apiToken);
        // These field lists are the same ones loadShifts sends with its list request.
        fragment.fieldsBody = RequestBody.create(MediaType.parse("text/plain"), "shift_number_name, shift_description");
        fragment.datesFieldsBody = RequestBody.create(MediaType.parse("text/plain"), "start_date, end_date");
        fragment.queryBody = RequestBody.create(MediaType.parse("text/plain"), fragment.searchView.getQuery().toString());
        fragment.dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), fragment.dateRange);
        fragment.sortColumnBody = RequestBody.create(MediaType.parse("text/plain"), fragment.sortColumn);
        // Downloads are requested in ascending order whatever sort order the list itself shows.
        fragment.orderBody = RequestBody.create(MediaType.parse("text/plain"), "asc");

        fragment.startDateCheckBox = dialog.findViewById(R.id.cb_shift_start_date);
        fragment.endDateCheckBox = dialog.findViewById(R.id.cb_shift_end_date);
        fragment.descriptionCheckBox = dialog.findViewById(R.id.cb_shift_description);
        fragment.selectAllCheckBox = dialog.findViewById(R.id.cb_shift_select_all);
        fragment.downloadShiftButton = dialog.findViewById(R.id.btn_download_shift);

        // Select all
        fragment.selectAllCheckBox.setOnClickListener(checkBoxView -> {
            // Unchecking select-all clears all four boxes, including any that were checked one by
            // one before.
            if (fragment.selectAllCheckBox.isChecked()) {
                fragment.shiftNameCheckBox.setChecked(true);
                fragment.startDateCheckBox.setChecked(true);
                fragment.endDateCheckBox.setChecked(true);
                fragment.descriptionCheckBox.setChecked(true);
            } else if (!fragment.selectAllCheckBox.isChecked()) {
                fragment.shiftNameCheckBox.setChecked(false);
                fragment.startDateCheckBox.setChecked(false);
                fragment.endDateCheckBox.setChecked(false);
                fragment.descriptionCheckBox.setChecked(false);
            }
        });

        // Send request to server to download file
        fragment.downloadShiftButton.setOnClickListener(buttonView -> {
            // Add selected field to array
            if (fragment.shiftNameCheckBox.isChecked()) {
                // Columns are appended in a fixed order (name, start date, end date, description),
                // so each one's position decides its index in the part keys below.
                fragment.selectedColumns.add(fragment.getString(R.string.shift_name));
            }
            if (fragment.startDateCheckBox.isChecked()) {
                fragment.selectedColumns.add(fragment.getString(R.string.shift_start_date));
            }
            if (fragment.endDateCheckBox.isChecked()) {
                fragment.selectedColumns.add(fragment.getString(R.string.shift_end_date));
            }
            if (fragment.descriptionCheckBox.isChecked()) {
                fragment.selectedColumns.add(fragment.getString(R.string.shift_description));
            }
            // The message shows before the request is sent and does not depend on its result.
            Snackbar.make(fragment.rootLayout, "Download started", Snackbar.LENGTH_LONG).show();
            // Create RequestBody from array
            for (int i = 0; i < fragment.selectedColumns.size(); i++) {
                fragment.columnBody = RequestBody.create(MediaType.parse("text/plain"), fragment.selectedColumns.get(i));
                // Keys follow list order, so checking only name and description gives column[0]
                // and column[1]; the LinkedHashMap keeps that insertion order.
                fragment.columnParts.put("column[" + i + "]", fragment.columnBody);
            }

            // This call is not stored in the fragment's call field, so the cancellation in the
            // fragment's onPause and onDestroy does not reach it.
            fragment.apiService.downloadShifts(fragment.columnParts, fragment.tokenBody, fragment.fieldsBody, fragment.datesFieldsBody, fragment.queryBody, fragment.dateRangeBody, fragment.sortColumnBody, fragment.orderBody)
                    .enqueue(new ExcelDownloadCallback(this, dialog));
        });
        // Clear array when dialog dismiss
        dialog.setOnDismissListener(new ClearOnDismissListener(this));
        dialog.show();
    }
}
