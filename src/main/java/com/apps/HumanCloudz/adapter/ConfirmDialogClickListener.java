package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.humancloudz.hci.R;

/**
 * Opens a second confirmation dialog over the one passed in. Only the positive button sends the
 * request; the outer dialog is handed on to RejectCallback.
 */
class ConfirmDialogClickListener implements View.OnClickListener {
    final AttendanceApprovalAdapter owner;
    final int position;
    final AlertDialog dialog;

    ConfirmDialogClickListener(AttendanceApprovalAdapter attendanceApprovalAdapter, int position, AlertDialog alertDialog) {
        this.owner = attendanceApprovalAdapter;
        this.position = position;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Each label falls back to an English default when currentUser has none. Custom title and
        // message get " !" and " ?" appended. The PUT carries the item id and an empty body.
        new AlertDialog.Builder(this.owner.activity, R.style.MyDialogTheme).setTitle(this.owner.currentUser.getWarningLabel() == null ? "Warning !" : this.owner.currentUser.getWarningLabel() + " !").setMessage(this.owner.currentUser.getMessage() == null ? "Are you sure ?" : this.owner.currentUser.getMessage() + " ?").setPositiveButton(this.owner.currentUser.getPositiveLabel() == null ? "REJECT" : this.owner.currentUser.getPositiveLabel(), (dialogInterface, n) -> this.owner.api.rejectAttendance(this.owner.items.get(this.position).getId().toString(), this.owner.token, "PUT", "").enqueue(new RejectCallback(this, this.position, this.dialog))).setNegativeButton(this.owner.currentUser.getNegativeLabel() == null ? "CANCEL" : this.owner.currentUser.getNegativeLabel(), null).create().show();
    }
}
