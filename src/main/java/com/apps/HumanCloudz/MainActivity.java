/*
 * Opens the Login screen at once and finishes itself, so pressing back from Login does not come
 * back to this empty screen.
 */
package com.apps.HumanCloudz;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.humancloudz.hci.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startActivity(new Intent(this, Login.class));
        finish();
    }
}
