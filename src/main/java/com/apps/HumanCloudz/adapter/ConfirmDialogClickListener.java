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
        // Each label falls back to an English default when labels has none. Custom title and
        // message get " !" and " ?" appended. The PUT carries the item id and an empty body.
        new AlertDialog.Builder(this.owner.activity, R.style.MyDialogTheme).setTitle(this.owner.labels.getWarningLabel() == null ? "Warning !" : this.owner.labels.getWarningLabel() + " !").setMessage(this.owner.labels.getMessage() == null ? "Are you sure ?" : this.owner.labels.getMessage() + " ?").setPositiveButton(this.owner.labels.getPositiveLabel() == null ? "REJECT" : this.owner.labels.getPositiveLabel(), (dialogInterface, which) -> this.owner.api.rejectAttendance(this.owner.items.get(this.position).getId().toString(), this.owner.token, "PUT", "").enqueue(new RejectCallback(this, this.position, this.dialog))).setNegativeButton(this.owner.labels.getNegativeLabel() == null ? "CANCEL" : this.owner.labels.getNegativeLabel(), null).create().show();
    }
}
