/*
 * On dismiss, empties the selected columns and column parts of the listener's fragment, so stale
 * columns never reach the next download.
 */
package app.hr;

import android.content.DialogInterface;

class DownloadDismissListener2 implements DialogInterface.OnDismissListener
{
	final PromotionDownloadClickListener listener;

	DownloadDismissListener2(PromotionDownloadClickListener promotionDownloadClickListener) {
		listener = promotionDownloadClickListener;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		listener.fragment.selectedColumns.clear();
		listener.fragment.columnParams.clear();
	}
}
