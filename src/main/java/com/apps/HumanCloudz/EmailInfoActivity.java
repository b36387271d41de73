/*
 * Fills the mail view from the launching intent's extras in one pass of onCreate, then lets the
 * folder type pick the attachment adapter and decide which of the reply, forward and restore
 * buttons show. The button listeners keep the extras, type, subject, id and attachments read here
 * and use them at click time. Restore is the only action that calls the server: it sends undoTrash
 * for the mail id and, on success, returns RESULT_OK and closes.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.AttachmentDownloadAdapter;
import com.apps.HumanCloudz.adapter.DownloadAdapter;
import com.apps.HumanCloudz.adapter.InboxDownloadAdapter;
import com.humancloudz.hci.R;

import java.util.ArrayList;

import app.mail2.MailServiceFactory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads one mail opened from a folder list. The lists send the mail in extras: "Subject", "Name",
 * "Message", "Date", "id", "fromTo", "user_name", "Id_user", "type" (inbox, sent or trash) and
 * "arrayBundle", the attachments of that folder's type. Reply (inbox) and forward (inbox, sent)
 * open Compose with the extras it reads; restore (trash) moves the mail back out of trash.
 */
public class EmailInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_info);
        Bundle extras = getIntent().getExtras();
        // A missing type counts as inbox, so such a mail gets the inbox adapter and both the reply
        // and forward buttons.
        String type = extras.getString("type", "inbox");
        String subject = extras.getString("Subject");
        // Null becomes an empty string, so Html.fromHtml and the forwarded content always get a
        // non-null string.
        String message = extras.getString("Message") == null ? "" : extras.getString("Message");
        String id = extras.getString("id");
        NestedScrollView scrollView = findViewById(R.id.sv_email_info);

        ((TextView) findViewById(R.id.tv_subject_info)).setText(subject);
        ((TextView) findViewById(R.id.tv_name_info)).setText((extras.getString("fromTo") == null ? "" : extras.getString("fromTo") + ": ") + extras.getString("Name"));
        ((TextView) findViewById(R.id.tv_date_info)).setText(extras.getString("Date"));
        ((TextView) findViewById(R.id.tv_message_info)).setText(Html.fromHtml(message));

        RecyclerView attachmentList = findViewById(R.id.rv_attachment_info);
        attachmentList.setLayoutManager(new LinearLayoutManager(this));
        // Null when the extra is absent; then no adapter is set and the list stays empty, while
        // forward still passes the null on under its list key.
        ArrayList attachments = (ArrayList) extras.getSerializable("arrayBundle");
        if (attachments != null) {
            // Only the exact strings "inbox" and "sent" choose DownloadAdapter and
            // InboxDownloadAdapter; trash and any other value fall through to
            // AttachmentDownloadAdapter.
            if (type.equals("inbox")) {
                attachmentList.setAdapter(new DownloadAdapter(attachments, this, scrollView));
            } else if (type.equals("sent")) {
                attachmentList.setAdapter(new InboxDownloadAdapter(attachments, this, scrollView));
            } else {
                attachmentList.setAdapter(new AttachmentDownloadAdapter(attachments, this, scrollView));
            }
        }

        Button replyButton = findViewById(R.id.btn_reply_info);
        Button forwardButton = findViewById(R.id.btn_forward_info);
        Button restoreButton = findViewById(R.id.btn_restore_info);
        // The resulting buttons: inbox shows reply and forward, sent shows forward only, trash
        // shows restore only, and an unknown type shows forward only because it is neither inbox
        // nor trash.
        replyButton.setVisibility(type.equals("inbox") ? View.VISIBLE : View.GONE);
        forwardButton.setVisibility(type.equals("trash") ? View.GONE : View.VISIBLE);
        restoreButton.setVisibility(type.equals("trash") ? View.VISIBLE : View.GONE);

        // The reply is addressed to the sender: Id_user becomes idReceiver and user_name becomes
        // usernameReceiver, and the subject is copied unchanged.
        replyButton.setOnClickListener(v -> {
            Intent reply = new Intent(this, Compose.class);
            reply.putExtra("type", "reply");
            reply.putExtra("subject", subject);
            reply.putExtra("idReceiver", extras.getString("Id_user"));
            reply.putExtra("usernameReceiver", extras.getString("user_name"));
            startActivity(reply);
        });
        forwardButton.setOnClickListener(v -> {
            Intent forward = new Intent(this, Compose.class);
            forward.putExtra("type", "forward");
            forward.putExtra("typeForward", type);
            forward.putExtra("id", id);
            forward.putExtra("subject", subject);
            // The body is forwarded as plain text: the HTML is rendered and then turned into a
            // string, so links and formatting in the mail are not carried over.
            forward.putExtra("content", Html.fromHtml(message).toString());
            // The attachment key follows the folder: inbox uses listForwardInbox and every other
            // type uses listForwardSent, which in practice means sent, since trash hides this
            // button.
            forward.putExtra(type.equals("inbox") ? "listForwardInbox" : "listForwardSent", attachments);
            startActivity(forward);
        });
        restoreButton.setOnClickListener(v -> {
            // The token is read at click time, so one saved after the screen opened is used; if
            // none is stored, the empty default is still sent.
            String apiToken = getSharedPreferences("HCIPref", MODE_PRIVATE).getString("api_token", "");
            MailServiceFactory.create(this).undoTrash("PUT", apiToken, id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // isSuccessful holds only for HTTP 2xx codes; any other status shows a toast
                    // and keeps the screen open so restore can be tapped again.
                    if (response.isSuccessful()) {
                        Toast.makeText(EmailInfoActivity.this, "Email has been restored", Toast.LENGTH_SHORT).show();
                        // RESULT_OK is set before finish, so a caller that started this screen for
                        // a result learns that the mail left trash.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(EmailInfoActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached on a network or I/O failure, not on an HTTP error status; only a
                    // toast is shown and the screen stays open.
                    Toast.makeText(EmailInfoActivity.this, "No Internet Access", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
