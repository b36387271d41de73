/*
 * When the dialog it is set on is dismissed, empties HistoryLeaveFragment's selectedColumns and
 * columnParts, so the next dialog starts with no chosen columns.
 */
package app.hr;

import android.content.DialogInterface;

class ClearOnDismissListener2 implements DialogInterface.OnDismissListener {

    final HistoryLeaveFragment fragment;

    ClearOnDismissListener2(HistoryLeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.selectedColumns.clear();
        this.fragment.columnParts.clear();
    }
}
