/*
 * Clears the fragment's selected download fields and column parts whenever the download dialog
 * closes, reaching the fragment through the click listener that opened it.
 */
package app.hr;

import android.content.DialogInterface;

class DownloadDismissListener implements DialogInterface.OnDismissListener {

    final DownloadClickListener listener;

    DownloadDismissListener(DownloadClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        listener.mutationFragment.selectedFields.clear();
        listener.mutationFragment.columnParts.clear();
    }
}
