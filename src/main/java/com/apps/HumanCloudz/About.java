/*
 * Shows the installed version name of this app and makes the privacy link tappable. onCreate asks
 * the package manager for the app's own package info and puts its versionName into the version
 * view; if the lookup throws, versionName keeps its null default.
 */
package com.apps.HumanCloudz;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.humancloudz.hci.R;

public class About extends AppCompatActivity {

    PackageInfo packageInfo;
    String versionName;
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        versionText = (TextView) findViewById(R.id.tv_version);

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setText(versionName);

        TextView link = (TextView) findViewById(R.id.link_privacy);
        // Without LinkMovementMethod, links in this view's text are drawn but do not respond to
        // taps.
        link.setMovementMethod(LinkMovementMethod.getInstance());


    }
}
