package com.apps.HumanCloudz.dialog;

import android.app.Dialog;
import android.content.Context;

import com.humancloudz.hci.R;

/**
 * The screen's "connecting" progress dialog. It cannot be cancelled by the user; the screen closes
 * it with hide() or dismissDialog().
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_connecting_progress);
        setCancelable(false);
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }
}
