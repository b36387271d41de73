/*
 * Opens a dialog of shift-column checkboxes and, when Download is tapped, sends a multipart
 * request built from the checked columns. Each open creates a new dialog and stores its views and
 * fixed request parts in CalendarActivity's fields. A tap rebuilds the column list, keys each
 * column as column[i], and enqueues downloadShifts with a ShiftDownloadCallback that holds this
 * listener and the dialog. On dismiss, a DownloadDismissListener clears the shared lists.
 */
package com.apps.HumanCloudz.Activity.ShiftModule;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class DownloadClickListener implements View.OnClickListener {
    final CalendarActivity calendarActivity;

    DownloadClickListener(CalendarActivity c) {
        calendarActivity = c;
    }

    @Override
    public void onClick(View view) {

        // A new dialog on every tap, so checkboxes start in the layout's default state.
        Dialog dialog = new Dialog(calendarActivity);
        dialog.setContentView(R.layout.dialog_download_shift);
        dialog.setTitle("Choose Field To Download");

        Window window = dialog.getWindow();
        // Full screen width, with the height fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        calendarActivity.shiftNameBox = dialog.findViewById(R.id.cb_shift_name);
        // Token, column, end-date, filter, search and sort parts are fixed text, rebuilt on every
        // open. Only the column[i] parts depend on the checkboxes.
        calendarActivity.tokenPart = RequestBody.create(MediaType.parse("text/plain"), calendarActivity.apiToken);
        calendarActivity.columnsPart = RequestBody.create(MediaType.parse("text/plain"), "shift_number_name, shift_description");
        calendarActivity.endDatePart = RequestBody.create(MediaType.parse("text/plain"), "shift_end_date, shift_end_date");
        calendarActivity.filterPart = RequestBody.create(MediaType.parse("text/plain"), "");
        calendarActivity.searchPart = RequestBody.create(MediaType.parse("text/plain"), "");
        calendarActivity.orderByPart = RequestBody.create(MediaType.parse("text/plain"), "created_at");
        calendarActivity.orderPart = RequestBody.create(MediaType.parse("text/plain"), "desc");
        calendarActivity.startDateBox = dialog.findViewById(R.id.cb_shift_start_date);
        calendarActivity.endDateBox = dialog.findViewById(R.id.cb_shift_end_date);
        calendarActivity.descriptionBox = dialog.findViewById(R.id.cb_shift_description);
        calendarActivity.selectAllBox = dialog.findViewById(R.id.cb_shift_select_all);
        calendarActivity.downloadButton = dialog.findViewById(R.id.btn_download_shift);

        // Only taps on select-all drive the four boxes. Checking or unchecking a single box leaves
        // select-all as it is.
        calendarActivity.selectAllBox.setOnClickListener(v -> {
            if (calendarActivity.selectAllBox.isChecked()) {
                calendarActivity.shiftNameBox.setChecked(true);
                calendarActivity.startDateBox.setChecked(true);
                calendarActivity.endDateBox.setChecked(true);
                calendarActivity.descriptionBox.setChecked(true);
            } else if (!calendarActivity.selectAllBox.isChecked()) {
                calendarActivity.shiftNameBox.setChecked(false);
                calendarActivity.startDateBox.setChecked(false);
                calendarActivity.endDateBox.setChecked(false);
                calendarActivity.descriptionBox.setChecked(false);
            }
        });

        calendarActivity.downloadButton.setOnClickListener(v -> {
            // Cleared first so repeated taps in one dialog don't add columns twice or leave stale
            // keys.
            calendarActivity.selectedColumns.clear();
            calendarActivity.columnParts.clear();

            // Columns are added in a fixed order (name, start date, end date, description),
            // whatever order the boxes were checked in.
            if (calendarActivity.shiftNameBox.isChecked()) {
                calendarActivity.selectedColumns.add(calendarActivity.getString(R.string.shift_name));
            }

            if (calendarActivity.startDateBox.isChecked()) {
                calendarActivity.selectedColumns.add(calendarActivity.getString(R.string.shift_start_date));
            }

            if (calendarActivity.endDateBox.isChecked()) {
                calendarActivity.selectedColumns.add(calendarActivity.getString(R.string.shift_end_date));
            }

            if (calendarActivity.descriptionBox.isChecked()) {
                calendarActivity.selectedColumns.add(calendarActivity.getString(R.string.shift_description));
            }

            Snackbar.make(calendarActivity.rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

            // With only name and description checked, column[0] holds the name string and
            // column[1] the description string. Indices follow the list, so they have no gaps.
            for (int i = 0; i < calendarActivity.selectedColumns.size(); i++) {
                calendarActivity.columnPart = RequestBody.create(MediaType.parse("text/plain"), calendarActivity.selectedColumns.get(i));
                calendarActivity.columnParts.put("column[" + i + "]", calendarActivity.columnPart);
            }

            // The dialog is passed to the callback and stays open while the request runs.
            calendarActivity.apiService.downloadShifts(calendarActivity.columnParts,
                    calendarActivity.tokenPart, calendarActivity.columnsPart, calendarActivity.endDatePart, calendarActivity.filterPart, calendarActivity.searchPart, calendarActivity.orderByPart,
                    calendarActivity.orderPart).enqueue(new ShiftDownloadCallback(this, dialog));
        });

        dialog.setOnDismissListener(new DownloadDismissListener(this));

        dialog.show();
    }
}
