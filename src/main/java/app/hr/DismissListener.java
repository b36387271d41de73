package app.hr;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final DownloadClickListener downloadClickListener;

    DismissListener(DownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        downloadClickListener.demotionFragment.selectedColumns.clear();
        downloadClickListener.demotionFragment.columnParams.clear();
    }
}
