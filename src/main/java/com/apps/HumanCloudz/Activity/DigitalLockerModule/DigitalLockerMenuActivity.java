/*
 * Shows the digital locker menu screen by inflating activity_digital_locker_menu, with no
 * behaviour beyond that layout.
 */
package com.apps.HumanCloudz.Activity.DigitalLockerModule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.humancloudz.hci.R;

public class DigitalLockerMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_locker_menu);
    }
}
