package com.apps.HumanCloudz.Activity;

import android.app.Dialog;
import android.widget.EditText;

import com.apps.HumanCloudz.Login;
import com.humancloudz.hci.R;

/**
 * The login screen with the first-login password change: PasswordUpdateClickListener sends the new
 * password, then PasswordUpdateCallback logs in again with it and closes the password dialog.
 */
public class LoginNewActivity extends Login {
    Dialog dialog;

    /** Logs in through the login form: fills user name and password and presses the login button. */
    void login(String username, String password) {
        ((EditText) findViewById(R.id.txtUserName)).setText(username);
        ((EditText) findViewById(R.id.txtPassword)).setText(password);
        findViewById(R.id.btnLogin).performClick();
    }
}
