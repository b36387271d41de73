/*
 * Empties the fragment's selected download columns and their request parameters when a dialog
 * closes, so the next download starts with no columns chosen.
 */
package app.hr;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final DownloadClickListener2 downloadClickListener;

    DismissListener(DownloadClickListener2 downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        downloadClickListener.demotionFragment.selectedColumns.clear();
        downloadClickListener.demotionFragment.columnParams.clear();
    }
}
