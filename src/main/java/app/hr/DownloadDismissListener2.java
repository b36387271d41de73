package app.hr;

import android.content.DialogInterface;

class DownloadDismissListener2 implements DialogInterface.OnDismissListener
{
	final PromotionDownloadClickListener click;

	DownloadDismissListener2(PromotionDownloadClickListener promotionDownloadClickListener) {
		click = promotionDownloadClickListener;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Empties both so the next dialog starts with no columns chosen.
		click.fragment.selectedColumns.clear();
		click.fragment.columnParams.clear();
	}
}
