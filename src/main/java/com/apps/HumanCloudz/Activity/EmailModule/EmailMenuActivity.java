/*
 * Presents the email module's home screen. Four folder rows each open EmailOpenMenuActivity with
 * an emailType extra of inbox, sent, draft or trash, so one list screen serves every folder. A
 * floating action button opens Compose for a new message, and the back button finishes this
 * activity. Views are looked up once in onCreate, and all behaviour lives in the click listeners
 * set there.
 */
package com.apps.HumanCloudz.Activity.EmailModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.Compose;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.humancloudz.hci.R;

public class EmailMenuActivity extends AppCompatActivity {
    LinearLayout inboxLayout;
    LinearLayout sentLayout;
    LinearLayout draftLayout;
    LinearLayout trashLayout;
    ImageView backButton;
    FloatingActionButton fab_compose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_menu);

        // These lookups depend on setContentView having run first; before it, findViewById finds
        // nothing and returns null, so setting the listeners would throw.
        RelativeLayout parentLayout = findViewById(R.id.root_layout);
        backButton = findViewById(R.id.back_button);
        ImageView icon = findViewById(R.id.main_item_ic);
        TextView pageSubject = findViewById(R.id.subject_page);
        fab_compose = findViewById(R.id.fab_compose);
        inboxLayout = findViewById(R.id.ll_inbox);
        sentLayout = findViewById(R.id.ll_sent);
        draftLayout = findViewById(R.id.ll_draft);
        trashLayout = findViewById(R.id.ll_trash);

        backButton.setOnClickListener(view -> {
            finish();
        });

        // Compose is started with plain startActivity, so nothing it returns comes back to this
        // screen.
        fab_compose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailMenuActivity.this, Compose.class);
                startActivity(intent);
            }
        });

        // Each folder row sets emailType as its only extra, so that string alone tells the opened
        // screen which folder to show. All four rows share request code 1, so a returned result
        // cannot be matched to a folder by request code.
        inboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailMenuActivity.this, EmailOpenMenuActivity.class);
                intent.putExtra("emailType", "inbox");
                startActivityForResult(intent, 1);
            }
        });

        sentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailMenuActivity.this, EmailOpenMenuActivity.class);
                intent.putExtra("emailType", "sent");
                startActivityForResult(intent, 1);
            }
        });

        draftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailMenuActivity.this, EmailOpenMenuActivity.class);
                intent.putExtra("emailType", "draft");

                startActivityForResult(intent, 1);
            }
        });

        trashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailMenuActivity.this, EmailOpenMenuActivity.class);
                intent.putExtra("emailType", "trash");
                startActivityForResult(intent, 1);
            }
        });
    }
}
