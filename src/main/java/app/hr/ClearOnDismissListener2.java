package app.hr;

import android.content.DialogInterface;

/**
 * Empties the fragment's picked columns and request parts when its dialog closes.
 */
class ClearOnDismissListener2 implements DialogInterface.OnDismissListener {

    final HistoryLeaveFragment HistoryLeaveFragment;

    ClearOnDismissListener2(HistoryLeaveFragment fragment) {
        this.HistoryLeaveFragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.HistoryLeaveFragment.selectedColumns.clear();
        this.HistoryLeaveFragment.columnParts.clear();
    }
}
