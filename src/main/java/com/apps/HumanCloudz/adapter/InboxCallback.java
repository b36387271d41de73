/*
 * Retrofit callback that an EmailAdapter uses for one inbox message. When any response arrives, it
 * closes the waiting dialog and opens EmailInfoActivity with that message's fields and
 * attachments, read from the adapter's list at the stored position. On a network failure it only
 * closes the dialog.
 */
package com.apps.HumanCloudz.adapter;

import android.app.AlertDialog;
import android.content.Intent;

import com.apps.HumanCloudz.EmailInfoActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InboxCallback implements Callback<ResponseBody> {

    final EmailAdapter outer;
    final AlertDialog dialog;
    final int position;

    InboxCallback(EmailAdapter outer, AlertDialog dialog, int position) {
        this.outer = outer;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit calls onResponse for HTTP error codes as well, so the detail screen opens
        // whatever the status is.
        dialog.dismiss();
        Intent intent = new Intent(outer.activity, EmailInfoActivity.class);
        intent.putExtra("Subject", outer.items.get(position).getSubject());
        intent.putExtra("Name", outer.items.get(position).getName());
        intent.putExtra("Id_user", outer.items.get(position).getIdSender().toString());
        intent.putExtra("Message", outer.items.get(position).getMessage());
        intent.putExtra("Date", outer.items.get(position).getCreatedAt());
        intent.putExtra("id", outer.items.get(position).getId().toString());
        intent.putExtra("fromTo", "From");
        intent.putExtra("type", "inbox");
        intent.putExtra("user_name", outer.items.get(position).getUsernameSender());
        // Attachments are copied into an ArrayList so they can go into the Intent as a
        // Serializable extra.
        ArrayList bundle = new ArrayList<>(outer.items.get(position).getInboxAttachment());
        intent.putExtra("arrayBundle", bundle);
        outer.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        dialog.dismiss();
    }
}
