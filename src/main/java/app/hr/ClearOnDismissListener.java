/*
 * Empties the fragment's selected columns and column parts whenever the download dialog closes, so
 * the next dialog starts with nothing chosen.
 */
package app.hr;

import android.content.DialogInterface;

class ClearOnDismissListener implements DialogInterface.OnDismissListener {
    final ShiftDownloadClickListener listener;

    ClearOnDismissListener(ShiftDownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.fragment.selectedColumns.clear();
        listener.fragment.columnParts.clear();
    }
}
