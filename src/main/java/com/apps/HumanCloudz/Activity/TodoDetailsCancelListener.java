/*
 * Dialog button handler whose only action is to cancel the dialog it belongs to, whichever button
 * was pressed.
 */
package com.apps.HumanCloudz.Activity;

import android.content.DialogInterface;

class TodoDetailsCancelListener implements DialogInterface.OnClickListener {

  TodoDetailsCancelListener(TodoDetailsEdit todoDetailsEdit) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
