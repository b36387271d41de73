/*
 * Empties the LoanHistoryFragment's selectedColumns and columnParamsMap whenever the dialog it is
 * registered on is dismissed, however that dialog was closed.
 */
package app.hr;

import android.content.DialogInterface;

class DismissClearListener implements DialogInterface.OnDismissListener {
    final LoanHistoryFragment fragment;

    DismissClearListener(LoanHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        fragment.selectedColumns.clear();
        fragment.columnParamsMap.clear();
    }
}
