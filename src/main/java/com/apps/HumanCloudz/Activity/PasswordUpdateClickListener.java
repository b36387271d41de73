/*
 * Checks the two password fields of the password-change dialog in LoginNewActivity and sends the
 * change through HrApi when they pass. The reply goes to PasswordUpdateCallback, which reads this
 * listener's activity, username and new-password field.
 */
package com.apps.HumanCloudz.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.hr5.HrApi;

class PasswordUpdateClickListener implements View.OnClickListener
{
    /**
     * Kept as field references rather than text because PasswordUpdateCallback reads the new
     * password from the field when the reply arrives.
     */
    final EditText newPasswordField;
    final EditText confirmPasswordField;
    final HrApi hrApi;
    final String apiToken, employeeId, username;
    final LoginNewActivity activity;

    PasswordUpdateClickListener (LoginNewActivity activity, EditText newPasswordField, EditText confirmPasswordField, HrApi hrApi, String apiToken, String employeeId, String username)
    {
        this.activity = activity;

        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.hrApi = hrApi;
        this.apiToken = apiToken;
        this.employeeId = employeeId;
        this.username = username;
    }

    @Override
    public void onClick(View view)
    {
        // Checks run in order and only the first failure shows a toast: an empty new password,
        // then an empty confirmation, then a mismatch; for example, "abc" and "abd" pass both
        // empty checks and stop at the mismatch.
        if (newPasswordField.getText().toString().equals(""))
        {
            Toast.makeText(activity, "Password cant be empty", Toast.LENGTH_SHORT).show();
        }
        else if (confirmPasswordField.getText().toString().equals(""))
        {
            Toast.makeText(activity, "Password confirm cant be empty", Toast.LENGTH_SHORT).show();
        }
        else if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString()))
        {
            Toast.makeText(activity, "Password and Password confirm Not Match", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Both fields are sent with the token, the string "PUT" and the employee id; the
            // request is queued asynchronously and its result is handled only in
            // PasswordUpdateCallback.
            hrApi.editPassword(
                apiToken,
                "PUT",
                employeeId,
                newPasswordField.getText().toString(),
                confirmPasswordField.getText().toString()).enqueue(new PasswordUpdateCallback(this));
        }
    }
};
