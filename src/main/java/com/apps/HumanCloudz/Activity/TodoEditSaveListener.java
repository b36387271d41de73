package com.apps.HumanCloudz.Activity;

import android.content.DialogInterface;

/**
 * The button index which is ignored, so every click it receives calls deleteTodo.
 */
class TodoEditSaveListener implements DialogInterface.OnClickListener {
    final TodoDetailsEdit todoDetails;

    TodoEditSaveListener(TodoDetailsEdit todoDetails) {
        this.todoDetails = todoDetails;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        todoDetails.deleteTodo();
    }
}
