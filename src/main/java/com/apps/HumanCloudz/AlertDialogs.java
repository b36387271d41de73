/*
 * Builds and shows two modal dialogs in the app's MyDialogTheme, one with a warning icon and one
 * with an info icon. Each has a single Close button that dismisses it.
 */
package com.apps.HumanCloudz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;

import com.humancloudz.hci.R;

public class AlertDialogs{
    /**
     * Show warning dialog when an error occur
     */
    public static void showWarningDialog(Activity activity, String message) {
        //create dialog
        String mssg=message.replace(".","<br/>");
        // Every period in the message becomes <br/>, and Html.fromHtml(...).toString() turns those
        // breaks into newlines. So "Name required. Email invalid." shows as two lines with a
        // trailing newline. Periods inside numbers such as 1.5 are split the same way, and a null
        // message throws at replace.
        new AlertDialog.Builder(activity, R.style.MyDialogTheme)
                .setTitle("Warning Alert !")
                .setMessage(Html.fromHtml(mssg).toString())
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Pop up update status
     */
    public static void showProfileUpdateDialog(Activity activity,String message){
        //create dialog
        String mssg=message.replace(".","<br/>");
        // Same period-to-line-break conversion as the warning dialog; only the title and the info
        // icon differ.
        new AlertDialog.Builder(activity, R.style.MyDialogTheme)
                .setTitle("Profile Update !")
                .setMessage(Html.fromHtml(mssg).toString())
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
    }
}
