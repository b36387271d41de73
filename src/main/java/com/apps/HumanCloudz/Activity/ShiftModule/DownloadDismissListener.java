/*
 * Clears CalendarActivity's selected columns and column request parts when the download dialog
 * closes, so nothing carries over to the next download.
 */
package com.apps.HumanCloudz.Activity.ShiftModule;

import android.content.DialogInterface;

class DownloadDismissListener implements DialogInterface.OnDismissListener {
    final DownloadClickListener downloadClickListener;

    DownloadDismissListener(DownloadClickListener c) {
        downloadClickListener = c;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        downloadClickListener.calendarActivity.selectedColumns.clear();
        downloadClickListener.calendarActivity.columnParts.clear();
    }
}
