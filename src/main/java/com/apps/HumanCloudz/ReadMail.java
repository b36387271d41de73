/*
 * Shows the read_mail layout and wires two download icons. Each icon hands the same fixed PDF
 * address to the system DownloadManager with a "Downloading..." description, and the options menu
 * is inflated from read_mail.
 */
package com.apps.HumanCloudz;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.humancloudz.hci.R;

public class ReadMail extends AppCompatActivity {
    ImageView firstDownloadButton;
    ImageView secondDownloadButton;

    /**
     * Must run after setContentView, since both icons are looked up in the inflated layout. The
     * first field is bound to download2 and the second to download1.
     */
    void setupDownloads(){
        firstDownloadButton = (ImageView)findViewById(R.id.download2);
        firstDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse("http://files.example/el/demo-ui/download/Academic_Calender_Even_Semester_2016-2017.pdf");
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("Downloading...");
                // The download id returned by enqueue is discarded, so this screen cannot follow
                // or cancel the download, and each tap starts a new one.
                downloadManager.enqueue(request);

            }
        });

        secondDownloadButton = (ImageView)findViewById(R.id.download1);
        secondDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse("http://files.example/el/demo-ui/download/Academic_Calender_Even_Semester_2016-2017.pdf");
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("Downloading...");
                downloadManager.enqueue(request);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_mail);
        setupDownloads();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.read_mail, menu);
        // Returning true makes the inflated menu show.
        return true;
    }
}
